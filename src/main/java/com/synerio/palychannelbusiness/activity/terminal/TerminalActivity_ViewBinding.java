/*
 * Binds the terminal activity's list view and four buttons to its layout. The constructor looks up
 * the ListView as a field, and it looks up the add, query, start and stop buttons only to attach
 * debounced listeners that call the matching target method. Each button view is kept in a field so
 * unbind() can remove its listener. unbind() clears the list field and the listeners, then drops
 * the target, and it throws if called again.
 */
package com.synerio.palychannelbusiness.activity.terminal;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class TerminalActivity_ViewBinding<T extends TerminalActivity> implements Unbinder {
  protected T target;

  /**
   * Buttons are held here and not on the target, because only their click handlers are bound.
   */
  private View addButtonView;
  private View queryButtonView;
  private View startButtonView;
  private View stopButtonView;

  public TerminalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    // findRequiredView fails at bind time if the layout lacks this id, so a missing button never
    // reaches a null setOnClickListener call.
    addButtonView = Utils.findRequiredView(source, R.id.add, "method 'addClick'");
    addButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    queryButtonView = Utils.findRequiredView(source, R.id.query, "method 'queryClick'");
    queryButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryClick();
      }
    });
    startButtonView = Utils.findRequiredView(source, R.id.start, "method 'startClick'");
    startButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startClick();
      }
    });
    stopButtonView = Utils.findRequiredView(source, R.id.stop, "method 'stopClick'");
    stopButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    // Removing each listener stops later clicks from calling into the activity after unbinding.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    stopButtonView.setOnClickListener(null);
    stopButtonView = null;

    // Cleared last so that a repeat call trips the null check at the top.
    this.target = null;
  }
}
