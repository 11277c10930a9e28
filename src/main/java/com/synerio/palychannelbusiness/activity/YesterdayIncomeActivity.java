/*
 * Shows yesterday's figures for the saved organisation: new users, players, recharges and spend,
 * each split into online, offline and total. onCreate binds the views, reads the Org saved in
 * preferences under "org" and starts loadData. loadData posts the encoded org identifiers. Both
 * the success and failure callbacks pass a JSON string to handleResult, which fills the twelve
 * text views or shows the server message. The loading dialog opens in onStart and closes in
 * onFinish.
 */
package com.synerio.palychannelbusiness.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.YesterdayTotalData;
import com.synerio.palychannelbusiness.params.OrgData;

public class YesterdayIncomeActivity extends BaseActivity {

    @BindView(R.id.online_user_new)
    TextView mOnLineUserNew;
    @BindView(R.id.offline_user_new)
    TextView mOffLineUserNew;
    @BindView(R.id.total_user_new)
    TextView mTotalUserNew;
    @BindView(R.id.online_user_play)
    TextView mOnLineUserPlay;
    @BindView(R.id.offline_user_play)
    TextView mOffLineUserPlay;
    @BindView(R.id.total_user_play)
    TextView mTotalUserPlay;
    @BindView(R.id.online_pay)
    TextView mOnLinePay;
    @BindView(R.id.offline_pay)
    TextView mOffLinePay;
    @BindView(R.id.total_pay)
    TextView mTotalPay;
    @BindView(R.id.online_pay_use)
    TextView mOnLinePayUse;
    @BindView(R.id.offline_pay_use)
    TextView mOffLinePayUse;
    @BindView(R.id.total_pay_use)
    TextView mTotalPayUse;
    /**
     * Read once in onCreate and used by loadData for the org id and guid; loadData dereferences
     * it, so a saved Org must exist.
     */
    private Org org;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_yesterday_income);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("昨日统计");
        // Binding happens before loadData, so the fields that handleResult writes to are already
        // set.
        ButterKnife.bind(this);
        org = (Org) PrefsUtil.get(this, "org", null);
        loadData();
    }

    @Override
    public void onClick(View v) {

    }

    private void loadData() {
        Request<String> request = NoHttp.createStringRequest("https://service.example/PalyGround/YesterdayDetail", RequestMethod.POST);
        OrgData data = new OrgData(
                org.getOrgId(),
                org.getOrgGuid(),
                0
        );
        // The whole payload goes as a single "data" form field holding the encoded OrgData.
        request.add("data", DataCodec.encode(data));
        // 1000 is the request's what code, handed back to each callback; none of the callbacks
        // here read it.
        MyApp.requestQueue.add(1000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The "GZip" header tells whether the body is compressed
                Boolean isGZip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                Logger.log("isGZip:" + isGZip + "-结果：" + response.get());
                String result = DataCodec.decode(response.get(), isGZip);
                Logger.log("结果：" + result);
                handleResult(result);
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // The failure is turned into a result string and routed through handleResult like
                // a success body, so it goes through the same code and message handling.
                handleResult(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    private void handleResult(String result) {
        ResultData d = MyApp.getJsonParser().fromJson(result, ResultData.class);
        // Code 0 means success; any other code shows the server's message as a toast and leaves
        // the views untouched.
        if (d.getCode() == 0) {
            // A successful reply with empty data leaves every view with the text it already had.
            if (!StringUtils.isEmpty(d.getData())) {
                YesterdayTotalData yesterdayTotalData = MyApp.getJsonParser().fromJson(d.getData(), YesterdayTotalData.class);
                // Counts become text by concatenating an empty string, so a count of 5 shows as
                // "5".
                mOnLineUserNew.setText(yesterdayTotalData.getOnLineNewUserCount() + "");
                mOffLineUserNew.setText(yesterdayTotalData.getLineNewUserCount() + "");
                mTotalUserNew.setText(yesterdayTotalData.getTotalNewUserCount() + "");
                mOnLineUserPlay.setText(yesterdayTotalData.getPlayOnLineCount() + "");
                mOffLineUserPlay.setText(yesterdayTotalData.getPlayLineCount() + "");
                mTotalUserPlay.setText(yesterdayTotalData.getPlayTotalCount() + "");
                // Amounts take the same string step, then go through DataCodec.formatAmount and
                // get a ￥ prefix.
                mOnLinePay.setText("￥" + DataCodec.formatAmount(yesterdayTotalData.getRechargeOnLineAmount() + ""));
                mOffLinePay.setText("￥" + DataCodec.formatAmount(yesterdayTotalData.getRechargeLineAmount() + ""));
                mTotalPay.setText("￥" + DataCodec.formatAmount(yesterdayTotalData.getRechargeTotalAmount() + ""));
                mOnLinePayUse.setText("￥" + DataCodec.formatAmount(yesterdayTotalData.getPlayOnLineAmount() + ""));
                mOffLinePayUse.setText("￥" + DataCodec.formatAmount(yesterdayTotalData.getPlayLineAmount() + ""));
                mTotalPayUse.setText("￥" + DataCodec.formatAmount(yesterdayTotalData.getPlayTotalAmount() + ""));
            }
        } else {
            showToast(d.getMessage());
        }
    }
}
