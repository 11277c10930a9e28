/*
 * Shows one role's name and the operations granted to it. The role arrives as the serializable
 * "role" extra and is used both for the name text and, together with the org and user from prefs,
 * to build the RoleData request. The decoded response is a ResultData envelope. When the code is
 * 0, its data is parsed into RoleOperation items and shown through a ListViewAdapter; any other
 * code shows the server's message in a toast.
 */
package com.synerio.palychannelbusiness.activity.role;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.ListViewAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.Role;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.RoleData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.List;

public class RoleDetailActivity extends BaseActivity {

    @BindView(R.id.roleName)
    TextView mRoleNameTv;
    @BindView(R.id.listView)
    ListView mListView;

    private Org org;
    private User user;
    private Role role;
    private List<RoleOperation> operations;

    private ListViewAdapter adapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_role_detail);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("角色详情");
        ButterKnife.bind(this);
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        // The extra must be present: getName is called next and role.getId is used in the request,
        // both without a null check.
        role = (Role) getIntent().getSerializableExtra("role");
        mRoleNameTv.setText(role.getName());
        requestOperations();
    }

    private void requestOperations() {
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Org/RoleOperationList", RequestMethod.POST);
        // The request carries the org id, the role's id and the user id.
        RoleData data = new RoleData(org.getOrgId(), role.getId(), user.getUserID());
        request.add("data", DataCodec.encode(data));
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int tag) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int tag, Response<String> response) {
                // The false flag means the body is never decompressed here, whatever headers come
                // back.
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                parseOperations(result);
            }

            @Override
            public void onFinish(int tag) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int tag, Response<String> error) {
                // A failure is only logged; onFinish still dismisses the dialog.
                Logger.log("onFailed:" + error.getException().getMessage());
            }
        });
    }

    private void parseOperations(String json) {
        ResultData data = MyApp.getJsonParser().fromJson(json, ResultData.class);
        if (data.getCode() == 0) {
            TypeToken<List<RoleOperation>> typeToken = new TypeToken<List<RoleOperation>>() {
            };
            operations = MyApp.getJsonParser().fromJson(data.getData(), typeToken.getType());
            try {
                // This constructor can throw IllegalAccessException; it is caught and printed,
                // which leaves the list view with no adapter.
                adapter = new ListViewAdapter<RoleOperation>(mListView, this, operations, 10);
                mListView.setAdapter(adapter);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            showToast(data.getMessage());
        }
    }
}
