/*
 * Shows a selectable list of cash machines for the stored org and returns the tapped one to the
 * caller. onCreate reads the saved user and org from preferences, sets up the list, then calls
 * loadCashMacs, which posts an encoded OrgData and hands the decoded reply to handleResult.
 * handleResult puts an entry with id 0 first and installs the adapter. onItemClick then sends the
 * chosen Cash back as the "cashMac" extra with RESULT_OK and closes. The user and org fields must
 * be set before loadCashMacs runs, since it reads both.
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
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.adapter.CashMacAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.Cash;
import com.synerio.palychannelbusiness.bean.CashMacResult;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.List;

/**
 * 收银机列表
 */

public class CashMacActivity extends BaseActivity implements OnItemClickListener2 {

    /**
     * Read from preferences in onCreate; loadCashMacs sends its user id as the operating user.
     */
    private User user;
    private Org org;

    /**
     * Server entries plus the leading id-0 entry. onItemClick indexes this list by the tapped
     * position, so it must be the same list the adapter was given.
     */
    private List<Cash> cashMacs;
    private XRecyclerView recyclerView;
    private CashMacAdapter adapter;

    /**
     * Parses the decoded JSON. A code of 0 builds the list; any other code only shows the server
     * message and leaves the list without an adapter.
     */
    private void handleResult(String res) {
        CashMacResult result = MyApp.getJsonParser().fromJson(res, CashMacResult.class);
        if (result.getCode() == 0) {
            cashMacs = result.getData();

            // Inserting at index 0 shifts every server entry down by one, so a reply with 3
            // machines becomes 4 rows with the id-0 entry first. ChangeCardDetailActivity also
            // starts with machine id 0, so picking this entry restores that default there.
            cashMacs.add(0, new Cash(0, "全部"));

            adapter = new CashMacAdapter(this, cashMacs, this);
            recyclerView.setAdapter(adapter);
        } else {
            showMessage(result.getMessage());
        }
    }

    private void loadCashMacs() {
        // POST request whose only parameter is the encoded "data" field built below.
        Request<String> request = NoHttp.createStringRequest("https://api.example/Scan/GetCashMacList", RequestMethod.POST);

        OrgData data = new OrgData();
        data.setOrgId(org.getOrgId());
        data.setOperationUserId(user.getUserID());
        // State and type ids are sent as fixed values of 1.
        data.setStateId(1);
        data.setTypeId(1);

        request.add("data", DataCodec.encode(data));

        // 2000 is the what id passed back to each callback. The dialog shown in onStart is closed
        // in onFinish, which runs after either success or failure.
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
                // A failure is only logged, so the screen stays empty with no message.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent data = new Intent();
        // Position 0 returns the id-0 entry; any other position returns the server entry one place
        // earlier in the reply.
        data.putExtra("cashMac", cashMacs.get(position));

        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_cash_mac);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("选择收银机");

        recyclerView = findViewById(R.id.recyclerview);

        user = (User) PrefsUtil.get(this, "user", null);
        org = (Org) PrefsUtil.get(this, "org", null);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.addItemDecoration(new DividerDecoration());

        // Pull-to-refresh and load-more are both off, so the list is filled only once, by
        // loadCashMacs.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        loadCashMacs();
    }
}
