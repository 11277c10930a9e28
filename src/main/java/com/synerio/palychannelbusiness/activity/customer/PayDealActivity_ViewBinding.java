package com.synerio.palychannelbusiness.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.CircleImageView;

/**
 * Wires PayDealActivity's views and its two click handlers by id; the ids must exist in
 * ac_pay_deal.
 */
public class PayDealActivity_ViewBinding<T extends PayDealActivity> implements Unbinder {
    protected T target;

    private View headImgView;
    private View confirmView;

    public PayDealActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The avatar is both the mHeadImg field and the trigger for openImage, so tapping the
        // shown photo opens it in ImageActivity.
        view = butterknife.a.b.a(source, R.id.headImg, "field 'mHeadImg' and method 'openImage'");
        target.mHeadImg = butterknife.a.b.b(view, R.id.headImg, "field 'mHeadImg'", CircleImageView.class);
        headImgView = view;
        view.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View p0) {
                target.openImage();
            }
        });
        target.mNickNameTv = butterknife.a.b.a(source, R.id.nickname, "field 'mNickNameTv'", TextView.class);
        target.mDateTv = butterknife.a.b.a(source, R.id.date, "field 'mDateTv'", TextView.class);
        target.mNameTv = butterknife.a.b.a(source, R.id.name, "field 'mNameTv'", TextView.class);
        target.mPriceTv = butterknife.a.b.a(source, R.id.price, "field 'mPriceTv'", TextView.class);
        target.mReasonEt = butterknife.a.b.a(source, R.id.reason, "field 'mReasonEt'", EditText.class);
        target.mReturnAmount = butterknife.a.b.a(source, R.id.return_amount, "field 'mReturnAmount'", TextView.class);
        // The confirm button has no field in the activity; it is looked up only to attach the
        // confirmClick listener.
        view = butterknife.a.b.a(source, R.id.btn_confirm, "method 'confirmClick'");
        confirmView = view;
        view.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View p0) {
                target.confirmClick();
            }
        });
    }
}
