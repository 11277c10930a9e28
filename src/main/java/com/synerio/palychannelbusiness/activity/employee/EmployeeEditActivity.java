/*
 * Lets an operator rename an employee, change their roles, mark them as having left, or open
 * password reset. onCreate fills the form from the Employee passed as "empDetail", then
 * requestRoleList loads the organisation's roles. showRoles checks the roles the employee already
 * holds and only then creates roleAdapter, which saveRoleClick needs. A successful save posts an
 * Event and finishes, so the detail screen reloads itself. Marking as left asks for confirmation,
 * then finishes with RESULT_OK, which closes the detail screen too.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.activity.ImageActivity;
import com.synerio.palychannelbusiness.adapter.RoleAdapter;
import com.synerio.palychannelbusiness.bean.Employee;
import com.synerio.palychannelbusiness.bean.Event;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.Role;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.EmployeeData;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.view.ConfirmDialog;
import com.synerio.palychannelbusiness.view.CircleImageView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmployeeEditActivity extends BaseActivity {

    @BindView(R.id.tv_username)
    TextView mUsernameTv;
    @BindView(R.id.tv_reset_pwd)
    TextView mResetPwdTv;
    @BindView(R.id.et_name)
    EditText mNameEt;
    @BindView(R.id.headImg)
    CircleImageView mHeadImg;
    @BindView(R.id.listView)
    ListView mListView;
    /**
     * Both come from preferences. Their ids are sent with every request as the organisation and
     * the operating user.
     */
    private Org org;
    private User user;

    /**
     * Record handed over by the detail screen. Its user id names the employee each update applies
     * to.
     */
    private Employee employee;
    private RoleAdapter roleAdapter;
    /**
     * All roles of the organisation from the last reply, with checked flags set by showRoles.
     */
    private List<Role> roles;

    /**
     * Roles the employee held when the screen opened. They are used only to pre-check entries in
     * roles.
     */
    private List<Role> employeeRoles;


    /**
     * Sends the org id, the employee id, the new name, the role ids and the operating user's id
     * twice, encoded under "data". A null decode result is dropped without a toast, and failures
     * are only logged.
     */
    private void updateEmployee(final String name, final int[] ids) {
        Request<String> httpRequest = NoHttp.createStringRequest("https://api.channel.example/Org/UpdateUser", RequestMethod.POST);
        EmployeeData employeeData = new EmployeeData(org.getOrgId(), employee.getUserId(), name, ids, user.getUserID(), user.getUserID());
        httpRequest.add("data", DataCodec.encode(employeeData));

        MyApp.requestQueue.add(2000, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                Logger.log("" + response.get());
                String s = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + s);
                if (s != null)
                    handleUpdateResult(s);
            }

            @Override
            public void onFinish(int requestCode) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int i, Response<String> httpResponse) {
                Logger.log("onFailed:" + httpResponse.getException().getMessage());
            }
        });
    }

    /**
     * Roles are matched by id with equals, so ids compare by value. For example, if the employee
     * holds role 2 and the organisation lists 1, 2 and 3, only the entry with id 2 is checked. A
     * role held twice is simply checked twice.
     */
    private void showRoles(String data) {
        ResultData resultData = MyApp.getJsonParser().fromJson(data, ResultData.class);
        if (resultData.getCode() == 0) {
            TypeToken<List<Role>> token = new TypeToken<List<Role>>() {
            };
            roles = MyApp.getJsonParser().fromJson(resultData.getData(), token.getType());

            for (int i = 0; i < employeeRoles.size(); i++) {
                for (int j = 0; j < roles.size(); j++) {
                    if (employeeRoles.get(i).getId().equals(roles.get(j).getId())) {
                        roles.get(j).setChecked(true);
                    }
                }
            }
            // Created only here. Until the list arrives, saveRoleClick treats the form as having
            // no role chosen.
            roleAdapter = new RoleAdapter(this, roles);
            mListView.setAdapter(roleAdapter);
        } else showToast(resultData.getMessage());

    }

    /**
     * Uses the record passed in, with the same extra and animation as the detail screen.
     */
    @OnClick
    public void openImage() {
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("url", employee.getAvatarUrl());
        startActivity(intent);
        overridePendingTransition(R.anim.image_in, 0);
    }

    /**
     * On code 0 it posts an Event, which makes EmployeeDetailActivity fetch again, and finishes
     * without setting a result, so the detail screen stays open. On any other code the server's
     * message is shown and the form stays open.
     */
    private void handleUpdateResult(String data) {
        ResultData resultData = MyApp.getJsonParser().fromJson(data, ResultData.class);
        if (resultData.getCode() == 0) {
            showToast("操作成功");
            EventBus.getDefault().post(new Event());
            finish();

        } else showToast(resultData.getMessage());
    }

    /**
     * Sends the org id, the org guid and the operating user's id. The reply goes to showRoles.
     */
    private void requestRoleList() {
        Request<String> httpRequest = NoHttp.createStringRequest("https://api.channel.example/Org/RoleList", RequestMethod.POST);
        OrgData orgData = new OrgData(org.getOrgId(), org.getOrgGuid(), user.getUserID());
        httpRequest.add("data", DataCodec.encode(orgData));

        MyApp.requestQueue.add(2000, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {

                String s = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + s);
                showRoles(s);
            }

            @Override
            public void onFinish(int requestCode) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int i, Response<String> httpResponse) {
                Logger.log("onFailed:" + httpResponse.getException().getMessage());
            }
        });
    }

    private void dismissEmployee() {
        Request<String> httpRequest = NoHttp.createStringRequest("https://api.channel.example/Org/UpdateUserState", RequestMethod.POST);
        // Passes the fixed value 1 along with the employee's ids and the operating user's id.
        EmployeeData employeeData = new EmployeeData(org.getOrgId(), employee.getUserId(), 1, user.getUserID(), user.getUserID());
        httpRequest.add("data", DataCodec.encode(employeeData));

        MyApp.requestQueue.add(2000, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                String s = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + s);
                ResultData resultData = MyApp.getJsonParser().fromJson(s, ResultData.class);
                // Unlike a save, success here sets RESULT_OK before finishing. The detail screen
                // answers code 1010 by finishing as well, and the group list then refreshes.
                if (resultData.getCode() == 0) {
                    showToast("操作成功");
                    setResult(RESULT_OK);
                    finish();
                } else showToast(resultData.getMessage());
            }

            @Override
            public void onFinish(int requestCode) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int i, Response<String> httpResponse) {
                Logger.log("onFailed:" + httpResponse.getException().getMessage());
            }
        });
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_employee_edit);
    }

    /**
     * Nothing is sent unless the user confirms the dialog.
     */
    @OnClick
    public void dimissionClick() {
        ConfirmDialog.show(this, "确定已离职？", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                dismissEmployee();
            }
        });
    }

    /**
     * Only type id 1 opens the reset screen. For any other type the tap does nothing, which
     * matches the label hidden in onCreate.
     */
    @OnClick
    public void openResetPwd() {
        if (employee.getTypeId() == 1) {
            Intent intent = new Intent(this, EmpResetPwdActivity.class);
            intent.putExtra("userId", employee.getUserId());
            startActivity(intent);
        }
    }

    /**
     * Checks in order for a non-empty name, a loaded role list and at least one selected role.
     * Each failure shows a toast and sends nothing. For example, a name with no role ticked gives
     * getSelectedIds of length 0 and the role toast.
     */
    @OnClick
    public void saveRoleClick() {
        String name = mNameEt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showToast("请输入员工姓名");
            return;
        }
        if (roleAdapter == null) {
            showToast("请选择角色");
            return;
        }
        int[] ids = roleAdapter.getSelectedIds();
        Logger.log("" + Arrays.toString(ids));
        if (ids.length == 0) {
            showToast("请选择角色");
            return;
        }
        updateEmployee(name, ids);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("编辑员工");

        // Must run before the form is filled, because the fields set below are bound views.
        ButterKnife.bind(this);
        this.org = (Org) PrefsUtil.get(this, "org", null);
        this.user = (User) PrefsUtil.get(this, "user", null);
        employee = (Employee) getIntent().getSerializableExtra("empDetail");

        mUsernameTv.setText(employee.getUserName());
        mNameEt.setText(employee.getDisplayName());
        // Unlike on the detail screen, the avatar is fitted inside the view rather than cropped.
        Glide.with(this).load(employee.getAvatarUrl())
                .asBitmap()
                .fitCenter()
                .placeholder(R.drawable.default_head)
                .into(mHeadImg);

        employeeRoles = employee.getRoleList();

        // 仅类型为1的员工可重置密码
        if (employee.getTypeId() != 1) mResetPwdTv.setVisibility(View.GONE);

        // Sent last, after employeeRoles is set, because showRoles reads it.
        requestRoleList();
    }
}
