/*
 * Connects PduPacketDetailActivity's annotated fields to the views in its layout and routes clicks
 * on the edit and delete buttons to editBtnClick and delBtnClick. The constructor looks up each
 * required view by id and casts it to the field's type. It wraps each click in a
 * DebouncingOnClickListener. unbind reverses all of this and can run only once.
 */
package com.synerio.palychannelbusiness.activity.pdupacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class PduPacketDetailActivity_ViewBinding<T extends PduPacketDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners it attached.
   */
  private View editBtnView;

  private View delBtnView;

  @UiThread
  public PduPacketDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.pdu_packet_name, "field 'mNameTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNumTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmountTv'", TextView.class);
    target.mParTv = Utils.findRequiredViewAsType(source, R.id.par, "field 'mParTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateTv'", TextView.class);
    // The edit button is both a field and a click target, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mEditBtn' and method 'editBtnClick'");
    target.mEditBtn = Utils.castView(view, R.id.btn_edit, "field 'mEditBtn'", Button.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editBtnClick();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    // The delete button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'delBtnClick'");
    delBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mTypeTv = null;
    target.mNumTv = null;
    target.mAmountTv = null;
    target.mParTv = null;
    target.mDateTv = null;
    target.mEditBtn = null;
    target.mListView = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // into the activity.
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;

    this.target = null;
  }
}
