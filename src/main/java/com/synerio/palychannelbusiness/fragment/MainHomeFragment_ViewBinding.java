/*
 * Connects MainHomeFragment's annotated fields and click methods to the inflated layout. The
 * constructor looks up each required view by id and assigns the typed ones to the fragment's
 * fields. For clickable views it attaches a DebouncingOnClickListener that forwards taps to the
 * matching open method, and keeps a private reference here. unbind reverses this: it nulls the
 * fragment's fields, detaches every listener, drops those references and clears target, so a
 * second call throws. The constructor must run on the view passed to ButterKnife.bind.
 */
package com.synerio.palychannelbusiness.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.RefreshLayout;
import com.youth.banner.Banner;

/**
 * Generic over T so a subclass of MainHomeFragment can use the same bindings.
 */
public class MainHomeFragment_ViewBinding<T extends MainHomeFragment> implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each lookup fails fast: the Utils finders throw when an id is missing or has the wrong type,
     * and the description string names the field or method in that error.
     */
    public MainHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", RefreshLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // tv_switch is both a bound field and a click target, so one lookup serves both: the view
        // is found untyped, cast for the field, and saved for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mSwitchTv' and method 'openSwitch'");
        target.mSwitchTv = Utils.castView(view, R.id.tv_switch, "field 'mSwitchTv'", TextView.class);
        switchView = view;
        // Taps go through ButterKnife's debouncing listener, whose doClick forwards to openSwitch
        // on the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSwitch();
            }
        });
        target.mYesterdayTv = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'mYesterdayTv'", TextView.class);
        target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTodayTv'", TextView.class);
        target.mChangeCardLayout = Utils.findRequiredViewAsType(source, R.id.change_card_layout, "field 'mChangeCardLayout'", LinearLayout.class);
        // The same find-then-cast pattern repeats for the two change-card amounts, reusing the
        // view variable; both are fields and click targets.
        view = Utils.findRequiredView(source, R.id.change_card_today, "field 'mChangeCardTodayTv' and method 'openChangeCardToday'");
        target.mChangeCardTodayTv = Utils.castView(view, R.id.change_card_today, "field 'mChangeCardTodayTv'", TextView.class);
        changeCardTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openChangeCardToday();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_card_yesterday, "field 'mChangeCardYesterdayTv' and method 'openChangeCardYesterday'");
        target.mChangeCardYesterdayTv = Utils.castView(view, R.id.change_card_yesterday, "field 'mChangeCardYesterdayTv'", TextView.class);
        changeCardYesterdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openChangeCardYesterday();
            }
        });
        target.mIncomeOnlineTv = Utils.findRequiredViewAsType(source, R.id.tv_income_online, "field 'mIncomeOnlineTv'", TextView.class);
        target.mIncomeOfflineTv = Utils.findRequiredViewAsType(source, R.id.tv_income_offline, "field 'mIncomeOfflineTv'", TextView.class);
        target.mServiceRecordTv = Utils.findRequiredViewAsType(source, R.id.tv_service_record, "field 'mServiceRecordTv'", TextView.class);
        target.mNewUserTv = Utils.findRequiredViewAsType(source, R.id.tv_new_user, "field 'mNewUserTv'", TextView.class);

        // Views from here on are only click targets, so they are stored in private fields but
        // never cast or assigned to the fragment.
        incomeTodayLayoutView = Utils.findRequiredView(source, R.id.income_today_layout, "method 'openTotalIncome'");
        incomeTodayLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTotalIncome();
            }
        });

        incomeYesterdayLayoutView = Utils.findRequiredView(source, R.id.income_yesterday_layout, "method 'openYesterdayIncome'");
        incomeYesterdayLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openYesterdayIncome();
            }
        });

        incomeOnlineLayoutView = Utils.findRequiredView(source, R.id.income_online_layout, "method 'openIncomeOnline'");
        incomeOnlineLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openIncomeOnline();
            }
        });

        incomeOfflineLayoutView = Utils.findRequiredView(source, R.id.income_offline_layout, "method 'openIncomeOffline'");
        incomeOfflineLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openIncomeOffline();
            }
        });

        serviceRecordLayoutView = Utils.findRequiredView(source, R.id.service_record_layout, "method 'openServiceRecord'");
        serviceRecordLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openServiceRecord();
            }
        });

        myCustomerLayoutView = Utils.findRequiredView(source, R.id.my_customer_layout, "method 'openMyCustomer'");
        myCustomerLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openMyCustomer();
            }
        });

        promotionView = Utils.findRequiredView(source, R.id.promotion, "method 'openPromotion'");
        promotionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openPromotion();
            }
        });

        // Last lookup; if any id above is missing from the source layout, construction throws
        // before the later lookups run.
        terminalView = Utils.findRequiredView(source, R.id.termina_manager, "method 'openTerminal'");
        terminalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTerminal();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or any call after target was cleared, throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from holding views of a discarded layout; fragment
        // code that runs afterwards sees null, which setUserVisibleHint checks for mBanner.
        target.mSwipeRefreshLayout = null;
        target.mBanner = null;
        target.mSwitchTv = null;
        target.mYesterdayTv = null;
        target.mTodayTv = null;
        target.mChangeCardLayout = null;
        target.mChangeCardTodayTv = null;
        target.mChangeCardYesterdayTv = null;
        target.mIncomeOnlineTv = null;
        target.mIncomeOfflineTv = null;
        target.mServiceRecordTv = null;
        target.mNewUserTv = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into target.
        incomeTodayLayoutView.setOnClickListener(null);
        incomeTodayLayoutView = null;
        incomeYesterdayLayoutView.setOnClickListener(null);
        incomeYesterdayLayoutView = null;
        incomeOnlineLayoutView.setOnClickListener(null);
        incomeOnlineLayoutView = null;
        incomeOfflineLayoutView.setOnClickListener(null);
        incomeOfflineLayoutView = null;
        serviceRecordLayoutView.setOnClickListener(null);
        serviceRecordLayoutView = null;
        myCustomerLayoutView.setOnClickListener(null);
        myCustomerLayoutView = null;
        promotionView.setOnClickListener(null);
        promotionView = null;
        terminalView.setOnClickListener(null);
        terminalView = null;
        changeCardTodayView.setOnClickListener(null);
        changeCardTodayView = null;
        changeCardYesterdayView.setOnClickListener(null);
        changeCardYesterdayView = null;
        switchView.setOnClickListener(null);
        switchView = null;

        // Clearing target last marks the binding as spent.
        this.target = null;
    }

    /**
     * Click-target views kept only so unbind can detach their listeners.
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
