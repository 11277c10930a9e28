/*
 * Connects IncomeOfflineDetailActivity to its layout: the constructor finds each view by id,
 * stores it in the matching activity field and routes its clicks to the activity's click methods,
 * and unbind reverses all of it. Each clickable view is also kept in a field here so unbind can
 * detach its listener after the activity's fields are cleared. unbind may run only once; a second
 * call throws.
 */
package com.synerio.palychannelbusiness.activity.income;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class IncomeOfflineDetailActivity_ViewBinding<T extends IncomeOfflineDetailActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated call is detected.
   */
  protected T target;

  private View yesterdayView;

  private View todayView;

  private View weekView;

  private View monthView;

  private View yearView;

  private View beginDateView;

  private View endDateView;

  private View queryView;

  public IncomeOfflineDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, using the description string
    // in its message; castView then checks that the view is a Button.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
    target.mYesterdayBtn = butterknife.internal.Utils.castView(view, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
    yesterdayView = view;
    // ButterKnife's debouncing listener drops repeat clicks arriving in quick succession, so a
    // double tap runs clickYesterday once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickYesterday();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_today, "field 'mTodayBtn' and method 'clickToday'");
    target.mTodayBtn = butterknife.internal.Utils.castView(view, R.id.btn_today, "field 'mTodayBtn'", Button.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToday();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_week, "field 'mWeekBtn' and method 'clickWeek'");
    target.mWeekBtn = butterknife.internal.Utils.castView(view, R.id.btn_week, "field 'mWeekBtn'", Button.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWeek();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_month, "field 'mMonthBtn' and method 'clickMonth'");
    target.mMonthBtn = butterknife.internal.Utils.castView(view, R.id.btn_month, "field 'mMonthBtn'", Button.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMonth();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_year, "field 'mYearBtn' and method 'clickYear'");
    target.mYearBtn = butterknife.internal.Utils.castView(view, R.id.btn_year, "field 'mYearBtn'", Button.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickYear();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
    target.mBeginDateBtn = butterknife.internal.Utils.castView(view, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
    beginDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBeginDate();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
    target.mEndDateBtn = butterknife.internal.Utils.castView(view, R.id.endDate, "field 'mEndDateBtn'", Button.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEndDate();
      }
    });
    // These three views take no clicks, so they are looked up and cast in one step and need no
    // stored View.
    target.mTotalCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
    target.mTotalAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // The query button has no field in the activity; only its click is wired, and queryView exists
    // so unbind can remove that listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
    queryView = view;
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
    // The local copy is checked first so a second unbind fails before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after teardown; the listeners are
    // removed next so the views stop calling into the activity.
    target.mYesterdayBtn = null;
    target.mTodayBtn = null;
    target.mWeekBtn = null;
    target.mMonthBtn = null;
    target.mYearBtn = null;
    target.mBeginDateBtn = null;
    target.mEndDateBtn = null;
    target.mTotalCount = null;
    target.mTotalAmount = null;
    target.mRecyclerView = null;

    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    beginDateView.setOnClickListener(null);
    beginDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    queryView.setOnClickListener(null);
    queryView = null;

    this.target = null;
  }
}
