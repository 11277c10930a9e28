/*
 * Shows the organisation's withdrawal accounts in a list and hands the tapped one back to the
 * caller. onCreate loads the stored org and user, sets up the list with refresh and load-more
 * turned off, and calls requestAccounts. requestAccounts posts an encoded query, and
 * handleAccountList turns the decoded response into a fresh adapter. The title-bar button opens
 * AddAccountActivity, and a successful return from it repeats the request. Tapping a row puts that
 * account in the result Intent and finishes.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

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
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.adapter.WithdrawCashAccountAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.bean.WithdrawCashAccount;
import com.synerio.palychannelbusiness.bean.WithdrawCashAccountCount;
import com.synerio.palychannelbusiness.params.WithdrawCashData;

import java.util.List;

/**
 * 提现账户
 */

public class WithdrawCashAccountActivity extends BaseActivity implements OnItemClickListener2{

    /**
     * This list is filled only by a successful response. onItemClick indexes into it, so the
     * positions the adapter reports must match this list.
     */
    private List<WithdrawCashAccount> accountList;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private Org org;
    private User user;

    private WithdrawCashAccountAdapter adapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_withdraw_cash_account);
    }

    @OnClick(R.id.title_right_btn)
    public void addAccountClick() {
        // Request code 2010 is what onActivityResult checks to know the add screen has returned.
        startActivityForResult(new Intent(this, AddAccountActivity.class), 2010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the add screen, leaves the
        // current list untouched.
        if(resultCode==RESULT_OK) {
            switch (requestCode) {
                case 2010:
                    requestAccounts();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("提现账户");
        titleRightBtn.setVisibility(View.VISIBLE);

        ButterKnife.bind(this);

        // Both values must already be stored under these keys, since requestAccounts dereferences
        // them without a check.
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        // With pull-to-refresh and load-more both off, the list changes only through
        // requestAccounts.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        requestAccounts();
    }

    private void requestAccounts() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Account/CashOutData", RequestMethod.POST);
        // DataCodec encodes the whole parameter object into a single "data" form field instead of
        // sending separate fields.
        request.add("data", DataCodec.encode(new WithdrawCashData(org.getOrgId(), org.getOrgGuid(), 1000, user.getUserID())));
        MyApp.requestQueue.add(1001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int taskId) {
                loadingDialog.show();
            }
 
            @Override
            public void onSucceed(int taskId, Response<String> response) {
                // The "GZip" header tells whether the body is compressed
                boolean gzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(), gzip);
                Logger.log("结果：" + result);
                handleAccountList(result);
            }
 
            @Override
            public void onFailed(int taskId, Response<String> response) {
                // On failure the list stays as it was, and onFinish still closes the loading
                // dialog.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
 
            @Override
            public void onFinish(int taskId) {
                loadingDialog.dismiss();
            }
        });
    }

    private void handleAccountList(String result) {
        // The response is an envelope. A code of 0 means success, and its data field is itself
        // JSON, which is parsed a second time into the account container.
        ResultData r = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if(r.getCode()==0) {
            accountList = MyApp.getJsonParser().fromJson(r.getData(), WithdrawCashAccountCount.class).getCashOutAccount();
            // Each successful load replaces any earlier adapter, so a reload after adding an
            // account redraws the whole list.
            adapter = new WithdrawCashAccountAdapter(this, accountList, this);
            mRecyclerView.setAdapter(adapter);
        }else{
            // A non-zero code shows the server message and keeps any list loaded before.
            showMessage(r.getMessage());
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent i = new Intent();
        // WithdrawCashActivity reads this "account" extra back when its request returns RESULT_OK.
        i.putExtra("account", accountList.get(position));
        setResult(RESULT_OK, i);
        finish();
    }
}
