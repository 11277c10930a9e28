/*
 * Looks up the required check box by the id checkbox and stores it in the holder's mCheckBox, and
 * unbind later drops that view reference and the stored holder.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class ChoosePduAdapter$ViewHolder_ViewBinding<T extends ChoosePduAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChoosePduAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckBox = null;

    this.target = null;
  }
}
