/*
 * Lists the organisation's roles and opens a detail screen for the role the user taps. onCreate
 * binds the views, reads the org and user from prefs, and sets up a vertical XRecyclerView with
 * pull-to-refresh and load-more both turned off. It then requests the role list. The response is
 * decoded and parsed as a ResultData envelope; when the code is 0, its data is parsed into the
 * roles list, which backs both the adapter and onItemClick. Any other code shows the server's
 * message in a toast.
 */
package com.synerio.palychannelbusiness.activity.role;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.adapter.RoleAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.Role;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.List;

public class RoleActivity extends BaseActivity implements OnItemClickListener2 {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private Org org;
    private User user;
    private List<Role> roles;
    private RoleAdapter adapter;

    /**
     * Nothing in this class sets this, so it stays false and the loading-dialog branches are the
     * ones taken; the other branch would end the list's load-more indicator instead.
     */
    private boolean loadingMore;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_role);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("角色权限");
        // Must run before mRecyclerView is used, since RoleActivity_ViewBinding assigns that
        // field.
        ButterKnife.bind(this);
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        // With both gestures off, the list is loaded once and never paged.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        requestRoleList();
    }

    private void requestRoleList() {
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Org/RoleList", RequestMethod.POST);
        // The request carries the org id, the org guid and the user id.
        OrgData data = new OrgData(org.getOrgId(), org.getOrgGuid(), user.getUserID());
        request.add("data", DataCodec.encode(data));
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int tag) {
                if (!loadingMore) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int tag, Response<String> response) {
                // the "GZip" header tells whether the body has to be decompressed
                Boolean isGZip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                Logger.log("isGZip:" + isGZip + "-" + "结果：" + response.get());
                // Boolean.valueOf gives true only for "true" in any letter case, so a null or any
                // other header value leaves the body uncompressed.
                String result = DataCodec.decode(response.get(), isGZip);
                Logger.log("结果：" + result);
                parseRoleList(result);
            }

            @Override
            public void onFinish(int tag) {
                if (!loadingMore) {
                    loadingDialog.dismiss();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onFailed(int tag, Response<String> error) {
                // A failure is only logged, so the list stays empty.
                Logger.log("onFailed:" + error.getException().getMessage());
            }
        });
    }

    private void parseRoleList(String json) {
        // The envelope's data holds the list as a second JSON document, so the parser runs twice:
        // once for the envelope and once for the list.
        ResultData data = MyApp.getJsonParser().fromJson(json, ResultData.class);
        if (data.getCode() == 0) {
            TypeToken<List<Role>> typeToken = new TypeToken<List<Role>>() {
            };
            roles = MyApp.getJsonParser().fromJson(data.getData(), typeToken.getType());
            // The activity passes itself as the click listener, so taps reach onItemClick; each
            // success replaces the previous adapter.
            adapter = new RoleAdapter(this, roles, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, RoleDetailActivity.class);
        // The position indexes roles directly, and RoleDetailActivity reads this extra back with
        // getSerializableExtra under the same "role" key.
        intent.putExtra("role", roles.get(position));
        startActivity(intent);
    }
}
