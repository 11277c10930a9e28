package com.synerio.palychannelbusiness.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.synerio.palychannelbusiness.R;

public class UpdateLoginPwdActivity_ViewBinding<T extends UpdateLoginPwdActivity> implements Unbinder {
  protected T target;

  private View getCodeView;

  private View saveView;

  public UpdateLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMobileTv = b.a(source, R.id.mobile, "field 'mMobileTv'", TextView.class);
    View view;
    view = b.a(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'getCodeClick'");
    target.mGetCodeBtn = b.b(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    getCodeView = view;
    getCodeView.setOnClickListener(new a() {
      @Override
      public void a(View p0) {
        target.getCodeClick();
      }
    });
    target.mCodeEt = b.a(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
    target.mPasswordEt = b.a(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    target.mConfirmPwdEt = b.a(source, R.id.et_confirm_pwd, "field 'mConfirmPwdEt'", EditText.class);
    view = b.a(source, R.id.btn_save, "method 'saveClick'");
    saveView = view;
    saveView.setOnClickListener(new a() {
      @Override
      public void a(View p0) {
        target.saveClick();
      }
    });
  }
}
