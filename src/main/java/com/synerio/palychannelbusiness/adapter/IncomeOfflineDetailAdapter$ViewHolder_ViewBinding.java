/*
 * Connects an IncomeOfflineDetailAdapter.ViewHolder's name, count, price and income TextViews to
 * the row view by id. unbind sets all four, and the stored target, to null.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class IncomeOfflineDetailAdapter$ViewHolder_ViewBinding<T extends IncomeOfflineDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IncomeOfflineDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType. If an id is not found, or the view is not a
    // TextView, binding stops with an exception that names the field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mIncome = Utils.findRequiredViewAsType(source, R.id.income, "field 'mIncome'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mCount = null;
    target.mPrice = null;
    target.mIncome = null;

    this.target = null;
  }
}
