/*
 * Binds the trade-password screen's views into its activity and wires two clicks: the get-code
 * button calls getCodeClick and the save button calls saveClick. The constructor fills the
 * target's fields from the source view. unbind reverses this by clearing the fields and listeners,
 * and it can run only once.
 */
package com.synerio.palychannelbusiness.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class UpdateTradePwdActivity_ViewBinding<T extends UpdateTradePwdActivity> implements Unbinder {
  protected T target;

  private View getCodeView;

  private View saveView;

  public UpdateTradePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileTv'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast, and kept in
    // getCodeView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'getCodeClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCodeClick();
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mConfirmPwdEt'", EditText.class);
    // The save button has no field on the activity, only a click method, so saveView is the only
    // reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    T target = this.target;

    target.mMobileTv = null;
    target.mGetCodeBtn = null;
    target.mCodeEt = null;
    target.mPasswordEt = null;
    target.mConfirmPwdEt = null;

    // Detaching the listeners drops the anonymous classes, which capture target.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
