/*
 * Shows one card-purchase order that arrives as the "order" extra of the launching intent.
 * onCreate binds the views, reads org, user and operation list from PrefsUtil, then fills six
 * labels from the order. Tapping the nickname label opens CustomerDetailActivity for the order's
 * buying org.
 */
package com.synerio.palychannelbusiness.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.activity.customer.CustomerDetailActivity;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.bean.Order;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.List;

/**
 * 购卡详情
 */
public class OrderBuyDetailActivity extends BaseActivity {

    @BindView(R.id.orderId)
    TextView mOrderIdTv;
    @BindView(R.id.pduName)
    TextView mPduNameTv;
    @BindView(R.id.orderAmount)
    TextView mOrderAmountTv;
    @BindView(R.id.nickname)
    TextView mNickNameTv;
    @BindView(R.id.pay_type)
    TextView mPayTypeTv;
    @BindView(R.id.orderTime)
    TextView mOrderTimeTv;

    private Org mOrg;
    private User mUser;
    private List<RoleOperation> mOperations;
    /**
     * Null when the intent carries no "order" extra, in which case every label keeps its layout
     * text.
     */
    private Order mOrder;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_order_buy_detail);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("订单详情");
        // The @BindView fields stay null until this call, so it must come before any label is set
        // below.
        ButterKnife.bind(this);
        mOrg = (Org) PrefsUtil.get(this, "org", null);
        mUser = (User) PrefsUtil.get(this, "user", null);
        mOperations = (List<RoleOperation>) PrefsUtil.get(this, "operation", null);
        mOrder = (Order) getIntent().getSerializableExtra("order");
        if (mOrder != null) {
            mOrderIdTv.setText("订单号：" + mOrder.getPayOrderId());
            mPduNameTv.setText("充值项目：" + mOrder.getCardOrderText());
            mOrderAmountTv.setText("支付金额：￥" + mOrder.getPayCash());
            // The nickname label doubles as a link, so a details marker is appended to the name.
            mNickNameTv.setText(mOrder.getNickName() + "   详情>>");
            mPayTypeTv.setText("支付方式：" + mOrder.getPayTypeText());
            mOrderTimeTv.setText("充值时间：" + mOrder.getPayTime());
        }
    }

    /**
     * Builds a MyCustomer whose only field set is the buyer's org id, taken through setSeftOrgID,
     * and hands it to CustomerDetailActivity as the "customer" extra. It reads mOrder directly, so
     * it relies on onCreate having received an order.
     */
    @OnClick(R.id.nickname)
    public void nickNameClick() {
            Intent intent = new Intent(this, CustomerDetailActivity.class);
            MyCustomer customer = new MyCustomer();
            customer.setSeftOrgID(mOrder.getBuyOrgId());
            intent.putExtra("customer", customer);
            startActivity(intent);
    }
}
