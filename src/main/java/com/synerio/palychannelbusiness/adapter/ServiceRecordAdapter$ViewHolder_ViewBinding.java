/*
 * Connects a ServiceRecordAdapter.ViewHolder to four text views: mPduName from pdu, plus count,
 * price and money. The constructor looks up each view by id. unbind clears the four fields and
 * then its target, so it can succeed only once.
 */
package com.synerio.palychannelbusiness.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class ServiceRecordAdapter$ViewHolder_ViewBinding<T extends ServiceRecordAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ServiceRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails at once if the row has no view with that id or the view is not a
        // TextView; the quoted text names the field in that failure.
        target.mPduName = Utils.findRequiredViewAsType(source, R.id.pdu, "field 'mPduName'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind ends here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPduName = null;
        target.mCount = null;
        target.mPrice = null;
        target.mMoney = null;

        this.target = null;
    }
}
