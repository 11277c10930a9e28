/*
 * Connects the activity's annotated fields and click methods to views in the inflated layout, and
 * later disconnects them. The constructor looks up each view by id and stores it in the matching
 * target field. For clickable views it also installs a debouncing listener that forwards to the
 * matching target method. unbind reverses this: it nulls the target's fields, removes each stored
 * listener and drops the target, after which a second unbind throws.
 */
package com.synerio.palychannelbusiness.activity.income;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

/**
 * T accepts the activity or any subclass of it.
 */
public class IncomeOfflineRefundDetailActivity_ViewBinding<T extends IncomeOfflineRefundDetailActivity> implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a repeated call.
     */
    protected T target;

    /**
     * Each clickable view is kept here so that unbind can detach its listener.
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
     * Required lookups throw if an id is missing from the layout or has the wrong type. The quoted
     * strings name the field or method for that error message.
     */
    public IncomeOfflineRefundDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mIncomeRefundRg = Utils.findRequiredViewAsType(source, R.id.rg_income_refund, "field 'mIncomeRefundRg'", RadioGroup.class);
        target.mIncomeLayout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'mIncomeLayout'", LinearLayout.class);
        target.mRefundLayout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'mRefundLayout'", LinearLayout.class);
        View view;
        // A button that is both a field and a click target is found once, cast for the field, and
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
        target.mYesterdayBtn = Utils.castView(view, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
        yesterdayView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling the target method.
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
        target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
        target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
        target.mRefundTotalCount = Utils.findRequiredViewAsType(source, R.id.refund_total_count, "field 'mRefundTotalCount'", TextView.class);
        target.mRefundTotalAmount = Utils.findRequiredViewAsType(source, R.id.refund_total_amount, "field 'mRefundTotalAmount'", TextView.class);
        target.mRefundRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_recyclerview, "field 'mRefundRecyclerView'", XRecyclerView.class);
        // The query button has no field on the activity, only a click method, so the view is kept
        // just for unbind.
        view = Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // Guards against a second unbind, since target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every injected field so the activity no longer holds the views.
        target.mIncomeRefundRg = null;
        target.mIncomeLayout = null;
        target.mRefundLayout = null;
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
        target.mRefundTotalCount = null;
        target.mRefundTotalAmount = null;
        target.mRefundRecyclerView = null;

        // Each listener is removed so the views stop referencing the target through the anonymous
        // listeners that capture it.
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

        // Marks the binding as spent, so a later unbind throws the guard's exception.
        this.target = null;
    }
}
