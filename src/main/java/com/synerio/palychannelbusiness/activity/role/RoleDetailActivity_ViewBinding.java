/*
 * Assigns RoleDetailActivity's role name text view and operation list view from the source view
 * when constructed. unbind clears both fields and drops the target.
 */
package com.synerio.palychannelbusiness.activity.role;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class RoleDetailActivity_ViewBinding<T extends RoleDetailActivity> implements Unbinder {
  protected T target;

  public RoleDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRoleNameTv = Utils.findRequiredViewAsType(source, R.id.roleName, "field 'mRoleNameTv'", TextView.class);
    // Each lookup fails if its id is missing or has the wrong type, naming the field in the
    // message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoleNameTv = null;
    target.mListView = null;

    this.target = null;
  }
}
