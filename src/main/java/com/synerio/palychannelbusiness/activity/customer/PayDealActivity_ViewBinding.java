/*
 * Binds PayDealActivity's views to the layout and releases them later. The head image gets a
 * debouncing listener that calls openImage. The confirm button has no field and gets one that
 * calls confirmClick. Both views are kept so unbind can remove their listeners. unbind nulls the
 * seven fields, both listeners and the target, so a second call throws IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.customer;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.CircleImageView;

public class PayDealActivity_ViewBinding<T extends PayDealActivity> implements Unbinder {
    protected T target;

    private View headImgView;
    private View confirmView;

    public PayDealActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.headImg, "field 'mHeadImg' and method 'openImage'");
        target.mHeadImg = butterknife.internal.Utils.castView(view, R.id.headImg, "field 'mHeadImg'", CircleImageView.class);
        headImgView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openImage();
            }
        });
        target.mNickNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickNameTv'", TextView.class);
        target.mDateTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateTv'", TextView.class);
        target.mNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
        target.mPriceTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTv'", TextView.class);
        target.mReasonEt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReasonEt'", EditText.class);
        target.mReturnAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_amount, "field 'mReturnAmount'", TextView.class);
        // Only the listener needs this view, so there is no cast and target gets no field for it.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
        confirmView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadImg = null;
        target.mNickNameTv = null;
        target.mDateTv = null;
        target.mNameTv = null;
        target.mPriceTv = null;
        target.mReasonEt = null;
        target.mReturnAmount = null;

        // Listeners are detached before the stored views are dropped, since nothing else here
        // keeps a reference to them.
        headImgView.setOnClickListener(null);
        headImgView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
