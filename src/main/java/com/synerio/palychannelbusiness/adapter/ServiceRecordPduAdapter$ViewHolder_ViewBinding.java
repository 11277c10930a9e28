package com.synerio.palychannelbusiness.adapter;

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
        target.mDate = Utils.a(source, R.id.date, "field 'mDate'", TextView.class);
        target.mUserName = Utils.a(source, R.id.username, "field 'mUserName'", TextView.class);
        target.mCount = Utils.a(source, R.id.count, "field 'mCount'", TextView.class);
        target.mPrice = Utils.a(source, R.id.price, "field 'mPrice'", TextView.class);
    }
}
