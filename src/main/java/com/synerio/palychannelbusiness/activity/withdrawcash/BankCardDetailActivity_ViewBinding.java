/*
 * Connects BankCardDetailActivity's annotated text fields to views in the inflated layout and
 * routes btn_submit clicks to submitClick, then undoes both in unbind. Each lookup is a required
 * one, so a missing id or a view of another type fails while binding rather than later on use.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class BankCardDetailActivity_ViewBinding<T extends BankCardDetailActivity> implements Unbinder {
  protected T target;

  private View submitButton;

  public BankCardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBankTextTv = Utils.findRequiredViewAsType(source, R.id.bankText, "field 'mBankTextTv'", TextView.class);
    target.mBankCardTv = Utils.findRequiredViewAsType(source, R.id.bankCard, "field 'mBankCardTv'", TextView.class);
    target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.realname, "field 'mRealNameTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    submitButton = view;
    // The debouncing listener drops a second click arriving before the first is handled, so one
    // quick double tap opens a single confirm dialog.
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
    // A second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBankTextTv = null;
    target.mBankCardTv = null;
    target.mRealNameTv = null;
    target.mCreateTimeTv = null;

    // Removing the listener drops its reference to the activity along with the cleared fields.
    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
