/*
 * Connects OrderScanDetailActivity's six labels and refund button to their views by id and sends
 * taps on the button to refundBtnClick. unbind nulls every bound field, detaches the listener and
 * clears the target. A second unbind therefore throws IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.search;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class OrderScanDetailActivity_ViewBinding<T extends OrderScanDetailActivity> implements Unbinder {
    protected T mTarget;

    /**
     * Kept so that unbind can remove the click listener from the refund button.
     */
    private View mRefundView;

    public OrderScanDetailActivity_ViewBinding(final T target, View source) {
        mTarget = target;

        target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'mOrderIdTv'", TextView.class);
        target.mPduNameTv = Utils.findRequiredViewAsType(source, R.id.pduName, "field 'mPduNameTv'", TextView.class);
        target.mOrderAmountTv = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'mOrderAmountTv'", TextView
                .class);
        target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mNumberTv'", TextView.class);
        target.mPayTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'mPayTypeTv'", TextView.class);
        target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'mOrderTimeTv'", TextView.class);
        // The button is looked up once and used both as the mRefundBtn field and as the click
        // source. The description text names both so that a missing id reports each use.
        View refundView = Utils.findRequiredView(source, R.id.btn_refund, "field 'mRefundBtn' and method 'refundBtnClick'");
        // castView checks that the found view is a Button before assigning it.
        target.mRefundBtn = Utils.castView(refundView, R.id
                .btn_refund, "field 'mRefundBtn'", Button.class);
        mRefundView = refundView;
        // The debounced listener drops a tap that arrives while an earlier debounced tap is still
        // pending, so a quick double tap does not queue two refund requests through this path.
        mRefundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refundBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = mTarget;
        // mTarget is null only once unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mOrderIdTv = null;
        target.mPduNameTv = null;
        target.mOrderAmountTv = null;
        target.mNumberTv = null;
        target.mPayTypeTv = null;
        target.mOrderTimeTv = null;
        target.mRefundBtn = null;

        // Detaching the listener stops later taps from reaching an activity whose fields are now
        // null.
        mRefundView.setOnClickListener(null);
        mRefundView = null;

        mTarget = null;
    }
}
