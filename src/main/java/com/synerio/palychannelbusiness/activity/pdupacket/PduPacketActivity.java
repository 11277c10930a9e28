/*
 * Shows an organization's gift packets in a pull-to-refresh list, filtered by three tabs: all,
 * online and offline. Every load posts the org id and the current filterType through DataCodec,
 * then replaces the whole list and its adapter on success. Tapping an item opens a detail screen.
 * The title-right button first asks the server for the remaining quota and opens the add screen
 * only if packets are left. Both screens use request code 1000, and either one returning RESULT_OK
 * triggers a reload. The refreshing flag decides whether a request shows the loading dialog or the
 * list's own pull-to-refresh indicator.
 */
package com.synerio.palychannelbusiness.activity.pdupacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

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
import com.synerio.palychannelbusiness.adapter.PduPacketAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.PduPacket;
import com.synerio.palychannelbusiness.bean.PduPacketGrade;
import com.synerio.palychannelbusiness.bean.PduPacketGradeResult;
import com.synerio.palychannelbusiness.bean.PduPacketResult;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.PduPacketData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.List;

/**
 * 项目礼包管理
 */
public class PduPacketActivity extends BaseActivity implements OnItemClickListener2 {

    @BindView(R.id.all)
    Button mAllBtn;
    @BindView(R.id.online)
    Button mOnLineBtn;
    @BindView(R.id.offline)
    Button mOffLineBtn;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Both are read from preferences in onCreate. org is needed by every request, and user is
     * needed only by the quota check.
     */
    private Org org;
    private User user;
    private PduPacketAdapter adapter;
    /**
     * True only while a pull-to-refresh request is running. onFinish always resets it to false.
     */
    private boolean refreshing;
    /**
     * Filter code sent with every list request: 0 is all, 1 is online, 2 is offline. Only the tab
     * handlers change it.
     */
    private int filterType = 0;
    /**
     * Replaced on each successful load. onItemClick uses the clicked position as an index into
     * this list.
     */
    private List<PduPacket> pduPackets;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_pdu_packet);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("项目礼包管理");
        titleRightBtn.setVisibility(View.VISIBLE);
        // Binding must run before any use of mRecyclerView or the tab buttons below.
        ButterKnife.bind(this);
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Set before the request so that onStart skips the dialog and onFinish calls
                // refreshComplete instead.
                refreshing = true;
                requestPduPacketList();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // The whole list comes back in one response, so only refresh is offered.
        mRecyclerView.setLoadingMoreEnabled(false);
        requestPduPacketList();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, PduPacketDetailActivity.class);
        intent.putExtra("pduPacket", pduPackets.get(position));
        // This uses the same request code as the add screen, so onActivityResult reloads after
        // either screen.
        startActivityForResult(intent, 1000);
    }

    @OnClick
    public void addClick() {
        // The add screen is opened only from handleSurplusCountResult, once the quota check
        // passes.
        requestSurplusCount();
    }

    @OnClick
    public void allClick() {
        filterType = 0;
        // Each tab handler does the same steps: set the filter, reload, reset all tabs to
        // outlined, then fill the chosen one. The highlight must come after refreshTabStyles, or
        // the reset would overwrite it.
        requestPduPacketList();
        refreshTabStyles();
        mAllBtn.setBackgroundResource(R.drawable.round_bg_main);
        mAllBtn.setTextColor(getResources().getColor(R.color.color_fff));
    }

    @OnClick
    public void onLineClick() {
        filterType = 1;
        requestPduPacketList();
        refreshTabStyles();
        mOnLineBtn.setBackgroundResource(R.drawable.round_bg_main);
        mOnLineBtn.setTextColor(getResources().getColor(R.color.color_fff));
    }

    @OnClick
    public void offLineClick() {
        filterType = 2;
        requestPduPacketList();
        refreshTabStyles();
        mOffLineBtn.setBackgroundResource(R.drawable.round_bg_main);
        mOffLineBtn.setTextColor(getResources().getColor(R.color.color_fff));
    }

    /**
     * Puts all three tabs back to the outlined style with main-color text, so that only one tab
     * ends up highlighted.
     */
    private void refreshTabStyles() {
        mAllBtn.setBackgroundResource(R.drawable.round_border_main);
        mOnLineBtn.setBackgroundResource(R.drawable.round_border_main);
        mOffLineBtn.setBackgroundResource(R.drawable.round_border_main);
        mAllBtn.setTextColor(getResources().getColor(R.color.color_main));
        mOnLineBtn.setTextColor(getResources().getColor(R.color.color_main));
        mOffLineBtn.setTextColor(getResources().getColor(R.color.color_main));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The reload uses the current filterType, so the selected tab still applies afterwards.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            requestPduPacketList();
        }
    }

    private void requestPduPacketList() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/PduPacket/List", RequestMethod.POST);
        // The request body is a PduPacketData built from the org id, false and filterType, then
        // encoded as one "data" form field. The response is decoded with the same DataCodec.
        request.add("data", DataCodec.encode(new PduPacketData(org.getOrgId(), false, filterType)));
        MyApp.requestQueue.add(1000, request, new OnResponseListener<String>() {
            @Override
            public void onFailed(int id, Response<String> response) {
                // A failure is only logged, and the current list stays on screen.
                Logger.log("onFailed:" + response.getException().getMessage());
            }

            @Override
            public void onSucceed(int id, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                handleListResult(result);
            }

            @Override
            public void onStart(int id) {
                // During pull-to-refresh the list's own indicator shows progress, so the dialog is
                // skipped.
                if (!refreshing)
                    loadingDialog.show();
            }

            @Override
            public void onFinish(int id) {
                if (!refreshing)
                    loadingDialog.dismiss();
                else
                    mRecyclerView.refreshComplete();
                // Cleared after every request, so later tab or result reloads show the dialog
                // again.
                refreshing = false;
            }
        });
    }

    private void handleListResult(String result) {
        PduPacketResult r = MyApp.getJsonParser().fromJson(result, PduPacketResult.class);
        if (r.getCode() == 0) {
            this.pduPackets = r.getData();
            // A new adapter is built for each result rather than the old one being updated. The
            // activity is passed as the item click listener.
            adapter = new PduPacketAdapter(this, pduPackets, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            // A code other than 0 shows the server's message and keeps the previous list.
            showToast(r.getMessage());
        }

    }

    private void requestSurplusCount() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/PduPacket/SurplusCount", RequestMethod.POST);
        // Unlike the list request, this one sends the user id along with the org id.
        request.add("data", DataCodec.encode(new PduPacketData(org.getOrgId(), user.getUserID())));
        MyApp.requestQueue.add(1010, request, new OnResponseListener<String>() {
            @Override
            public void onFailed(int id, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }

            @Override
            public void onSucceed(int id, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                handleSurplusCountResult(result);
            }

            @Override
            public void onStart(int id) {
                // The quota check always shows the dialog, whatever the refreshing flag says.
                loadingDialog.show();
            }

            @Override
            public void onFinish(int id) {
                loadingDialog.dismiss();
            }
        });
    }

    private void handleSurplusCountResult(String result) {
        PduPacketGradeResult t = MyApp.getJsonParser().fromJson(result, PduPacketGradeResult.class);
        if (t.getCode() == 0) {
            PduPacketGrade grade = t.getData();
            // A maxCount of 0 or less blocks adding. For example, 0 gives the limit toast and no
            // screen opens.
            if (grade.getMaxCount() <= 0) {
                showToast("礼包已达到上限");
                return;
            }
            Intent intent = new Intent(this, PduPacketAddActivity.class);
            // The grade goes to the add screen, which disables any channel whose remaining count
            // is 0 or less.
            intent.putExtra("grade", grade);
            startActivityForResult(intent, 1000);
        } else {
            showToast(t.getMessage());
        }
    }

}
