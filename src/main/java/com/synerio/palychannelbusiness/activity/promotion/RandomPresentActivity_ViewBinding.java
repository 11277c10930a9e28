/*
 * Connects a RandomPresentActivity to its layout by finding five required TextViews (status, type,
 * money, date, gift text) in the source view and storing them in the target's fields. It also
 * routes clicks on the edit button to the target's openEdit method. unbind reverses both steps,
 * and it may run only once per binding.
 */
package com.synerio.palychannelbusiness.activity.promotion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class RandomPresentActivity_ViewBinding<T extends RandomPresentActivity> implements Unbinder {
  protected T target;

  private View editView;

  public RandomPresentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoneyTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateTv'", TextView.class);
    target.mGiftTextTv = Utils.findRequiredViewAsType(source, R.id.gift_text, "field 'mGiftTextTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'openEdit'");
    editView = view;
    // DebouncingOnClickListener forwards the click to doClick, so openEdit runs from there rather
    // than from onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openEdit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusTv = null;
    target.mTypeTv = null;
    target.mMoneyTv = null;
    target.mDateTv = null;
    target.mGiftTextTv = null;

    // The listener holds the target, so detaching it and dropping editView keeps the button from
    // keeping the activity alive after unbinding.
    editView.setOnClickListener(null);
    editView = null;


    this.target = null;
  }
}
