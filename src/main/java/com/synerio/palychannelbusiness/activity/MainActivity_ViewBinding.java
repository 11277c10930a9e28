/*
 * Assigns MainActivity's title bar, view pager and bottom radio group views from a layout. No
 * click listeners are installed, so unbind only nulls the eight fields and the target, and throws
 * if called again.
 */
package com.synerio.palychannelbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a wrong view type fails here with the quoted field
   * name.
   */
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Views are looked up in source, the view tree passed in, and handed to the target without any
    // listeners.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.title_left_btn, "field 'mLeftBtn'", ImageButton.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'mRightBtn'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    target.mRbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'mRbMy'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views.
    target.mTitleLayout = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;
    target.mTitle = null;
    target.mViewPager = null;
    target.mRadioGroup = null;
    target.mRbHome = null;
    target.mRbMy = null;

    this.target = null;
  }
}
