/*
 * Connects a SubcontractRecordPduAdapter row holder to its date, user name, count and price text
 * views; unbind nulls all four and the target.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SubcontractRecordPduAdapter$ViewHolder_ViewBinding<T extends SubcontractRecordPduAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SubcontractRecordPduAdapter$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // A missing id, or a view that is not a TextView, makes the lookup throw with the field
        // named in the message.
        t.mDate = Utils.findRequiredViewAsType(view, R.id.date, "field 'mDate'", TextView.class);
        t.mUserName = Utils.findRequiredViewAsType(view, R.id.username, "field 'mUserName'", TextView.class);
        t.mCount = Utils.findRequiredViewAsType(view, R.id.count, "field 'mCount'", TextView.class);
        t.mPrice = Utils.findRequiredViewAsType(view, R.id.price, "field 'mPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // Makes unbind idempotent: a second call finds target null and returns.
        if (t == null) {
            return;
        }
        t.mDate = null;
        t.mUserName = null;
        t.mCount = null;
        t.mPrice = null;
        this.target = null;
    }
}
