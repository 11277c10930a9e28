/*
 * Looks up the card row's required text view by the id text and stores it in the holder's mText,
 * and unbind later drops that view and the stored holder.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class BankCardAdapter$ViewHolder_ViewBinding<T extends BankCardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BankCardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;

    this.target = null;
  }
}
