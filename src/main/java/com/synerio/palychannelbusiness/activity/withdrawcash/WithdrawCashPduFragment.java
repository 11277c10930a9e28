/*
 * Loads an income summary when the view is created, after a swipe refresh and after the withdrawal
 * screen returns OK, then shows the cash-out value and two balances. User and org come from
 * preferences once per view creation and feed every query. The refreshing flag, raised only by a
 * swipe, routes progress to the swipe spinner instead of the loading dialog, and onFinish clears
 * whichever was used. The last cash-out value is handed to the withdrawal screen.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.bean.WithdrawCash;
import com.synerio.palychannelbusiness.params.WithdrawCashData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.LoadingDialog;

/**
 * Same flow as the card fragment for the PDU account: type 1000 in the income query, the
 * withdrawal and the record screen, and what-code 900.
 */
public class WithdrawCashPduFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pdu_amount)
    TextView mPduAmountTv;
    @BindView(R.id.total_amount)
    TextView mTotalAmountTv;
    @BindView(R.id.use_amount)
    TextView mUseAmountTv;
    /**
     * Read in onCreateView and used by every loadIncome call for the org id, org guid and user id.
     */
    private User user;
    private Org org;
    /**
     * Stays 0.0 until a reply with code 0 arrives, so tapping withdraw before the first load
     * passes 0.0.
     */
    private double cashOutAmount;
    private LoadingDialog loadingDialog;
    /**
     * Raised by onRefresh and lowered in onFinish; onStart and onFinish read it to choose between
     * dialog and spinner.
     */
    private boolean refreshing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_withdraw_cash_pdu, container, false);
        // Fields are null until this binding, so it must precede the swipe setup.
        ButterKnife.bind(this, view);

        loadingDialog = new LoadingDialog(getActivity());

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_fff);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        user = (User) PrefsUtil.get(getActivity(), "user", null);
        org = (Org) PrefsUtil.get(getActivity(), "org", null);

        loadIncome();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled withdrawal or any other request code leaves the balances as shown.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    loadIncome();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Must be set before loadIncome, since onStart checks it to skip the dialog while the
        // swipe spinner is visible.
        refreshing = true;
        loadIncome();
    }

    @OnClick
    public void withdrawCashClick() {
        Intent intent = new Intent(getActivity(), WithdrawCashActivity.class);
        intent.putExtra("amount", cashOutAmount);
        intent.putExtra("typeId", 1000);
        // Request code 1002 is what onActivityResult waits for to reload.
        startActivityForResult(intent, 1002);
    }

    @OnClick
    public void withdrawCashRecordClick() {
        Intent intent = new Intent(getActivity(), WithdrawCashRecordActivity.class);
        intent.putExtra("typeId", 1000);
        startActivity(intent);
    }

    private void loadIncome() {
        Request<String> request = NoHttp.createStringRequest("https://api.channel.example/Account/TotalIncome", RequestMethod.POST);

        // Only the type, 1000 here, differs from the card query; all four values go
        // DataCodec-encoded in the data field.
        request.add("data", DataCodec.encode(new WithdrawCashData(org.getOrgId(), org.getOrgGuid(), 1000, user.getUserID())));

        MyApp.requestQueue.add(900, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (!refreshing) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // the GZip response header tells whether the body is compressed
                boolean isGZip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(), isGZip);

                Logger.log("结果：" + result);

                showResult(result);
            }

            @Override
            public void onFinish(int what) {
                // Runs after success and failure alike, so progress is always cleared and the next
                // plain load shows the dialog again.
                if (!refreshing) {
                    loadingDialog.dismiss();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                refreshing = false;
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());

                // On failure the labels keep their last values and only a toast explains the
                // error.
                showToast(ErrorUtils.getMessageRes(response));
            }
        });
    }

    private void showResult(String result) {
        ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);

        // Any non-zero code shows the server's message and leaves the labels and cashOutAmount
        // unchanged.
        if (resultData.getCode() == 0) {
            WithdrawCash withdrawCash = MyApp.getJsonParser().fromJson(resultData.getData(), WithdrawCash.class);

            cashOutAmount = withdrawCash.getCashOut();
            // Each amount is turned into its string form with + "" before formatting, so
            // formatAmount receives text here; a value of 12.5 becomes the text 12.5.
            mPduAmountTv.setText("￥" + DataCodec.formatAmount(withdrawCash.getCashOut() + ""));
            mTotalAmountTv.setText("￥" + DataCodec.formatAmount(withdrawCash.getBlanceCashTrade() + ""));
            mUseAmountTv.setText("￥" + DataCodec.formatAmount(withdrawCash.getBlanceCashOut() + ""));
        } else {
            showToast(resultData.getMessage());
        }
    }

    /**
     * Toast reads the int as a string resource id and the String as literal text.
     */
    private void showToast(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    private void showToast(String content) {
        Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
    }
}
