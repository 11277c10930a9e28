package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.synerio.palychannelbusiness.R;

/**
 * Sets both EditText fields on the activity and routes the submit button to submitClick, so those
 * members must stay non-private.
 */
public class BindAliActivity_ViewBinding<T extends BindAliActivity> implements Unbinder {
  protected T target;

  private View submitButton;

  /**
   * target is final because the listener below captures it.
   */
  public BindAliActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRealNameEt = b.a(source, R.id.realname, "field 'mRealNameEt'", EditText.class);
    target.mAliAccountEt = b.a(source, R.id.ali_account, "field 'mAliAccountEt'", EditText.class);
    view = b.a(source, R.id.btn_submit, "method 'submitClick'");
    submitButton = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View p0) {
        target.submitClick();
      }
    });
  }
}
