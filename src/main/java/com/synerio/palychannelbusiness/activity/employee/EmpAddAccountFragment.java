package com.synerio.palychannelbusiness.activity.employee;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.b.p;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.e.a.f.e;
import com.e.a.f.i;
import com.e.a.f.l;
import com.e.a.k;
import com.e.a.o;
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
public class EmpAddAccountFragment extends p {
    @BindView
    EditText mMobileEt;
    @BindView
    EditText mNameEt;
    @BindView
    ListView mListView;

    private Org org;
    private User user;
    private List<Role> roles;
    private RoleAdapter adapter;
    private LoadingDialog loadingDialog;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_emp_add_account, container, false);
        ButterKnife.bind(this, view);
        org = (Org) PrefsUtil.get(c(), "org", null);
        user = (User) PrefsUtil.get(c(), "user", null);
        loadingDialog = new LoadingDialog(c());
        loadRoleList();
        return view;
    }

    /**
     * 加载角色列表
     */
    private void loadRoleList() {
        i request = k.a("https://api.example/Org/RoleList", o.POST);
        OrgData orgData = new OrgData(org.getOrgId());
        orgData.setOperationUserId(user.getUserID());
        request.a("data", DataCodec.encode(orgData));
        MyApp.http.a(2000, request, new e<String>() {
            @Override
            public void a(int what) {
                loadingDialog.show();
            }

            @Override
            public void a(int what, l<String> response) {
                String result = DataCodec.decode(response.c(), false);
                Logger.log("结果：" + result);
                handleRoleList(result);

            }

            @Override
            public void b(int what, l<String> response) {
                Logger.log("onFailed:" + response.d().getMessage());
            }

            @Override
            public void b(int what) {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * 保存按钮
     */
    @OnClick
    public void saveClick(){
        String mobile = mMobileEt.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (!Validator.isMobile(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        String name = mNameEt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        Logger.log(Arrays.toString(adapter.getSelectedIds()));
        if (adapter.getSelectedIds().length == 0) {
            showToast("请选择角色");
            return;
        }
        AddUserData data = new AddUserData(org.getOrgId(), mobile, name, adapter.getSelectedIds(), user.getUserID(), user.getUserID());
        createAccount(data);
    }

    /**
     * 创建子帐号
     */
    private void createAccount(AddUserData data) {
        i request = k.a("https://api.example/Org/CreateOrgUser", o.POST);
        request.a("data", DataCodec.encode(data));
        MyApp.http.a(2000, request, new e<String>() {
            @Override
            public void a(int what) {
                loadingDialog.show();
            }

            @Override
            public void a(int what, l<String> response) {
                String result = DataCodec.decode(response.c(), false);
                Logger.log("结果：" + result);
                handleCreateResult(result);

            }

            @Override
            public void b(int what, l<String> response) {
                Logger.log("onFailed:" + response.d().getMessage());
            }

            @Override
            public void b(int what) {
                loadingDialog.dismiss();
            }
        });
    }


    private void handleRoleList(String result) {
        ResultData resultData = MyApp.gson().a(result, ResultData.class);
        if (resultData.getCode() == 0) {
            Type type = new com.b.a.c.a<List<Role>>() {
            }.b();
            roles = MyApp.gson().a(resultData.getData(), type);
            adapter = new RoleAdapter(c(), roles);
            mListView.setAdapter(adapter);
        } else {
            showToast(resultData.getMessage());
        }
    }

    private void handleCreateResult(String result) {
        ResultData resultData = MyApp.gson().a(result, ResultData.class);
        if (resultData.getCode() == 0) {
            showToast("保存成功");
            c().setResult(Activity.RESULT_OK);
            c().finish();
        } else {
            showToast(resultData.getMessage());
        }
    }


    private void showToast(String msg) {
        Toast.makeText(c(), msg, Toast.LENGTH_SHORT).show();
    }
}
