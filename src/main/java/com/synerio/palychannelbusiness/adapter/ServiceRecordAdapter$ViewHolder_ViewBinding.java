package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class ServiceRecordAdapter$ViewHolder_ViewBinding<T extends ServiceRecordAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ServiceRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mPduName = Utils.a(source, R.id.pdu, "field 'mPduName'", TextView.class);
        target.mCount = Utils.a(source, R.id.count, "field 'mCount'", TextView.class);
        target.mPrice = Utils.a(source, R.id.price, "field 'mPrice'", TextView.class);
        target.mMoney = Utils.a(source, R.id.money, "field 'mMoney'", TextView.class);
    }
}
