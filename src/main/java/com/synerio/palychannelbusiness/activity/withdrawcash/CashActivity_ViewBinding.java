package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.a.b;

import com.synerio.palychannelbusiness.R;

/**
 * Assigns the pager, the group and both buttons on the activity. R.id.rb_pdu and R.id.rb_card are
 * also the ids the radio listener in CashActivity switches on, so renaming either means changing
 * both places.
 */
public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  protected T target;

  public CashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = b.a(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = b.a(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbPdu = b.a(source, R.id.rb_pdu, "field 'mRbPdu'", RadioButton.class);
    target.mRbCard = b.a(source, R.id.rb_card, "field 'mRbCard'", RadioButton.class);
  }
}
