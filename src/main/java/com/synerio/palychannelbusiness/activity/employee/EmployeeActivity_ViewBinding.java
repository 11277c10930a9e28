/*
 * Connects EmployeeActivity to its layout. The constructor looks up the pager, the radio group and
 * both radio buttons by id, failing if any is missing or of another type. Taps on the title's
 * right button go to openAddEmployee through a listener that ignores rapid repeated clicks. unbind
 * must follow binding and may run only once; it nulls the fields and detaches the click listener.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class EmployeeActivity_ViewBinding<T extends EmployeeActivity> implements Unbinder {
    protected T target;
    private View titleRightButton;

    public EmployeeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // These lookups must succeed before onCreate installs its listeners, since the activity
        // uses the fields straight after ButterKnife.bind.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
        target.mRbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'mRbGroup'", RadioButton.class);
        View view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'openAddEmployee'");
        this.titleRightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openAddEmployee();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call, which would otherwise reach a null titleRightButton.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mRadioGroup = null;
        target.mRbAll = null;
        target.mRbGroup = null;

        // Detached so the button no longer holds a listener that refers to the activity.
        titleRightButton.setOnClickListener(null);
        titleRightButton = null;

        this.target = null;
    }
}
