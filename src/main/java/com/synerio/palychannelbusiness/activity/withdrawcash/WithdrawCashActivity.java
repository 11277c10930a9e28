/*
 * Runs the withdrawal form. The caller supplies the available balance in the "amount" extra and
 * may supply a "typeId", and the stored org and user identify who is withdrawing. The user picks a
 * payout account through WithdrawCashAccountActivity and asks for an SMS code, whose acceptance
 * starts a 60-second countdown on the code button. withdrawCashClick checks the inputs in order
 * and stops at the first problem with a message. Only when every check passes does submitCashOut
 * post the request, and it finishes with RESULT_OK when the server returns code 0.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.content.Intent;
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
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.util.Validator;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.bean.WithdrawCashAccount;
import com.synerio.palychannelbusiness.params.CashOutData;
import com.synerio.palychannelbusiness.params.SmsCodeData;

/**
 * 提现
 */

public class WithdrawCashActivity extends BaseActivity {

    @BindView(R.id.account)
    TextView mAccountTv;
    @BindView(R.id.amount)
    TextView mAmountTv;
    @BindView(R.id.et_amount)
    EditText mAmountEt;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.code)
    EditText mCodeEt;
    @BindView(R.id.password)
    EditText mPasswordEt;
    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;

    private Org org;
    private User user;

    /**
     * Holds the available balance from the launching Intent. It is the upper limit in
     * withdrawCashClick and the value that allClick fills in.
     */
    private double amount;

    private WithdrawCashAccount selectedAccount;

    /**
     * Shared with the countdown thread, which loops while this is true. The handler clears it when
     * the count reaches zero.
     */
    private boolean counting = false;
    /**
     * Counts the seconds left before another code can be requested. The thread decrements it and
     * the handler resets it to 60.
     */
    private int countdown = 60;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_withdraw_cash);
    }

    @OnClick({R.id.account_layout})
    public void accountClick() {
        startActivityForResult(new Intent(this, WithdrawCashAccountActivity.class), 1000);
    }

    @OnClick({R.id.all_click})
    public void allClick() {
        // Fills the field with the whole balance, in the same plain form that the upper-limit
        // check parses back.
        mAmountEt.setText(DataCodec.formatMoneyPlain(amount));
    }

    @OnClick({R.id.btn_get_code})
    public void getCode() {
        // The user name doubles as the phone number. A code is requested only when it passes the
        // phone check, the same test onCreate uses to mask or replace it.
        if(!Validator.isPhone(user.getUserName())) {
            showMessage("未绑定手机号");
            return;
        }
        requestSmsCode();
    }

    @OnClick({R.id.btn_submit})
    public void withdrawCashClick() {
        String s = mAmountEt.getText().toString();
        if(StringUtils.isEmpty(s)) {
            showMessage("请输入提现金额");
            return;
        }
        // This local shadows the balance field, which the checks below reach as this.amount.
        float amount;
        try {
            // Text that is not a number, such as "1a", stops here with a message instead of
            // throwing.
            amount = Float.valueOf(s);
        } catch (NumberFormatException e) {
            showMessage("请输入正确的提现金额");
            return;
        }
        if(amount<10) {
            showMessage("单次提现金额不能少于10元");
            return;
        }
        // The balance is compared as its formatted string parsed back to a float, so both sides of
        // the comparison are floats.
        if(amount>Float.valueOf(DataCodec.formatMoneyPlain(this.amount))) {
            showMessage("最大提现金额为："+DataCodec.formatMoneyPlain(this.amount));
            return;
        }
        String code = mCodeEt.getText().toString();
        if(StringUtils.isEmpty(code)) {
            showMessage("请输入验证码");
            return;
        }
        String password = mPasswordEt.getText().toString();
        if(StringUtils.isEmpty(password)) {
            showMessage("请输入交易密码");
            return;
        }
        // The account is checked last, so missing amount, code or password messages come first.
        if(selectedAccount==null) {
            showMessage("请选择提现账户");
            return;
        }
        // The user name is sent as the mobile number, and DataCodec's device id is sent as the ip
        // argument.
        submitCashOut(amount, password, selectedAccount.getBankCardNumber(), selectedAccount.getBankId(), selectedAccount.getBankText(), selectedAccount.getTRealName(), user.getUserName(), DataCodec.getDeviceId(this), code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // Request code 1000 matches accountClick. The chosen account arrives under
                    // "account" from WithdrawCashAccountActivity.onItemClick and is kept for
                    // submission.
                    selectedAccount = (WithdrawCashAccount) data.getSerializableExtra("account");
                    mAccountTv.setText(selectedAccount.getBankText()+selectedAccount.getCardRemark());
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("提现");
        ButterKnife.bind(this);

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        Intent i = getIntent();
        // Without this extra the balance is 0, so any amount of 10 or more is rejected as above
        // the maximum.
        amount = i.getDoubleExtra("amount",0);
        mAmountTv.setText("可提现："+"￥"+DataCodec.formatAmount(amount));

        if(Validator.isPhone(user.getUserName())) {
            mPhone.setText(StringUtils.maskPhone(user.getUserName()));
        }else{
            mPhone.setText("未绑定手机号");
        }

        Logger.log("ip:"+DataCodec.getDeviceId(this));
    }

    /**
     * Created with the activity on the UI thread, so the countdown thread's messages update the
     * button on that thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1010) {
                // A tick of zero ends the countdown: clearing the flag stops the thread's loop and
                // the button is reset. Any other value is shown as seconds, so 42 becomes "42S".
                if(msg.arg1==0) {
                    counting = false;
                    countdown = 60;
                    mGetCodeBtn.setText("获取验证码");
                    mGetCodeBtn.setEnabled(true);
                }else{
                    mGetCodeBtn.setText(msg.arg1+"S");
                }
            }
        }
    };

    // Posts one tick per second until the handler stops the countdown at zero
    private void startCountdown() {
        // The button stays disabled until the handler receives a tick of zero.
        mGetCodeBtn.setEnabled(false);
        counting = true;
        new Thread() {
            @Override
            public void run() {
                while(counting) {
                    Message msg = Message.obtain();
                    msg.what = 1010;
                    msg.arg1 = countdown;
                    // Ticks are posted from 60 downward, one second apart, so the zero tick
                    // arrives about 60 seconds later.
                    handler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                        countdown--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    private void submitCashOut(float amount, String password, String bankCardNumber, int bankId, String bankText, String tRealName, String mobile, String ip, String smsCode) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Account/CashOut", RequestMethod.POST);
        // The type comes from the Intent's "typeId" and defaults to 1000. The rest of the payload
        // is the validated form plus the org and user identifiers.
        CashOutData data = new CashOutData(getIntent().getIntExtra("typeId", 1000), amount, password, 5000, bankCardNumber, bankId, bankText, tRealName, org.getOrgId(), org.getOrgGuid(), mobile, ip, smsCode, user.getUserID(), user.getUserGuid(), user.getUserID());
        request.add("data", DataCodec.encode(data));
        MyApp.requestQueue.add(1001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int taskId) {
                loadingDialog.show();
            }
 
            @Override
            public void onSucceed(int taskId, Response<String> response) {
                // Boolean.valueOf returns true only for the text "true" in any letter case, so a
                // missing header decodes the body as uncompressed.
                boolean gzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(), gzip);
                Logger.log("结果：" + result);
                ResultData r = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // The server message is shown on success and on error alike. Only code 0 sets
                // RESULT_OK and closes the form.
                showMessage(r.getMessage());
                if(r.getCode()==0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
 
            @Override
            public void onFailed(int taskId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
 
            @Override
            public void onFinish(int taskId) {
                loadingDialog.dismiss();
            }
        });
    }

    private void requestSmsCode() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Account/SendSmsCode", RequestMethod.POST);
        request.add("data", DataCodec.encode(new SmsCodeData(user.getUserName(), DataCodec.getDeviceId(this))));
        MyApp.requestQueue.add(1001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int taskId) {
                loadingDialog.show();
            }
 
            @Override
            public void onSucceed(int taskId, Response<String> response) {
                boolean gzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(), gzip);
                Logger.log("结果：" + result);
                ResultData r = MyApp.getJsonParser().fromJson(result, ResultData.class);
                showMessage(r.getMessage());
                // The countdown starts only after the server accepts the send, so a rejected
                // request leaves the button enabled.
                if(r.getCode()==0) {
                    startCountdown();
                }
            }
 
            @Override
            public void onFailed(int taskId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
 
            @Override
            public void onFinish(int taskId) {
                loadingDialog.dismiss();
            }
        });
    }
}
