/*
 * Binds the settle-create activity's views and click handlers to its layout. The constructor looks
 * up each view by id and fills four TextView fields on the target, then adds debounced listeners
 * that pass end-date and confirm clicks to the target's methods. unbind() clears those fields,
 * removes both listeners and drops the target, so it can run only once per binding.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SubcontractSettleCreateActivity_ViewBinding<T extends SubcontractSettleCreateActivity> implements Unbinder {
  protected T target;

  private View endDateView;

  private View confirmButtonView;

  public SubcontractSettleCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStartDateTv = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDateTv'", TextView.class);
    View view;
    // One lookup serves both the mEndDateTv field and the clickEndDate handler, so the description
    // names both for the error a missing view raises.
    view = Utils.findRequiredView(source, R.id.end_date, "field 'mEndDateTv' and method 'clickEndDate'");
    target.mEndDateTv = Utils.castView(view, R.id.end_date, "field 'mEndDateTv'", TextView.class);
    this.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndDate();
      }
    });
    target.mSettleAmountTv = Utils.findRequiredViewAsType(source, R.id.settle_amount, "field 'mSettleAmountTv'", TextView.class);
    target.mSettleDayTv = Utils.findRequiredViewAsType(source, R.id.settle_day, "field 'mSettleDayTv'", TextView.class);
    // The confirm button has no field on the target; it is looked up only to attach the
    // confirmBtnClick listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmBtnClick'");
    this.confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStartDateTv = null;
    target.mEndDateTv = null;
    target.mSettleAmountTv = null;
    target.mSettleDayTv = null;

    endDateView.setOnClickListener(null);
    endDateView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    this.target = null;
  }
}
