/*
 * Looks up four required text views in a card order row, for the date, user name, order text and
 * machine name, and stores them in the holder. unbind nulls all four fields and the stored holder,
 * so that the holder no longer refers to the row's views.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class ChangeCardAdapter$ViewHolder_ViewBinding<T extends ChangeCardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChangeCardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mMac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mMac'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDate = null;
    target.mUsername = null;
    target.mText = null;
    target.mMac = null;

    this.target = null;
  }
}
