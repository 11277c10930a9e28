package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class IncomeOnlinePduAdapter$ViewHolder_ViewBinding<T extends IncomeOnlinePduAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public IncomeOnlinePduAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mName = Utils.a(source, R.id.name, "field 'mName'", TextView.class);
        target.mPrice = Utils.a(source, R.id.price, "field 'mPrice'", TextView.class);
        target.mCount = Utils.a(source, R.id.count, "field 'mCount'", TextView.class);
        target.mIncome = Utils.a(source, R.id.income, "field 'mIncome'", TextView.class);
    }
}
