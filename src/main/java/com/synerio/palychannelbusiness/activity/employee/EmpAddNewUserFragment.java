/*
 * Form that creates a cashier login for the current org from an account name, password and display
 * name. onCreateView binds views and reads org and user from PrefsUtil. saveClick validates the
 * fields in order and builds the payload, and createCashier posts it. handleCreateResult finishes
 * the host activity with RESULT_OK when the server answers code 0. No network call happens until
 * save is pressed.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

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
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.AddUserData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.Md5Util;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.util.Validator;
import com.synerio.palychannelbusiness.view.LoadingDialog;

/**
 * 我的 添加新用户 页面
 */
public class EmpAddNewUserFragment extends Fragment {
    @BindView(R.id.et_username)
    EditText mUsernameEt;
    @BindView(R.id.et_password)
    EditText mPasswordEt;
    @BindView(R.id.et_confirm_pwd)
    EditText mConfirmPwdEt;
    @BindView(R.id.et_name)
    EditText mNameEt;

    private Org org;
    private User user;
    /**
     * Shown in onStart and closed in onFinish of the create request.
     */
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_emp_add_new_user, container, false);
        ButterKnife.bind(this, view);
        org = (Org) PrefsUtil.get(getActivity(), "org", null);
        user = (User) PrefsUtil.get(getActivity(), "user", null);
        loadingDialog = new LoadingDialog(getActivity());
        return view;
    }

    /**
     * 保存按钮
     */
    @OnClick
    public void saveClick() {
        // Each check returns early with a toast: account present, account accepted by
        // Validator.isAccount, both passwords present and equal, name present.
        String username = mUsernameEt.getText().toString();
        if (StringUtils.isEmpty(username)) {
            showToast("请输入账号");
            return;
        }
        if (!Validator.isAccount(username)) {
            showToast("账号只能有字母和数字");
            return;
        }
        String password = mPasswordEt.getText().toString();
        if (StringUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        String confirmPwd = mConfirmPwdEt.getText().toString();
        if (StringUtils.isEmpty(confirmPwd)) {
            showToast("请确认密码");
            return;
        }
        // Compared as typed and before hashing, so both fields must match character for character.
        if (!password.equals(confirmPwd)) {
            showToast("两次密码输入不一致");
            return;
        }
        String name = mNameEt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        // Only the Md5Util hash of the password goes into the payload. The order is org id,
        // account, hashed password, name, then the user id twice.
        AddUserData data = new AddUserData(org.getOrgId(), username, Md5Util.md5(password), name, user.getUserID(), user.getUserID());
        createCashier(data);
    }

    /**
     * 创建子帐号
     */
    private void createCashier(AddUserData data) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Org/CreateCashier", RequestMethod.POST);
        request.add("data", DataCodec.encode(data));
        // 2000 is the what value handed back to each callback, and none of them read it.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                handleCreateResult(result);

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failures are only logged and show no toast, while onFinish still closes the
                // loading dialog.
                Logger.log("onFailed:" + response.getException().getMessage());
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }
        });
    }


    private void handleCreateResult(String result) {
        // Returns early when the fragment was detached before the reply arrived, since setResult
        // and finish need the host activity.
        if (getActivity() == null) return;
        ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if (resultData.getCode() == 0) {
            showToast("保存成功");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            showToast(resultData.getMessage());
        }
    }


    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
