/*
 * Connects a ServiceRecordPduAdapter.ViewHolder to four text views: date, username, count and
 * price. The constructor looks up each view by id. unbind clears the four fields and then its
 * target, so it can succeed only once.
 */
package com.synerio.palychannelbusiness.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class ServiceRecordPduAdapter$ViewHolder_ViewBinding<T extends ServiceRecordPduAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public ServiceRecordPduAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails at once if the row has no view with that id or the view is not a
        // TextView; the quoted text names the field in that failure.
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUserName'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind ends here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDate = null;
        target.mUserName = null;
        target.mCount = null;
        target.mPrice = null;

        this.target = null;
    }
}
