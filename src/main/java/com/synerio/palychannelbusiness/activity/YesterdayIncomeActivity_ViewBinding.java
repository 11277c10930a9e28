/*
 * Connects YesterdayIncomeActivity's twelve text view fields to their layout views and clears them
 * again. The constructor looks each id up under the source view and casts it to TextView. unbind
 * nulls the same fields and then the target, so a second unbind throws. No click listeners are
 * set.
 */
package com.synerio.palychannelbusiness.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class YesterdayIncomeActivity_ViewBinding<T extends YesterdayIncomeActivity> implements Unbinder {
  protected T target;

  public YesterdayIncomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and the
    // quoted field name is what its error message reports.
    target.mOnLineUserNew = Utils.findRequiredViewAsType(source, R.id.online_user_new, "field 'mOnLineUserNew'", TextView.class);
    target.mOffLineUserNew = Utils.findRequiredViewAsType(source, R.id.offline_user_new, "field 'mOffLineUserNew'", TextView.class);
    target.mTotalUserNew = Utils.findRequiredViewAsType(source, R.id.total_user_new, "field 'mTotalUserNew'", TextView.class);
    target.mOnLineUserPlay = Utils.findRequiredViewAsType(source, R.id.online_user_play, "field 'mOnLineUserPlay'", TextView.class);
    target.mOffLineUserPlay = Utils.findRequiredViewAsType(source, R.id.offline_user_play, "field 'mOffLineUserPlay'", TextView.class);
    target.mTotalUserPlay = Utils.findRequiredViewAsType(source, R.id.total_user_play, "field 'mTotalUserPlay'", TextView.class);
    target.mOnLinePay = Utils.findRequiredViewAsType(source, R.id.online_pay, "field 'mOnLinePay'", TextView.class);
    target.mOffLinePay = Utils.findRequiredViewAsType(source, R.id.offline_pay, "field 'mOffLinePay'", TextView.class);
    target.mTotalPay = Utils.findRequiredViewAsType(source, R.id.total_pay, "field 'mTotalPay'", TextView.class);
    target.mOnLinePayUse = Utils.findRequiredViewAsType(source, R.id.online_pay_use, "field 'mOnLinePayUse'", TextView.class);
    target.mOffLinePayUse = Utils.findRequiredViewAsType(source, R.id.offline_pay_use, "field 'mOffLinePayUse'", TextView.class);
    target.mTotalPayUse = Utils.findRequiredViewAsType(source, R.id.total_pay_use, "field 'mTotalPayUse'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, and a repeat call is rejected rather than
    // ignored.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    T target = this.target;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.mOnLineUserNew = null;
    target.mOffLineUserNew = null;
    target.mTotalUserNew = null;
    target.mOnLineUserPlay = null;
    target.mOffLineUserPlay = null;
    target.mTotalUserPlay = null;
    target.mOnLinePay = null;
    target.mOffLinePay = null;
    target.mTotalPay = null;
    target.mOnLinePayUse = null;
    target.mOffLinePayUse = null;
    target.mTotalPayUse = null;

    this.target = null;
  }
}
