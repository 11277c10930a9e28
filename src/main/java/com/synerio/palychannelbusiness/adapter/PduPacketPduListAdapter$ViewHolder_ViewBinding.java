/*
 * Connects a PduPacketPduListAdapter.ViewHolder to its row: one CheckBox, mPduNameCb, and three
 * TextViews, mJian, mNum and mJia. The constructor looks up each view by id. unbind clears the
 * four fields and then its target, so it can succeed only once.
 */
package com.synerio.palychannelbusiness.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class PduPacketPduListAdapter$ViewHolder_ViewBinding<T extends PduPacketPduListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public PduPacketPduListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The lookup fails at once if cb_pduname is missing or is not a CheckBox; the quoted text
        // names the field in that failure.
        target.mPduNameCb = Utils.findRequiredViewAsType(source, R.id.cb_pduname, "field 'mPduNameCb'", CheckBox.class);
        target.mJian = Utils.findRequiredViewAsType(source, R.id.jian, "field 'mJian'", TextView.class);
        target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
        target.mJia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'mJia'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind ends here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPduNameCb = null;
        target.mJian = null;
        target.mNum = null;
        target.mJia = null;

        this.target = null;
    }
}
