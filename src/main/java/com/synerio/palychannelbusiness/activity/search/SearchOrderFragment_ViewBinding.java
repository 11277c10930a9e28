/*
 * Connects SearchOrderFragment to its inflated layout. The constructor puts et_order into mText
 * and attaches click listeners: btn_search calls searchClick and btn_scan calls scanClick. unbind
 * undoes this and may run only once per binding; a second call throws IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SearchOrderFragment_ViewBinding<T extends SearchOrderFragment> implements Unbinder {
  protected T target;

  private View searchButton;

  private View scanButton;

  public SearchOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView lookup throws if the id is missing from source, so the layout must
    // hold all three views.
    target.mText = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'mText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'searchClick'");
    searchButton = view;
    // The debouncing listener drops further clicks until the current one is handled, so a double
    // tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'scanClick'");
    scanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // target fragment.
    searchButton.setOnClickListener(null);
    searchButton = null;
    scanButton.setOnClickListener(null);
    scanButton = null;

    this.target = null;
  }
}
