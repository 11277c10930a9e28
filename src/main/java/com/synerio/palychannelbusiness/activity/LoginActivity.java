/*
 * Both sign-in paths build a POST whose single "data" field holds DataCodec-encoded parameters,
 * then share sendLogin. The shared queue runs the request, the loading dialog covers it, and the
 * answer is decoded and passed to handleLoginResult. A result code of 0 stores the user, org, role
 * and operation list in prefs under keys that later screens read, then replaces this screen with
 * MainActivity. Any other code shows the server's message.
 */
package com.synerio.palychannelbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.UserOrg;
import com.synerio.palychannelbusiness.params.LoginData;
import com.synerio.palychannelbusiness.params.UserData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.Md5Util;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;

import wechat.WeChatSignIn;

/**
 * 登录页：账号密码登录或微信登录，成功后保存用户、门店、角色和权限，进入首页。
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.username)
    EditText mUsernameEt;
    @BindView(R.id.password)
    EditText mPasswordEt;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_login);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and finds titleView, so both lines here must follow it.
        super.onCreate(savedInstanceState);
        titleView.setText("登录");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String userName = mUsernameEt.getText().toString();
        // Fields are checked in order, so only the first missing one is reported and nothing is
        // sent.
        if (StringUtils.isEmpty(userName)) {
            showMessage("请输入用户名");
            return;
        }

        String password = mPasswordEt.getText().toString();
        if (StringUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return;
        }

        Request<String> request = NoHttp.createStringRequest("https://api.service.example/User/Login", RequestMethod.POST);
        // The password is passed through Md5Util.md5 before being encoded together with the user
        // name.
        request.add("data", DataCodec.encode(new LoginData(userName, Md5Util.md5(password))));
        sendLogin(request);
    }

    @OnClick(R.id.login_wx)
    public void wxLogin() {
        // A null profile means the WeChat sign-in gave nothing back, and no request is made.
        WeChatSignIn.Profile profile = WeChatSignIn.signIn();
        if (profile == null) {
            showMessage("微信登录失败");
            return;
        }

        Request<String> request = NoHttp.createStringRequest("https://api.service.example/User/WxLogin", RequestMethod.POST);
        request.add("data", DataCodec.encode(new UserData(profile.getUnionid())));
        sendLogin(request);
    }

    private void sendLogin(Request<String> request) {
        // 1000 is the what value NoHttp hands back to each callback. onFinish follows either
        // onSucceed or onFailed, so the dialog shown in onStart is closed after both outcomes.
        MyApp.requestQueue.add(1000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int taskId) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int taskId, Response<String> response) {
                // Only this request reads the GZip response header. Boolean.valueOf gives true
                // just for "true" in any letter case, and DataCodec.decode gets that flag; the
                // other screens pass false.
                String result = DataCodec.decode(response.get(), Boolean.valueOf(response.getHeaders().getValue("GZip", 0)));
                Logger.log("结果：" + result);

                handleLoginResult(result);
            }

            @Override
            public void onFinish(int taskId) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int taskId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // ErrorUtils turns the failed response into text for the user.
                showMessage(ErrorUtils.getErrorMessage(response));
            }
        });
    }

    /**
     * 处理登录的返回
     */
    private void handleLoginResult(String o) {
        ResultData r = MyApp.getJsonParser().fromJson(o, ResultData.class);
        // Code 0 is success. The payload in getData is itself JSON and is parsed a second time,
        // into UserOrg.
        if (r.getCode().intValue() == 0) {
            UserOrg userOrg = MyApp.getJsonParser().fromJson(r.getData(), UserOrg.class);

            // "org" and "user" are read back and cast to Org and User by MainActivity,
            // OutQueryActivity and the customer fragments.
            PrefsUtil.put(LoginActivity.this, "user", userOrg.getUserInfo());
            PrefsUtil.put(LoginActivity.this, "org", userOrg.getOrgInfo());
            PrefsUtil.put(LoginActivity.this, "role", userOrg.getRoleList());
            PrefsUtil.put(LoginActivity.this, "operation", userOrg.getOperationList());

            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            // finish keeps the back button from returning to this screen.
            finish();
        } else {
            showMessage(r.getMessage());
        }
    }
}
