/*
 * Binds the four TextViews of an IncomeOfflineRefundAdapter.ViewHolder (cash name, total, real
 * total and refund total) from the row view by id, and releases them in unbind.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class IncomeOfflineRefundAdapter$ViewHolder_ViewBinding<T extends IncomeOfflineRefundAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IncomeOfflineRefundAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCashName = Utils.findRequiredViewAsType(source, R.id.cash_name, "field 'mCashName'", TextView.class);
    // The three amount views use the ids total_amount, total_real_amount and total_refund_amount.
    // All of them must exist as TextViews in the row layout, or construction throws.
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    target.mTotalRealAmount = Utils.findRequiredViewAsType(source, R.id.total_real_amount, "field 'mTotalRealAmount'", TextView.class);
    target.mTotalRefundAmount = Utils.findRequiredViewAsType(source, R.id.total_refund_amount, "field 'mTotalRefundAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCashName = null;
    target.mTotalAmount = null;
    target.mTotalRealAmount = null;
    target.mTotalRefundAmount = null;

    // After this line, a second unbind throws at the null check instead of clearing the fields
    // again.
    this.target = null;
  }
}
