/*
 * Connects SearchUserActivity to its layout. mText and mListView are looked up by id, and the
 * lookup throws if either is absent. btn_search gets a debouncing listener that calls searchClick.
 * unbind clears both fields and the listener, and a second call throws IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SearchUserActivity_ViewBinding<T extends SearchUserActivity> implements Unbinder {
  protected T target;

  private View searchButton;

  public SearchUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    // Only the search button is bound here; the list's item click listener is set in onCreate.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'searchClick'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;
    target.mListView = null;

    // Removing the listener drops its captured reference to the activity.
    searchButton.setOnClickListener(null);
    searchButton = null;

    this.target = null;
  }
}
