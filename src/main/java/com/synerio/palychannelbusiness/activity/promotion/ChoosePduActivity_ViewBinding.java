/*
 * Wires ChoosePduActivity's views: it looks up the recycler view into mRecyclerView and sends
 * save-button clicks to saveClick. unbind then clears the field and detaches the listener. It may
 * run only once; a second call throws.
 */
package com.synerio.palychannelbusiness.activity.promotion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class ChoosePduActivity_ViewBinding<T extends ChoosePduActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener later.
     */
    private View saveButton;

    public ChoosePduActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the view is missing or of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
        saveButton = view;
        // The debouncing listener ignores further clicks until the current one is handled, so
        // saveClick isn't run twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind call throw.
        this.target = null;

        target.mRecyclerView = null;

        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
