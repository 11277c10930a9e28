/*
 * Shows a selectable list of cashiers for the stored org and returns the tapped one. onCreate
 * reads the saved user and org, sets up a list with no refresh or paging, and calls loadCashiers.
 * loadCashiers posts an encoded OrgData and passes the decoded reply to handleResult. handleResult
 * turns the reply's data into a List<Employee>, puts an id-0 entry first and installs the adapter.
 * onItemClick returns the chosen Employee as the "user" extra with RESULT_OK, which
 * ChangeCardDetailActivity reads for request 1002. The user and org fields must be loaded before
 * loadCashiers runs.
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
import com.synerio.palychannelbusiness.adapter.CashierAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.Employee;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 员工列表(收银员)
 */

public class CashierListActivity extends BaseActivity implements OnItemClickListener2 {

    private User user;
    private Org org;

    /**
     * Holds the id-0 entry at index 0 followed by the server's employees; onItemClick indexes it
     * by the tapped position.
     */
    private List<Employee> cashiers;
    private XRecyclerView recyclerView;
    private CashierAdapter adapter;

    /**
     * Parses in two steps: first the envelope, then its data payload. A non-zero code shows the
     * server message and leaves the list without an adapter.
     */
    private void handleResult(String res) {
        ResultData resultData = MyApp.getJsonParser().fromJson(res, ResultData.class);

        if (resultData.getCode() == 0) {
            // The TypeToken captures the generic List<Employee> type so Gson builds Employee
            // elements; a plain List.class would not carry the element type.
            Type type = new TypeToken<List<Employee>>() {}.getType();
            cashiers = MyApp.getJsonParser().fromJson(resultData.getData(), type);

            // Index 0 becomes the id-0 entry, so 5 employees from the server give 6 rows. Choosing
            // it sets cashierId back to its default of 0 in ChangeCardDetailActivity.
            cashiers.add(0, new Employee(0, "全部"));

            adapter = new CashierAdapter(this, cashiers, this);
            recyclerView.setAdapter(adapter);
        } else {
            showMessage(resultData.getMessage());
        }
    }

    private void loadCashiers() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Org/GetCashierList", RequestMethod.POST);

        OrgData data = new OrgData();
        data.setOrgId(org.getOrgId());
        // Only the org and the operating user are sent here, with no state or type ids as in the
        // cash machine request.
        data.setOperationUserId(user.getUserID());

        request.add("data", DataCodec.encode(data));

        // 2000 is the what id handed back to each callback. onFinish closes the dialog after
        // either success or failure.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + json);

                handleResult(json);
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failure is only logged; no message or list is shown.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent data = new Intent();
        // The extra key "user" is the one ChangeCardDetailActivity reads when handling request
        // 1002.
        data.putExtra("user", cashiers.get(position));

        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_cashier_list);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("选择收银员");

        recyclerView = findViewById(R.id.recyclerview);

        user = (User) PrefsUtil.get(this, "user", null);
        org = (Org) PrefsUtil.get(this, "org", null);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.addItemDecoration(new DividerDecoration());

        // Refresh and load-more stay off, so loadCashiers fills the list once.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        loadCashiers();
    }
}
