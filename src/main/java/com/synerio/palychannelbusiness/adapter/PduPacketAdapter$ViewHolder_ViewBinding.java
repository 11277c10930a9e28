/*
 * Connects a PduPacketAdapter.ViewHolder to the five text views of its row, and later detaches
 * them. The constructor looks up each view by id, taking mName from pdu_packet_name and each other
 * field from its own id. unbind clears all five fields and then its target, so it can succeed only
 * once.
 */
package com.synerio.palychannelbusiness.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class PduPacketAdapter$ViewHolder_ViewBinding<T extends PduPacketAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PduPacketAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails at once if the row has no view with that id or the view is not a
        // TextView; the quoted text names the field in that failure.
        target.mName = Utils.findRequiredViewAsType(source, R.id.pdu_packet_name, "field 'mName'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
        target.mIsFail = Utils.findRequiredViewAsType(source, R.id.isFail, "field 'mIsFail'", TextView.class);
        target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind ends here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mName = null;
        target.mType = null;
        target.mIsFail = null;
        target.mNum = null;
        target.mAmount = null;

        this.target = null;
    }
}
