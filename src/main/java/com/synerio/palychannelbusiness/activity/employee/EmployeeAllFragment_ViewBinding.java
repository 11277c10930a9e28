package com.synerio.palychannelbusiness.activity.employee;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class EmployeeAllFragment_ViewBinding<T extends EmployeeAllFragment> implements Unbinder {
    protected T target;

    public EmployeeAllFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }
}
