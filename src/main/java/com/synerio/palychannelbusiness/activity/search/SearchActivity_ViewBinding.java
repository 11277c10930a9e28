/*
 * Connects SearchActivity's pager, radio group and three radio buttons to their views by id. Any
 * missing or mistyped view makes the constructor throw. unbind nulls the five fields and clears
 * the target, so calling it again throws IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.search;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T mTarget;

    /**
     * No click listeners are set here; the activity wires the group and pager listeners itself in
     * onCreate.
     */
    public SearchActivity_ViewBinding(T target, View source) {
        mTarget = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mRg = Utils.findRequiredViewAsType(source, R.id.rg_search, "field 'mRg'", RadioGroup.class);
        target.mUserRb = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'mUserRb'", RadioButton.class);
        target.mOrderRb = Utils.findRequiredViewAsType(source, R.id.rb_order, "field 'mOrderRb'", RadioButton.class);
        target.mICRb = Utils.findRequiredViewAsType(source, R.id.rb_ic, "field 'mICRb'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = mTarget;
        // mTarget is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mRg = null;
        target.mUserRb = null;
        target.mOrderRb = null;
        target.mICRb = null;

        mTarget = null;
    }
}
