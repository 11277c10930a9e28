/*
 * Collects a phone number and a display name for a subcontractor's boss and saves them. onCreate
 * shows the name and project list of the Subcontract passed in the "subContract" extra by
 * SubcontractAddActivity or SubcontractActivity. submitBtnClick validates the two fields in order
 * and calls submitBoss, which posts the subcontractor id, the current user id, the phone and the
 * name. A zero result code sets RESULT_OK and finishes, which lets the calling screen close or
 * reload.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.os.Bundle;
import android.view.View;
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
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.bean.BaseResult;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Subcontract;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.SubcontractData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.util.Validator;

public class SubcontractAddCheckActivity extends BaseActivity {

    private Org org;
    private User user;
    /**
     * Must be supplied by the caller as a Serializable extra, since onCreate reads its name and
     * project list right away.
     */
    private Subcontract subcontract;

    @BindView(R.id.suborg_name)
    TextView mSubOrgNameTv;
    @BindView(R.id.sub_pdus)
    TextView mSubPdusTv;
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.et_display_name)
    EditText mDisplayNameEt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("确认分包商身份");
        ButterKnife.bind(this);

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        subcontract = (Subcontract) getIntent().getSerializableExtra("subContract");

        mSubOrgNameTv.setText(subcontract.getName());
        mSubPdusTv.setText(subcontract.getPduList());
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_subcontract_add_check);
    }

    //=================================================================提交老板信息===================================================
    @OnClick
    public void submitBtnClick() {

        // Checks stop at the first failure, in this order: an empty phone, a phone Validator
        // rejects, then an empty name; each shows its own toast and sends no request.
        String phone = mPhoneEt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (!Validator.isPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        String displayName = mDisplayNameEt.getText().toString();
        if (StringUtils.isEmpty(displayName)) {
            showToast("请输入分包商姓名");
            return;
        }

        submitBoss(phone, displayName);
    }

    private void submitBoss(String phone, String displayName) {
        Request<String> request = NoHttp.createStringRequest("https://gateway.example/Subcontract/Org/AddBoss", RequestMethod.POST);
        // Posted with what 1060; the id comes from the extra, for example the id that the insert
        // in SubcontractAddActivity returned.
        request.add("data", DataCodec.encode(new SubcontractData(subcontract.getId(), user.getUserID(), phone, displayName)));
        MyApp.requestQueue.add(1060, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                handleBaseResult(result);
            }

            @Override
            public void onFinish(int requestCode) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void handleBaseResult(String json) {
        BaseResult result = MyApp.getJsonParser().fromJson(json, BaseResult.class);
        // On a non-zero code the screen stays open and shows the server message, so the user can
        // correct the fields and submit again.
        if (result.getCode() == 0) {
            showToast("保存成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(result.getMessage());
        }
    }


    @Override
    public void onClick(View v) {

    }
}
