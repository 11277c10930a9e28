/*
 * Binding is built from the target activity and a root view. findRequiredView throws if an id is
 * not found, and the description string names the field or method in that error. The three tabs
 * map to allClick, onLineClick and offLineClick, and title_right_btn maps to addClick. Clicks pass
 * through DebouncingOnClickListener, which ignores a click that arrives right after one just
 * delivered. unbind() clears the target's fields, then the kept views' listeners, then the target
 * itself.
 */
package com.synerio.palychannelbusiness.activity.pdupacket;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

/**
 * Binds PduPacketActivity's views by id and routes their clicks to its handlers. unbind() undoes every
 * assignment and listener made here.
 */
public class PduPacketActivity_ViewBinding<T extends PduPacketActivity> implements Unbinder {
    /**
     * Set to null by unbind(), which also serves as the sign that bindings are already cleared.
     */
    protected T target;

    private View allBtnView;
    private View onLineBtnView;
    private View offLineBtnView;
    private View addBtnView;

    public PduPacketActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // The same view both fills the field and receives the click handler, so it is kept for
        // unbind().
        view = Utils.findRequiredView(source, R.id.all, "field 'mAllBtn' and method 'allClick'");
        target.mAllBtn = Utils.castView(view, R.id.all, "field 'mAllBtn'", Button.class);
        allBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v){
                target.allClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.online, "field 'mOnLineBtn' and method 'onLineClick'");
        target.mOnLineBtn = Utils.castView(view, R.id.online, "field 'mOnLineBtn'", Button.class);
        onLineBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v){
                target.onLineClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.offline, "field 'mOffLineBtn' and method 'offLineClick'");
        target.mOffLineBtn = Utils.castView(view, R.id.offline, "field 'mOffLineBtn'", Button.class);
        offLineBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v){
                target.offLineClick();
            }
        });

        // The list has no handler here, so no view is kept for it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);

        // The title-right button gets only a click handler and no field. Its view is kept so unbind()
        // can clear the listener.
        view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'addClick'");
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v){
                target.addClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind() fails here instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAllBtn = null;
        allBtnView.setOnClickListener(null);
        allBtnView = null;

        target.mOnLineBtn = null;
        onLineBtnView.setOnClickListener(null);
        onLineBtnView = null;

        target.mOffLineBtn = null;
        offLineBtnView.setOnClickListener(null);
        offLineBtnView = null;

        target.mRecyclerView = null;

        addBtnView.setOnClickListener(null);
        addBtnView = null;

        // Cleared last, so any later unbind() call throws.
        this.target = null;
    }
}
