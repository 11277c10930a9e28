package com.synerio.palychannelbusiness.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.synerio.palychannelbusiness.R;

/**
 * Binds the text and listView fields and routes btn_search to searchClick; this screen has no scan
 * binding.
 */
public class SearchUserActivity_ViewBinding<T extends SearchUserActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View searchButton;

  public SearchUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mText = b.a(source, R.id.text, "field 'mText'", EditText.class);
    target.mListView = b.a(source, R.id.listView, "field 'mListView'", ListView.class);
    view = b.a(source, R.id.btn_search, "method 'searchClick'");
    searchButton = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.searchClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target marks the binding as live, so unbind runs once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;
    target.mListView = null;

    searchButton.setOnClickListener(null);
    searchButton = null;

    this.target = null;
  }
}
