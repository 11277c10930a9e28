/*
 * Shows the settlement detail records of one sub-organization in a pull-to-refresh list. onCreate
 * reads subOrgId from the launching intent, sets up the XRecyclerView with its empty view and
 * listener, and makes the first request. requestData encodes the sub-organization and paging
 * values into a single "data" parameter and posts it. A successful reply is decoded and passed to
 * onDataLoaded, which parses it and replaces the adapter. The refreshing flag is set only by
 * pull-to-refresh and cleared in onFinish, so refreshComplete runs only for requests the user
 * pulled.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.SubcontractSettleAdapter;
import com.synerio.palychannelbusiness.bean.SubcontractSettle;
import com.synerio.palychannelbusiness.bean.SubcontractSettleResult;
import com.synerio.palychannelbusiness.params.SubcontractData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;

import java.util.List;

public class SubcontractSettleDetailActivity extends BaseActivity {
  @BindView(R.id.recyclerview)
  XRecyclerView mRecyclerView;
  @BindView(R.id.text_empty)
  TextView mEmptyView;

  private SubcontractSettleAdapter settleAdapter;

  private List<SubcontractSettle>  settleList;
  /**
   * Comes from the "subOrgId" intent extra and is 0 when the extra is missing.
   */
  private int subOrgId;
  /**
   * Never changes from 1, so every request asks for the first page of 10 rows.
   */
  private int pageNum = 1;
  private int pageSize = 10;

  private boolean refreshing;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    titleView.setText("结算明细");
    ButterKnife.bind(this);

    // Read before the first requestData call, which encodes this value.
    subOrgId = getIntent().getIntExtra("subOrgId", 0);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    mRecyclerView.setLayoutManager(layoutManager);

    mRecyclerView.setRefreshProgressStyle(22);
    mRecyclerView.setLoadingMoreProgressStyle(7);

    mRecyclerView.addItemDecoration(new DividerDecoration());
    mRecyclerView.setEmptyView(mEmptyView);

    // 下拉刷新和加载更多
    mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // Marks this request as user-pulled so onFinish knows to stop the refresh indicator.
        refreshing = true;
        requestData();
      }

      @Override
      public void onLoadMore() {

      }
    });
    // Load-more is turned off, which matches the empty onLoadMore; only pull-to-refresh and the
    // initial call fetch data.
    mRecyclerView.setLoadingMoreEnabled(false);
    requestData();
  }

  @Override
  public void initLayout() {
    setContentView(R.layout.ac_subcontract_settle_detail);
  }


  private void onDataLoaded(String result) {
    SubcontractSettleResult settleResult = MyApp.getJsonParser().fromJson(result, SubcontractSettleResult.class);
    // Only code 0 counts as success; any other code shows the server message and leaves the
    // current list and adapter in place.
    if (settleResult.getCode() == 0) {
      settleList = settleResult.getData();
      // A new adapter is built on every success, so a refresh replaces the whole list instead of
      // appending to it.
      settleAdapter = new SubcontractSettleAdapter(this, settleList);
      mRecyclerView.setAdapter(settleAdapter);
    } else {
      showToast(settleResult.getMessage());
    }
  }

  private void requestData() {
    Request<String> request = NoHttp.createStringRequest("https://api.example/Subcontract/SettleDetail/List", RequestMethod.POST);
    request.add("data", DataCodec.encode(new SubcontractData(subOrgId, pageNum, pageSize)));
    // 1010 is the what value handed back to each callback below; the callbacks here ignore it.
    MyApp.requestQueue.add(1010, request, new OnResponseListener<String>() {
      @Override
      public void onSucceed(int what, Response<String> response) {
        String result = DataCodec.decode(response.get());
        Logger.log("结果：" + result);
        onDataLoaded(result);
      }

      @Override
      public void onStart(int what) {
        loadingDialog.show();
      }

      @Override
      public void onFailed(int what, Response<String> response) {
        // A failure is only logged; onFinish still runs afterwards and hides the dialog.
        Logger.log("onFailed:" + response.getException().getMessage());
      }

      @Override
      public void onFinish(int what) {
        loadingDialog.dismiss();
        // For the initial request refreshing is false, so refreshComplete is skipped.
        if (refreshing) mRecyclerView.refreshComplete();
        refreshing = false;
      }
    });
  }

  @Override
  public void onClick(View v) {

  }
}
