package com.synerio.palychannelbusiness.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.synerio.palychannelbusiness.R;

/**
 * Attaches the three entries of fr_main_manager to the fragment's methods. The fragment has no
 * bound fields, so only listeners are set.
 */
public class MainManagerFragment_ViewBinding<T extends MainManagerFragment> implements Unbinder {

    protected T target;

    public MainManagerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View random_present = butterknife.a.b.a(source, R.id.random_present, "method 'openRandomPresent'");
        randomPresentView = random_present;
        random_present.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openRandomPresent();
            }
        });

        View promotion = butterknife.a.b.a(source, R.id.promotion, "method 'openPromotion'");
        promotionView = promotion;
        promotion.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openPromotion();
            }
        });

        View termina_manager = butterknife.a.b.a(source, R.id.termina_manager, "method 'openTerminal'");
        terminalView = termina_manager;
        termina_manager.setOnClickListener(new butterknife.a.a() {
            @Override
            public void a(View v) {
                target.openTerminal();
            }
        });
    }

    /**
     * Click views kept by this binding, one per entry.
     */
    private View promotionView;
    private View randomPresentView;
    private View terminalView;
}
