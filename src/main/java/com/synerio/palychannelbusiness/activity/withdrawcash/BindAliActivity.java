/*
 * Collects a real name and an Alipay account, checks them locally, and registers the account with
 * the server. submitClick runs four checks in order and stops at the first failure with a toast,
 * so at most one message shows per tap. Only input that passes all of them reaches bindAlipay,
 * which posts the encoded AliData with the stored org and user ids. On result code 0 the screen
 * closes with RESULT_OK; other codes show the server's message.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.AliData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.util.Validator;

/**
 * 绑定支付宝
 */

public class BindAliActivity extends BaseActivity {
    @BindView(R.id.realname)
    EditText mRealNameEt;
    @BindView(R.id.ali_account)
    EditText mAliAccountEt;

    /**
     * Read from preferences in onCreate and needed later by bindAlipay, which reads their ids
     * without a null check.
     */
    private User user;
    private Org org;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_bind_ali);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("绑定支付宝");
        ButterKnife.bind(this);
        user = (User) PrefsUtil.get(this, "user", null);
        org = (Org) PrefsUtil.get(this, "org", null);
    }

    /**
     * Invoked for btn_submit clicks through the binding class.
     */
    @OnClick
    public void submitClick() {
        // Text is taken exactly as typed, without trimming, so surrounding spaces reach the
        // validators.
        String realName = mRealNameEt.getText().toString();
        if (StringUtils.isEmpty(realName)) {
            showToast("请输入您的真实姓名");
            return;
        }
        if (!Validator.isName(realName)) {
            showToast("请输入正确的姓名");
            return;
        }
        String aliAccount = mAliAccountEt.getText().toString();
        if (StringUtils.isEmpty(aliAccount)) {
            showToast("请输入您的支付宝账号");
            return;
        }
        // An account is accepted when either validator matches, so only text that is neither a
        // phone number nor an email address is rejected here, without contacting the server.
        if (!Validator.isPhone(aliAccount) && !Validator.isEmail(aliAccount)) {
            showToast("请输入正确的支付宝账号");
            return;
        }
        bindAlipay(realName, aliAccount);
    }

    /**
     * 绑定支付宝
     */
    private void bindAlipay(String realName, String aliAccount) {
        Request<String> request = NoHttp.createStringRequest("https://api.merchant.example/BankCard/AddAlipay", RequestMethod.POST);
        // Name and account are sent exactly as they passed validation in submitClick.
        request.add("data", DataCodec.encode(new AliData(org.getOrgId(), org.getOrgGuid(), aliAccount,
                realName, user.getUserID(), user.getUserID())));
        MyApp.requestQueue.add(1001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String flag = response.getHeaders().getValue("GZip", 0);
                String result = DataCodec.decode(response.get(), Boolean.valueOf(flag));
                Logger.log("结果：" + result);
                ResultData bean = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // Success ends the screen with RESULT_OK; on failure the entered values stay in
                // the fields so the user can correct them.
                if (bean.getCode() == 0) {
                    showToast("绑定成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Network failures are logged only; no toast is shown.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }
}
