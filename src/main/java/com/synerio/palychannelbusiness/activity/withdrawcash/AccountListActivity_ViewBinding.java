/*
 * Wires AccountListActivity's bound fields and click methods to views under a root view, and
 * undoes this on unbind. The ali_account view is stored in mAliAccountTv and also gets a click
 * listener that calls aliAccountClick. title_right_btn only gets a listener that calls
 * addAccountClick. Both clickable views are kept in fields so unbind can detach their debouncing
 * listeners.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class AccountListActivity_ViewBinding<T extends AccountListActivity> implements Unbinder {
  protected T target;

  private View aliAccountView;

  private View addAccountView;

  public AccountListActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view1;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view1 = Utils.findRequiredView(view, R.id.ali_account, "field 'mAliAccountTv' and method 'aliAccountClick'");
    target.mAliAccountTv = Utils.castView(view1, R.id.ali_account, "field 'mAliAccountTv'", TextView.class);
    aliAccountView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aliAccountClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    view1 = Utils.findRequiredView(view, R.id.title_right_btn, "method 'addAccountClick'");
    addAccountView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAccountClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAliAccountTv = null;
    target.mRecyclerView = null;

    aliAccountView.setOnClickListener(null);
    aliAccountView = null;
    addAccountView.setOnClickListener(null);
    addAccountView = null;

    this.target = null;
  }
}
