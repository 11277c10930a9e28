/*
 * Looks up an IncomeOfflineAdapter.ViewHolder's cash name, count and amount TextViews in the row
 * view, and clears them again on unbind.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class IncomeOfflineAdapter$ViewHolder_ViewBinding<T extends IncomeOfflineAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IncomeOfflineAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCashName = Utils.findRequiredViewAsType(source, R.id.cash_name, "field 'mCashName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    // mAmount is looked up under R.id.price, so the row layout must hold a TextView with the id
    // price.
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.price, "field 'mAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCashName = null;
    target.mCount = null;
    target.mAmount = null;

    this.target = null;
  }
}
