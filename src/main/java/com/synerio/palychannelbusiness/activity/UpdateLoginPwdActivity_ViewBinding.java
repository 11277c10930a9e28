/*
 * Connects the views of UpdateLoginPwdActivity's layout to its fields and wires the get-code and
 * save buttons to getCodeClick and saveClick. The constructor looks up each id in source and
 * throws if one is missing, using the description string to name the field or method. unbind
 * clears the same fields and listeners and can succeed only once.
 */
package com.synerio.palychannelbusiness.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class UpdateLoginPwdActivity_ViewBinding<T extends UpdateLoginPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View getCodeView;

  private View saveView;

  public UpdateLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'getCodeClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap sends one request.
    getCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeClick();
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mConfirmPwdEt'", EditText.class);
    // The save button only needs a click handler, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    saveView = view;
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMobileTv = null;
    target.mGetCodeBtn = null;
    target.mCodeEt = null;
    target.mPasswordEt = null;
    target.mConfirmPwdEt = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
