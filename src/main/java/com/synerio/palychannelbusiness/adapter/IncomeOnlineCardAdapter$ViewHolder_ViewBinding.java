/*
 * Connects an IncomeOnlineCardAdapter.ViewHolder to the four text views of its row, and later
 * detaches them. The constructor looks up each view in the source row by id and stores it in the
 * holder's public field. unbind clears those fields and then its own target, so it can succeed
 * only once.
 */
package com.synerio.palychannelbusiness.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class IncomeOnlineCardAdapter$ViewHolder_ViewBinding<T extends IncomeOnlineCardAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public IncomeOnlineCardAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails at once if the row has no view with that id or the view is not a
        // TextView; the quoted text names the field in that failure.
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
        target.mIncome = Utils.findRequiredViewAsType(source, R.id.income, "field 'mIncome'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind ends here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mName = null;
        target.mPrice = null;
        target.mCount = null;
        target.mIncome = null;

        this.target = null;
    }
}
