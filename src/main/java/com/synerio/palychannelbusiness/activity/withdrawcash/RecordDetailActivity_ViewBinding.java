/*
 * Wires a RecordDetailActivity instance to six TextViews found in the given source view, then
 * clears those references on unbind. The constructor runs once against an inflated layout that
 * contains every id. unbind can then be called once, after which the binder holds nothing.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class RecordDetailActivity_ViewBinding<T extends RecordDetailActivity> implements Unbinder {
  protected T target;

  public RecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, when the id is absent or the view is not
    // a TextView, so a layout missing any id stops binding.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateTv'", TextView.class);
    target.mRoleTypeTv = Utils.findRequiredViewAsType(source, R.id.a, "field 'mRoleTypeTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmountTv'", TextView.class);
    target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mOrderIdTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the last step below nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDateTv = null;
    target.mRoleTypeTv = null;
    target.mAmountTv = null;
    target.mOrderIdTv = null;
    target.mStatusTv = null;
    target.mAccountTv = null;

    this.target = null;
  }
}
