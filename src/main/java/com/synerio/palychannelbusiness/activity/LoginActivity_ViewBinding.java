/*
 * Binds LoginActivity's username and password fields and routes taps on the login button and the
 * login_wx view to login and wxLogin. unbind clears the two fields, detaches both listeners and
 * throws if called twice.
 */
package com.synerio.palychannelbusiness.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View loginButtonView;

  private View wxLoginView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEt'", EditText.class);
    // Only a method is bound to this view, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginButtonView = view;
    // Debouncing drops further clicks that arrive in quick succession before login runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'wxLogin'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wxLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUsernameEt = null;
    target.mPasswordEt = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;

    this.target = null;
  }
}
