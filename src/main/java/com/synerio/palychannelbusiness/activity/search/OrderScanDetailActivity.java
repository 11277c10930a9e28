/*
 * Shows a scanned ticket-validation order and lets the operator refund it. onCreate reads org,
 * user and the permitted operation list from PrefsUtil and the order from the intent, then fills
 * the labels. It also disables the refund button for state id 4050. A refund click is allowed only
 * when the operation list contains the "Org.Refund" code. The refund then posts an encoded
 * OrderData to the refund endpoint and decodes the reply into a ResultData. A zero code closes the
 * screen.
 */
package com.synerio.palychannelbusiness.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.synerio.palychannelbusiness.bean.Order;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrderData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.List;

/**
 * 扫码详情
 */
public class OrderScanDetailActivity extends BaseActivity {

    @BindView(R.id.orderId)
    TextView mOrderIdTv;
    @BindView(R.id.pduName)
    TextView mPduNameTv;
    @BindView(R.id.orderAmount)
    TextView mOrderAmountTv;
    @BindView(R.id.order_number)
    TextView mNumberTv;
    @BindView(R.id.pay_type)
    TextView mPayTypeTv;
    @BindView(R.id.orderTime)
    TextView mOrderTimeTv;
    /**
     * Enabled by default; onCreate disables it only for a refunded state.
     */
    @BindView(R.id.btn_refund)
    Button mRefundBtn;

    private Org mOrg;
    private User mUser;
    private List<RoleOperation> mOperations;
    /**
     * Null when no "order" extra was passed; requestRefund reads it without a check.
     */
    private Order mOrder;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_order_scan_detail);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("订单详情");
        ButterKnife.bind(this);
        mOrg = (Org) PrefsUtil.get(this, "org", null);
        mUser = (User) PrefsUtil.get(this, "user", null);
        mOperations = (List<RoleOperation>) PrefsUtil.get(this, "operation", null);
        mOrder = (Order) getIntent().getSerializableExtra("order");
        if (mOrder != null) {
            mOrderIdTv.setText("订单号：" + mOrder.getPayOrderId());
            // Concatenating with "" makes setText receive a String whatever type getPayCash
            // returns. The amount is shown without a prefix.
            mOrderAmountTv.setText("" + mOrder.getPayCash());
            mPayTypeTv.setText("支付方式：" + mOrder.getPayTypeText());
            mPduNameTv.setText("验票项目：" + mOrder.getPduName());
            mNumberTv.setText("验票数量：" + mOrder.getNum());
            mOrderTimeTv.setText("验票时间：" + mOrder.getPayTime());
            // For state id 4050 the button is disabled, greyed and relabelled as refunded, so no
            // further refund can be started from this screen.
            if (mOrder.getCardOrderStateId() == 4050) {
                mRefundBtn.setEnabled(false);
                mRefundBtn.setBackgroundResource(R.drawable.round_border_ccc_bg_gray);
                mRefundBtn.setTextColor(getResources().getColor(R.color.color_ccc));
                mRefundBtn.setText("已退款");
            }
        }
    }

    @OnClick(R.id.btn_refund)
    public void refundBtnClick() {
        // The permission check comes first, so no request is sent for a user who lacks the
        // operation code.
        if (!hasPermission("Org.Refund")) {
            showToast("没有权限");
        } else {
            requestRefund();
        }
    }

    /**
     * Linear scan of mOperations for an exact, case-sensitive code match that stops at the first
     * hit. It returns false for an empty list and requires mOperations to be non-null. Example:
     * with codes ["Org.Query", "Org.Refund"], "Org.Refund" matches at index 1 and the method
     * returns true.
     */
    private boolean hasPermission(String permission) {
        boolean b = false;
        for (int i = 0; i < mOperations.size(); i++) {
            if (permission.equals(mOperations.get(i).getCode())) {
                b = true;
                break;
            }
        }
        return b;
    }

    private void requestRefund() {
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Refund/PayOrderId", RequestMethod.POST);
        // The user id fills two parameters, with the refund reason text between them. The whole
        // object is encoded by DataCodec and sent as the single "data" form field.
        OrderData data = new OrderData(mOrg.getOrgId(), mOrder.getPayOrderId(), mUser.getUserID(), "退款", mUser.getUserID());
        request.add("data", DataCodec.encode(data));
        // 124 is the request's what code, which the queue passes back to each callback below.
        MyApp.requestQueue.add(124, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Shows the loading dialog; onFinish dismisses it again.
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String content = DataCodec.decode(response.get());
                Logger.log("结果：" + content);
                ResultData result = MyApp.getJsonParser().fromJson(content, ResultData.class);
                // Code 0 toasts success and finishes, which returns to the previous screen. Any
                // other code shows the server's message and keeps the screen open.
                if (result.getCode() == 0) {
                    showToast("退款成功");
                    finish();
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Logs the exception message and shows the text that ErrorUtils picks for this
                // failed response.
                Logger.log("onFailed:" + response.getException().getMessage());
                showToast(ErrorUtils.getMessageRes(response));
            }
        });
    }
}
