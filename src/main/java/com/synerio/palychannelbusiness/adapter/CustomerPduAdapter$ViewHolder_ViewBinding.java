/*
 * Fills a CustomerPduAdapter.ViewHolder's two TextView fields with the views found under R.id.pdu
 * and R.id.num in the row view, and clears them again through unbind.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class CustomerPduAdapter$ViewHolder_ViewBinding<T extends CustomerPduAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CustomerPduAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is not found in the row view, or the view is not a TextView, each lookup throws an
    // exception that names the field.
    target.mPdu = Utils.findRequiredViewAsType(source, R.id.pdu, "field 'mPdu'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPdu = null;
    target.mNum = null;

    this.target = null;
  }
}
