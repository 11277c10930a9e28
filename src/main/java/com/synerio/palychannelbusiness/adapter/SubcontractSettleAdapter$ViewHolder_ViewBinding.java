/*
 * Connects a SubcontractSettleAdapter row holder to its five text views for period, day count,
 * date, amount and status; unbind releases each of them and the target.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SubcontractSettleAdapter$ViewHolder_ViewBinding<T extends SubcontractSettleAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SubcontractSettleAdapter$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup throws if the id is not in the row or the view is not a TextView; the quoted
        // text names the field in that error.
        t.mSettleDate = Utils.findRequiredViewAsType(view, R.id.settle_date, "field 'mSettleDate'", TextView.class);
        t.mSettleDay = Utils.findRequiredViewAsType(view, R.id.settle_day, "field 'mSettleDay'", TextView.class);
        t.mDate = Utils.findRequiredViewAsType(view, R.id.date, "field 'mDate'", TextView.class);
        t.mSettleAmount = Utils.findRequiredViewAsType(view, R.id.settle_amount, "field 'mSettleAmount'", TextView.class);
        t.mStatus = Utils.findRequiredViewAsType(view, R.id.status, "field 'mStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // Returns early, so a second unbind does nothing.
        if (t == null) {
            return;
        }
        t.mSettleDate = null;
        t.mSettleDay = null;
        t.mDate = null;
        t.mSettleAmount = null;
        t.mStatus = null;
        this.target = null;
    }
}
