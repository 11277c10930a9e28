/*
 * Lets the user pick a bank from a list fetched from the server and hands the choice back to the
 * caller. onCreate reads the stored user and org, sets up a vertical list with an empty-state text
 * and with pull-to-refresh and load-more turned off, then sends one request. A successful reply is
 * parsed into banks, which backs both the adapter and the click handler. Tapping a row returns
 * that Bank in the "bank" extra with RESULT_OK and closes the screen.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.BankAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.Bank;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.List;

/**
 * 选择银行
 */

public class BankListActivity extends BaseActivity implements OnItemClickListener2 {
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.text_empty)
    TextView mEmptyView;

    private User user;
    private Org org;
    /**
     * Set only after a successful load; the adapter and onItemClick index this same list, so
     * adapter positions map straight to its entries.
     */
    private List<Bank> banks;
    private BankAdapter adapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_bank_list);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("选择银行");
        ButterKnife.bind(this);
        user = (User) PrefsUtil.get(this, "user", null);
        org = (Org) PrefsUtil.get(this, "org", null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        mRecyclerView.setEmptyView(mEmptyView);
        // Both gestures are off because the list is requested once from onCreate and never paged
        // or reloaded.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        requestBankList();
    }

    /**
     * 获取银行列表
     */
    private void requestBankList() {
        Request<String> request = NoHttp.createStringRequest("https://api.merchant.example/BankCard/GetBacnkList", RequestMethod.POST);
        // OrgData carries the org id, org guid and user id; org and user are dereferenced here, so
        // they must already be stored.
        request.add("data", DataCodec.encode(new OrgData(org.getOrgId(), org.getOrgGuid(), user.getUserID())));
        MyApp.requestQueue.add(101, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // As in the other requests, the GZip header decides whether decode decompresses;
                // only "true", ignoring case, turns it on.
                String flag = response.getHeaders().getValue("GZip", 0);
                String result = DataCodec.decode(response.get(), Boolean.valueOf(flag));
                Logger.log("结果：" + result);
                loadBanks(result);
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    /**
     * 加载开户银行列表
     */
    private void loadBanks(String result) {
        // The reply is parsed twice: first into ResultData for its code, then its data into
        // List<Bank>. The anonymous TypeToken subclass keeps the element type that generic erasure
        // would otherwise lose.
        ResultData bean = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if (bean.getCode() == 0) {
            TypeToken<List<Bank>> typeToken = new TypeToken<List<Bank>>() {
            };
            banks = MyApp.getJsonParser().fromJson(bean.getData(), typeToken.getType());
            adapter = new BankAdapter(this, banks, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            // On a nonzero code no adapter is set, so the list stays empty and only the toast
            // explains why.
            showToast(bean.getMessage());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.log(banks.get(position).getBankText());
        Intent intent = new Intent();
        intent.putExtra("bank", banks.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
