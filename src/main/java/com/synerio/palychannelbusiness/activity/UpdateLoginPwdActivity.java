/*
 * Lets the signed-in user reset the login password with an SMS code sent to the phone number
 * stored as their user name. onCreate binds views through ButterKnife and shows the masked number.
 * getCodeClick sends the code, and on result code 0 startCountdown runs a background thread that
 * posts one message a second to handler, which updates the button on the main thread. saveClick
 * checks the inputs in a fixed order before resetPassword posts MD5 hashes of both entries with
 * the code; handleResetResult closes the screen on success. countingDown and secondsLeft are
 * shared between the thread and the handler.
 */
package com.synerio.palychannelbusiness.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.Md5Util;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.util.Validator;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.SmsCodeData;
import com.synerio.palychannelbusiness.params.UserData;

public class UpdateLoginPwdActivity extends BaseActivity {
    @BindView(R.id.mobile)
    TextView mMobileTv;
    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;
    @BindView(R.id.et_code)
    EditText mCodeEt;
    @BindView(R.id.et_password)
    EditText mPasswordEt;
    @BindView(R.id.et_confirm_pwd)
    EditText mConfirmPwdEt;

    private User user;
    private Org org;
    /**
     * Set true by startCountdown and cleared only by handler when the count reaches 0; the thread
     * loops until then.
     */
    private boolean countingDown = false;
    /**
     * Decremented by the thread after each full sleep and reset to 60 by handler. Starting at 60
     * the button shows 60S, 59S … 1S, then the message with 0 restores it.
     */
    private int secondsLeft = 60;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_update_login_pwd);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("修改登录密码");
        // Binding must come before mMobileTv is used below.
        ButterKnife.bind(this);

        org=(Org) PrefsUtil.get(this,"org",null);
        user=(User) PrefsUtil.get(this,"user",null);

        // The user name is treated as the phone number; when it is not a phone number, the
        // unbound-phone text is shown.
        if(Validator.isPhone(user.getUserName())) {
            mMobileTv.setText(StringUtils.maskPhone(user.getUserName()));
        }else{
            mMobileTv.setText("未绑定手机号");
        }
    }

    @OnClick
    public void getCodeClick() {

        // The phone check is repeated on every tap, so no request is sent without a valid number.
        if(!Validator.isPhone(user.getUserName())){
            showMessage("未绑定手机号");
        }else {
            sendSmsCode();
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode(){
        Request<String> request = NoHttp.createStringRequest(
                "https://api.service.example/Account/SendSmsCode", RequestMethod.POST);
        // SmsCodeData carries the phone number, the device id from DataCodec and the value 7.
        request.add("data", DataCodec.encode(new SmsCodeData(user.getUserName(),
                DataCodec.getDeviceId(this),7)));
        // 1001 is the what value that NoHttp echoes as taskId; the callbacks do not read it.
        MyApp.requestQueue.add(1001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int taskId) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int taskId, Response<String> response) {
                // Boolean.valueOf gives true only for "true" in any case, so a missing GZip header
                // or any other value decodes as plain.
                boolean isGzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(), isGzip);
                Logger.log("结果：" + result);
                ResultData r = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // The server message is shown whether or not the send succeeded; only code 0
                // starts the countdown.
                showMessage(r.getMessage());

                if (r.getCode().intValue() == 0) {
                    startCountdown();
                }
            }

            @Override
            public void onFinish(int taskId) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int taskId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        // The button is disabled first, so a second tap cannot start another counter while one
        // runs.
        mGetCodeBtn.setEnabled(false);
        countingDown = true;
        new Thread() {
            public void run() {
                while (countingDown) {
                    Message m = Message.obtain();
                    m.what = 1010;
                    // arg1 carries the current count to the main thread; the view is never touched
                    // from this thread.
                    m.arg1 = secondsLeft;
                    handler.sendMessage(m);
                    try {
                        Thread.sleep(1000);
                        // The decrement follows the sleep, so an interrupt skips it and the same
                        // second is posted again.
                        secondsLeft--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * A Handler built with no Looper argument binds to the thread that creates it, here the
     * activity's main thread, so handleMessage may change views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1010:
                    // A count of 0 stops the thread's loop, resets the counter for the next send
                    // and enables the button again.
                    if (msg.arg1 == 0) {
                        countingDown = false;
                        secondsLeft = 60;
                        mGetCodeBtn.setText("获取验证码");
                        mGetCodeBtn.setEnabled(true);
                    } else {
                        mGetCodeBtn.setText(msg.arg1 + "S");
                    }
                    break;
            }
        }
    };

    @OnClick
    public void saveClick() {
        // Checks run in order: phone, password, confirmation, match, code. The first failure shows
        // its message and stops.
        if(!Validator.isPhone(user.getUserName())){
            showMessage("未绑定手机号");
            return;
        }

        String pwd=mPasswordEt.getText().toString();
        if(StringUtils.isEmpty(pwd)){
            showMessage("请输入密码");
            return;
        }

        String cPwd=mConfirmPwdEt.getText().toString();
        if(StringUtils.isEmpty(cPwd)){
            showMessage("请再次输入密码");
            return;
        }

        if(!pwd.equals(cPwd)){
            showMessage("两次密码输入不一致");
            return;
        }

        String code=mCodeEt.getText().toString();
        if(StringUtils.isEmpty(code)){
            showMessage("请输入验证码");
            return;
        }

        // Both entries are passed, even though they are equal by now.
        resetPassword(pwd,cPwd,code);
    }

    /**
     * 找回/重置密码
     */
    private void resetPassword(String pwd,String cPwd,String code){
        Request<String> request = NoHttp.createStringRequest(
                "https://api.service.example/User/ResetLoginPwd_Right", RequestMethod.POST);
        // Only MD5 hashes from Md5Util are sent, together with the user id, phone number, SMS code
        // and device id.
        request.add("data", DataCodec.encode(
                new UserData(user.getUserID(),Md5Util.md5(pwd),Md5Util.md5(cPwd),user.getUserName(),
                        code, DataCodec.getDeviceId(this))));
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int taskId) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int taskId, Response<String> response) {
                String result = DataCodec.decode(response.get(),false);
                Logger.log("结果：" + result);

                handleResetResult(result);
            }

            @Override
            public void onFinish(int taskId) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int taskId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });

    }

    /**
     * 处理修改返回
     */
    private void handleResetResult(String o){
        // Code 0 shows a success toast and closes the screen; otherwise the server message is
        // shown and the form stays filled.
        ResultData r = MyApp.getJsonParser().fromJson(o, ResultData.class);
        if (r.getCode().intValue() == 0) {
            showMessage("修改成功");
            finish();
        } else {
            showMessage(r.getMessage());
        }
    }
}
