package com.synerio.palychannelbusiness.activity.income;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

/**
 * Binds the activity's views and click handlers by id. ButterKnife.bind in onCreate runs this
 * constructor, so the fields are set before onCreate reads them.
 */
public class IncomeOfflineRefundDetailActivity_ViewBinding<T extends IncomeOfflineRefundDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept here alongside the activity field it fills.
     */
    private View yesterdayView;
    private View todayView;
    private View weekView;
    private View monthView;
    private View yearView;
    private View beginDateView;
    private View endDateView;
    private View queryView;

    public IncomeOfflineRefundDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Fields are assigned directly from this class, so the activity's bound fields and click
        // methods must stay non-private.
        target.mIncomeRefundRg = b.a(source, R.id.rg_income_refund, "field 'mIncomeRefundRg'", RadioGroup.class);
        target.mIncomeLayout = b.a(source, R.id.income_layout, "field 'mIncomeLayout'", LinearLayout.class);
        target.mRefundLayout = b.a(source, R.id.refund_layout, "field 'mRefundLayout'", LinearLayout.class);
        View view;
        // The strings name the field and method tied to each id, and they must follow any rename
        // in the activity.
        view = b.a(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
        target.mYesterdayBtn = b.b(view, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
        yesterdayView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.clickYesterday();
            }
        });
        view = b.a(source, R.id.btn_today, "field 'mTodayBtn' and method 'clickToday'");
        target.mTodayBtn = b.b(view, R.id.btn_today, "field 'mTodayBtn'", Button.class);
        todayView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.clickToday();
            }
        });
        view = b.a(source, R.id.btn_week, "field 'mWeekBtn' and method 'clickWeek'");
        target.mWeekBtn = b.b(view, R.id.btn_week, "field 'mWeekBtn'", Button.class);
        weekView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.clickWeek();
            }
        });
        view = b.a(source, R.id.btn_month, "field 'mMonthBtn' and method 'clickMonth'");
        target.mMonthBtn = b.b(view, R.id.btn_month, "field 'mMonthBtn'", Button.class);
        monthView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.clickMonth();
            }
        });
        view = b.a(source, R.id.btn_year, "field 'mYearBtn' and method 'clickYear'");
        target.mYearBtn = b.b(view, R.id.btn_year, "field 'mYearBtn'", Button.class);
        yearView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.clickYear();
            }
        });
        view = b.a(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
        target.mBeginDateBtn = b.b(view, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
        beginDateView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.clickBeginDate();
            }
        });
        view = b.a(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
        target.mEndDateBtn = b.b(view, R.id.endDate, "field 'mEndDateBtn'", Button.class);
        endDateView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.clickEndDate();
            }
        });
        target.mTotalCount = b.a(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
        target.mTotalAmount = b.a(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
        target.mRecyclerView = b.a(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
        target.mRefundTotalCount = b.a(source, R.id.refund_total_count, "field 'mRefundTotalCount'", TextView.class);
        target.mRefundTotalAmount = b.a(source, R.id.refund_total_amount, "field 'mRefundTotalAmount'", TextView.class);
        target.mRefundRecyclerView = b.a(source, R.id.refund_recyclerview, "field 'mRefundRecyclerView'", XRecyclerView.class);
        // The query button has only a click binding. The activity holds no field for it.
        view = b.a(source, R.id.btn_query, "method 'clickQuery'");
        queryView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.clickQuery();
            }
        });
    }
}
