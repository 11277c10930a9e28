/*
 * Connects a SwitchAdapter row holder to its single text view, tv_text; unbind clears that
 * reference and the target.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SwitchAdapter$ViewHolder_ViewBinding<T extends SwitchAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SwitchAdapter$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Throws, naming mText, if tv_text is absent from the row or is not a TextView.
        t.mText = Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            return;
        }
        t.mText = null;
        this.target = null;
    }
}
