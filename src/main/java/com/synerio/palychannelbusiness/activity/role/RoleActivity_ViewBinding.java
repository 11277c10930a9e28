/*
 * Assigns and clears RoleActivity's recycler view field. The constructor looks up
 * R.id.recyclerview in the source view and casts it; unbind nulls both that field and the target.
 */
package com.synerio.palychannelbusiness.activity.role;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class RoleActivity_ViewBinding<T extends RoleActivity> implements Unbinder {
  protected T target;

  public RoleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the id is missing or has another type, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
