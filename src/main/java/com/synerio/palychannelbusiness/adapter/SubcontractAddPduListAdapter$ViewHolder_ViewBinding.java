/*
 * Connects a SubcontractAddPduListAdapter row holder to its product checkbox; unbind drops that
 * reference and the target.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SubcontractAddPduListAdapter$ViewHolder_ViewBinding<T extends SubcontractAddPduListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SubcontractAddPduListAdapter$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Throws if the row layout lacks cb_pduname or it is not a CheckBox; the quoted text names
        // the field in that error.
        t.mPduNameCb = Utils.findRequiredViewAsType(view, R.id.cb_pduname, "field 'mPduNameCb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            return;
        }
        t.mPduNameCb = null;
        this.target = null;
    }
}
