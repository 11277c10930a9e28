/*
 * Assigns EmpAddNewUserFragment's four text fields from the source view and routes btn_save clicks
 * to saveClick through a debouncing listener. unbind reverses both steps and can run only once.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class EmpAddNewUserFragment_ViewBinding<T extends EmpAddNewUserFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the save listener.
   */
  private View viewBtnSave;

  public EmpAddNewUserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or is not an EditText, so a layout without these
    // fields fails at bind time.
    target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mConfirmPwdEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUsernameEt = null;
    target.mPasswordEt = null;
    target.mConfirmPwdEt = null;
    target.mNameEt = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    this.target = null;
  }
}
