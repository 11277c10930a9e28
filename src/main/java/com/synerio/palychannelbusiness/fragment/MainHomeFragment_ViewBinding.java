package com.synerio.palychannelbusiness.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.RefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds the home fragment's fields and routes each click to a fragment method. Listeners only
 * forward the call, so the fast-click and permission checks live in the fragment.
 */
public class MainHomeFragment_ViewBinding<T extends MainHomeFragment> implements Unbinder {

    protected T target;

    public MainHomeFragment_ViewBinding(final T target, View source) {
        // The target is kept because every listener below calls back into it.
        this.target = target;

        target.mSwipeRefreshLayout = butterknife.a.b.a(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", RefreshLayout.class);
        target.mBanner = butterknife.a.b.a(source, R.id.banner, "field 'mBanner'", Banner.class);
        // This view is both a bound TextView field and a click source. The reference is also kept
        // in switchView.
        View tv_switch = butterknife.a.b.a(source, R.id.tv_switch, "field 'mSwitchTv' and method 'openSwitch'");
        target.mSwitchTv = butterknife.a.b.b(tv_switch, R.id.tv_switch, "field 'mSwitchTv'", TextView.class);
        switchView = tv_switch;
        tv_switch.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openSwitch();
            }
        });
        target.mYesterdayTv = butterknife.a.b.a(source, R.id.tv_yesterday, "field 'mYesterdayTv'", TextView.class);
        target.mTodayTv = butterknife.a.b.a(source, R.id.tv_today, "field 'mTodayTv'", TextView.class);
        target.mChangeCardLayout = butterknife.a.b.a(source, R.id.change_card_layout, "field 'mChangeCardLayout'", LinearLayout.class);
        // The change-card text views are clickable themselves, while the income and record figures
        // open screens through their parent layouts below.
        View change_card_today = butterknife.a.b.a(source, R.id.change_card_today, "field 'mChangeCardTodayTv' and method 'openChangeCardToday'");
        target.mChangeCardTodayTv = butterknife.a.b.b(change_card_today, R.id.change_card_today, "field 'mChangeCardTodayTv'", TextView.class);
        changeCardTodayView = change_card_today;
        change_card_today.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openChangeCardToday();
            }
        });
        View change_card_yesterday = butterknife.a.b.a(source, R.id.change_card_yesterday, "field 'mChangeCardYesterdayTv' and method 'openChangeCardYesterday'");
        target.mChangeCardYesterdayTv = butterknife.a.b.b(change_card_yesterday, R.id.change_card_yesterday, "field 'mChangeCardYesterdayTv'", TextView.class);
        changeCardYesterdayView = change_card_yesterday;
        change_card_yesterday.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openChangeCardYesterday();
            }
        });
        target.mIncomeOnlineTv = butterknife.a.b.a(source, R.id.tv_income_online, "field 'mIncomeOnlineTv'", TextView.class);
        target.mIncomeOfflineTv = butterknife.a.b.a(source, R.id.tv_income_offline, "field 'mIncomeOfflineTv'", TextView.class);
        target.mServiceRecordTv = butterknife.a.b.a(source, R.id.tv_service_record, "field 'mServiceRecordTv'", TextView.class);
        target.mNewUserTv = butterknife.a.b.a(source, R.id.tv_new_user, "field 'mNewUserTv'", TextView.class);

        // These containers are bound only for clicks; the fragment has no field for them.
        incomeTodayLayoutView = butterknife.a.b.a(source, R.id.income_today_layout, "method 'openTotalIncome'");
        incomeTodayLayoutView.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openTotalIncome();
            }
        });

        incomeYesterdayLayoutView = butterknife.a.b.a(source, R.id.income_yesterday_layout, "method 'openYesterdayIncome'");
        incomeYesterdayLayoutView.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openYesterdayIncome();
            }
        });

        incomeOnlineLayoutView = butterknife.a.b.a(source, R.id.income_online_layout, "method 'openIncomeOnline'");
        incomeOnlineLayoutView.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openIncomeOnline();
            }
        });

        incomeOfflineLayoutView = butterknife.a.b.a(source, R.id.income_offline_layout, "method 'openIncomeOffline'");
        incomeOfflineLayoutView.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openIncomeOffline();
            }
        });

        serviceRecordLayoutView = butterknife.a.b.a(source, R.id.service_record_layout, "method 'openServiceRecord'");
        serviceRecordLayoutView.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openServiceRecord();
            }
        });

        myCustomerLayoutView = butterknife.a.b.a(source, R.id.my_customer_layout, "method 'openMyCustomer'");
        myCustomerLayoutView.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openMyCustomer();
            }
        });

        promotionView = butterknife.a.b.a(source, R.id.promotion, "method 'openPromotion'");
        promotionView.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openPromotion();
            }
        });

        // The id is spelled termina_manager, as in the layout; the home and manager layouts share
        // it.
        terminalView = butterknife.a.b.a(source, R.id.termina_manager, "method 'openTerminal'");
        terminalView.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openTerminal();
            }
        });
    }

    /**
     * References to every view that got a listener, held by this binding rather than the fragment.
     */
    private View incomeTodayLayoutView;
    private View incomeYesterdayLayoutView;
    private View incomeOnlineLayoutView;
    private View incomeOfflineLayoutView;
    private View serviceRecordLayoutView;
    private View myCustomerLayoutView;
    private View promotionView;
    private View terminalView;
    private View changeCardTodayView;
    private View changeCardYesterdayView;
    private View switchView;
}
