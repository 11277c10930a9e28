/*
 * Connects OrderBuyDetailActivity's six labels to their views by id and sends nickname taps to
 * nickNameClick. unbind reverses all of this and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.search;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class OrderBuyDetailActivity_ViewBinding<T extends OrderBuyDetailActivity> implements Unbinder {
    protected T mTarget;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View mNickNameView;

    public OrderBuyDetailActivity_ViewBinding(final T target, View source) {
        mTarget = target;

        target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'mOrderIdTv'", TextView.class);
        target.mPduNameTv = Utils.findRequiredViewAsType(source, R.id.pduName, "field 'mPduNameTv'", TextView.class);
        target.mOrderAmountTv = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'mOrderAmountTv'", TextView.class);
        // One lookup serves as both the label field and the click source; the description text
        // names both so that a missing view reports each use.
        View nickNameView = Utils.findRequiredView(source, R.id.nickname, "field 'mNickNameTv' and method 'nickNameClick'");
        target.mNickNameTv = Utils.castView(nickNameView, R.id
                .nickname, "field 'mNickNameTv'", TextView.class);
        mNickNameView = nickNameView;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending, so a double tap opens one detail screen.
        mNickNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nickNameClick();
            }
        });
        target.mPayTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'mPayTypeTv'", TextView.class);
        target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'mOrderTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = mTarget;
        // mTarget is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mOrderIdTv = null;
        target.mPduNameTv = null;
        target.mOrderAmountTv = null;
        target.mNickNameTv = null;
        target.mPayTypeTv = null;
        target.mOrderTimeTv = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into a released activity.
        mNickNameView.setOnClickListener(null);
        mNickNameView = null;

        mTarget = null;
    }
}
