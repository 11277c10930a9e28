/*
 * Connects the activity's views and click handlers to the inflated layout in the way ButterKnife's
 * generated bindings do. The constructor finds each view by id and stores a typed reference in the
 * target's fields. Each clickable view gets a DebouncingOnClickListener that forwards to the
 * matching click method. Those views are also kept here so that unbind can detach their listeners.
 * unbind then clears every field and the target, and it may run only once.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class SubcontractRecordPduActivity_ViewBinding<T extends SubcontractRecordPduActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the following view fields exist only so that unbind can remove the click listeners.
   */
  private View yesterdayView;

  private View todayView;

  private View weekView;

  private View monthView;

  private View yearView;

  private View beginDateView;

  private View endDateView;

  private View queryView;

  public SubcontractRecordPduActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and the quoted text names the field
    // and method in that error. castView then checks that the view is a Button before it is
    // assigned.
    view = Utils.findRequiredView(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
    target.mYesterdayBtn = Utils.castView(view, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
    yesterdayView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap starts only one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickYesterday();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'mTodayBtn' and method 'clickToday'");
    target.mTodayBtn = Utils.castView(view, R.id.btn_today, "field 'mTodayBtn'", Button.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_week, "field 'mWeekBtn' and method 'clickWeek'");
    target.mWeekBtn = Utils.castView(view, R.id.btn_week, "field 'mWeekBtn'", Button.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_month, "field 'mMonthBtn' and method 'clickMonth'");
    target.mMonthBtn = Utils.castView(view, R.id.btn_month, "field 'mMonthBtn'", Button.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_year, "field 'mYearBtn' and method 'clickYear'");
    target.mYearBtn = Utils.castView(view, R.id.btn_year, "field 'mYearBtn'", Button.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
    target.mBeginDateBtn = Utils.castView(view, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
    beginDateView = view;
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
    // Display-only views need no listener, so only their typed references are stored.
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'mCountText'", TextView.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'mAmountText'", TextView.class);
    target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mEmptyView'", TextView.class);
    // The query button has a handler but no field, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQuery();
      }
    });
  }

  /**
   * Releases the view references the activity holds. Listeners are reached through the saved
   * views, not the target's fields, so clearing the fields first does not stop them being
   * detached.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.mRecyclerView = null;
    target.mEmptyView = null;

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
