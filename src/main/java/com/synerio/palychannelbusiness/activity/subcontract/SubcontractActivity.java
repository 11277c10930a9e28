/*
 * Lists the subcontractors of the organization saved in preferences, and sends a tapped entry to a
 * detail screen or a boss-entry screen. onCreate reads org and user from PrefsUtil, sets up the
 * XRecyclerView and calls loadOrgList. That call posts the encoded org id and, on a zero result
 * code, replaces the adapter with the returned list. A tap stores the row in selectedSubcontract
 * and calls checkHaveUser, whose result decides which child screen opens with that stored row.
 * Every child screen is started with request code 1000, and a RESULT_OK for that code reloads the
 * list; both requests' callbacks read the shared refreshing flag.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.adapter.SubcontractAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Subcontract;
import com.synerio.palychannelbusiness.bean.SubcontractCheckOrgResult;
import com.synerio.palychannelbusiness.bean.SubcontractResult;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.SubcontractData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.ConfirmDialog;

import java.util.List;

public class SubcontractActivity extends BaseActivity implements OnItemClickListener2 {

    /**
     * Cast from the object saved in preferences under "org"; its org id is the only parameter of
     * the list request, so it must be present before loadOrgList runs.
     */
    private Org org;
    private User user;
    /**
     * True while a pull-to-refresh load runs: requests then end the pull indicator instead of
     * showing and hiding the loading dialog.
     */
    private boolean refreshing;
    /**
     * Rebuilt from scratch on every successful list load instead of being updated in place.
     */
    private SubcontractAdapter adapter;
    /**
     * Backs the adapter; onItemClick indexes it by the clicked position, so it must be the same
     * list the adapter is showing.
     */
    private List<Subcontract> subcontracts;
    /**
     * Set on tap before checkHaveUser runs, then read later by the async result handler and the
     * dialog callbacks to fill the "subContract" extra.
     */
    private Subcontract selectedSubcontract;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("分包商管理");
        titleRightBtn.setVisibility(View.VISIBLE);
        // Binds mRecyclerView and routes the title's right button to addClick through
        // SubcontractActivity_ViewBinding; it must run before the recycler view is configured
        // below.
        ButterKnife.bind(this);

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        // Pull-to-refresh sets refreshing before reloading, so the callbacks end the pull
        // indicator instead of touching the loading dialog; load-more is switched off below, so
        // onLoadMore gets no calls from it.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadOrgList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRecyclerView.setLoadingMoreEnabled(false);
        // Initial load with refreshing still false, so the loading dialog is shown.
        loadOrgList();
    }


    @OnClick
    public void addClick() {
        // Uses request code 1000, the code onActivityResult checks, so an add screen that returns
        // RESULT_OK makes this list reload.
        startActivityForResult(new Intent(this, SubcontractAddActivity.class), 1000);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_subcontract);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a child that returns without RESULT_OK, or any other request
        // code, leaves the current list untouched.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            loadOrgList();
        }
    }

    //=================================================================分包商列表====================================================
    private void loadOrgList() {
        // Posted on the shared queue with what 1000; the only form field, "data", holds
        // SubcontractData carrying just the org id, encoded by DataCodec, and the reply body is
        // decoded with the same codec.
        Request<String> request = NoHttp.createStringRequest("https://gateway.example/Subcontract/Org/List", RequestMethod.POST);
        request.add("data", DataCodec.encode(new SubcontractData(org.getOrgId())));
        MyApp.requestQueue.add(1000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                if (!refreshing) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                loadSubcontracts(result);
            }

            @Override
            public void onFinish(int requestCode) {
                if (!refreshing) {
                    loadingDialog.dismiss();
                } else {
                    mRecyclerView.refreshComplete();//刷新完毕
                }
                refreshing = false;
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void loadSubcontracts(String json) {
        // A code of 0 means success; any other code shows the server message and keeps the current
        // list and adapter.
        SubcontractResult subcontractResult = MyApp.getJsonParser().fromJson(json, SubcontractResult.class);
        if (subcontractResult.getCode() == 0) {
            subcontracts = subcontractResult.getData();
            adapter = new SubcontractAdapter(this, subcontracts, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            showToast(subcontractResult.getMessage());
        }
    }


    //=================================================================校验是否有用户====================================================
    private void checkHaveUser(int id) {
        // Sends the tapped subcontractor's id rather than the org id, in the same SubcontractData
        // wrapper; unlike loadOrgList, its onFinish leaves refreshing unchanged.
        Request<String> request = NoHttp.createStringRequest("https://gateway.example/Subcontract/Org/IsHaveUser", RequestMethod.POST);
        request.add("data", DataCodec.encode(new SubcontractData(id)));
        MyApp.requestQueue.add(1000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                if (!refreshing) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                handleCheckOrgResult(result);
            }

            @Override
            public void onFinish(int requestCode) {
                if (!refreshing) {
                    loadingDialog.dismiss();
                } else {
                    mRecyclerView.refreshComplete();//刷新完毕
                }
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void handleCheckOrgResult(String json) {
        // A true isHave opens the detail screen directly; otherwise the dialog opens the
        // boss-entry screen on confirm and still opens the detail screen on cancel. All three
        // paths use code 1000, so a RESULT_OK from any child reloads the list.
        SubcontractCheckOrgResult result = MyApp.getJsonParser().fromJson(json, SubcontractCheckOrgResult.class);

        if (result.getCode() == 0) {
            if (result.getData().isHave()) {//已经填写过老板信息
                Intent intent = new Intent(SubcontractActivity.this, SubcontractDetailActivity.class);
                intent.putExtra("subContract", selectedSubcontract);
                startActivityForResult(intent, 1000);
            } else {//未填写老板信息
                ConfirmDialog.show(this, "该项目未填写分包商老板信息，点击确定前往填写！", new ConfirmDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(SubcontractActivity.this, SubcontractAddCheckActivity.class);
                        intent.putExtra("subContract", selectedSubcontract);
                        startActivityForResult(intent, 1000);
                    }

                    @Override
                    public void onCancel() {
                        Intent intent = new Intent(SubcontractActivity.this, SubcontractDetailActivity.class);
                        intent.putExtra("subContract", selectedSubcontract);
                        startActivityForResult(intent, 1000);
                    }
                });
            }

        } else {
            showToast(result.getMessage());
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // The adapter position is used directly as an index into subcontracts; the stored row
        // outlives this call and is read once the check request answers.
        selectedSubcontract = subcontracts.get(position);
        checkHaveUser(selectedSubcontract.getId());//开始校验是否有用户
    }

    @Override
    public void onClick(View v) {

    }

}
