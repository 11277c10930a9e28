/*
 * Connects WithdrawCashAccountActivity to its recycler view and sends taps on the title-bar button
 * to addAccountClick. unbind undoes both.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class WithdrawCashAccountActivity_ViewBinding<T extends WithdrawCashAccountActivity> implements Unbinder {
  protected T target;

  private View addAccountView;

  public WithdrawCashAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // The view is kept in a field so that unbind can detach the listener it receives here.
    addAccountView = Utils.findRequiredView(source, R.id.title_right_btn, "method 'addAccountClick'");
    // ButterKnife's debouncing listener collapses rapid repeated taps into a single call.
    addAccountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addAccountClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    // Removing the listener drops its reference to the activity before the view field is cleared.
    addAccountView.setOnClickListener(null);
    addAccountView = null;

    this.target = null;
  }
}
