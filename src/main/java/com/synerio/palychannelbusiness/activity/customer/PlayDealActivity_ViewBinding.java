/*
 * Connects PlayDealActivity's fields and click handlers to views inside the given source view, and
 * unbind undoes this. The constructor looks up each id, casts it to the field's type and assigns
 * it straight into the target. It then attaches debouncing listeners that call openImage,
 * jianBtnClick, jiaBtnClick and confirmClick.
 */
package com.synerio.palychannelbusiness.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.CircleImageView;

public class PlayDealActivity_ViewBinding<T extends PlayDealActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry a listener are kept in these fields so unbind can detach it later; views that
   * are only assigned need no field.
   */
  private View viewHeadImg;

  private View viewBtnJian;

  private View viewBtnJia;

  private View viewBtnConfirm;

  public PlayDealActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a missing view fails at bind time,
    // with this description naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.headImg, "field 'mHeadImg' and method 'openImage'");
    target.mHeadImg = Utils.castView(view, R.id.headImg, "field 'mHeadImg'", CircleImageView.class);
    viewHeadImg = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openImage();
      }
    });
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTv'", TextView.class);
    target.mReasonEt = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReasonEt'", EditText.class);
    target.mReturnAmount = Utils.findRequiredViewAsType(source, R.id.return_amount, "field 'mReturnAmount'", TextView.class);
    target.mReturnNumTv = Utils.findRequiredViewAsType(source, R.id.return_num, "field 'mReturnNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jian, "method 'jianBtnClick'");
    viewBtnJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jianBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jia, "method 'jiaBtnClick'");
    viewBtnJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jiaBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadImg = null;
    target.mNickNameTv = null;
    target.mDateTv = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mReasonEt = null;
    target.mReturnAmount = null;
    target.mReturnNumTv = null;

    // Removing the listeners stops them from calling into a target whose view fields were just
    // nulled.
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    viewBtnJian.setOnClickListener(null);
    viewBtnJian = null;
    viewBtnJia.setOnClickListener(null);
    viewBtnJia = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
