package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.synerio.palychannelbusiness.R;

/**
 * This class writes the activity's view fields and calls submitClick directly, so none of those
 * members may be private in BankCardDetailActivity.
 */
public class BankCardDetailActivity_ViewBinding<T extends BankCardDetailActivity> implements Unbinder {
  protected T target;

  private View submitButton;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public BankCardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBankTextTv = b.a(source, R.id.bankText, "field 'mBankTextTv'", TextView.class);
    target.mBankCardTv = b.a(source, R.id.bankCard, "field 'mBankCardTv'", TextView.class);
    target.mRealNameTv = b.a(source, R.id.realname, "field 'mRealNameTv'", TextView.class);
    target.mCreateTimeTv = b.a(source, R.id.createTime, "field 'mCreateTimeTv'", TextView.class);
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
