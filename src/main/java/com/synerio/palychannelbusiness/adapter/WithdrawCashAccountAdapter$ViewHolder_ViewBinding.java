/*
 * Connects a WithdrawCashAccountAdapter row holder to its one text view and lets unbind drop it.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class WithdrawCashAccountAdapter$ViewHolder_ViewBinding<T extends WithdrawCashAccountAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public WithdrawCashAccountAdapter$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // The lookup throws, quoting mText, if the id text is missing from the row or the view is
        // not a TextView.
        t.mText = Utils.findRequiredViewAsType(view, R.id.text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            return;
        }
        t.mText = null;
        this.target = null;
    }
}
