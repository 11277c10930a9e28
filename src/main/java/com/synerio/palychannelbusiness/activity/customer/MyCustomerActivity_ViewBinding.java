package com.synerio.palychannelbusiness.activity.customer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class MyCustomerActivity_ViewBinding<T extends MyCustomerActivity> implements Unbinder {
    protected T target;

    private View allView;
    private View onLineView;
    private View offLineView;
    private View orderDateView;
    private View orderRechargeView;

    /**
     * Writes the target's fields directly, so they must stay non-private and in this package;
     * every id used here must exist in ac_customer_my.
     */
    public MyCustomerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The same view object becomes both the field and the click source, so mAllBtn is exactly
        // the view that calls allClick; the same holds for the next four views.
        view = butterknife.a.b.a(source, R.id.all, "field 'mAllBtn' and method 'allClick'");
        target.mAllBtn = butterknife.a.b.b(view, R.id.all, "field 'mAllBtn'", Button.class);
        allView = view;
        view.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View p0) {
                target.allClick();
            }
        });
        view = butterknife.a.b.a(source, R.id.online, "field 'mOnLineBtn' and method 'onLineClick'");
        target.mOnLineBtn = butterknife.a.b.b(view, R.id.online, "field 'mOnLineBtn'", Button.class);
        onLineView = view;
        view.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View p0) {
                target.onLineClick();
            }
        });
        view = butterknife.a.b.a(source, R.id.offline, "field 'mOffLineBtn' and method 'offLineClick'");
        target.mOffLineBtn = butterknife.a.b.b(view, R.id.offline, "field 'mOffLineBtn'", Button.class);
        offLineView = view;
        view.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View p0) {
                target.offLineClick();
            }
        });
        view = butterknife.a.b.a(source, R.id.order_date, "field 'mOrderDateTv' and method 'orderDateClick'");
        target.mOrderDateTv = butterknife.a.b.b(view, R.id.order_date, "field 'mOrderDateTv'", TextView.class);
        orderDateView = view;
        view.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View p0) {
                target.orderDateClick();
            }
        });
        view = butterknife.a.b.a(source, R.id.order_recharge, "field 'mOrderRechargeTv' and method 'orderRechargeClick'");
        target.mOrderRechargeTv = butterknife.a.b.b(view, R.id.order_recharge, "field 'mOrderRechargeTv'", TextView.class);
        orderRechargeView = view;
        view.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View p0) {
                target.orderRechargeClick();
            }
        });
        // These views get no listeners; only the three filter buttons and the two sort labels
        // react to clicks.
        target.mOrderDateIcon = butterknife.a.b.a(source, R.id.icon_order_date, "field 'mOrderDateIcon'", ImageView.class);
        target.mOrderRechargeIcon = butterknife.a.b.a(source, R.id.icon_order_recharge, "field 'mOrderRechargeIcon'", ImageView.class);
        target.mDayCountTv = butterknife.a.b.a(source, R.id.day_count, "field 'mDayCountTv'", TextView.class);
        target.mPlayCountTv = butterknife.a.b.a(source, R.id.play_count, "field 'mPlayCountTv'", TextView.class);
        target.mCountTv = butterknife.a.b.a(source, R.id.count, "field 'mCountTv'", TextView.class);
        target.mRecyclerView = butterknife.a.b.a(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }
}
