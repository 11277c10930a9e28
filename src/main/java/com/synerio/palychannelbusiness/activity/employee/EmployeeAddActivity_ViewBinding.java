/*
 * Connects EmployeeAddActivity to its layout by looking up the pager, the radio group and both
 * radio buttons by id; each lookup fails if the view is missing or of another type. No click
 * handlers are attached, so unbind only nulls those four fields and the target.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class EmployeeAddActivity_ViewBinding<T extends EmployeeAddActivity> implements Unbinder {
    protected T target;

    public EmployeeAddActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mRbAccount = Utils.findRequiredViewAsType(source, R.id.rb_account, "field 'mRbAccount'", RadioButton.class);
        target.mRbNewUser = Utils.findRequiredViewAsType(source, R.id.rb_new_user, "field 'mRbNewUser'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, since the first has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mRadioGroup = null;
        target.mRbAccount = null;
        target.mRbNewUser = null;

        this.target = null;
    }
}
