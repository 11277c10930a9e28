/*
 * Looks up a customer row's four required views and stores them in the holder: a CircleImageView
 * for the head image, and text views for the nickname, the pay amount and the price amount. unbind
 * nulls each of these fields and the stored holder, so that the holder stops referring to the
 * row's views.
 */
package com.synerio.palychannelbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.CircleImageView;

public class CustomerMyAdapter$ViewHolder_ViewBinding<T extends CustomerMyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CustomerMyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'mHeadImg'", CircleImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", TextView.class);
    target.mPay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'mPay'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind throws on a second call, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadImg = null;
    target.mNickName = null;
    target.mPay = null;
    target.mPrice = null;

    this.target = null;
  }
}
