package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class PduPacketAdapter$ViewHolder_ViewBinding<T extends PduPacketAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PduPacketAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mName = Utils.a(source, R.id.pdu_packet_name, "field 'mName'", TextView.class);
        target.mType = Utils.a(source, R.id.type, "field 'mType'", TextView.class);
        target.mIsFail = Utils.a(source, R.id.isFail, "field 'mIsFail'", TextView.class);
        target.mNum = Utils.a(source, R.id.num, "field 'mNum'", TextView.class);
        target.mAmount = Utils.a(source, R.id.amount, "field 'mAmount'", TextView.class);
    }
}
