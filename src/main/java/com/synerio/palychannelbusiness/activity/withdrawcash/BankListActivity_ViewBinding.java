package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.R;

/**
 * Writes mRecyclerView and mEmptyView directly, so both must stay non-private in BankListActivity.
 * Item clicks are not bound here.
 */
public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  protected T target;

  public BankListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = b.a(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.mEmptyView = b.a(source, R.id.text_empty, "field 'mEmptyView'", TextView.class);
  }
}
