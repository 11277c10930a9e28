/*
 * Shows a checked-ticket play record for one customer and lets the operator refund some or all of
 * it. onCreate takes the record and customer from the launching Intent and the user, org and
 * permission list from PrefsUtil, and every later handler reads these fields. The stepper keeps
 * the refund count between 1 and the record's count. confirmClick checks permission and the
 * reason, then asks for confirmation in a dialog. submitRefund posts the request and finishes with
 * RESULT_OK when the server answers code 0.
 */
package com.synerio.palychannelbusiness.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.activity.ImageActivity;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.PlayRecordList;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.PlayReturnData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.view.CircleImageView;
import com.synerio.palychannelbusiness.view.ConfirmDialog;

import java.util.List;

/**
 * 游玩 验票后 处理页面
 */
public class PlayDealActivity extends BaseActivity {
    @BindView(R.id.headImg)
    CircleImageView mHeadImg;
    @BindView(R.id.nickname)
    TextView mNickNameTv;
    @BindView(R.id.date)
    TextView mDateTv;
    @BindView(R.id.name)
    TextView mNameTv;
    @BindView(R.id.price)
    TextView mPriceTv;
    @BindView(R.id.reason)
    EditText mReasonEt;
    @BindView(R.id.return_amount)
    TextView mReturnAmount;

    @BindView(R.id.return_num)
    TextView mReturnNumTv;
    private List<RoleOperation> operations;

    private PlayRecordList playRecord;
    private MyCustomer customer;
    private User user;
    private Org org;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("验票退款");
        ButterKnife.bind(this);
        // Both extras are dereferenced below without a check, so the caller must put
        // "playRecordList" and "customer" into the Intent.
        playRecord = (PlayRecordList) getIntent().getSerializableExtra("playRecordList");
        customer = (MyCustomer) getIntent().getSerializableExtra("customer");
        user = (User) PrefsUtil.get(this, "user", null);
        org = (Org) PrefsUtil.get(this, "org", null);
        operations = (List<RoleOperation>) PrefsUtil.get(this, "operation", null);

        mDateTv.setText(playRecord.getEditTime());
        mNameTv.setText(playRecord.getPduName() + "x" + playRecord.getNum());
        mPriceTv.setText("￥" + playRecord.getPayPar());
        // The count starts at the full quantity. The stepper and submitRefund parse this text back
        // to an int, so it must only ever hold digits.
        mReturnNumTv.setText(playRecord.getNum() + "");
        mNickNameTv.setText("昵称：" + customer.getNickName());
        Glide.with(this).load(customer.getPhoto()).asBitmap().centerCrop().placeholder(R.drawable.default_head).into(mHeadImg);
        // The first amount shown is the record's pay value; after any step it becomes count times
        // unit price.
        mReturnAmount.setText("￥" + playRecord.getPayPar());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_play_deal);
    }


    @OnClick
    public void openImage(){
        Intent intent = new Intent(this,ImageActivity.class);
        intent.putExtra("url",customer.getPhoto());
        startActivity(intent);
        overridePendingTransition(R.anim.image_in,0);
    }

    /**
     *
     * 确认退款
     */
    @OnClick
    public void confirmClick() {
        // Each check returns early with a toast, so the dialog opens only with the "Org.Refund"
        // permission and a non-empty reason.
        if (!hasPermission("Org.Refund")) {
            showToast("权限不足");
            return;
        }
        // Final so the dialog callback submits the reason as it was when the button was pressed.
        final String reason = mReasonEt.getText().toString();
        if (StringUtils.isEmpty(reason)) {
            showToast("请输入退款原因");
            return;
        }
        ConfirmDialog.show(this, "确定退款？", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                submitRefund(reason);

            }
        });


    }

    /**
     * 提交退款数据
     */
    private void submitRefund(final String reason) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Refund/ScanHistoryId", RequestMethod.POST);
        // The payload is scan history id, user id, org id, reason, refund count, then the user id
        // again, sent as one encoded "data" field.
        request.add("data", DataCodec.encode(new PlayReturnData(playRecord.getScanHistoryId(), user.getUserID(), org.getOrgId(), reason, Integer.parseInt(mReturnNumTv.getText().toString()), user.getUserID())));
        MyApp.requestQueue.add(4000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The GZip header tells DataCodec how to decode. Boolean.valueOf is true only for
                // "true" in any case, so a missing or other value decodes as plain.
                Boolean isGZip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                Logger.log("isGZip:" + isGZip + "-结果：" + response.get());
                String result = DataCodec.decode(response.get(), isGZip);
                Logger.log("结果：" + result);
                ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // Code 0 means the refund succeeded and returns RESULT_OK to the caller; any other
                // code shows the server's message and keeps the page open.
                if (resultData.getCode() == 0) {
                    showToast("退款成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(resultData.getMessage());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                showToast(ErrorUtils.getErrorMessage(response));
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 判断是否有该权限
     */
    private boolean hasPermission(String per) {
        // Linear search for an exact code match that stops at the first hit; an empty list yields
        // false.
        boolean permission = false;
        for (int i = 0; i < operations.size(); i++) {
            if (per.equals(operations.get(i).getCode())) {
                permission = true;
                break;
            }
        }
        return permission;
    }

    @OnClick
    public void jiaBtnClick() {
        // Raises the count by one only while it is below the record's count. Example: count 2,
        // record count 3, unit price 10 gives 3 and "￥30"; at 3 the click does nothing.
        int num = Integer.parseInt(mReturnNumTv.getText().toString());
        if (num < playRecord.getNum()) {
            mReturnNumTv.setText((num + 1) + "");
            mReturnAmount.setText("￥" + ((num + 1) * playRecord.getPduPrice()));
        }
    }

    @OnClick
    public void jianBtnClick() {
        // Never goes below 1. Example: count 3, unit price 10 gives 2 and "￥20"; at 1 the click is
        // ignored.
        int num = Integer.parseInt(mReturnNumTv.getText().toString());
        if (num > 1) {
            mReturnNumTv.setText((num - 1) + "");
            mReturnAmount.setText("￥" + ((num - 1) * playRecord.getPduPrice()));
        }
    }
}
