/*
 * Wires IncomeOnlineActivity to its layout: looks up each view by id in the source hierarchy,
 * assigns it to the activity's matching field and installs click handlers. For seven ids the view
 * goes into a Button field and also gets a click listener; six text views are only assigned, and
 * three container or query views only get a listener. Every listener is a debouncing wrapper that
 * calls the matching activity method on the target.
 */
package com.synerio.palychannelbusiness.activity.income;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

/**
 * 网络收入
 */
public class IncomeOnlineActivity_ViewBinding<T extends IncomeOnlineActivity> implements Unbinder {
    /**
     * The activity whose fields are filled and whose click methods the listeners call.
     */
    protected T target;
    /**
     * Each of these ten fields keeps one view that received a click listener in the constructor.
     */
    private View yesterdayView;
    private View todayView;
    private View weekView;
    private View monthView;
    private View yearView;
    private View beginDateView;
    private View endDateView;
    private View cardLayoutView;
    private View pduLayoutView;
    private View queryView;

    /**
     * findRequiredView fails when an id is absent from source; its description string names the
     * field and method involved, and that name shows up in the error.
     */
    public IncomeOnlineActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View yesterday = Utils.findRequiredView(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
        // castView checks that the found view is a Button before it is stored in the activity's
        // field.
        target.mYesterdayBtn = Utils.castView(yesterday, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
        this.yesterdayView = yesterday;
        // DebouncingOnClickListener stops quick repeat clicks from running clickYesterday, and
        // with it the request, more than once per tap.
        yesterday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickYesterday();
            }
        });
        View today = Utils.findRequiredView(source, R.id.btn_today, "field 'mTodayBtn' and method 'clickToday'");
        target.mTodayBtn = Utils.castView(today, R.id.btn_today, "field 'mTodayBtn'", Button.class);
        this.todayView = today;
        today.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToday();
            }
        });
        View week = Utils.findRequiredView(source, R.id.btn_week, "field 'mWeekBtn' and method 'clickWeek'");
        target.mWeekBtn = Utils.castView(week, R.id.btn_week, "field 'mWeekBtn'", Button.class);
        this.weekView = week;
        week.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWeek();
            }
        });
        View month = Utils.findRequiredView(source, R.id.btn_month, "field 'mMonthBtn' and method 'clickMonth'");
        target.mMonthBtn = Utils.castView(month, R.id.btn_month, "field 'mMonthBtn'", Button.class);
        this.monthView = month;
        month.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMonth();
            }
        });
        View year = Utils.findRequiredView(source, R.id.btn_year, "field 'mYearBtn' and method 'clickYear'");
        target.mYearBtn = Utils.castView(year, R.id.btn_year, "field 'mYearBtn'", Button.class);
        this.yearView = year;
        year.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickYear();
            }
        });
        View beginDate = Utils.findRequiredView(source, R.id.beginDate, "field 'mBeginDateBtn' and method 'clickBeginDate'");
        target.mBeginDateBtn = Utils.castView(beginDate, R.id.beginDate, "field 'mBeginDateBtn'", Button.class);
        this.beginDateView = beginDate;
        beginDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBeginDate();
            }
        });
        View endDate = Utils.findRequiredView(source, R.id.endDate, "field 'mEndDateBtn' and method 'clickEndDate'");
        target.mEndDateBtn = Utils.castView(endDate, R.id.endDate, "field 'mEndDateBtn'", Button.class);
        this.endDateView = endDate;
        endDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEndDate();
            }
        });
        // The six total and amount text views only display results, so they get a typed lookup and
        // no listener.
        target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
        target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
        target.mPduCount = Utils.findRequiredViewAsType(source, R.id.pdu_count, "field 'mPduCount'", TextView.class);
        target.mPduAmount = Utils.findRequiredViewAsType(source, R.id.pdu_amount, "field 'mPduAmount'", TextView.class);
        target.mCardCount = Utils.findRequiredViewAsType(source, R.id.card_count, "field 'mCardCount'", TextView.class);
        target.mCardAmount = Utils.findRequiredViewAsType(source, R.id.card_amount, "field 'mCardAmount'", TextView.class);
        // The query button and the two layouts have no field in the activity; they are looked up
        // only to attach their click methods.
        View query = Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
        queryView = query;
        query.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickQuery();
            }
        });
        // A tap on the card summary area opens the card detail screen through openCard.
        View cardLayout = Utils.findRequiredView(source, R.id.card_layout, "method 'openCard'");
        cardLayoutView = cardLayout;
        cardLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCard();
            }
        });
        // A tap on the order summary area calls openPdu in the same way.
        View pduLayout = Utils.findRequiredView(source, R.id.pdu_layout, "method 'openPdu'");
        pduLayoutView = pduLayout;
        pduLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openPdu();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
