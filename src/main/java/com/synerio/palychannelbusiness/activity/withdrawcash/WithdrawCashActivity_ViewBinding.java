/*
 * Binds WithdrawCashActivity to six input and display views plus the code button, and sends four
 * click targets to getCode, accountClick, allClick and withdrawCashClick. Every view is required,
 * so a layout missing any id fails in the constructor. unbind reverses all of this once.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class WithdrawCashActivity_ViewBinding<T extends WithdrawCashActivity> implements Unbinder {
  protected T target;

  private View getCodeView;
  private View accountLayoutView;
  private View allClickView;
  private View submitView;

  public WithdrawCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description when the id is missing or the view has
    // another type.
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccountTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmountTv'", TextView.class);
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mAmountEt'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCodeEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEt'", EditText.class);
    View view;
    // The code button is both a field and a click target, so this one lookup serves the cast into
    // mGetCodeBtn and the listener below.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'getCode'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    getCodeView = view;
    // Each click target gets a debouncing listener that calls the activity method, so rapid
    // repeated taps, for example on submit, are collapsed.
    getCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCode();
      }
    });
    // The other three targets are bound only for clicks. Their views are kept just so unbind can
    // remove the listeners.
    accountLayoutView = Utils.findRequiredView(source, R.id.account_layout, "method 'accountClick'");
    accountLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accountClick();
      }
    });
    allClickView = Utils.findRequiredView(source, R.id.all_click, "method 'allClick'");
    allClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.allClick();
      }
    });
    submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'withdrawCashClick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.withdrawCashClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again fails here, because the target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccountTv = null;
    target.mAmountTv = null;
    target.mAmountEt = null;
    target.mPhone = null;
    target.mCodeEt = null;
    target.mPasswordEt = null;
    target.mGetCodeBtn = null;

    // Detaching each listener drops its reference to the activity, and then the view itself is
    // released.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    accountLayoutView.setOnClickListener(null);
    accountLayoutView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
