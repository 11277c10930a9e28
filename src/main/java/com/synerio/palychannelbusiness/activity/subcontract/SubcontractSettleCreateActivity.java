/*
 * Lets a user start a settlement for one subcontract over a date range and then submit it. The
 * start date is fixed from the subcontract's next settle time. The end date starts at its max
 * settle time and can be moved with a picker, and each accepted change reloads the product records
 * for the range. onProductsLoaded sums their settle amounts and counts the days into settleAmount
 * and settleDays; confirmBtnClick checks the amount and submitSettle sends both. A successful
 * submission returns RESULT_OK and closes the screen.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.bean.BaseResult;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.bean.ProductResult;
import com.synerio.palychannelbusiness.bean.Subcontract;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.SubcontractData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.DatePickerDialog;

import java.util.List;

public class SubcontractSettleCreateActivity extends BaseActivity {

    @BindView(R.id.start_date)
    TextView mStartDateTv;

    @BindView(R.id.end_date)
    TextView mEndDateTv;

    @BindView(R.id.settle_amount)
    TextView mSettleAmountTv;

    @BindView(R.id.settle_day)
    TextView mSettleDayTv;

    private Subcontract subcontract;
    private Org org;
    private User user;
    /**
     * Sum of the settle amounts from the last products load. Each load resets it to 0 before
     * summing or on error.
     */
    private float settleAmount;
    /**
     * Inclusive day count of the range shown. Only a successful products load sets it.
     */
    private int settleDays;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_subcontract_settle_create);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("发起结算");

        ButterKnife.bind(this);
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        // The subcontract must be in the intent, and both its time strings need at least 10
        // characters. The first 10 characters are the date that is shown and sent.
        subcontract = (Subcontract) getIntent().getSerializableExtra("subcontract");
        mStartDateTv.setText(subcontract.getNextSettleTime().substring(0, 10));
        mEndDateTv.setText(subcontract.getMaxSettleTime().substring(0, 10));

        requestProducts();
    }

    @OnClick
    public void clickEndDate() {
        // The picker opens at the max settle time, parsed with the date-only pattern.
        DatePickerDialog.show(this, DateUtil.parse(subcontract.getMaxSettleTime(), "yyyy-MM-dd").getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateStr) {
                if (DateUtil.compare(mStartDateTv.getText().toString(), dateStr) > 0) {
                    showToast("结束日期不能小于开始日期");
                } else {
                    mEndDateTv.setText(dateStr);
                    // The amount depends on the range, so every accepted end date reloads it.
                    requestProducts();
                }
            }
        });
    }

    @OnClick
    public void confirmBtnClick() {
        // settleAmount comes from the last products load. It is 0 when no products came back, none
        // has loaded yet or the last load failed, so a zero or negative total blocks submission.
        if (settleAmount <= 0) {
            showToast("结算金额必须大于0元");
        } else {
            submitSettle();
        }
    }

    /**
     * Posts the subcontract id and the two shown dates, encoded as the "data" parameter. The
     * loading dialog covers the request from start to finish.
     */
    private void requestProducts() {
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/Subcontract/CheckRecord/ListWithAllPdu", RequestMethod.POST);
        request.add("data", DataCodec.encode(new SubcontractData(
                subcontract.getId(), mStartDateTv.getText().toString(), mEndDateTv.getText().toString()
        )));

        MyApp.requestQueue.add(1020, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int id) {
                loadingDialog.show();
            }

            @Override
            public void onFinish(int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSucceed(int id, Response<String> response) {
                String resultStr = DataCodec.decode(response.get());
                Logger.log("结果：" + resultStr);
                onProductsLoaded(resultStr);
            }

            @Override
            public void onFailed(int id, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // The failure is shown, and the previous period's amount no longer counts.
                onProductsLoaded(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    private void onProductsLoaded(String jsonStr) {
        ProductResult result = MyApp.getJsonParser().fromJson(jsonStr, ProductResult.class);
        if (result.getCode() == 0) {
            List<Product> list = result.getData();
            // The total is reset before summing so that it reflects only this reply. Products of
            // 100.5 and 20 give 120.5, and an empty list gives 0, which confirm then refuses.
            settleAmount = 0;
            for (int i = 0; i < list.size(); i++) {
                settleAmount += list.get(i).getTotalSettleAmount();
            }
            // Adds 1 so that both end dates count: if daysBetween yields 6, settleDays is 7.
            settleDays = DateUtil.daysBetween(mStartDateTv.getText().toString(), mEndDateTv.getText().toString()) + 1;
            mSettleAmountTv.setText(settleAmount + "");
            mSettleDayTv.setText(settleDays + "");
        } else {
            // The amount of the dates shown is unknown, so confirm refuses until a load succeeds.
            settleAmount = 0;
            showToast(result.getMessage());
        }
    }

    /**
     * Sends the range, day count and amount from the last load, with the subcontract, org and user
     * ids; the user id fills two of the fields. Both values come from the last successful load,
     * not from a new calculation.
     */
    private void submitSettle() {
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/Subcontract/SettleDetail/Insert", RequestMethod.POST);
        request.add("data", DataCodec.encode(new SubcontractData(
                subcontract.getId(), org.getOrgId(), user.getUserID(), user.getUserID(),
                mStartDateTv.getText().toString(), mEndDateTv.getText().toString(), settleDays, settleAmount
        )));

        MyApp.requestQueue.add(1020, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int id) {
                loadingDialog.show();
            }

            @Override
            public void onFinish(int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSucceed(int id, Response<String> response) {
                String resultStr = DataCodec.decode(response.get());
                Logger.log("结果：" + resultStr);
                onSettleResult(resultStr);
            }

            @Override
            public void onFailed(int id, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    /**
     * Code 0 returns RESULT_OK to the caller and closes the screen. Any other code shows the
     * server message and keeps the screen open for another try.
     */
    private void onSettleResult(String jsonStr) {
        BaseResult result = MyApp.getJsonParser().fromJson(jsonStr, BaseResult.class);
        if (result.getCode() == 0) {
            showToast("结算成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(result.getMessage());
        }
    }

    @Override
    public void onClick(View v) {

    }
}
