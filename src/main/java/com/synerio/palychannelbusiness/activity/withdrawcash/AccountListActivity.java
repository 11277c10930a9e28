/*
 * Lists the accounts a user can withdraw to: one Alipay row and a list of bank cards, each fetched
 * by its own POST in onCreate using the org and user read from preferences. Both requests encode
 * their parameters with DataCodec and decode the reply according to the GZip response header. A
 * ResultData code of 0 counts as success; any other code toasts the server message. Taps open the
 * card detail screen, the Alipay detail or bind screen, or the add-card screen, each started for a
 * result. When one of those returns RESULT_OK, onActivityResult reloads only the part that screen
 * could have changed.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.BankCardAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.AliAccount;
import com.synerio.palychannelbusiness.bean.BankCard;
import com.synerio.palychannelbusiness.bean.BankCardList;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.BankCardListData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class AccountListActivity extends BaseActivity implements OnItemClickListener2 {
    @BindView(R.id.ali_account)
    TextView mAliAccountTv;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private BankCardAdapter adapter;
    /**
     * Replaced as a whole by each successful card load; onItemClick indexes it by adapter
     * position, so it must stay the same list the adapter was built from.
     */
    private List<BankCard> bankCards;
    private Org org;
    private User user;
    /**
     * Holds the bound Alipay account, or null before the first load and when the server reports
     * none; aliAccountClick uses null to choose the bind screen over the detail screen.
     */
    private AliAccount aliAccount;

    private void showBankCards(String result) {
        // The reply is parsed twice: first as the ResultData envelope, then its data string as a
        // BankCardList whose rows become the list.
        ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if (resultData.getCode() == 0) {
            String data = resultData.getData();
            BankCardList bankCardList = MyApp.getJsonParser().fromJson(data, BankCardList.class);
            bankCards = bankCardList.getRows();

            // A new adapter is built on every reload rather than updating the old one, so the view
            // shows exactly the latest rows; this activity is passed in as the item click
            // listener.
            adapter = new BankCardAdapter(this, bankCards, this);
            mRecyclerView.setAdapter(adapter);
        } else
            showToast(resultData.getMessage());
    }

    private void loadAliAccount() {
        Request request = NoHttp.createStringRequest("https://api.example/BankCard/GetAliPay", RequestMethod.POST);
        // Takes the same parameters as the card list request, built from the org and user loaded
        // in onCreate; both must be non-null by then.
        BankCardListData bankCardListData = new BankCardListData(
                org.getOrgId(),
                org.getOrgGuid(),
                0,
                20,
                1,
                user.getUserID()
        );
        // The whole parameter object travels encoded in a single form field named data.
        request.add("data", DataCodec.encode(bankCardListData));
        MyApp.requestQueue.add(1001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Boolean.valueOf yields true only for the text true, in any case, so a missing or
                // different header value means the body is decoded as uncompressed.
                boolean gzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(), gzip);
                Logger.log("结果：" + result);
                ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
                if (resultData.getCode() == 0) {
                    String data = resultData.getData();
                    AliAccount aliAccount = MyApp.getJsonParser().fromJson(data, AliAccount.class);
                    Logger.log("ali:" + aliAccount.getAlipayAccount());
                    // An empty account string counts as unbound: the row shows the unbound label
                    // and the field is cleared, so the next tap opens BindAliActivity.
                    if (!StringUtils.isEmpty(aliAccount.getAlipayAccount())) {
                        mAliAccountTv.setText("支付宝（" + aliAccount.getAlipayAccount() + "）");
                        AccountListActivity.this.aliAccount = aliAccount;
                    }
                    else {
                        mAliAccountTv.setText("支付宝（未绑定）");
                        AccountListActivity.this.aliAccount = null;
                    }
                } else
                    showToast(resultData.getMessage());
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            // Failures are only logged; onFinish still closes the loading dialog.
            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void loadBankCards() {
        Request request = NoHttp.createStringRequest("https://api.example/BankCard/GetBacnkCardList", RequestMethod.POST);
        BankCardListData bankCardListData = new BankCardListData(
                org.getOrgId(),
                org.getOrgGuid(),
                0,
                20,
                1,
                user.getUserID()
        );
        request.add("data", DataCodec.encode(bankCardListData));
        MyApp.requestQueue.add(1001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                boolean gzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(), gzip);
                Logger.log("结果：" + result);
                // Parsing and display of the card list are left to showBankCards.
                showBankCards(result);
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

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, BankCardDetailActivity.class);
        intent.putExtra("bankCard", bankCards.get(position));
        // onActivityResult matches 2020 and reloads the cards when the detail screen reports a
        // change.
        startActivityForResult(intent, 2020);
    }

    @OnClick
    public void addAccountClick() {
        // 2010 marks the add-card screen; AddAccountActivity sets RESULT_OK only after a card is
        // bound.
        startActivityForResult(new Intent(this, AddAccountActivity.class), 2010);
    }

    @OnClick
    public void aliAccountClick() {
        // Both branches use 3010, so either an unbind from AliDetailActivity or a bind from
        // BindAliActivity triggers loadAliAccount on return.
        if (aliAccount != null) {
            Intent intent = new Intent(this, AliDetailActivity.class);
            intent.putExtra("ali", aliAccount);
            startActivityForResult(intent, 3010);
        }
        else
            startActivityForResult(new Intent(this, BindAliActivity.class), 3010);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_account_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code changes nothing, so no request is sent.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 2010:
                    //添加银行卡返回
                    loadBankCards();
                    break;
                case 2020:
                    //银行卡详情返回
                    loadBankCards();
                    break;
                case 3010:
                    //绑定支付宝返回
                    loadAliAccount();
            }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("提现账户");
        // The right title button is the add-card button, wired to addAccountClick by the generated
        // binding.
        titleRightBtn.setVisibility(View.VISIBLE);
        // Binding must happen before mRecyclerView is configured below and before either load
        // writes to a bound view.
        ButterKnife.bind(this);
        // Both default to null when absent; the loaders dereference them without checks.
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());

        // With pull refresh and load more both off, the list changes only through reloads from
        // onActivityResult.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        // The two requests run independently; each one shows and dismisses the shared loading
        // dialog.
        loadAliAccount();
        loadBankCards();
    }

}
