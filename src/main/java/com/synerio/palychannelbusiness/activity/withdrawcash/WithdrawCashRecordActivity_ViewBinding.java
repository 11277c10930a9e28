package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

/**
 * Looks up the activity's views in source and routes their clicks to its annotated methods. Fields
 * are assigned directly, so the activity's bound fields must stay non-private and in this package.
 */
public class WithdrawCashRecordActivity_ViewBinding<T extends WithdrawCashRecordActivity> implements Unbinder {

    protected T target;

    /**
     * Clickable views are kept here after their listeners are set.
     */
    private View weekView;
    private View monthView;
    private View yearView;
    private View beginDateView;
    private View endDateView;
    private View queryView;

    public WithdrawCashRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = b.a(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
        target.mEmptyView = b.a(source, R.id.text_empty, "field 'mEmptyView'", TextView.class);

        // Each preset and date button is both a field and a click target, so one lookup serves
        // both. Its label string names the field and the method.
        View weekButton = b.a(source, R.id.btn_week, "field 'mWeekBtn' and method 'clickWeek'");
        target.mWeekBtn = b.b(weekButton, R.id.btn_week, "field 'mWeekBtn'", Button.class);
        weekView = weekButton;
        weekView.setOnClickListener(new a() {
            @Override
            public void a(View view) {
                target.clickWeek();
            }
        });

        View monthButton = b.a(source, R.id.btn_month, "field 'mMonthBtn' and method 'clickMonth'");
        target.mMonthBtn = b.b(monthButton, R.id.btn_month, "field 'mMonthBtn'", Button.class);
        monthView = monthButton;
        monthView.setOnClickListener(new a() {
            @Override
            public void a(View view) {
                target.clickMonth();
            }
        });

        View yearButton = b.a(source, R.id.btn_year, "field 'mYearBtn' and method 'clickYear'");
        target.mYearBtn = b.b(yearButton, R.id.btn_year, "field 'mYearBtn'", Button.class);
        yearView = yearButton;
        yearView.setOnClickListener(new a() {
            @Override
            public void a(View view) {
                target.clickYear();
            }
        });

        View beginDateButton = b.a(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
        target.mBeginDateBtn = b.b(beginDateButton, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
        beginDateView = beginDateButton;
        beginDateView.setOnClickListener(new a() {
            @Override
            public void a(View view) {
                target.clickBeginDate();
            }
        });

        View endDateButton = b.a(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
        target.mEndDateBtn = b.b(endDateButton, R.id.endDate, "field 'mEndDateBtn'", Button.class);
        endDateView = endDateButton;
        endDateView.setOnClickListener(new a() {
            @Override
            public void a(View view) {
                target.clickEndDate();
            }
        });

        target.mTotalCountTv = b.a(source, R.id.total_count, "field 'mTotalCountTv'", TextView.class);

        // The query button has no field in the activity, only its click method.
        queryView = b.a(source, R.id.btn_query, "method 'clickQuery'");
        queryView.setOnClickListener(new a() {
            @Override
            public void a(View view) {
                target.clickQuery();
            }
        });
    }
}
