/*
 * Shows the user's bound Alipay account and unbinds it. The account arrives as the ali extra from
 * AccountListActivity, and onCreate shows its name and account. Unbinding posts the account's id
 * and guid, the user, the entered trade password and the org. A code of 0 sets RESULT_OK and
 * finishes, so the caller's 3010 branch reloads the Alipay row; any other code toasts the server
 * message.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.bean.AliAccount;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.AliData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.ConfirmDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class AliDetailActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView mNameTv;

    @BindView(R.id.account)
    TextView mAccountTv;

    private User user;
    private Org org;
    /**
     * Read from the intent in onCreate and used by deleteAlipay for the account id and guid.
     */
    private AliAccount aliAccount;

    /**
     * tradePwd is the trade password entered in the confirm dialog.
     */
    private void deleteAlipay(final String tradePwd) {
        Request request = NoHttp.createStringRequest("https://api.example/BankCard/DelAlipay", RequestMethod.POST);
        AliData aliData = new AliData(
                Integer.valueOf(aliAccount.getOtherPayAccountId()),
                aliAccount.getOtherPayAccountGuid(),
                user.getUserID(),
                user.getUserGuid(),
                tradePwd,
                org.getOrgId(),
                user.getUserID()
        );
        // Encoded and sent in the single data form field, like the other requests.
        request.add("data", DataCodec.encode(aliData));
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
                // Only success leaves the screen; otherwise the user stays here and can try again.
                if (resultData.getCode() == 0) {
                    showToast("解绑成功");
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
                // Network failures are only logged; onFinish still closes the loading dialog.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_ali_detail);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("支付宝详情");
        ButterKnife.bind(this);
        // user and org come from preferences and are dereferenced by deleteAlipay without checks.
        user = (User) PrefsUtil.get(this, "user", null);
        org = (Org) PrefsUtil.get(this, "org", null);
        // The extra is required: without it the next line throws on a null account.
        aliAccount = (AliAccount) getIntent().getSerializableExtra("ali");
        mNameTv.setText("姓名：" + aliAccount.getAlipayName());
        mAccountTv.setText("支付宝账号：" + aliAccount.getAlipayAccount());
    }

    @OnClick
    public void submitClick() {
        // Unbinding runs only after the dialog is confirmed, and its text is passed on as
        // tradePwd.
        ConfirmDialog.show(this, new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm(String text) {
                deleteAlipay(text);
            }
        });
    }
}
