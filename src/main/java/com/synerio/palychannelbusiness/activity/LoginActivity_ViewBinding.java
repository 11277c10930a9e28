package com.synerio.palychannelbusiness.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.synerio.palychannelbusiness.R;

/**
 * mUsernameEt, mPasswordEt, login and wxLogin in LoginActivity must stay non-private, because this
 * class in the same package uses them directly.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginButtonView;

  private View wxLoginView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUsernameEt = b.a(source, R.id.username, "field 'mUsernameEt'", EditText.class);
    target.mPasswordEt = b.a(source, R.id.password, "field 'mPasswordEt'", EditText.class);
    view = b.a(source, R.id.btn_login, "method 'login'");
    loginButtonView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.login();
      }
    });
    // Both buttons call straight into the target, and only the clicked views are kept here.
    view = b.a(source, R.id.login_wx, "method 'wxLogin'");
    wxLoginView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.wxLogin();
      }
    });
  }
}
