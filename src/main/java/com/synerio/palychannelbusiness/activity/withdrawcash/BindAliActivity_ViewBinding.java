/*
 * Ties BindAliActivity's two input fields and its btn_submit click to the activity, and releases
 * them in unbind. Required lookups make a missing id or a mismatched view type fail at bind time.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class BindAliActivity_ViewBinding<T extends BindAliActivity> implements Unbinder {
  protected T target;

  private View submitButton;

  public BindAliActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRealNameEt = Utils.findRequiredViewAsType(source, R.id.realname, "field 'mRealNameEt'", EditText.class);
    target.mAliAccountEt = Utils.findRequiredViewAsType(source, R.id.ali_account, "field 'mAliAccountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    submitButton = view;
    // Debouncing ignores a repeat click that arrives before the previous one is handled, so rapid
    // taps do not start duplicate bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRealNameEt = null;
    target.mAliAccountEt = null;

    // The listener is detached before the view reference is dropped, so the button no longer holds
    // the activity.
    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
