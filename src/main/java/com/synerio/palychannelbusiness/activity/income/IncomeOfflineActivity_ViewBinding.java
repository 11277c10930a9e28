/*
 * Binds mRecyclerView of an IncomeOfflineActivity from a source view on construction; unbind
 * clears it.
 */
package com.synerio.palychannelbusiness.activity.income;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

public class IncomeOfflineActivity_ViewBinding<T extends IncomeOfflineActivity> implements Unbinder {
  protected T target;

  public IncomeOfflineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails when the source view lacks the recyclerview id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
