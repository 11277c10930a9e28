/*
 * Shows the organisation's products from a remote list request, pre-checks those whose ids the
 * caller passed in the "pduIds" extra, and returns the user's choice as comma-joined ids and
 * names. onCreate reads the stored user and org, sets up the list and splits the incoming ids,
 * then calls fetchPduList. Its success callback decodes the body and hands it to loadProducts,
 * which marks matches and builds the adapter. saveClick reads the selection back from that
 * adapter. The adapter stays null until a load succeeds, so saving is only possible after that.
 */
package com.synerio.palychannelbusiness.activity.promotion;

import android.app.Activity;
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
import com.synerio.palychannelbusiness.adapter.ChoosePduAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.bean.ProductCount;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.Arrays;
import java.util.List;

public class ChoosePduActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private Org org;
    private User user;
    /**
     * Raw comma-separated ids from the caller; pduIdArray holds its parts, e.g. "3,7" gives
     * ["3","7"], compared as strings with each product id.
     */
    private String pduIds;
    private String[] pduIdArray;
    private List<Product> products;
    /**
     * Null until loadProducts succeeds; saveClick relies on that to ignore early clicks.
     */
    private ChoosePduAdapter adapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_choose_pdu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("选择项目");
        // Binding must come before the recycler view setup below, which uses mRecyclerView.
        ButterKnife.bind(this);
        // fetchPduList dereferences both user and org, so both must be stored before this screen
        // opens.
        user = (User) PrefsUtil.get(this, "user", null);
        org = (Org) PrefsUtil.get(this, "org", null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        // The whole list arrives in one request, so pull refresh and load-more are both turned
        // off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        pduIds = getIntent().getStringExtra("pduIds");
        // An empty extra splits into one empty element rather than an empty array.
        pduIdArray = pduIds.split(",");
        Logger.log("PduIds:" + Arrays.toString(pduIdArray));
        // Called last because loadProducts reads pduIdArray, set just above.
        fetchPduList();
    }

    private void fetchPduList() {
        Request<String> request = NoHttp.createStringRequest("https://api.vendor.example/Pdu/GetPduList", RequestMethod.POST);
        // The single "data" parameter carries an encoded OrgData built from the org id and guid,
        // the user id, and the values 100 and 1.
        request.add("data", DataCodec.encode(new OrgData(org.getOrgId(), org.getOrgGuid(), 100, 1, user.getUserID())));
        // 2000 is the "what" value handed back to every callback; none of them read it.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + s);
                loadProducts(s);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failure is only logged, so adapter stays null and the save button does nothing.
                Logger.log("onFailed:" + response.getException().getMessage());
            }

            @Override
            public void onStart(int what) {
                // The dialog spans the request from start to finish, on success and on failure
                // alike.
                loadingDialog.show();
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }
        });
    }

    private void loadProducts(String data) {
        ResultData rd = MyApp.getJsonParser().fromJson(data, ResultData.class);
        // A code of 0 means success; any other code shows the server message instead of a list.
        if (rd.getCode() == 0) {
            // The data field is itself JSON, parsed a second time; its rows become the product
            // list.
            ProductCount pc = MyApp.getJsonParser().fromJson(rd.getData(), ProductCount.class);
            products = pc.getRows();
            // pre-check the products whose ids were passed in
            for (int i = 0; i < pduIdArray.length; i++) {
                // Each incoming id is checked against every product, e.g. "7" checks the product
                // whose pduId is 7; a repeated id just checks it again.
                for (int j = 0; j < products.size(); j++) {
                    if (pduIdArray[i].equals(String.valueOf(products.get(j).getPduId()))) {
                        Logger.log(">>>" + pduIdArray[i] + "-" + products.get(j).getPduId());
                        products.get(j).setChecked(true);
                    }
                }
            }
            adapter = new ChoosePduAdapter(this, products, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            showToast(rd.getMessage());
        }
    }

    @OnClick(R.id.btn_save)
    public void saveClick() {
        // These locals hide the fields of the same names, which stay unchanged.
        String pduIds = "";
        String pduNames = "";
        // Nothing to save until the product list has loaded.
        if (adapter == null) {
            return;
        }
        List<Product> products = adapter.getSelected();
        for (Product p : products) {
            // Each entry adds a trailing comma, so ids 3 and 7 build "3,7," and are trimmed below
            // to "3,7".
            pduIds += p.getPduId() + ",";
            pduNames += p.getPduName() + ",";
        }
        // With nothing selected the strings stay empty, and trimming without this check would
        // throw; the caller then gets empty strings.
        if (pduIds.length() > 0) {
            pduIds = pduIds.substring(0, pduIds.length() - 1);
        }
        if (pduNames.length() > 0) {
            pduNames = pduNames.substring(0, pduNames.length() - 1);
        }
        Logger.log(pduIds + "-" + pduNames);
        Intent intent = new Intent();
        // The caller reads the result from the "ids" and "pdus" extras.
        intent.putExtra("ids", pduIds);
        intent.putExtra("pdus", pduNames);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View v, int position) {

    }

}
