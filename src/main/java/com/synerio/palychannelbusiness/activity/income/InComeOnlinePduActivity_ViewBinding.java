/*
 * Connects InComeOnlinePduActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's field. For the clickable views it attaches a listener
 * that forwards to the matching click method. It keeps its own reference to each clicked view so
 * that unbind can later detach the listeners. unbind clears the activity's fields, the listeners
 * and the target, and a second call throws.
 */
package com.synerio.palychannelbusiness.activity.income;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class InComeOnlinePduActivity_ViewBinding<T extends InComeOnlinePduActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * The clickable views are held here only so unbind can remove their listeners; the query button
   * has no activity field, so this is its only reference.
   */
  private View viewBeginDate;

  private View viewWeek;

  private View viewMonth;

  private View viewToday;

  private View viewEndDate;

  private View viewYesterday;

  private View viewYear;

  private View viewQuery;

  public InComeOnlinePduActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, and this description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
    target.mYesterdayBtn = Utils.castView(view, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
    viewYesterday = view;
    // The debouncing listener ignores a click arriving right after another, so a quick double tap
    // does not start two requests or open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYesterday();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'mTodayBtn' and method 'clickToday'");
    target.mTodayBtn = Utils.castView(view, R.id.btn_today, "field 'mTodayBtn'", Button.class);
    viewToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_week, "field 'mWeekBtn' and method 'clickWeek'");
    target.mWeekBtn = Utils.castView(view, R.id.btn_week, "field 'mWeekBtn'", Button.class);
    viewWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_month, "field 'mMonthBtn' and method 'clickMonth'");
    target.mMonthBtn = Utils.castView(view, R.id.btn_month, "field 'mMonthBtn'", Button.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_year, "field 'mYearBtn' and method 'clickYear'");
    target.mYearBtn = Utils.castView(view, R.id.btn_year, "field 'mYearBtn'", Button.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
    target.mBeginDateBtn = Utils.castView(view, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
    viewBeginDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBeginDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
    target.mEndDateBtn = Utils.castView(view, R.id.endDate, "field 'mEndDateBtn'", Button.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndDate();
      }
    });
    // These three views take no clicks, so each is found and cast in one step and no reference is
    // kept here.
    target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // The query button is bound only for its click; nothing in the activity stores it.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuery();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding its views after unbinding.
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

    // Removing each listener drops the views' references back to the activity through the
    // forwarding listeners.
    viewYesterday.setOnClickListener(null);
    viewYesterday = null;
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewBeginDate.setOnClickListener(null);
    viewBeginDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;

    // Clearing target last marks this binding as used, which the check at the top relies on.
    this.target = null;
  }
}
