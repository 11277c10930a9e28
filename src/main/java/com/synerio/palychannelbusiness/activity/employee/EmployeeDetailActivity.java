/*
 * Shows one employee's details fetched from the server and lets the user open the editor for them.
 * onCreate takes the Employee passed in the "employee" extra and the stored user.
 * requestEmployeeDetail then posts their ids, decodes the reply and hands it to showEmployee,
 * which fills the name fields, the avatar, the comma-joined role names and the operation list. The
 * fetched record, not the passed one, is kept in detailEmployee and sent on to
 * EmployeeEditActivity. An Event posted on the EventBus reloads the details. A RESULT_OK from the
 * editor closes this screen with RESULT_OK as well.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.activity.ImageActivity;
import com.synerio.palychannelbusiness.adapter.ListViewAdapter;
import com.synerio.palychannelbusiness.bean.Employee;
import com.synerio.palychannelbusiness.bean.Event;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工详情
 */

public class EmployeeDetailActivity extends BaseActivity {
    @BindView(R.id.headImg)
    CircleImageView mHeadImg;
    @BindView(R.id.tv_username)
    TextView mUsernameTv;
    @BindView(R.id.tv_name)
    TextView mNameTv;


    @BindView(R.id.tv_role)
    TextView mRoleTv;
    @BindView(R.id.listView)
    ListView mListView;

    private Org currentOrg;
    private User currentUser;
    /**
     * Record received from the list. Only its org id and user id are read, to build the detail
     * request.
     */
    private Employee employee;
    /**
     * Full record from the last successful reply. It is null until then, which is why both click
     * handlers return early on null.
     */
    private Employee detailEmployee;
    private List<RoleOperation> operations;
    private ListViewAdapter adapter;

    /**
     * Expects the decoded reply as JSON with a code, a message and data. Code 0 means data holds
     * the Employee, parsed a second time here. Any other code shows the server's message as a
     * toast and leaves the views as they were.
     */
    private void showEmployee(String data) {
        ResultData resultData = MyApp.getJsonParser().fromJson(data, ResultData.class);
        if (resultData.getCode() == 0) {
            detailEmployee = MyApp.getJsonParser().fromJson(resultData.getData(), Employee.class);

            mUsernameTv.setText(detailEmployee.getUserName());
            mNameTv.setText(detailEmployee.getDisplayName());

            // The avatar is center-cropped into the round view, with default_head shown while it
            // loads.
            Glide.with(this).load(detailEmployee.getAvatarUrl())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.default_head)
                    .into(mHeadImg);


            operations = detailEmployee.getOperationList();
            // Joins role names with commas. For roles A and B this builds "A,B,", and the
            // substring below trims it to "A,B". With no roles it stays empty.
            String s = "";
            for (int i = 0; i < detailEmployee.getRoleList().size(); i++) {
                s += detailEmployee.getRoleList().get(i).getName() + ",";
            }
            if (s.length() > 0) {
                s = s.substring(0, s.length() - 1);
            }
            mRoleTv.setText(s);

            // The adapter's constructor can throw IllegalAccessException. It is only printed, so
            // the list keeps whatever adapter it had, which is none on the first load.
            try {
                adapter = new ListViewAdapter(mListView, this, operations, 10);
                mListView.setAdapter(adapter);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }else showToast(resultData.getMessage());
    }

    /**
     * Sends the passed employee's org id and user id, plus the signed-in user's id as the
     * operating user, encoded by DataCodec under the form field "data". The loading dialog opens
     * on start and closes in onFinish. A failure is only logged, so no toast appears.
     */
    private void requestEmployeeDetail() {
        Request<String> httpRequest = NoHttp.createStringRequest("https://api.channel.example/Org/User", RequestMethod.POST);
        OrgData orgData = new OrgData();
        orgData.setOrgId(employee.getOrgId());
        orgData.setUserId(employee.getUserId());
        orgData.setOperationUserId(currentUser.getUserID());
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
              showEmployee(s);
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
        setContentView(R.layout.ac_employee_detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1010 is the code openEmployeeEdit uses. The editor sets RESULT_OK only after marking the
        // employee as left, so this screen closes too and passes RESULT_OK on to the list that
        // opened it.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered so that an Event posted by the editor reaches onMessageEvent. onDestroy
        // unregisters it, and the two calls must stay paired.
        EventBus.getDefault().register(this);

        titleView.setText("员工详情");


        // Must run before the request is sent, because showEmployee writes to the bound views.
        ButterKnife.bind(this);
        currentUser = (User) PrefsUtil.get(this, "user", null);
        currentOrg = (Org) PrefsUtil.get(this, "org", null);
        employee = (Employee) getIntent().getSerializableExtra("employee");

        requestEmployeeDetail();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Any Event, whatever it carries, triggers a fresh request.
     * EmployeeEditActivity posts one after a successful update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        Logger.log("onEventMainThread收到了消息");
        requestEmployeeDetail();
    }

    /**
     * Called by the binding class when the avatar is tapped. Opens ImageActivity with the avatar
     * url and its enter animation.
     */
    @OnClick
    public void openImage() {
        if (detailEmployee == null) return;
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("url", detailEmployee.getAvatarUrl());
        startActivity(intent);
        overridePendingTransition(R.anim.image_in, 0);
    }

    /**
     * Called when the user info area is tapped. The editor gets the fetched record under
     * "empDetail" and is started with code 1010, which onActivityResult matches.
     */
    @OnClick
    public void openEmployeeEdit() {
        if (detailEmployee == null) return;
        Intent intent = new Intent(this, EmployeeEditActivity.class);
        intent.putExtra("empDetail", detailEmployee);
        startActivityForResult(intent, 1010);
    }
}
