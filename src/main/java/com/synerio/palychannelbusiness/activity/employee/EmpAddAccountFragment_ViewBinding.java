/*
 * Assigns EmpAddAccountFragment's three fields from the source view. It routes btn_save clicks to
 * saveClick through a debouncing listener that ignores rapid repeats. unbind nulls the fields,
 * detaches the listener and throws if called again.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class EmpAddAccountFragment_ViewBinding<T extends EmpAddAccountFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached below.
   */
  private View viewBtnSave;

  public EmpAddAccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or the view has another type, so a layout
    // mismatch fails here rather than later.
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMobileEt = null;
    target.mNameEt = null;
    target.mListView = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    this.target = null;
  }
}
