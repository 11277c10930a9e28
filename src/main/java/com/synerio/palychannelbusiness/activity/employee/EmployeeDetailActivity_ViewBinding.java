/*
 * Connects EmployeeDetailActivity to its inflated layout. The constructor looks up each view by id
 * and stores it in the activity's fields. It also attaches click listeners that call openImage for
 * the avatar and openEmployeeEdit for the user info area. unbind undoes all of this, leaving the
 * activity's view fields null.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.CircleImageView;

public class EmployeeDetailActivity_ViewBinding<T extends EmployeeDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach their listeners. The user info area has no field in the
     * activity.
     */
    private View headImgView;
    private View userInfoView;

    public EmployeeDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mUsernameTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);

        View view;
        // The avatar is both a field and a click target, so it is found once and then cast, rather
        // than looked up twice.
        view = Utils.findRequiredView(source, R.id.headImg, "field 'mHeadImg' and method 'openImage'");
        target.mHeadImg = Utils.castView(view, R.id.headImg, "field 'mHeadImg'", CircleImageView.class);
        headImgView = view;
        // The debouncing listener drops a tap that follows too closely on another, so a double tap
        // does not open two screens.
        headImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openImage();
            }
        });

        target.mRoleTv = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mRoleTv'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);

        view = Utils.findRequiredView(source, R.id.userinfo_layout, "method 'openEmployeeEdit'");
        userInfoView = view;
        userInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openEmployeeEdit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUsernameTv = null;
        target.mNameTv = null;
        target.mHeadImg = null;
        target.mRoleTv = null;
        target.mListView = null;

        headImgView.setOnClickListener(null);
        headImgView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;

        this.target = null;
    }
}
