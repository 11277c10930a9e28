/*
 * Connects AddAccountActivity's fields and click methods to views under a root view and detaches
 * them on unbind. tv_bank and btn_get_code are each stored in a field and given a click listener,
 * which calls chooseBankClick and getCode respectively. The two text inputs, the phone label and
 * the code input are bound as fields only. btn_submit gets only a listener that calls submitClick.
 * The three clickable views are kept in their own fields, so unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class AddAccountActivity_ViewBinding<T extends AddAccountActivity> implements Unbinder {
  protected T target;

  private View bankChooseView;

  private View getCodeView;

  private View submitView;

  public AddAccountActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view1;
    // findRequiredView fails with this description if the layout lacks the id; castView then
    // checks that the view is a TextView.
    view1 = Utils.findRequiredView(view, R.id.tv_bank, "field 'mBankTv' and method 'chooseBankClick'");
    target.mBankTv = Utils.castView(view1, R.id.tv_bank, "field 'mBankTv'", TextView.class);
    bankChooseView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseBankClick();
      }
    });
    target.mCardNameEt = Utils.findRequiredViewAsType(view, R.id.et_card_name, "field 'mCardNameEt'", EditText.class);
    target.mCardNumberEt = Utils.findRequiredViewAsType(view, R.id.et_card_number, "field 'mCardNumberEt'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'mPhone'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'getCode'");
    target.mGetCodeBtn = Utils.castView(view1, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    getCodeView = view1;
    // Each click goes through DebouncingOnClickListener, so a quick repeated tap is dropped rather
    // than calling getCode twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'mCodeEt'", EditText.class);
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
    // Clearing target at the end makes a second unbind throw here instead of nulling everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBankTv = null;
    target.mCardNameEt = null;
    target.mCardNumberEt = null;
    target.mPhone = null;
    target.mGetCodeBtn = null;
    target.mCodeEt = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    bankChooseView.setOnClickListener(null);
    bankChooseView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
