/*
 * Connects WithdrawCashRecordActivity's view fields and click methods to views found under a
 * source view, and later undoes the link. The constructor looks up each required id, casts it when
 * the field has a specific type, and attaches debouncing listeners that forward taps to the
 * activity's click methods. unbind nulls the fields, detaches those listeners and clears target,
 * so a second call throws.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class WithdrawCashRecordActivity_ViewBinding<T extends WithdrawCashRecordActivity> implements Unbinder {

    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Clickable views are kept here so that unbind can clear their listeners.
     */
    private View weekView;
    private View monthView;
    private View yearView;
    private View beginDateView;
    private View endDateView;
    private View queryView;

    public WithdrawCashRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mEmptyView'", TextView.class);

        // The description names both the field and the method because this one view serves both.
        View weekButton = Utils.findRequiredView(source, R.id.btn_week, "field 'mWeekBtn' and method 'clickWeek'");
        target.mWeekBtn = Utils.castView(weekButton, R.id.btn_week, "field 'mWeekBtn'", Button.class);
        weekView = weekButton;
        // The debouncing listener drops a second tap that arrives too quickly, so a double tap
        // calls clickWeek only once.
        weekView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickWeek();
            }
        });

        View monthButton = Utils.findRequiredView(source, R.id.btn_month, "field 'mMonthBtn' and method 'clickMonth'");
        target.mMonthBtn = Utils.castView(monthButton, R.id.btn_month, "field 'mMonthBtn'", Button.class);
        monthView = monthButton;
        monthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMonth();
            }
        });

        View yearButton = Utils.findRequiredView(source, R.id.btn_year, "field 'mYearBtn' and method 'clickYear'");
        target.mYearBtn = Utils.castView(yearButton, R.id.btn_year, "field 'mYearBtn'", Button.class);
        yearView = yearButton;
        yearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickYear();
            }
        });

        View beginDateButton = Utils.findRequiredView(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
        target.mBeginDateBtn = Utils.castView(beginDateButton, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
        beginDateView = beginDateButton;
        beginDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBeginDate();
            }
        });

        View endDateButton = Utils.findRequiredView(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
        target.mEndDateBtn = Utils.castView(endDateButton, R.id.endDate, "field 'mEndDateBtn'", Button.class);
        endDateView = endDateButton;
        endDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEndDate();
            }
        });

        // The total label has no click method, so it is only looked up and cast.
        target.mTotalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCountTv'", TextView.class);

        // The query button has no field in the activity; the view is kept only so unbind can
        // detach its listener.
        queryView = Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
        queryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickQuery();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Checking before any nulling makes a repeated unbind fail at once instead of hitting null
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mWeekBtn = null;
        target.mMonthBtn = null;
        target.mYearBtn = null;
        target.mBeginDateBtn = null;
        target.mEndDateBtn = null;
        target.mTotalCountTv = null;

        // Detaching the listeners drops the views' references to target through the anonymous
        // classes before the view references are cleared.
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
