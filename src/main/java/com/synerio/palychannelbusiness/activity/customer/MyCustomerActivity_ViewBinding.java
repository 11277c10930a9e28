/*
 * Connects MyCustomerActivity's view fields and click methods to the inflated layout, and undoes
 * that later. The constructor looks up each required id in source, casts it to the field's type
 * and stores it on target. The five clickable views also get a debouncing listener that calls the
 * matching click method. These views are kept in fields so unbind can remove their listeners.
 * unbind clears every field, listener and the target itself, so a second call throws
 * IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.customer;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

/**
 * T lets the same binder serve MyCustomerActivity or a subclass of it.
 */
public class MyCustomerActivity_ViewBinding<T extends MyCustomerActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the listeners; target's fields point to the same views.
     */
    private View allView;
    private View onLineView;
    private View offLineView;
    private View orderDateView;
    private View orderRechargeView;

    public MyCustomerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, with the quoted text naming
        // the field and method in the message. castView then checks the view's type.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.all, "field 'mAllBtn' and method 'allClick'");
        target.mAllBtn = butterknife.internal.Utils.castView(view, R.id.all, "field 'mAllBtn'", Button.class);
        allView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a double tap does not start two loads.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.online, "field 'mOnLineBtn' and method 'onLineClick'");
        target.mOnLineBtn = butterknife.internal.Utils.castView(view, R.id.online, "field 'mOnLineBtn'", Button.class);
        onLineView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLineClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.offline, "field 'mOffLineBtn' and method 'offLineClick'");
        target.mOffLineBtn = butterknife.internal.Utils.castView(view, R.id.offline, "field 'mOffLineBtn'", Button.class);
        offLineView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.offLineClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.order_date, "field 'mOrderDateTv' and method 'orderDateClick'");
        target.mOrderDateTv = butterknife.internal.Utils.castView(view, R.id.order_date, "field 'mOrderDateTv'", TextView.class);
        orderDateView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderDateClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.order_recharge, "field 'mOrderRechargeTv' and method 'orderRechargeClick'");
        target.mOrderRechargeTv = butterknife.internal.Utils.castView(view, R.id.order_recharge, "field 'mOrderRechargeTv'", TextView.class);
        orderRechargeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderRechargeClick();
            }
        });
        // These views have no click method, so lookup and cast happen in one step and no extra
        // reference is kept.
        target.mOrderDateIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon_order_date, "field 'mOrderDateIcon'", ImageView.class);
        target.mOrderRechargeIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon_order_recharge, "field 'mOrderRechargeIcon'", ImageView.class);
        target.mDayCountTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.day_count, "field 'mDayCountTv'", TextView.class);
        target.mPlayCountTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.play_count, "field 'mPlayCountTv'", TextView.class);
        target.mCountTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.count, "field 'mCountTv'", TextView.class);
        target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so this guard catches a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAllBtn = null;
        target.mOnLineBtn = null;
        target.mOffLineBtn = null;
        target.mOrderDateTv = null;
        target.mOrderRechargeTv = null;
        target.mOrderDateIcon = null;
        target.mOrderRechargeIcon = null;
        target.mDayCountTv = null;
        target.mPlayCountTv = null;
        target.mCountTv = null;
        target.mRecyclerView = null;

        // Listeners are removed while the views can still be reached; nulling the fields first
        // would leave them attached.
        allView.setOnClickListener(null);
        allView = null;
        onLineView.setOnClickListener(null);
        onLineView = null;
        offLineView.setOnClickListener(null);
        offLineView = null;
        orderDateView.setOnClickListener(null);
        orderDateView = null;
        orderRechargeView.setOnClickListener(null);
        orderRechargeView = null;

        this.target = null;
    }
}
