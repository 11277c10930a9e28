/*
 * Connects IncomeTotalActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's field and attaches a click listener that calls the matching activity method. A
 * reference to each view with a listener is kept so that unbind can detach the listeners and clear
 * the activity's fields. unbind can run once, since it nulls target and refuses a second call.
 */
package com.synerio.palychannelbusiness.activity.income;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class IncomeTotalActivity_ViewBinding<T extends IncomeTotalActivity> implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind; null marks the bindings as released.
	 */
	protected T target;

	/**
	 * These ten views are held only so unbind can remove their listeners.
	 */
	private View yesterdayView;

	private View todayView;

	private View weekView;

	private View monthView;

	private View yearView;

	private View beginDateView;

	private View endDateView;

	private View queryView;

	private View onlineLayoutView;

	private View offlineLayoutView;

	/**
	 * Each lookup fails when its id is absent from source, so the layout must contain every id
	 * used here.
	 */
	public IncomeTotalActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_yesterday, "field 'mYesterdayBtn' and method 'clickYesterday'");
		target.mYesterdayBtn = Utils.castView(view, R.id.btn_yesterday, "field 'mYesterdayBtn'", Button.class);
		yesterdayView = view;
		// The debouncing listener drops rapid repeated clicks before calling the activity method.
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
		// The amount views only display results, so they get no listener and are not kept for
		// unbind.
		target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
		target.mOnLineAmount = Utils.findRequiredViewAsType(source, R.id.online_amount, "field 'mOnLineAmount'", TextView.class);
		target.mOffLineAmount = Utils.findRequiredViewAsType(source, R.id.offline_amount, "field 'mOffLineAmount'", TextView.class);
		// The query button and the two layouts trigger methods only and have no activity field, so
		// only the local reference is kept.
		view = Utils.findRequiredView(source, R.id.btn_query, "method 'clickQuery'");
		queryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickQuery();
			}
		});
		view = Utils.findRequiredView(source, R.id.online_layout, "method 'openOnline'");
		onlineLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openOnline();
			}
		});
		view = Utils.findRequiredView(source, R.id.offline_layout, "method 'openOffline'");
		offlineLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openOffline();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing these fields stops the activity from holding the views. The held views then
		// lose their listeners, which otherwise keep a reference to target.
		target.mYesterdayBtn = null;
		target.mTodayBtn = null;
		target.mWeekBtn = null;
		target.mMonthBtn = null;
		target.mYearBtn = null;
		target.mBeginDateBtn = null;
		target.mEndDateBtn = null;
		target.mTotalAmount = null;
		target.mOnLineAmount = null;
		target.mOffLineAmount = null;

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
		onlineLayoutView.setOnClickListener(null);
		onlineLayoutView = null;
		offlineLayoutView.setOnClickListener(null);
		offlineLayoutView = null;

		// Cleared last, so a second unbind hits the check above instead of touching views that are
		// already nulled.
		this.target = null;
	}
}
