/*
 * Lets the user pick projects that have no subcontractor yet and create one subcontractor covering
 * them. onCreate loads the org from preferences and fetches the unassigned project list into
 * SubcontractAddPduListAdapter. submitBtnClick reads the adapter's selection and posts the org id,
 * the user id, a derived name and the chosen products. On success, handleAddResult builds a
 * Subcontract from the returned id and that selection, then opens SubcontractAddCheckActivity with
 * code 1000. When that screen returns RESULT_OK, this one passes RESULT_OK back to its caller and
 * finishes.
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
import com.synerio.palychannelbusiness.adapter.SubcontractAddPduListAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.bean.ProductResult;
import com.synerio.palychannelbusiness.bean.Subcontract;
import com.synerio.palychannelbusiness.bean.SubcontractAddResult;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.SubcontractData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.List;

public class SubcontractAddActivity extends BaseActivity {

    private Org org;
    private User user;
    /**
     * Replaced by each successful list load and handed to the adapter, from which the selection is
     * read at submit time.
     */
    private List<Product> products;
    /**
     * Built only after a successful insert; it carries the server id and the display fields that
     * the check screen shows.
     */
    private Subcontract subcontract;
    private SubcontractAddPduListAdapter adapter;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("添加分包商");
        ButterKnife.bind(this);

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        mRecyclerView.setLoadingMoreEnabled(false);
        // Pull refresh and load-more are both off, so the list is loaded once, here in onCreate.
        mRecyclerView.setPullRefreshEnabled(false);
        loadNoSubcontractProducts();
    }


    @Override
    public void initLayout() {
        setContentView(R.layout.ac_subcontract_add);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1000) {
            // Forwards the check screen's success to SubcontractActivity, whose onActivityResult
            // reloads its list on this RESULT_OK; any other result keeps this screen open.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }

    //=================================================================获取未被设置分包商的项目列表=================================================
    private void loadNoSubcontractProducts() {
        // Posted with what 1020 and carries only the org id.
        Request<String> request = NoHttp.createStringRequest("https://gateway.example/Pdu/List/NoSubcontract", RequestMethod.POST);
        request.add("data", DataCodec.encode(new SubcontractData(org.getOrgId())));
        MyApp.requestQueue.add(1020, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                handleProductList(result);
            }

            @Override
            public void onFinish(int requestCode) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void handleProductList(String json) {
        ProductResult result = MyApp.getJsonParser().fromJson(json, ProductResult.class);
        // On a non-zero code, adapter stays null if no list was loaded earlier, which makes
        // submitBtnClick return at its first check.
        if (result.getCode() == 0) {
            products = result.getData();
            adapter = new SubcontractAddPduListAdapter(this, products);
            mRecyclerView.setAdapter(adapter);
        } else {
            showToast(result.getMessage());
        }
    }


    //=================================================================提交分包商====================================================
    @OnClick
    public void submitBtnClick() {
        // Needs at least one selected product, from a loaded list. The name is built from the first
        // one: a first pduName "A" gives "A分包商".
        if (adapter == null || adapter.getSelectedProducts().isEmpty()) {
            showToast("请选择项目");
            return;
        }
        List<Product> selectedProducts = adapter.getSelectedProducts();
        for (Product selectedProduct : selectedProducts) {
            Logger.log(selectedProduct.getPduName());
        }
        // The name built here is rebuilt the same way in handleAddResult, so the two must stay in
        // step.
        submitSubcontract(selectedProducts.get(0).getPduName() + "分包商", selectedProducts);
    }

    private void submitSubcontract(String name, List<Product> products) {
        Request<String> request = NoHttp.createStringRequest("https://gateway.example/Subcontract/InsertOrgAndPduList", RequestMethod.POST);
        // Carries the org id, the current user id, the derived name and the whole selected list;
        // user must have been loaded from preferences.
        request.add("data", DataCodec.encode(new SubcontractData(org.getOrgId(), user.getUserID(), name, products)));
        MyApp.requestQueue.add(1040, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                handleAddResult(result);
            }

            @Override
            public void onFinish(int requestCode) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void handleAddResult(String json) {
        SubcontractAddResult result = MyApp.getJsonParser().fromJson(json, SubcontractAddResult.class);
        if (result.getCode() == 0) {
            // The data field is the new subcontractor's id, which the check screen later sends
            // when it adds the boss.
            int id = result.getData();
            subcontract = new Subcontract();
            subcontract.setId(id);
            // Reads the adapter's current selection again rather than the list passed to
            // submitSubcontract.
            List<Product> products = adapter.getSelectedProducts();
            subcontract.setName(products.get(0).getPduName()+"分包商");

            // Joins the names with commas and then cuts the trailing one: names "A" and "B" give
            // "A,B," and then "A,B".
            String pduNames = "";
            for (int index = 0; index < products.size(); index++) {
                pduNames += products.get(index).getPduName() + ",";
            }
            pduNames = pduNames.substring(0, pduNames.length() - 1);
            subcontract.setPduList(pduNames);

            Intent intent = new Intent(this, SubcontractAddCheckActivity.class);
            intent.putExtra("subContract", subcontract);
            // Code 1000 is the code onActivityResult above checks.
            startActivityForResult(intent, 1000);
        } else {
            showToast(result.getMessage());
        }
    }


}
