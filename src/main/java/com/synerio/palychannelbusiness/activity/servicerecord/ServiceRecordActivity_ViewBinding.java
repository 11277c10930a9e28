package com.synerio.palychannelbusiness.activity.servicerecord;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

/**
 * Looks up each bound view in the source view, assigns the activity's field and attaches click
 * listeners to the clickable ones. Each clickable view is also kept in a field of its own.
 */
public class ServiceRecordActivity_ViewBinding<T extends ServiceRecordActivity> implements Unbinder {
  protected T target;

  private View yesterdayView;

  private View todayView;

  private View weekView;

  private View monthView;

  private View yearView;

  private View beginDateView;

  private View endDateView;

  private View sortCountView;

  private View sortAmountView;

  private View queryView;

  public ServiceRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, for the lookup's error message.
    // The lookup comes first, then a typed cast with a field-only description.
    view = butterknife.a.b.a(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
    target.mYesterdayBtn = butterknife.a.b.b(view, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
    yesterdayView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickYesterday();
      }
    });
    view = butterknife.a.b.a(source, R.id.btn_today, "field 'mTodayBtn' and method 'clickToday'");
    target.mTodayBtn = butterknife.a.b.b(view, R.id.btn_today, "field 'mTodayBtn'", Button.class);
    todayView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickToday();
      }
    });
    view = butterknife.a.b.a(source, R.id.btn_week, "field 'mWeekBtn' and method 'clickWeek'");
    target.mWeekBtn = butterknife.a.b.b(view, R.id.btn_week, "field 'mWeekBtn'", Button.class);
    weekView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickWeek();
      }
    });
    view = butterknife.a.b.a(source, R.id.btn_month, "field 'mMonthBtn' and method 'clickMonth'");
    target.mMonthBtn = butterknife.a.b.b(view, R.id.btn_month, "field 'mMonthBtn'", Button.class);
    monthView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickMonth();
      }
    });
    view = butterknife.a.b.a(source, R.id.btn_year, "field 'mYearBtn' and method 'clickYear'");
    target.mYearBtn = butterknife.a.b.b(view, R.id.btn_year, "field 'mYearBtn'", Button.class);
    yearView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickYear();
      }
    });
    view = butterknife.a.b.a(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
    target.mBeginDateBtn = butterknife.a.b.b(view, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
    beginDateView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickBeginDate();
      }
    });
    view = butterknife.a.b.a(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
    target.mEndDateBtn = butterknife.a.b.b(view, R.id.endDate, "field 'mEndDateBtn'", Button.class);
    endDateView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickEndDate();
      }
    });
    // These views have no click handler, so one typed lookup does both steps.
    target.mCountText = butterknife.a.b.a(source, R.id.count_text, "field 'mCountText'", TextView.class);
    target.mAmountText = butterknife.a.b.a(source, R.id.amount_text, "field 'mAmountText'", TextView.class);
    target.mTotalCount = butterknife.a.b.a(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
    target.mTotalAmount = butterknife.a.b.a(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    view = butterknife.a.b.a(source, R.id.sort_count, "field 'mSortCount' and method 'sortCount'");
    target.mSortCount = butterknife.a.b.b(view, R.id.sort_count, "field 'mSortCount'", TextView.class);
    sortCountView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.sortCount();
      }
    });
    view = butterknife.a.b.a(source, R.id.sort_amount, "field 'mSortAmount' and method 'sortAmount'");
    target.mSortAmount = butterknife.a.b.b(view, R.id.sort_amount, "field 'mSortAmount'", TextView.class);
    sortAmountView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.sortAmount();
      }
    });
    target.mSortCountIcon = butterknife.a.b.a(source, R.id.icon_order_count, "field 'mSortCountIcon'", ImageView.class);
    target.mSortAmountIcon = butterknife.a.b.a(source, R.id.icon_order_amount, "field 'mSortAmountIcon'", ImageView.class);
    target.mRecyclerView = butterknife.a.b.a(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // The query button has only a handler and no field in the activity, so it is looked up but
    // only its listener is set.
    view = butterknife.a.b.a(source, R.id.btn_query, "method 'clickQuery'");
    queryView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.clickQuery();
      }
    });
  }
}
