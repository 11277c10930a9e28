package com.synerio.palychannelbusiness.adapter;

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
        target.mPduNameCb = Utils.a(source, R.id.cb_pduname, "field 'mPduNameCb'", CheckBox.class);
        target.mJian = Utils.a(source, R.id.jian, "field 'mJian'", TextView.class);
        target.mNum = Utils.a(source, R.id.num, "field 'mNum'", TextView.class);
        target.mJia = Utils.a(source, R.id.jia, "field 'mJia'", TextView.class);
    }
}
