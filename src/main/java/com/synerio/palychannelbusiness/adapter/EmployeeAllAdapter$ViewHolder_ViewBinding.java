/*
 * Fills an EmployeeAllAdapter.ViewHolder's avatar CircleImageView and its two TextViews from the
 * row view. unbind clears them so the holder no longer holds the views.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.CircleImageView;

public class EmployeeAllAdapter$ViewHolder_ViewBinding<T extends EmployeeAllAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public EmployeeAllAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar is fetched as a CircleImageView, so the headImg view in the layout must be of
    // that class or binding throws.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'mHeadImg'", CircleImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickName'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadImg = null;
    target.mNickName = null;
    target.mName = null;

    // Target is set to null last, which marks the binding as released for the check above.
    this.target = null;
  }
}
