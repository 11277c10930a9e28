/*
 * Attaches click listeners for MainManagerFragment's three entries in the constructor and detaches
 * them in unbind. No fragment fields are assigned, since the fragment declares none to bind.
 */
package com.synerio.palychannelbusiness.fragment;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class MainManagerFragment_ViewBinding<T extends MainManagerFragment> implements Unbinder {

    protected T target;

    /**
     * Each findRequiredView throws if its id is absent from source, so the layout must contain
     * random_present, promotion and termina_manager.
     */
    public MainManagerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.random_present, "method 'openRandomPresent'");
        randomPresentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openRandomPresent();
            }
        });

        view = Utils.findRequiredView(source, R.id.promotion, "method 'openPromotion'");
        promotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openPromotion();
            }
        });

        view = Utils.findRequiredView(source, R.id.termina_manager, "method 'openTerminal'");
        terminalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTerminal();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws when target is already null, so unbind works once per binding. Listeners are
        // cleared before their views are released, and target is cleared last.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        promotionView.setOnClickListener(null);
        promotionView = null;
        randomPresentView.setOnClickListener(null);
        randomPresentView = null;
        terminalView.setOnClickListener(null);
        terminalView = null;

        this.target = null;
    }

    /**
     * Kept only so unbind can remove the listeners.
     */
    private View promotionView;
    private View randomPresentView;
    private View terminalView;
}
