/*
 * Lets a user set a new password for one employee. The employee's id comes from the launching
 * Intent, and the org and signed-in user come from stored preferences. saveClick checks both
 * password fields, then resetPassword posts them as a UserData object holding both passwords as
 * MD5 hashes, encoded by DataCodec into a single "data" field. The reply is decoded and parsed as
 * ResultData, and a zero code closes the screen. onCreate must run before saveClick, since it
 * fills userId, org and user, which the request reads.
 */
package com.synerio.palychannelbusiness.activity.employee;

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
import com.synerio.palychannelbusiness.params.UserData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.Md5Util;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;

public class EmpResetPwdActivity extends BaseActivity {

    @BindView(R.id.et_password)
    EditText mPasswordEt;
    @BindView(R.id.et_confirm_pwd)
    EditText mConfirmPwdEt;
    private User user;
    private Org org;
    private int userId;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_emp_reset_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("重置员工密码");
        ButterKnife.bind(this);
        // Defaults to 0 when the Intent has no "userId"; the request is then sent with id 0 rather
        // than refused.
        userId = getIntent().getIntExtra("userId", 0);
        // Read once here; resetPassword dereferences org and user directly, so both must have been
        // stored before this screen opens.
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The checks run in order and stop at the first failure, so an empty first field is reported
     * even when the confirmation is also empty.
     */
    @OnClick(R.id.btn_save)
    public void saveClick() {
        String password = mPasswordEt.getText().toString();
        if (StringUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        String confirmPassword = mConfirmPwdEt.getText().toString();
        if (StringUtils.isEmpty(confirmPassword)) {
            showToast("请确认密码");
            return;
        }
        // Compares the raw text before hashing; equal input gives equal MD5 values, so the server
        // receives two identical hashes.
        if (!password.equals(confirmPassword)) {
            showToast("两次密码输入不一致");
            return;
        }
        resetPassword(password, confirmPassword);
    }

    private void resetPassword(String password, String confirmPassword) {
        String url = "https://api.example/User/ResetLoginPwd";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Both values are hashed on the device, so the plain text never goes into the request
        // body.
        UserData userData = new UserData(userId, Md5Util.md5(password), Md5Util.md5(confirmPassword),
                org.getOrgId(), user.getUserID());

        request.add("data", DataCodec.encode(userData));
        // 2000 is the request id handed back to each callback. The queue calls onStart, then
        // onSucceed or onFailed, then onFinish, which is why the dialog is shown in the first
        // callback and dismissed in the last.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {

            // 请求开始
            @Override
            public void onStart(int requestId) {
                loadingDialog.show();
            }

            // 请求成功
            @Override
            public void onSucceed(int requestId, Response<String> response) {
                // false tells decode that the reply is not gzip-compressed, unlike the list
                // request, which reads a GZip header.
                String json = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + json);
                handleResult(json);
            }

            // 请求结束
            @Override
            public void onFinish(int requestId) {
                loadingDialog.dismiss();
            }

            // 请求失败
            @Override
            public void onFailed(int requestId, Response<String> response) {
                // A failure is only logged: no toast is shown, and onFinish still closes the
                // dialog.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void handleResult(String json) {
        ResultData data = MyApp.getJsonParser().fromJson(json, ResultData.class);
        // Code 0 means success; any other code shows the server's message and keeps the screen
        // open for another try.
        if (data.getCode() == 0) {
            showToast("操作成功");
            finish();
        } else {
            showToast(data.getMessage());
        }
    }
}
