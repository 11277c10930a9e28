/*
 * Wires the SubcontractDetailActivity layout to the activity. The constructor looks up five
 * TextViews into the activity's fields and gives five views a debounced click listener, each
 * calling one activity handler. Each clickable view is kept in a field of its own, so unbind can
 * remove its listener before clearing every reference.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SubcontractDetailActivity_ViewBinding<T extends SubcontractDetailActivity> implements Unbinder {
  protected T target;

  private View delView;

  private View settleDetailView;

  private View settleDetailLayoutView;

  private View totalAmountLayoutView;

  private View settleCreateView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here, with the quoted
   * field or method name in the error.
   */
  public SubcontractDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
    target.mPdusTv = Utils.findRequiredViewAsType(source, R.id.pdus, "field 'mPdusTv'", TextView.class);
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountTv'", TextView.class);
    target.mSettleAmountTv = Utils.findRequiredViewAsType(source, R.id.settle_amount, "field 'mSettleAmountTv'", TextView.class);
    target.mUnSettleAmountTv = Utils.findRequiredViewAsType(source, R.id.unsettle_amount, "field 'mUnSettleAmountTv'", TextView.class);
    // The delete button only gets a listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'delBtnClick'");
    delView = view;
    // DebouncingOnClickListener drops a second tap that comes in right after the first, so a
    // handler is not started twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settle_detail, "method 'settleDetailBtnClick'");
    settleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settleDetailBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settle_detail_layout, "method 'settleDetailLayoutClick'");
    settleDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settleDetailLayoutClick();
      }
    });
    // The total amount layout is routed to recordLayoutClick, not to a settle handler, so the
    // total opens the record list.
    view = Utils.findRequiredView(source, R.id.total_amount_layout, "method 'recordLayoutClick'");
    totalAmountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recordLayoutClick();
      }
    });
    // This handler returns at once while the activity's detail is still null.
    view = Utils.findRequiredView(source, R.id.btn_settle_create, "method 'createSettleBtnClick'");
    settleCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createSettleBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mPdusTv = null;
    target.mTotalAmountTv = null;
    target.mSettleAmountTv = null;
    target.mUnSettleAmountTv = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    delView.setOnClickListener(null);
    delView = null;
    settleDetailView.setOnClickListener(null);
    settleDetailView = null;
    settleDetailLayoutView.setOnClickListener(null);
    settleDetailLayoutView = null;
    totalAmountLayoutView.setOnClickListener(null);
    totalAmountLayoutView = null;
    settleCreateView.setOnClickListener(null);
    settleCreateView = null;

    this.target = null;
  }
}
