/*
 * Shows the details of one withdrawal record. The record passed in the "record" extra supplies
 * only its id. onCreate sends that id with the stored org and user ids to GetCashOutRecordInfo,
 * and showRecord fills the six labels from the server's copy. A nonzero result code leaves the
 * labels as the layout defines them and shows the server's message.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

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
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.bean.WithdrawCashRecord;
import com.synerio.palychannelbusiness.params.WithdrawCashRecordData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

/**
 * 提现详情
 */

public class RecordDetailActivity extends BaseActivity {
    @BindView(R.id.date)
    TextView mDateTv;
    @BindView(R.id.a)
    TextView mRoleTypeTv;
    @BindView(R.id.amount)
    TextView mAmountTv;
    @BindView(R.id.order_id)
    TextView mOrderIdTv;
    @BindView(R.id.status)
    TextView mStatusTv;
    @BindView(R.id.account)
    TextView mAccountTv;

    private Org org;
    private User user;
    /**
     * Intent copy, used only for its id; everything displayed comes from the server response.
     */
    private WithdrawCashRecord cashRecord;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_record_detail);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("提现详情");
        ButterKnife.bind(this);
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        // The extra must be present, because requestRecordDetail reads its id immediately.
        cashRecord = (WithdrawCashRecord) getIntent().getSerializableExtra("record");
        requestRecordDetail();
    }

    /**
     * 查询提现详情
     */
    private void requestRecordDetail() {
        Request<String> request = NoHttp.createStringRequest("https://api.merchant.example/Account/GetCashOutRecordInfo", RequestMethod.POST);
        request.add("data", DataCodec.encode(new WithdrawCashRecordData(Integer.valueOf(cashRecord.getCashOutRecordId()),
                org.getOrgId(), user.getUserID())));
        // Request code 1011 is passed back to the callbacks as what, which they do not use.
        MyApp.requestQueue.add(1011, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The compression flag comes from the GZip header; only "true", ignoring case,
                // makes decode decompress.
                String flag = response.getHeaders().getValue("GZip", 0);
                String result = DataCodec.decode(response.get(), Boolean.valueOf(flag));
                Logger.log("结果：" + result);
                showRecord(result);
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failures are only logged; the labels stay unfilled and no message is shown.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void showRecord(String result) {
        ResultData bean = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if (bean.getCode() == 0) {
            // data is parsed a second time into a new WithdrawCashRecord, separate from the one in
            // the intent.
            WithdrawCashRecord record = MyApp.getJsonParser().fromJson(bean.getData(), WithdrawCashRecord.class);
            mDateTv.setText("提现日期：" + record.getAddTime());
            mRoleTypeTv.setText("提现所属：" + record.getRoleTypeText());
            // Appending "" turns the amount into its text form before formatAmount formats it.
            mAmountTv.setText("提现金额：￥" + DataCodec.formatAmount(record.getCashOut() + ""));
            mOrderIdTv.setText("订  单  号：" + record.getCashOutRecordId());
            mStatusTv.setText("状        态：" + record.getCashOutStateText());
            // Bank name and account are joined with " - " after the label, giving the bank name, a
            // dash, then the account.
            mAccountTv.setText("提现账户：" + record.getBankText() + " - " + record.getCashOutAccount());
        } else {
            showToast(bean.getMessage());
        }
    }
}
