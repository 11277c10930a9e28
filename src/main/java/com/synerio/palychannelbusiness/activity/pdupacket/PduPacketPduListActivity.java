/*
 * Lets the user pick products for a packet from the organisation's product list, fetched once from
 * the server in onCreate. Products passed in through the "pdus" extra are shown as already
 * checked, with their saved quantities. Confirm reads the adapter's selected set and returns it
 * under the same "pdus" key with RESULT_OK. The adapter exists only after a successful load, and
 * confirm does nothing until then.
 */
package com.synerio.palychannelbusiness.activity.pdupacket;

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
import com.synerio.palychannelbusiness.adapter.PduPacketPduListAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.PduPacketPduListResult;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.PduPacketData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PduPacketPduListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private Org org;
    private User user;

    private PduPacketPduListAdapter pduAdapter;

    private List<Product> pduList;
    /**
     * May be null when the caller passes no "pdus" extra; used only to pre-check items once the
     * list arrives.
     */
    private List<Product> selectedPdus;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_pdu_packet_pdu_list);
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        // Nothing to confirm until the product list has loaded.
        if (pduAdapter == null) {
            return;
        }
        // The adapter holds the selection state, including each product's num, set either by the
        // preselection below or by the user.
        Set<Product> pdus = pduAdapter.getSelectedProducts();
        for (Product p : pdus) {
            Logger.log(p.getPduName() + "-" + p.getNum() + ",");
        }

        Intent intent = new Intent();
        // The Set is copied into an ArrayList for the extra, so the order of the returned products
        // follows the set's iteration order.
        intent.putExtra("pdus", new ArrayList<Product>(pdus));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("选择项目");
        ButterKnife.bind(this);

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        // Pull-to-refresh and load-more are both off, so the single request in onCreate is the
        // only load.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        // Unchecked cast of the incoming selection; null if the extra is absent.
        selectedPdus = (List<Product>) getIntent().getSerializableExtra("pdus");

        requestPduList();
    }

    @Override
    public void onClick(View view) {
    }

    // 获取项目列表
    private void requestPduList() {

        Request<String> request = NoHttp.createStringRequest("https://wxapi.service.example/PduPacket/GetPdu", RequestMethod.POST);
        // Only the org id is sent; user is loaded but not used by this request.
        request.add("data", DataCodec.encode(new PduPacketData(org.getOrgId())));
        MyApp.requestQueue.add(1000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                String json = DataCodec.decode(response.get());
                Logger.log("结果：" + json);
                handlePduListResult(json);
            }

            @Override
            public void onFinish(int requestCode) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                // A failure is only logged, and pduAdapter stays null, so confirm keeps returning
                // early.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }


    private void handlePduListResult(String json) {
        PduPacketPduListResult result = MyApp.getJsonParser().fromJson(json, PduPacketPduListResult.class);

        if (result.getCode() == 0) {
            pduList = result.getData().getPduList();
            // Matches earlier picks to fresh items by pduId and copies their quantity. For
            // example, picks {id 5, num 3} against ids 4, 5 and 6 check id 5 and set its num to 3.
            // The break marks only the first match per pick, and picks missing from the new list
            // are dropped.
            if(selectedPdus!=null && selectedPdus.size()>0){
                for (int i=0;i< selectedPdus.size();i++){
                    for (int j = 0; j< pduList.size(); j++){
                        if(selectedPdus.get(i).getPduId() == pduList.get(j).getPduId()){
                            pduList.get(j).setChecked(true);
                            pduList.get(j).setNum(selectedPdus.get(i).getNum());
                            break;
                        }
                    }
                }
            }
            // Creating the adapter here is what lets confirmClick proceed.
            pduAdapter = new PduPacketPduListAdapter(this, pduList);
            mRecyclerView.setAdapter(pduAdapter);
        } else {
            showToast(result.getMessage());
        }
    }
}
