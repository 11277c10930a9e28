/*
 * Connects ServiceRecordPduActivity's annotated fields and click methods to the views under a
 * given root. The constructor looks up each required view, stores it in the activity and attaches
 * a click listener that forwards to the matching method. The clickable views are also kept in this
 * object, so that unbind can detach their listeners. unbind nulls the activity's view fields and
 * these references, and may run only once.
 */
package com.synerio.palychannelbusiness.activity.servicerecord;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class ServiceRecordPduActivity_ViewBinding<T extends ServiceRecordPduActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind nulls it, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * This and the other view fields below are kept only so that unbind can remove the listeners set
   * on them.
   */
  private View yesterdayView;

  private View todayView;

  private View weekView;

  private View monthView;

  private View yearView;

  private View beginDateView;

  private View endDateView;

  private View queryView;

  /**
   * findRequiredView throws if the id is not found under source, naming the field and the method
   * in its message. So a layout that lacks any of these ids fails at bind time instead of later.
   */
  public ServiceRecordPduActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
    // castView checks that the found view is a Button before it is stored in the activity.
    target.mYesterdayBtn = butterknife.internal.Utils.castView(view, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
    yesterdayView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the current one is
    // handled, so a quick double tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYesterday();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_today, "field 'mTodayBtn' and method 'clickToday'");
    target.mTodayBtn = butterknife.internal.Utils.castView(view, R.id.btn_today, "field 'mTodayBtn'", Button.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToday();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_week, "field 'mWeekBtn' and method 'clickWeek'");
    target.mWeekBtn = butterknife.internal.Utils.castView(view, R.id.btn_week, "field 'mWeekBtn'", Button.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeek();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_month, "field 'mMonthBtn' and method 'clickMonth'");
    target.mMonthBtn = butterknife.internal.Utils.castView(view, R.id.btn_month, "field 'mMonthBtn'", Button.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMonth();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_year, "field 'mYearBtn' and method 'clickYear'");
    target.mYearBtn = butterknife.internal.Utils.castView(view, R.id.btn_year, "field 'mYearBtn'", Button.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYear();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
    target.mBeginDateBtn = butterknife.internal.Utils.castView(view, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
    beginDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBeginDate();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
    target.mEndDateBtn = butterknife.internal.Utils.castView(view, R.id.endDate, "field 'mEndDateBtn'", Button.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndDate();
      }
    });
    // Display-only views get no listener, so each is looked up and cast in one call and no
    // reference is kept here.
    target.mCountText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.count_text, "field 'mCountText'", TextView.class);
    target.mAmountText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'mAmountText'", TextView.class);
    target.mTotalCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
    target.mTotalAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.mEmptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mEmptyView'", TextView.class);
    // The query button has a click method but no field, so it is kept only in queryView.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuery();
      }
    });
  }

  /**
   * May run at most once. Afterwards neither the activity's view fields nor this object hold any
   * view.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second call finds it null and throws.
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



    // Removing the listeners stops clicks from reaching the activity after unbinding.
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

    // Clearing target marks the bindings as released.
    this.target = null;
  }
}
