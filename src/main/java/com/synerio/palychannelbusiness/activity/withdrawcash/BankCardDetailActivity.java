/*
 * Shows one bound bank card passed in by the caller and lets the user unbind it. onCreate reads
 * the BankCard from the "bankCard" intent extra and the stored org and user, then fills the four
 * text views. The submit button opens a ConfirmDialog, and the password it returns is sent with
 * the card and account ids in one encoded POST to the DelBankCard endpoint. A zero result code
 * ends the screen with RESULT_OK for the caller; any other code shows the server's message and
 * keeps the screen open.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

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
import com.synerio.palychannelbusiness.bean.BankCard;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.BankCardListData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.ConfirmDialog;

/**
 * 银行卡详情
 */

public class BankCardDetailActivity extends BaseActivity {

    /**
     * Card being shown; it comes only from the intent extra and must be present, since onCreate
     * dereferences it at once.
     */
    private BankCard bankCard;
    @BindView(R.id.bankText)
    TextView mBankTextTv;
    @BindView(R.id.bankCard)
    TextView mBankCardTv;
    @BindView(R.id.realname)
    TextView mRealNameTv;
    @BindView(R.id.createTime)
    TextView mCreateTimeTv;

    /**
     * Login data read from preferences in onCreate; deleteBankCard reads their ids without a
     * check, so both keys must hold values by then.
     */
    private User user;
    private Org org;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_bank_card_detail);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("银行卡详情");
        // Binding has to come before the setText calls below, otherwise the view fields are still
        // null.
        ButterKnife.bind(this);
        bankCard = (BankCard) getIntent().getSerializableExtra("bankCard");
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        mBankTextTv.setText(bankCard.getBankText());
        mBankCardTv.setText("卡号：" + bankCard.getBankCardNumber());
        mRealNameTv.setText("姓名：" + bankCard.getTRealName());
        mCreateTimeTv.setText("添加时间：" + bankCard.getCreate_Time());
    }

    /**
     * Runs for btn_submit clicks, which the binding class wires here; nothing is sent until the
     * dialog's confirm callback supplies the password.
     */
    @OnClick
    public void submitClick() {
        ConfirmDialog.show(this, new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm(String pwd) {
                deleteBankCard(pwd);
            }
        });
    }

    /**
     * 解绑银行卡
     */
    private void deleteBankCard(String pwd) {
        Request<String> request = NoHttp.createStringRequest("https://api.merchant.example/BankCard/DelBankCard", RequestMethod.POST);
        // The whole payload travels as a single encoded "data" field built from org, card and user
        // ids plus the confirmed password.
        request.add("data", DataCodec.encode(new BankCardListData(org.getOrgId(), org.getOrgGuid(),
                Integer.valueOf(bankCard.getBankCardId()), bankCard.getBankCardGuid(), user.getUserID(), user.getUserGuid(),
                pwd, user.getUserID())));
        MyApp.requestQueue.add(1001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The GZip header tells decode whether the body is compressed; Boolean.valueOf
                // yields true only for "true" in any letter case, so a missing or other value
                // means plain text.
                String flag = response.getHeaders().getValue("GZip", 0);
                String result = DataCodec.decode(response.get(), Boolean.valueOf(flag));
                Logger.log("结果：" + result);
                ResultData bean = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // Code 0 is the only success case: the activity returns RESULT_OK and closes;
                // otherwise the server message is toasted and the user can try again.
                if (bean.getCode() == 0) {
                    showToast("解绑成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onFinish(int what) {
                // Closes the loading dialog opened in onStart.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failures are only logged, so the user sees the dialog close with no message.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }
}
