/*
 * Connects SearchActivity's annotated fields and click handlers to the views of its layout. The
 * constructor finds each required view by ID, assigns it to the target's field and installs a
 * DebouncingOnClickListener that forwards to the matching handler method. Each clickable view is
 * also kept here so unbind can detach its listener. unbind nulls the target's fields, removes
 * every listener and drops the target, and a second call throws.
 */
package com.synerio.palychannelbusiness.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View userButtonView;

  private View orderButtonView;

  private View searchButtonView;

  private View scanButtonView;

  private View refundButtonView;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is missing or the view has another type. The string
    // names the field for that error message.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'mOrderLayout'", LinearLayout.class);
    target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'mOrderIdTv'", TextView.class);
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'mOrderTimeTv'", TextView.class);
    target.mOrderCashTv = Utils.findRequiredViewAsType(source, R.id.orderCash, "field 'mOrderCashTv'", TextView.class);
    // btn_user is both a field and a click target, so it is found once, cast into mUserBtn and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_user, "field 'mUserBtn' and method 'userBtnClick'");
    target.mUserBtn = Utils.castView(view, R.id.btn_user, "field 'mUserBtn'", Button.class);
    userButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'mOrderBtn' and method 'orderBtnClick'");
    target.mOrderBtn = Utils.castView(view, R.id.btn_order, "field 'mOrderBtn'", Button.class);
    orderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderBtnClick();
      }
    });
    // The search, scan and refund views are click-only. They are stored here for unbind but never
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'searchClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'scanClick'");
    scanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'refundClick'");
    refundButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refundClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;
    target.mListView = null;
    target.mOrderLayout = null;
    target.mOrderIdTv = null;
    target.mOrderTimeTv = null;
    target.mOrderCashTv = null;
    target.mUserBtn = null;
    target.mOrderBtn = null;

    // Removing the listeners means these views stop forwarding clicks to the activity after
    // unbind.
    userButtonView.setOnClickListener(null);
    userButtonView = null;
    orderButtonView.setOnClickListener(null);
    orderButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
    refundButtonView.setOnClickListener(null);
    refundButtonView = null;

    this.target = null;
  }
}
