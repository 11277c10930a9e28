/*
 * Attaches EmployeeEditActivity to its layout. Each view is looked up by id and stored in the
 * activity. Debouncing listeners route taps to the matching handler: the avatar to openImage, the
 * reset password area to openResetPwd, the save button to saveRoleClick and the leaving button to
 * dimissionClick. unbind clears the fields and detaches each listener, after which the binding
 * cannot be used again.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.CircleImageView;

/**
 * Binds five fields and four click targets. Every lookup is required, so a layout lacking any of
 * these ids fails at bind time.
 */
public class EmployeeEditActivity_ViewBinding<T extends EmployeeEditActivity> implements Unbinder {
    protected T target;

    /**
     * Click targets held only so unbind can remove their listeners. Only the avatar is also a
     * field of the activity.
     */
    private View headImgView;
    private View resetPwdLayout;
    private View saveRoleButton;
    private View dimissionButton;

    public EmployeeEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Found once and then cast, because the avatar serves as both the mHeadImg field and the
        // openImage target.
        view = Utils.findRequiredView(source, R.id.headImg, "field 'mHeadImg' and method 'openImage'");
        target.mHeadImg = Utils.castView(view, R.id.headImg, "field 'mHeadImg'", CircleImageView.class);
        headImgView = view;
        headImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openImage();
            }
        });

        target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mUsernameTv'", TextView.class);
        target.mResetPwdTv = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd, "field 'mResetPwdTv'", TextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);

        // Bound for every employee. openResetPwd itself ignores taps unless the type id is 1.
        view = Utils.findRequiredView(source, R.id.reset_pwd_layout, "method 'openResetPwd'");
        resetPwdLayout = view;
        resetPwdLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openResetPwd();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_save_role, "method 'saveRoleClick'");
        saveRoleButton = view;
        // Debouncing keeps a quick double tap from sending the update request twice.
        saveRoleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.saveRoleClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_dimission, "method 'dimissionClick'");
        dimissionButton = view;
        // Only opens the confirm dialog. The request waits for confirmation.
        dimissionButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dimissionClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind throws here rather than working on
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadImg = null;
        target.mUsernameTv = null;
        target.mResetPwdTv = null;
        target.mNameEt = null;
        target.mListView = null;

        headImgView.setOnClickListener(null);
        headImgView = null;
        resetPwdLayout.setOnClickListener(null);
        resetPwdLayout = null;
        saveRoleButton.setOnClickListener(null);
        saveRoleButton = null;
        dimissionButton.setOnClickListener(null);
        dimissionButton = null;

        this.target = null;
    }
}
