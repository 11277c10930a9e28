/*
 * Connects a SubcontractRecordAdapter row holder to its five text views, and unbind releases them;
 * mPduName is looked up by the id pdu.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SubcontractRecordAdapter$ViewHolder_ViewBinding<T extends SubcontractRecordAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SubcontractRecordAdapter$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup throws, quoting the field text, if the id is absent from the row or the view
        // is not a TextView.
        t.mPduName = Utils.findRequiredViewAsType(view, R.id.pdu, "field 'mPduName'", TextView.class);
        t.mCount = Utils.findRequiredViewAsType(view, R.id.count, "field 'mCount'", TextView.class);
        t.mPduPrice = Utils.findRequiredViewAsType(view, R.id.pdu_price, "field 'mPduPrice'", TextView.class);
        t.mTotalAmount = Utils.findRequiredViewAsType(view, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
        t.mRealAmount = Utils.findRequiredViewAsType(view, R.id.real_amount, "field 'mRealAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // Guards a repeated unbind: after the first call target is null, and nothing is cleared
        // again.
        if (t == null) {
            return;
        }
        t.mPduName = null;
        t.mCount = null;
        t.mPduPrice = null;
        t.mTotalAmount = null;
        t.mRealAmount = null;
        this.target = null;
    }
}
