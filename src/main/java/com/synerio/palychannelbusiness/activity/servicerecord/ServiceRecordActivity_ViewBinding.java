/*
 * Connects ServiceRecordActivity to its layout by finding each view by id, storing it in the
 * matching activity field, and attaching click listeners that call the activity's handler methods.
 * Each clickable view is also kept here, so unbind can detach its listener later. The constructor
 * runs once per binding, and unbind reverses it: it nulls the activity's view fields, removes the
 * listeners and drops the target. A second call to unbind throws.
 */
package com.synerio.palychannelbusiness.activity.servicerecord;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class ServiceRecordActivity_ViewBinding<T extends ServiceRecordActivity> implements Unbinder {
  /**
   * The target is set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the other stored views are the clickable ones, kept only so unbind can remove their
   * listeners. Views that are only displayed are not kept here.
   */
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
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
    target.mYesterdayBtn = butterknife.internal.Utils.castView(view, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
    yesterdayView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // starts one request rather than two.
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
    // Views that are only displayed get no listener, so they are looked up and cast in one step
    // and not stored.
    target.mCountText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.count_text, "field 'mCountText'", TextView.class);
    target.mAmountText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'mAmountText'", TextView.class);
    target.mTotalCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
    target.mTotalAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.sort_count, "field 'mSortCount' and method 'sortCount'");
    target.mSortCount = butterknife.internal.Utils.castView(view, R.id.sort_count, "field 'mSortCount'", TextView.class);
    sortCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortCount();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.sort_amount, "field 'mSortAmount' and method 'sortAmount'");
    target.mSortAmount = butterknife.internal.Utils.castView(view, R.id.sort_amount, "field 'mSortAmount'", TextView.class);
    sortAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortAmount();
      }
    });
    target.mSortCountIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon_order_count, "field 'mSortCountIcon'", ImageView.class);
    target.mSortAmountIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon_order_amount, "field 'mSortAmountIcon'", ImageView.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // The query button is bound only to a method, so the activity has no field for it, and only
    // this binding holds a reference to it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQuery();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are cleared, any activity code that still runs and touches them, such as a
    // late response callback, will find them null.
    target.mYesterdayBtn = null;
    target.mTodayBtn = null;
    target.mWeekBtn = null;
    target.mMonthBtn = null;
    target.mYearBtn = null;
    target.mBeginDateBtn = null;
    target.mEndDateBtn = null;
    target.mCountText = null;
    target.mAmountText = null;
    target.mTotalCount = null;
    target.mTotalAmount = null;
    target.mSortCount = null;
    target.mSortAmount = null;
    target.mSortCountIcon = null;
    target.mSortAmountIcon = null;
    target.mRecyclerView = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // handlers that point back to the activity.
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
    sortCountView.setOnClickListener(null);
    sortCountView = null;
    sortAmountView.setOnClickListener(null);
    sortAmountView = null;
    queryView.setOnClickListener(null);
    queryView = null;

    // Clearing the target last is what makes a later unbind call throw.
    this.target = null;
  }
}
