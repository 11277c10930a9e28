/*
 * Binds a holder's three TextView fields to views found by id in the row view, and clears them
 * again on unbind. unbind works once only: a second call finds target null and throws.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class WithdrawCashRecordAdapter$ViewHolder_ViewBinding<T extends WithdrawCashRecordAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public WithdrawCashRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view is not a TextView, so
    // a wrong layout fails when the holder is built.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDate = null;
    target.mAmount = null;
    target.mStatus = null;

    this.target = null;
  }
}
