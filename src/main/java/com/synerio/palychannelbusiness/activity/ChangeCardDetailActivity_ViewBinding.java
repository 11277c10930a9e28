/*
 * Connects ChangeCardDetailActivity's annotated fields and click methods to the views of a layout.
 * The constructor finds each required view by id and stores it in the activity's field. For
 * clickable views it also installs a DebouncingOnClickListener that calls the matching activity
 * method. unbind reverses this by clearing the fields and detaching the listeners, and it can
 * succeed only once per instance.
 */
package com.synerio.palychannelbusiness.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

/**
 * T lets subclasses of the activity be bound by the same code.
 */
public class ChangeCardDetailActivity_ViewBinding<T extends ChangeCardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View beginDateView;

  private View endDateView;

  private View cashMacLayoutView;

  private View cashierLayoutView;

  private View queryButtonView;

  /**
   * source is the view tree to search. Each lookup fails with the quoted description if the id is
   * missing or the view has the wrong type.
   */
  public ChangeCardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCashMacTv = Utils.findRequiredViewAsType(source, R.id.tv_cash_mac, "field 'mCashMacTv'", TextView.class);
    target.mCashierTv = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'mCashierTv'", TextView.class);
    // The begin and end date buttons each fill a field and also get a click handler, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
    target.mBeginDateBtn = Utils.castView(view, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
    beginDateView = view;
    // Debouncing drops further clicks that arrive in quick succession, so one tap opens one date
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBeginDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
    target.mEndDateBtn = Utils.castView(view, R.id.endDate, "field 'mEndDateBtn'", Button.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEndDate();
      }
    });
    target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // The layout rows are only clickable; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.cash_mac_layout, "method 'openCashMac'");
    cashMacLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCashMac();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashier_layout, "method 'openCashier'");
    cashierLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCashier();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
    queryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQuery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so the bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCashMacTv = null;
    target.mCashierTv = null;
    target.mBeginDateBtn = null;
    target.mEndDateBtn = null;
    target.mTotalCount = null;
    target.mTotalAmount = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    beginDateView.setOnClickListener(null);
    beginDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    cashMacLayoutView.setOnClickListener(null);
    cashMacLayoutView = null;
    cashierLayoutView.setOnClickListener(null);
    cashierLayoutView = null;
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;

    this.target = null;
  }
}
