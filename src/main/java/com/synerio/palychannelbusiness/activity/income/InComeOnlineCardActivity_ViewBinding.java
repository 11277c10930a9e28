/*
 * Connects the income screen's view fields and click handlers to views inside a given source view.
 * The constructor looks up each required view by id, casts it into the matching target field where
 * one exists, and attaches a debouncing listener that calls the handler on the activity. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind nulls
 * the target's view fields and this object's references, and may be called only once.
 */
package com.synerio.palychannelbusiness.activity.income;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class InComeOnlineCardActivity_ViewBinding<T extends InComeOnlineCardActivity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the listeners from the views themselves.
     */
    private View yesterdayView;
    private View todayView;
    private View weekView;
    private View monthView;
    private View yearView;
    private View beginDateView;
    private View endDateView;
    private View queryView;

    public InComeOnlineCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
        target.mYesterdayBtn = Utils.castView(view, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
        yesterdayView = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a fast
        // double tap on a preset does not start two queries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickYesterday();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_today, "field 'mTodayBtn' and method 'clickToday'");
        target.mTodayBtn = Utils.castView(view, R.id.btn_today, "field 'mTodayBtn'", Button.class);
        todayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToday();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_week, "field 'mWeekBtn' and method 'clickWeek'");
        target.mWeekBtn = Utils.castView(view, R.id.btn_week, "field 'mWeekBtn'", Button.class);
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWeek();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_month, "field 'mMonthBtn' and method 'clickMonth'");
        target.mMonthBtn = Utils.castView(view, R.id.btn_month, "field 'mMonthBtn'", Button.class);
        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMonth();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_year, "field 'mYearBtn' and method 'clickYear'");
        target.mYearBtn = Utils.castView(view, R.id.btn_year, "field 'mYearBtn'", Button.class);
        yearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickYear();
            }
        });
        // The date buttons are both fields and click targets, like the presets, so each one also
        // needs a retained view for unbinding.
        view = Utils.findRequiredView(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
        target.mBeginDateBtn = Utils.castView(view, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
        beginDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBeginDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
        target.mEndDateBtn = Utils.castView(view, R.id.endDate, "field 'mEndDateBtn'", Button.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEndDate();
            }
        });
        // The labels and the list have no click handler, so they are looked up and cast in one
        // step and not retained.
        target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
        target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
        // The query button has a handler but no field on the target, so only the retained view
        // refers to it.
        view = Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
        queryView = view;
        queryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQuery();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since target was cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields lets the activity's views be released; reading these fields
        // after unbind gives null.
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

        // Each listener is removed before its reference is dropped, because the listeners capture
        // the target and would otherwise keep it reachable from the views.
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

        // Cleared last so the guard above trips on any later call.
        this.target = null;
    }
}
