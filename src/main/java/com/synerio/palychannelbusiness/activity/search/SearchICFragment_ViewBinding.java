/*
 * Connects SearchICFragment's card-number field and search button by id and sends button taps to
 * searchClick. unbind clears the field, detaches the listener and nulls the target, so a second
 * unbind throws IllegalStateException.
 */
package com.synerio.palychannelbusiness.activity.search;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SearchICFragment_ViewBinding<T extends SearchICFragment> implements Unbinder {
    protected T mTarget;

    /**
     * Kept only so that unbind can remove the click listener; the button has no field on the
     * fragment.
     */
    private View mSearchView;

    public SearchICFragment_ViewBinding(final T target, View source) {
        mTarget = target;

        target.mText = Utils.findRequiredViewAsType(source, R.id.et_ic, "field 'mText'", EditText.class);
        View searchView;
        // Bound for its click method alone, so the description text mentions only 'searchClick'.
        searchView = Utils.findRequiredView(source, R.id.btn_search, "method 'searchClick'");
        mSearchView = searchView;
        // The debounced listener ignores a tap while an earlier debounced tap is pending, so a
        // double tap sends one lookup.
        mSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mText = null;

        // Detaching the listener stops later taps from reaching a fragment whose field is now
        // null.
        mSearchView.setOnClickListener(null);
        mSearchView = null;

        mTarget = null;
    }
}
