/*
 * Binds AliDetailActivity's two text fields to the name and account views and gives btn_submit a
 * debouncing listener that calls submitClick. unbind clears both fields, removes that listener and
 * clears target, so calling it twice throws.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class AliDetailActivity_ViewBinding<T extends AliDetailActivity> implements Unbinder {
  protected T target;

  private View submitView;

  public AliDetailActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view1;
    target.mNameTv = Utils.findRequiredViewAsType(view, R.id.name, "field 'mNameTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(view, R.id.account, "field 'mAccountTv'", TextView.class);
    // Only the submit button is kept in a field, as it is the one view whose listener unbind must
    // remove.
    view1 = Utils.findRequiredView(view, R.id.btn_submit, "method 'submitClick'");
    submitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mAccountTv = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
