/*
 * Connects a SubcontractAdapter row holder to its two text views, and later lets go of them
 * through unbind.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SubcontractAdapter$ViewHolder_ViewBinding<T extends SubcontractAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SubcontractAdapter$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Fails with an exception naming the field if the row has no such id or the view found is
        // not a TextView.
        t.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        t.mPdu = Utils.findRequiredViewAsType(view, R.id.pdu, "field 'mPdu'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            return;
        }
        t.mName = null;
        t.mPdu = null;
        this.target = null;
    }
}
