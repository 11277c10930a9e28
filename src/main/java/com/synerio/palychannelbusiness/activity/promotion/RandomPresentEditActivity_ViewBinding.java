/*
 * Connects a RandomPresentEditActivity to its layout by storing its required views in the
 * activity's fields: labels, inputs, radio groups and buttons, and the two condition panels. It
 * also attaches debounced click listeners that call chooseGiftLimit, choosePdu and saveClick. The
 * three clickable views are kept here so unbind can detach their listeners after clearing every
 * bound field. The activity's onCreate depends on all of these fields being set before it reads
 * them.
 */
package com.synerio.palychannelbusiness.activity.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class RandomPresentEditActivity_ViewBinding<T extends RandomPresentEditActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept separately because the target fields are nulled in unbind, and
   * their listeners still have to be removed afterwards.
   */
  private View giftLimitView;
  private View pduView;
  private View saveView;

  public RandomPresentEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The gift limit view is both a bound field and a click target, so it is found once, cast into
    // mGiftLimitTv and reused for the listener. Its description names both uses for the error when
    // it is missing.
    view = Utils.findRequiredView(source, R.id.gift_limit, "field 'mGiftLimitTv' and method 'chooseGiftLimit'");
    target.mGiftLimitTv = Utils.castView(view, R.id.gift_limit, "field 'mGiftLimitTv'", TextView.class);
    giftLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseGiftLimit();
      }
    });
    target.mLable1Tv = Utils.findRequiredViewAsType(source, R.id.lable1, "field 'mLable1Tv'", TextView.class);
    target.mLable2Tv = Utils.findRequiredViewAsType(source, R.id.lable2, "field 'mLable2Tv'", TextView.class);
    target.mPduTv = Utils.findRequiredViewAsType(source, R.id.pdu, "field 'mPduTv'", TextView.class);
    target.mMinCashEt = Utils.findRequiredViewAsType(source, R.id.min_money, "field 'mMinCashEt'", EditText.class);
    target.mMaxCashEt = Utils.findRequiredViewAsType(source, R.id.max_money, "field 'mMaxCashEt'", EditText.class);
    target.mTimeEt = Utils.findRequiredViewAsType(source, R.id.date, "field 'mTimeEt'", EditText.class);
    target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceEt'", EditText.class);
    target.mStatusRg = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusRg'", RadioGroup.class);
    target.mOpenRb = Utils.findRequiredViewAsType(source, R.id.rb_open, "field 'mOpenRb'", RadioButton.class);
    target.mCloseRb = Utils.findRequiredViewAsType(source, R.id.rb_close, "field 'mCloseRb'", RadioButton.class);
    target.mTypeRg = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'mTypeRg'", RadioGroup.class);
    target.mType1Rb = Utils.findRequiredViewAsType(source, R.id.rb_type_1, "field 'mType1Rb'", RadioButton.class);
    target.mType2Rb = Utils.findRequiredViewAsType(source, R.id.rb_type_2, "field 'mType2Rb'", RadioButton.class);
    target.mTimeRg = Utils.findRequiredViewAsType(source, R.id.date_rg, "field 'mTimeRg'", RadioGroup.class);
    target.mMinuteRb = Utils.findRequiredViewAsType(source, R.id.rb_minute, "field 'mMinuteRb'", RadioButton.class);
    target.mHourRb = Utils.findRequiredViewAsType(source, R.id.rb_hour, "field 'mHourRb'", RadioButton.class);
    target.mDayRb = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'mDayRb'", RadioButton.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.gift_limit_1_layout, "field 'mLayout1'", LinearLayout.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.gift_limit_2_layout, "field 'mLayout2'", LinearLayout.class);
    // The choose_pdu and btn_save views are only click targets, with no field on the activity, so
    // just the listener and a private reference are kept.
    view = Utils.findRequiredView(source, R.id.choose_pdu, "method 'choosePdu'");
    pduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choosePdu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second call throws here instead of running
    // again on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGiftLimitTv = null;
    target.mLable1Tv = null;
    target.mLable2Tv = null;
    target.mPduTv = null;
    target.mMinCashEt = null;
    target.mMaxCashEt = null;
    target.mTimeEt = null;
    target.mPriceEt = null;
    target.mStatusRg = null;
    target.mOpenRb = null;
    target.mCloseRb = null;
    target.mTypeRg = null;
    target.mType1Rb = null;
    target.mType2Rb = null;
    target.mTimeRg = null;
    target.mMinuteRb = null;
    target.mHourRb = null;
    target.mDayRb = null;
    target.mLayout1 = null;
    target.mLayout2 = null;

    // Each listener captures the target, so detaching all three and dropping the references lets
    // the activity be released once it is unbound.
    giftLimitView.setOnClickListener(null);
    giftLimitView = null;
    pduView.setOnClickListener(null);
    pduView = null;
    saveView.setOnClickListener(null);
    saveView = null;


    this.target = null;
  }
}
