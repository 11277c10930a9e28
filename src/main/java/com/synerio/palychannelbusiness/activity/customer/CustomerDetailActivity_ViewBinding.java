/*
 * Binds CustomerDetailActivity's header, radio and pager views onto its fields and makes the head
 * image call openImage when clicked. The constructor looks up each id under the source view with
 * the required type. unbind clears those fields, removes the head image's listener and nulls the
 * target, so it can run only once.
 */
package com.synerio.palychannelbusiness.activity.customer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.CircleImageView;

public class CustomerDetailActivity_ViewBinding<T extends CustomerDetailActivity> implements Unbinder {
  protected T target;

  private View headImgView;

  public CustomerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The head image is both a field and a click target, so the view is found once, cast to
    // CircleImageView, and kept in headImgView for unbind.
    view = Utils.findRequiredView(source, R.id.headImg, "field 'mHeadImg' and method 'openImage'");
    target.mHeadImg = Utils.castView(view, R.id.headImg, "field 'mHeadImg'", CircleImageView.class);
    headImgView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so only the first
    // of rapid taps reaches openImage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openImage();
      }
    });
    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneTv'", TextView.class);
    target.mUserTypeTv = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'mUserTypeTv'", TextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPriceTv'", TextView.class);
    target.mTotalPayTv = Utils.findRequiredViewAsType(source, R.id.total_pay, "field 'mTotalPayTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalanceTv'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbPdu = Utils.findRequiredViewAsType(source, R.id.rb_pdu, "field 'mRbPdu'", RadioButton.class);
    target.mRbPlay = Utils.findRequiredViewAsType(source, R.id.rb_play, "field 'mRbPlay'", RadioButton.class);
    target.mRbPay = Utils.findRequiredViewAsType(source, R.id.rb_pay, "field 'mRbPay'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    T target = this.target;

    target.mHeadImg = null;
    target.mNickNameTv = null;
    target.mPhoneTv = null;
    target.mUserTypeTv = null;
    target.mTotalPriceTv = null;
    target.mTotalPayTv = null;
    target.mBalanceTv = null;
    target.mRadioGroup = null;
    target.mRbPdu = null;
    target.mRbPlay = null;
    target.mRbPay = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class that holds target.
    headImgView.setOnClickListener(null);
    headImgView = null;

    this.target = null;
  }
}
