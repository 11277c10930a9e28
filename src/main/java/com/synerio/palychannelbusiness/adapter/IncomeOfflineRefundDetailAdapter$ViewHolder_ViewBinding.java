/*
 * Wires an IncomeOfflineRefundDetailAdapter.ViewHolder's card number, date, user and amount
 * TextViews from the row view, and clears them on unbind.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class IncomeOfflineRefundDetailAdapter$ViewHolder_ViewBinding<T extends IncomeOfflineRefundDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IncomeOfflineRefundDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order. The first view that is not found or has the wrong type throws,
    // and the later fields stay unset.
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.user, "field 'mUser'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
  }

  /**
   * unbind may run only once. The null check turns a repeat call into an IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardNumber = null;
    target.mDate = null;
    target.mUser = null;
    target.mAmount = null;

    this.target = null;
  }
}
