/*
 * Shows a store's random-gift promotion settings and lets the user open an editor for them. On
 * create it reads the saved org and user from preferences, posts an encoded request, and on
 * success parses the reply into labels for status, trigger type, cash range, time span and
 * message. The loaded gift object is shared state: openEdit passes its base part to the edit
 * screen. A RESULT_OK return with request code 2000 runs the same load again so the labels
 * refresh.
 */
package com.synerio.palychannelbusiness.activity.promotion;

import android.content.Intent;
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
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.StoreGiftBase;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.PromotionData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

//随机赠送
public class RandomPresentActivity extends BaseActivity {
    @BindView(R.id.status)
    TextView mStatusTv;
    @BindView(R.id.type)
    TextView mTypeTv;
    @BindView(R.id.money)
    TextView mMoneyTv;
    @BindView(R.id.gift_text)
    TextView mGiftTextTv;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_random_present);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("随机赠送管理");
        ButterKnife.bind(this);
        // Org and user must be read before requestStoreGift, because its payload is built from
        // their ids.
        currentOrg = (Org) PrefsUtil.get(this, "org", null);
        currentUser = (User) PrefsUtil.get(this, "user", null);
        requestStoreGift();
    }

    @OnClick
    public void openEdit() {
       //打开编辑界面
        // storeGift is set only after a load that returned code 0; until then there is nothing to
        // edit.
        if (storeGift == null) {
            return;
        }
        Intent intent=new Intent(this,RandomPresentEditActivity.class);
        // Only the base part of the loaded gift is passed, under the key gift; the editor's
        // returned data is never read here, and a reload fetches fresh values instead.
        intent.putExtra("gift",storeGift.getStooreGiftBase());
        startActivityForResult(intent,2000);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled edit comes back without RESULT_OK and leaves the
        // current labels untouched.
        if (resultCode == RESULT_OK && requestCode == 2000) {
            //刷新赠送数据
            requestStoreGift();
        }
    }

    private StoreGiftBase storeGift;
    private User currentUser;
    private Org currentOrg;

    private void requestStoreGift() {
        //请求营销活动
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Promotion/StoreGift", RequestMethod.POST);
        // Org id, org guid and user id are wrapped in PromotionData and encoded by DataCodec into
        // one data field.
        request.add("data", DataCodec.encode(new PromotionData(currentOrg.getOrgId(),
                currentOrg.getOrgGuid(), currentUser.getUserID())));

        // Here 2000 is the queue's what tag, handed back to every callback; none of the callbacks
        // reads it.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            //回调方法
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> httpResponse) {
                //请求成功
                String result = DataCodec.decode(httpResponse.get(), false);
                Logger.log("结果：" + result);
                loadGiftData(result);
            }

            @Override
            public void onFinish(int what) {
                // onFinish dismisses the dialog shown in onStart after both success and failure.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> httpResponse) {
                // A failure is only logged; storeGift and the labels keep their previous values.
                Logger.log("onFailed:" + httpResponse.getException().getMessage());
            }
        });

    }

    private void loadGiftData(String result) {
        ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
        // Code 0 counts as success; any other code shows the server message as a toast and leaves
        // storeGift unchanged.
        if (resultData.getCode() == 0) {
            storeGift = MyApp.getJsonParser().fromJson(resultData.getData(), StoreGiftBase.class);
            // An isOpen of 1 shows started; any other value shows closed.
            mStatusTv.setText(storeGift.getStooreGiftBase().getIsOpen() == 1 ? "启动" : "关闭");
            int type = storeGift.getStooreGiftBase().getGiftCondition();
            String typeStr="";
            // Condition 1 means after top-up and 2 means after ticket check; any other value
            // leaves the label empty.
            switch (type){
                case 1:typeStr="充值完赠送";
                    break;
                case 2:typeStr="验票完赠送";
                    break;
            }
            mTypeTv.setText(typeStr);
            String money;
            // Bounds are compared by int value, so 10 and 10 give "10元", while 5 and 20 give "5 -
            // 20元".
            if (storeGift.getStooreGiftBase().getMinCash().intValue() == storeGift.getStooreGiftBase().getMaxCash().intValue()) {
                money = storeGift.getStooreGiftBase().getMinCash() + "元";
            } else {
                money = storeGift.getStooreGiftBase().getMinCash() + " - " + storeGift.getStooreGiftBase().getMaxCash() + "元";
            }
            mMoneyTv.setText(money);
            int time=storeGift.getStooreGiftBase().getTimespan();
            String timeStr="";
            // The timespan is in minutes and shown in the largest whole unit: 2880 gives "2天", 120
            // gives "2小时", 90 gives "90分钟", and 0 gives "0天".
            if (time%1440==0){
                timeStr=time / 1440+"天";
            }else if (time%60==0){
                timeStr=time / 60+"小时";
            }else {
                timeStr=time+"分钟";
            }
            mDateTv.setText(timeStr);
            mGiftTextTv.setText(storeGift.getMessage());
        } else {
            showToast(resultData.getMessage());
        }

    }

    /**
     * This field is bound by the ButterKnife.bind call in onCreate, like the fields at the top.
     */
    @BindView(R.id.date)
    TextView mDateTv;

}
