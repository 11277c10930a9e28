/*
 * Shows one payment record of a customer and lets the user refund it with a written reason.
 * onCreate reads the record and the customer from the starting intent, and the user, organisation
 * and role operations from preferences. The caller must therefore supply both extras. Confirming
 * checks the 'Org.Refund' operation code, then a non-empty reason, then asks in a dialog before
 * posting the refund. A successful refund returns RESULT_OK and closes the screen; any failure
 * shows a message and leaves it open.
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
import com.synerio.palychannelbusiness.bean.PayRecordList;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.PayReturnData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.view.CircleImageView;
import com.synerio.palychannelbusiness.view.ConfirmDialog;

import java.util.List;

public class PayDealActivity extends BaseActivity{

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

    private PayRecordList payRecord;
    private MyCustomer customer;
    private User user;
    private Org org;
    /**
     * Role operation codes searched by hasPermission.
     */
    private List<RoleOperation> operations;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_pay_deal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("充值退款");
        ButterKnife.bind(this);

        // Both extras are read straight away below, so both must be present.
        payRecord = (PayRecordList)getIntent().getSerializableExtra("payRecordList");
        customer = (MyCustomer)getIntent().getSerializableExtra("customer");

        user = (User) PrefsUtil.get(this,"user",null);
        org = (Org) PrefsUtil.get(this,"org",null);
        operations = (List<RoleOperation>) PrefsUtil.get(this,"operation",null);

        mDateTv.setText(payRecord.getTimeAdd());
        mNameTv.setText(payRecord.getProjectText());
        mPriceTv.setText("￥"+payRecord.getTradePrice());
        mNickNameTv.setText("昵称："+customer.getNickName());
        // asBitmap loads the photo as a still image cropped to fill the circle view; default_head
        // shows while it loads.
        Glide.with(this).load(customer.getPhoto()).asBitmap().centerCrop().placeholder(R.drawable.default_head).into(mHeadImg);
        // The amount shown is the whole trade price of the record. The refund request sends no
        // amount of its own.
        mReturnAmount.setText("￥"+payRecord.getTradePrice());
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick
    public void openImage(){
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("url",customer.getPhoto());
        startActivity(intent);
        overridePendingTransition(R.anim.image_in,0);
    }

    @OnClick
    public void confirmClick(){
        if(!hasPermission("Org.Refund")){
            showMessage("权限不足");
            return;
        }
        // Final so the dialog callback can pass it to refund after the user confirms.
        final String reason = mReasonEt.getText().toString();
        if(StringUtils.isEmpty(reason)){
            showMessage("请输入退款原因");
            return;
        }

        ConfirmDialog.show(this, "确定退款？", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                refund(reason);
            }
        });
    }

    /**
     * Linear search for an exact, case-sensitive code match; an empty list gives false.
     */
    private boolean hasPermission(String code){
        boolean result = false;
        for(int i=0;i<operations.size();i++){
            if(code.equals(operations.get(i).getCode())){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Sends the record's data id, organisation, reason and user id, encoded under 'data'; 4000 is
     * the what tag. The loading dialog is shown from onStart until onFinish.
     */
    private void refund(String reason){
        Request<String> request = NoHttp.createStringRequest("https://api.example/Scan/RefundByCardId", RequestMethod.POST);
        PayReturnData params = new PayReturnData(payRecord.getDataId(),user.getUserID(),org.getOrgId(),reason,user.getUserID());
        request.add("data", DataCodec.encode(params));

        MyApp.requestQueue.add(4000,request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Boolean.valueOf gives true only for the text 'true', in any case. Any other
                // header value decodes the body without decompression.
                boolean isGzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(),isGzip);
                Logger.log("结果："+result);
                ResultData data = MyApp.getJsonParser().fromJson(result, ResultData.class);
                if(data.getCode()==0){
                    showMessage("退款成功");
                    // Tells the screen that started this one that a refund went through, before
                    // closing.
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showMessage(data.getMessage());
                }
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                showMessage(ErrorUtils.getErrorMessage(response));
            }
        });
    }
}
