/*
 * Binds a new bank card for withdrawals. The user picks a bank in BankListActivity, types the
 * cardholder name and card number, and requests an SMS code; submitClick checks the inputs in
 * order and only then calls addBankCard. When the code request succeeds, startCountdown disables
 * the button and a background thread posts one message per second to countdownHandler. The handler
 * updates the button label and re-enables the button when the count reaches zero. A successful add
 * sets RESULT_OK and finishes, which makes AccountListActivity reload its cards.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.app.Activity;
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

import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.bean.Bank;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.BankCardListData;
import com.synerio.palychannelbusiness.params.SmsCodeData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.util.Validator;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class AddAccountActivity extends BaseActivity {
    @BindView(R.id.tv_bank)
    TextView mBankTv;

    @BindView(R.id.et_card_name)
    EditText mCardNameEt;

    @BindView(R.id.et_card_number)
    EditText mCardNumberEt;

    @BindView(R.id.phone)
    TextView mPhone;

    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;

    @BindView(R.id.et_code)
    EditText mCodeEt;

    private User user;
    private Org org;
    /**
     * Set only from the BankListActivity result; submitClick refuses to proceed while it is null.
     */
    private Bank selectedBank;
    /**
     * Both fields are shared between the countdown thread, which reads countingDown and decrements
     * countdown, and countdownHandler, which resets them.
     */
    private boolean countingDown = false;
    private int countdown = 60;

    /**
     * Created as a field, so handleMessage runs on the main thread and can touch the button; the
     * worker thread only posts messages.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1010) {
                // With countdown at 60 the label shows 60S, then 59S and so on, one step per
                // second; the message carrying 0 stops the loop, restores the full 60 and
                // re-enables the button.
                if (msg.arg1 == 0) {
                    countingDown = false;
                    countdown = 60;
                    mGetCodeBtn.setText("获取验证码");
                    mGetCodeBtn.setEnabled(true);
                }
                else
                    mGetCodeBtn.setText(msg.arg1 + "S");
            }
        }
    };

    private void addBankCard(String bankCardNumber, String bankCardName, String identCode) {
        Request request = NoHttp.createStringRequest("https://api.example/BankCard/AddBankCard", RequestMethod.POST);
        // This constructor overload takes the card data; the user id appears in two positions, and
        // the device id comes from DataCodec.
        BankCardListData bankCardListData = new BankCardListData(
                org.getOrgId(),
                org.getOrgGuid(),
                bankCardNumber,
                user.getUserName(),
                bankCardName,
                selectedBank.getBankId(),
                selectedBank.getBankGuid(),
                user.getUserID(),
                identCode,
                DataCodec.getDeviceId(this),
                user.getUserID()
        );
        request.add("data", DataCodec.encode(bankCardListData));
        MyApp.requestQueue.add(1002, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                boolean gzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(), gzip);
                Logger.log("结果：" + result);
                ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // Only code 0 closes the screen with RESULT_OK; otherwise the user stays here with
                // the inputs intact and sees the server message.
                if (resultData.getCode() == 0) {
                    showToast("绑定成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                else
                    showToast(resultData.getMessage());
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void sendSmsCode() {
        Request request = NoHttp.createStringRequest("https://api.example/Account/SendSmsCode", RequestMethod.POST);
        // The phone number sent is the user name, which getCode has already checked is a phone
        // number.
        SmsCodeData smsCodeData = new SmsCodeData(
                user.getUserName(),
                DataCodec.getDeviceId(this),
                7
        );
        request.add("data", DataCodec.encode(smsCodeData));
        MyApp.requestQueue.add(1001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                boolean gzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(), gzip);
                Logger.log("结果：" + result);
                ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // The server message is toasted whether or not the code is 0, and only success
                // starts the countdown.
                showToast(resultData.getMessage());
                if (resultData.getCode() == 0)
                    startCountdown();
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void startCountdown() {
        // The button is disabled first, so it cannot start another request or thread while the
        // count runs.
        mGetCodeBtn.setEnabled(false);

        countingDown = true;
        new Thread() {
            @Override
            public void run() {
                // Only the handler clears countingDown, when it sees 0, so the loop keeps posting
                // until that message is handled.
                while (countingDown) {
                    Message message = Message.obtain();
                    message.what = 1010;
                    message.arg1 = countdown;
                    countdownHandler.sendMessage(message);
                    try {
                        Thread.sleep(1000);
                        // The decrement follows the sleep, so each value is shown for about a
                        // second; an interrupted sleep skips that pass's decrement.
                        countdown--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_add_account);
    }

    @OnClick
    public void chooseBankClick() {
        // onActivityResult matches 600 to read the chosen bank.
        startActivityForResult(new Intent(this, BankListActivity.class), 600);
    }

    @OnClick
    public void getCode() {
        // The SMS goes to the user name, so a user name that is not a phone number blocks the
        // request.
        if (!Validator.isPhone(user.getUserName()))
            showToast("未绑定手机号");
        else
            sendSmsCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 600:
                    // On RESULT_OK the bank must arrive as a Serializable extra named bank; its
                    // text is then shown in the bank row.
                    selectedBank = (Bank) data.getSerializableExtra("bank");
                    mBankTv.setText(selectedBank.getBankText());
                    break;
            }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("绑定银行卡");
        ButterKnife.bind(this);
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        // Shows the masked phone when the user name is a phone number, the same check getCode
        // applies.
        if (Validator.isPhone(user.getUserName()))
            mPhone.setText(StringUtils.maskPhone(user.getUserName()));
        else
            mPhone.setText("未绑定手机号");
    }

    @OnClick
    public void submitClick() {
        // Checks run in this order: bank chosen, name present, name valid, number present, number
        // valid, code present; the first failure toasts and stops.
        if (selectedBank == null)
        {
            showToast("请选择银行");
            return;
        }

        String cardName = mCardNameEt.getText().toString();
        if (StringUtils.isEmpty(cardName)) {
            showToast("请输入银行卡姓名");
            return;
        }

        if (!Validator.isName(cardName)) {
            showToast("请输入正确的姓名");
            return;
        }

        String cardNumber = mCardNumberEt.getText().toString();
        if (StringUtils.isEmpty(cardNumber)) {
            showToast("请输入银行卡号");
            return;
        }

        if (!Validator.isBankCard(cardNumber)) {
            showToast("请输入正确的银行卡号");
            return;
        }

        String code = mCodeEt.getText().toString();
        if (StringUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            return;
        }

        // The code is only checked for being non-empty; it is sent with the card as identCode.
        addBankCard(cardNumber, cardName, code);
    }

}
