/*
 * Binds a CustomerPlayAdapter.ViewHolder's name, date and price TextViews to R.id.name, R.id.date
 * and R.id.price inside the row view. unbind sets them and the stored target back to null.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class CustomerPlayAdapter$ViewHolder_ViewBinding<T extends CustomerPlayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CustomerPlayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws here, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mDate = null;
    target.mPrice = null;

    this.target = null;
  }
}
