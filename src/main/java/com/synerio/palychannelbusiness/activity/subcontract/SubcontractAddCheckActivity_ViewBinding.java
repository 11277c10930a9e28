/*
 * Connects SubcontractAddCheckActivity's views to its fields and click handler. The constructor
 * looks up the required subcontractor-name and project-list text views and the phone and
 * display-name edit texts, then routes clicks on the submit button to submitBtnClick through a
 * debouncing listener. unbind nulls all four fields, detaches the button's listener and clears the
 * target, so calling it a second time throws IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SubcontractAddCheckActivity_ViewBinding<T extends SubcontractAddCheckActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same button it was set on.
     */
    private View viewBtnSubmit;

    public SubcontractAddCheckActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mSubOrgNameTv = Utils.findRequiredViewAsType(source, R.id.suborg_name, "field 'mSubOrgNameTv'", TextView.class);
        target.mSubPdusTv = Utils.findRequiredViewAsType(source, R.id.sub_pdus, "field 'mSubPdusTv'", TextView.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
        target.mDisplayNameEt = Utils.findRequiredViewAsType(source, R.id.et_display_name, "field 'mDisplayNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitBtnClick'");
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitBtnClick();
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSubOrgNameTv = null;
        target.mSubPdusTv = null;
        target.mPhoneEt = null;
        target.mDisplayNameEt = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        this.target = null;
    }
}
