/*
 * Connects SubcontractAddActivity's views to its field and click handler. The constructor looks up
 * the required recycler view and routes clicks on the submit button to submitBtnClick through a
 * debouncing listener. unbind nulls the field, detaches that listener and clears the target, so a
 * second unbind throws IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class SubcontractAddActivity_ViewBinding<T extends SubcontractAddActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the submit button's listener.
     */
    private View viewBtnSubmit;

    public SubcontractAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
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
        target.mRecyclerView = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        this.target = null;
    }
}
