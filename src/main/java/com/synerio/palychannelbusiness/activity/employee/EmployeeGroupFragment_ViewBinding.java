/*
 * Binds EmployeeGroupFragment's expandable list by id and clears it again on unbind. There are no
 * click bindings, because the fragment sets its own listeners.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class EmployeeGroupFragment_ViewBinding<T extends EmployeeGroupFragment> implements Unbinder {
    protected T target;


    public EmployeeGroupFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;

        this.target = null;
    }
}
