package com.synerio.palychannelbusiness.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class ChangeCardDetailActivity_ViewBinding<T extends ChangeCardDetailActivity> implements Unbinder {
  protected T target;

  private View beginDateView;

  private View endDateView;

  private View cashMacLayoutView;

  private View cashierLayoutView;

  private View queryButtonView;

  /**
   * target is final because every click listener below captures it.
   */
  public ChangeCardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCashMacTv = b.a(source, R.id.tv_cash_mac, "field 'mCashMacTv'", TextView.class);
    target.mCashierTv = b.a(source, R.id.tv_cashier, "field 'mCashierTv'", TextView.class);
    // beginDate is both a bound field and a click target, so one lookup serves both; endDate
    // follows the same pattern.
    view = b.a(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
    target.mBeginDateBtn = b.b(view, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
    beginDateView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickBeginDate();
      }
    });
    view = b.a(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
    target.mEndDateBtn = b.b(view, R.id.endDate, "field 'mEndDateBtn'", Button.class);
    endDateView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickEndDate();
      }
    });
    target.mTotalCount = b.a(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
    target.mTotalAmount = b.a(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    target.mRecyclerView = b.a(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // These layouts are click targets only, and no field on the target holds them.
    view = b.a(source, R.id.cash_mac_layout, "method 'openCashMac'");
    cashMacLayoutView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.openCashMac();
      }
    });
    view = b.a(source, R.id.cashier_layout, "method 'openCashier'");
    cashierLayoutView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.openCashier();
      }
    });
    view = b.a(source, R.id.btn_query, "method 'clickQuery'");
    queryButtonView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickQuery();
      }
    });
  }
}
