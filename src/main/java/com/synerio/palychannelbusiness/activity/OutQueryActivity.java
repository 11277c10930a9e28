/*
 * On open, the venue's current settings are fetched and copied into the checkbox, the rate field
 * and the time text. The org and user come from prefs, and both requests need them. Save validates
 * the form, sends an OutQuery built from it and, on a 0 result code, posts the Event and closes.
 * Both requests go through the shared queue, with the loading dialog shown in onStart and
 * dismissed in onFinish. Both answers are decoded without the GZip flag and parsed as ResultData,
 * whose data field is more JSON.
 */
package com.synerio.palychannelbusiness.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.About;
import com.synerio.palychannelbusiness.bean.Event;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.OutQuery;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The venue's cash-rate setting: on or off and the rate. A save tells AboutActivity through an
 * Event, so it shows the new "开启"/"关闭" status.
 */
public class OutQueryActivity extends BaseActivity {

    private CheckBox mIsCashRateCb;
    private EditText mCashRateEt;
    private TextView mCashRateTimeTv;

    private Org org;
    private User user;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_out_query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("收银比例设置");
        mIsCashRateCb = findViewById(R.id.is_cash_rate);
        mCashRateEt = findViewById(R.id.cash_rate);
        mCashRateTimeTv = findViewById(R.id.cash_rate_time);
        findViewById(R.id.btn_save).setOnClickListener(this);

        // These prefs entries are written by LoginActivity, and requestSetting reads org right
        // away.
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        requestSetting();
    }

    @Override
    public void onClick(View v) {
        // Only the save button is registered with this listener.
        switch (v.getId()) {
            case R.id.btn_save:
                saveClick();
                break;
        }
    }

    /**
     * The setting is part of the venue's About, the same answer AboutActivity shows.
     */
    private void requestSetting() {
        Request<String> request = NoHttp.createStringRequest("https://service.example/Store/YLCVersion", RequestMethod.POST);
        request.add("data", DataCodec.encode(new OrgData(org.getOrgId())));
        // 2000 is only echoed back to the callbacks as what.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // Any code other than 0 shows the server's message and leaves the fields as the
                // layout set them.
                if (resultData.getCode() == 0) {
                    About about = MyApp.getJsonParser().fromJson(resultData.getData(), About.class);
                    mIsCashRateCb.setChecked(about.isCashRate());
                    // A null rate leaves the field empty; otherwise the number becomes text, so 80
                    // becomes "80".
                    mCashRateEt.setText(about.getCashRate() == null ? "" : about.getCashRate() + "");
                    mCashRateTimeTv.setText(about.getCashRateTime());
                } else {
                    showMessage(resultData.getMessage());
                }
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A network failure is only logged here, with no message, and the fields keep
                // their layout values.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void saveClick() {
        boolean isCashRate = mIsCashRateCb.isChecked();
        String cashRate = mCashRateEt.getText().toString().trim();
        // A rate is required only while the checkbox is on; when it is off, an empty field is
        // accepted.
        if (isCashRate && StringUtils.isEmpty(cashRate)) {
            showMessage("请输入比例");
            return;
        }
        OutQuery outQuery = new OutQuery(isCashRate, org.getOrgId(), user.getUserID());
        // The rate is set whenever the field holds text, even with the checkbox off. When the
        // field is empty, setCashRate is not called. The text goes through Integer.valueOf, so
        // "75" is sent as 75.
        if (!StringUtils.isEmpty(cashRate)) {
            outQuery.setCashRate(Integer.valueOf(cashRate));
        }

        Request<String> request = NoHttp.createStringRequest("https://api.service.example/Store/UpdateCashRate", RequestMethod.POST);
        request.add("data", DataCodec.encode(outQuery));
        // 2001 is echoed to the callbacks; it is distinct from the 2000 used for loading.
        MyApp.requestQueue.add(2001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // A refused save keeps the screen open with the server's message; only success
                // posts the Event and closes.
                if (resultData.getCode() == 0) {
                    showMessage("保存成功");
                    EventBus.getDefault().post(new Event());
                    finish();
                } else {
                    showMessage(resultData.getMessage());
                }
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // Unlike the load, a failed save shows ErrorUtils' text to the user.
                showMessage(ErrorUtils.getErrorMessage(response));
            }
        });
    }
}
