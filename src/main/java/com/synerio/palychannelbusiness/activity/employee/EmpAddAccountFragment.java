/*
 * Form for adding an employee account to the current org by mobile number, name and one or more
 * roles. onCreateView binds views, reads org and user from PrefsUtil and starts loading the org's
 * roles. A successful load creates the RoleAdapter that holds the role selection. saveClick
 * validates the form against that adapter, createAccount posts it, and handleCreateResult finishes
 * the host activity with RESULT_OK on code 0.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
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
import com.synerio.palychannelbusiness.adapter.RoleAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.Role;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.AddUserData;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.util.Validator;
import com.synerio.palychannelbusiness.view.LoadingDialog;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * 我的 添加员工帐号 页面
 */
public class EmpAddAccountFragment extends Fragment {
    @BindView(R.id.et_mobile)
    EditText mMobileEt;
    @BindView(R.id.et_name)
    EditText mNameEt;
    @BindView(R.id.listView)
    ListView mListView;

    private Org org;
    private User user;
    private List<Role> roles;
    /**
     * Stays null until the role list loads with code 0; saveClick treats null as no role selected.
     */
    private RoleAdapter adapter;
    /**
     * One dialog shared by both requests; each shows it in onStart and dismisses it in onFinish.
     */
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_emp_add_account, container, false);
        ButterKnife.bind(this, view);
        org = (Org) PrefsUtil.get(getActivity(), "org", null);
        user = (User) PrefsUtil.get(getActivity(), "user", null);
        loadingDialog = new LoadingDialog(getActivity());
        loadRoleList();
        return view;
    }

    /**
     * 加载角色列表
     */
    private void loadRoleList() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Org/RoleList", RequestMethod.POST);
        // Asks for the stored org's roles on behalf of the stored user. Both are dereferenced
        // here, so they must be in PrefsUtil before this page opens.
        OrgData orgData = new OrgData(org.getOrgId());
        orgData.setOperationUserId(user.getUserID());
        request.add("data", DataCodec.encode(orgData));
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Responses here are always decoded as not gzipped, with no header lookup.
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                handleRoleList(result);

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failures are only logged, so the list stays empty and the adapter stays null.
                Logger.log("onFailed:" + response.getException().getMessage());
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * 保存按钮
     */
    @OnClick
    public void saveClick(){
        // Checks run in order, each returning early with a toast: mobile present, mobile accepted
        // by Validator.isPhone, name present, roles loaded, at least one role selected.
        String mobile = mMobileEt.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (!Validator.isPhone(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        String name = mNameEt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (adapter == null) {
            showToast("请选择角色");
            return;
        }
        Logger.log(Arrays.toString(adapter.getSelectedIds()));
        if (adapter.getSelectedIds().length == 0) {
            showToast("请选择角色");
            return;
        }
        // The payload is org id, mobile, name, selected role ids, then the current user id twice.
        AddUserData data = new AddUserData(org.getOrgId(), mobile, name, adapter.getSelectedIds(), user.getUserID(), user.getUserID());
        createAccount(data);
    }

    /**
     * 创建子帐号
     */
    private void createAccount(AddUserData data) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Org/CreateOrgUser", RequestMethod.POST);
        request.add("data", DataCodec.encode(data));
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
                Logger.log("onFailed:" + response.getException().getMessage());
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }
        });
    }


    private void handleRoleList(String result) {
        ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if (resultData.getCode() == 0) {
            // The TypeToken carries the generic List<Role> type to Gson, which a plain class
            // literal cannot express.
            Type type = new com.google.gson.reflect.TypeToken<List<Role>>() {
            }.getType();
            // The data field of the result is parsed a second time as a role list, and the new
            // adapter replaces any earlier one.
            roles = MyApp.getJsonParser().fromJson(resultData.getData(), type);
            adapter = new RoleAdapter(getActivity(), roles);
            mListView.setAdapter(adapter);
        } else {
            showToast(resultData.getMessage());
        }
    }

    private void handleCreateResult(String result) {
        // The reply can arrive after the fragment has left its activity; returning here avoids
        // calling setResult and finish with no activity.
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
