/*
 * Looks up the row's required text view by tv_text and stores it in the holder's mText, and unbind
 * later drops that view reference and the stored holder.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class CashierAdapter$ViewHolder_ViewBinding<T extends CashierAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CashierAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind throws on a second call, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;

    this.target = null;
  }
}
