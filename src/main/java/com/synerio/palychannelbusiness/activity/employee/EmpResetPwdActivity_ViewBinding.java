/*
 * Connects EmpResetPwdActivity to its layout. The constructor looks up the two password fields,
 * failing if either is missing or of the wrong type. Taps on the save button go to saveClick
 * through a listener that drops rapid repeated clicks. unbind clears those references and the
 * listener, and may run only once.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class EmpResetPwdActivity_ViewBinding<T extends EmpResetPwdActivity> implements Unbinder {
    protected T target;
    private View saveButton;

    public EmpResetPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
        target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mConfirmPwdEt'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
        this.saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPasswordEt = null;
        target.mConfirmPwdEt = null;

        // Removing the listener stops a later tap from calling into an activity whose fields are
        // already null.
        saveButton.setOnClickListener(null);
        saveButton = null;

        this.target = null;
    }
}
