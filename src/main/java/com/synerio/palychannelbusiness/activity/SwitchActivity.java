/*
 * Lists the organizations of the saved user and, when opened without a "type" extra, lets the user
 * make one of them the default. onCreate reads the user and current org from PrefsUtil, sets up
 * the XRecyclerView and calls loadOrgs, which posts an encoded request and hands the decoded reply
 * to handleOrgList. Pull-to-refresh repeats that call with isRefresh set, so only the list's own
 * spinner is used. Tapping a row checks it against the current org and asks for confirmation;
 * switchOrg then posts the change, and handleSwitchResult saves the new org, roles and operations
 * to preferences and returns the org to the caller with RESULT_OK.
 */
package com.synerio.palychannelbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.google.gson.reflect.TypeToken;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.adapter.SwitchAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.bean.UserOrg;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class SwitchActivity extends BaseActivity implements OnItemClickListener2 {
    private XRecyclerView recyclerView;
    private User user;
    private List<Org> orgList;
    private SwitchAdapter adapter;
    /**
     * Set true on the first pull-to-refresh and never cleared, so every later loadOrgs skips the
     * loading dialog and ends with refreshComplete instead.
     */
    private boolean isRefresh;
    /**
     * Null means switch mode, with the switch title and tap handling; any value gives the other
     * title, and taps do nothing.
     */
    private String openType;
    /**
     * Org saved in preferences when the screen opens; its getOrgId is compared with the tapped
     * row's getId.
     */
    private Org currentOrg;
    /**
     * Row chosen in onItemClick and read again by handleSwitchResult when the reply arrives, so it
     * must be set before switchOrg runs.
     */
    private Org selectedOrg;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_switch);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerview);

        // loadOrgs and switchOrg call user.getUserID() without a check, so a user must already be
        // saved under "user" before this screen opens.
        user=(User)PrefsUtil.get(this,"user",null);
        currentOrg=(Org)PrefsUtil.get(this,"org",null);

        openType=getIntent().getStringExtra("type");
        if(openType==null) {
            titleView.setText("切换游乐场");
        }else{
            titleView.setText("我的游乐场");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.addItemDecoration(new DividerDecoration());
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                loadOrgs();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Paging is off and onLoadMore is empty, so the whole list always comes from one request.
        recyclerView.setLoadingMoreEnabled(false);

        loadOrgs();
    }

    /**
     * 加载组织机构列表
     */
    private void loadOrgs(){
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/Org/UserOrg", RequestMethod.POST);
        // The body is a single "data" form field holding the OrgData encoded by DataCodec, with
        // the user's id and the code "Org".
        OrgData data=new OrgData();
        data.setUserId(user.getUserID());
        data.setCode("Org");
        request.add("data", DataCodec.encode(data));
        // 2000 is the what value that NoHttp passes back as taskId; switchOrg uses the same value
        // and no callback reads it.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int taskId) {
                // Only the first load shows the modal dialog; a refresh relies on XRecyclerView's
                // header spinner, which onFinish ends.
                if (!isRefresh) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int taskId, Response<String> response) {
                Logger.log("---" + response.get());
                // The reply is decoded with the gzip flag false, unlike the SMS request elsewhere,
                // which reads a GZip header.
                String result = DataCodec.decode(response.get(),false);
                Logger.log("结果：" + result);

                handleOrgList(result);
            }

            @Override
            public void onFinish(int taskId) {
                if (!isRefresh) {
                    loadingDialog.dismiss();
                } else {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onFailed(int taskId, Response<String> response) {
                // A failure is only logged and the list keeps its previous rows; onFinish still
                // hides the dialog or the refresh spinner.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    /**
     * 处理获取组机构列表的返回
     */
    private void handleOrgList(String o){
        // A null decoded result is shown as a server error and the list is left unchanged.
        if(o==null){
            showMessage("服务器错误");
        }else{
            ResultData r = MyApp.getJsonParser().fromJson(o, ResultData.class);
            // Code 0 means success; the data field then holds JSON for a list of Org.
            if (r.getCode().intValue() == 0) {
                TypeToken<List<Org>> type = new TypeToken<List<Org>>(){};
                List<Org> list=MyApp.getJsonParser().fromJson(r.getData(), type.getType());

                // A new list and adapter are built each time, so a refresh replaces rows instead
                // of appending them. Only typeId 1 is kept: types [1, 2, 1] give two rows, and
                // positions from onItemClick index this filtered list.
                orgList=new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).getTypeId()==1) {
                        orgList.add(list.get(i));
                    }
                }

                adapter=new SwitchAdapter(this,orgList,this);
                recyclerView.setAdapter(adapter);
            } else {
                showMessage(r.getMessage());
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Outside switch mode a tap is ignored.
        if(openType==null) {
            selectedOrg = orgList.get(position);

            Logger.log("" + MyApp.getJsonParser().toJson(selectedOrg));

            // Tapping the current org closes the screen without calling setResult, so the caller
            // receives RESULT_CANCELED.
            if (currentOrg.getOrgId().equals(selectedOrg.getId())) {
                finish();
            } else {
                ConfirmDialog.show(this, "确定切换到" + selectedOrg.getName() + "?", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        switchOrg(selectedOrg.getId().intValue());
                    }
                });
            }
        }
    }

    private void switchOrg(int orgId) {
        Request<String> request = NoHttp.createStringRequest(
                "https://api.service.example/Org/NewUpdateDefaultOrg", RequestMethod.POST);
        // The two-argument OrgData carries the user id and the chosen org id.
        request.add("data", DataCodec.encode(new OrgData(user.getUserID(), orgId)));
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int taskId) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int taskId, Response<String> response) {
                String result = DataCodec.decode(response.get(),false);
                Logger.log("结果：" + result);

                handleSwitchResult(result);
            }

            @Override
            public void onFinish(int taskId) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int taskId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // The string from ErrorUtils.buildErrorResult goes through handleOrgList, the same
                // handler the list load uses.
                handleOrgList(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    /**
     * 处理切换的返回
     */
    private void handleSwitchResult(String o){
        ResultData r = MyApp.getJsonParser().fromJson(o, ResultData.class);
        if (r.getCode().intValue() == 0) {
            // On success the data field holds a UserOrg whose role and operation lists are saved
            // below.
            UserOrg userOrg = MyApp.getJsonParser().fromJson(r.getData(), UserOrg.class);

            // The list entry uses getId, getGuid and getName, while the stored org uses the orgId,
            // orgGuid and orgName setters, so the fields are copied one by one into a new Org.
            Org org = new Org();
            org.setOrgId(selectedOrg.getId());
            org.setOrgGuid(selectedOrg.getGuid());
            org.setOrgName(selectedOrg.getName());
            org.setLogoUrl(selectedOrg.getLogoUrl());
            org.setTypeId(selectedOrg.getTypeId());
            org.setSubcontractTypeId(selectedOrg.getSubcontractTypeId());
            org.setYLCVersion(selectedOrg.getYLCVersion());

            // These overwrite the "org", "role" and "operation" keys that the rest of the app
            // reads. currentOrg is not updated because the screen finishes right after.
            PrefsUtil.put(SwitchActivity.this, "org",org);
            PrefsUtil.put(SwitchActivity.this, "role",userOrg.getRoleList());
            PrefsUtil.put(SwitchActivity.this, "operation",userOrg.getOperationList());

            Intent intent=new Intent();
            // putExtra with an Org only compiles if Org is Serializable or Parcelable; the caller
            // reads it back under "org".
            intent.putExtra("org",org);
            setResult(RESULT_OK,intent);
            finish();
        } else {
            showMessage(r.getMessage());
        }
    }
}
