/*
 * Binds CashActivity's pager, radio group and two radio buttons by id, throwing at bind time if
 * any is absent or of another type. unbind nulls them so the activity does not keep them after
 * release, and a second unbind throws IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  protected T target;

  public CashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbPdu = Utils.findRequiredViewAsType(source, R.id.rb_pdu, "field 'mRbPdu'", RadioButton.class);
    target.mRbCard = Utils.findRequiredViewAsType(source, R.id.rb_card, "field 'mRbCard'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the fields are cleared; listeners the activity set on these views are left in place.
    target.mViewPager = null;
    target.mRadioGroup = null;
    target.mRbPdu = null;
    target.mRbCard = null;

    this.target = null;
  }
}
