/*
 * Looks up four required text views in a payment row, for the name, date, price and status, and
 * stores them in the holder. unbind nulls all four fields and the stored holder, so that the
 * holder no longer refers to the row's views.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class CustomerPayAdapter$ViewHolder_ViewBinding<T extends CustomerPayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CustomerPayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mDate = null;
    target.mPrice = null;
    target.mStatus = null;

    this.target = null;
  }
}
