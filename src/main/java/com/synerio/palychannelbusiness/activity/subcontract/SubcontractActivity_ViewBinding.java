/*
 * Connects SubcontractActivity's views to its field and click handler. The constructor looks up
 * the required recycler view and routes clicks on the title's right button to addClick through a
 * debouncing listener. unbind reverses both steps and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class SubcontractActivity_ViewBinding<T extends SubcontractActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View viewTitleRightBtn;

    public SubcontractActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'addClick'");
        viewTitleRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClick();
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;

        viewTitleRightBtn.setOnClickListener(null);
        viewTitleRightBtn = null;

        this.target = null;
    }
}
