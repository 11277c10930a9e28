/*
 * Wires SettingActivity's two TextView fields and six click handlers to the views of its layout.
 * The version and clear-cache views are both fields and click targets; the other four are
 * click-only. Each listener is a DebouncingOnClickListener that forwards to the target's method,
 * and every clickable view is kept so unbind can detach it. unbind then nulls the fields and the
 * target, and throws if it is called twice.
 */
package com.synerio.palychannelbusiness.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Held until unbind. A null value afterwards means the binding has been cleared.
   */
  protected T target;

  private View versionView;

  private View clearCacheView;

  private View updateLoginPwdView;

  private View updateTradePwdView;

  private View aboutView;

  private View logoutView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and used for both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.version, "field 'mVersionBtn' and method 'upgrade'");
    target.mVersionBtn = Utils.castView(view, R.id.version, "field 'mVersionBtn'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'mClearCacheBtn' and method 'clearCache'");
    target.mClearCacheBtn = Utils.castView(view, R.id.clear_cache, "field 'mClearCacheBtn'", TextView.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    // Click-only views are kept here for unbind but never assigned to the target.
    view = Utils.findRequiredView(source, R.id.update_login_pwd, "method 'upateLoginPwdClick'");
    updateLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upateLoginPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_trade_pwd, "method 'upateTradePwdClick'");
    updateTradePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upateTradePwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'aboutClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVersionBtn = null;
    target.mClearCacheBtn = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    versionView.setOnClickListener(null);
    versionView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    updateLoginPwdView.setOnClickListener(null);
    updateLoginPwdView = null;
    updateTradePwdView.setOnClickListener(null);
    updateTradePwdView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}
