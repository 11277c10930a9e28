/*
 * Lists the organisation's employees grouped by role in an expandable list and opens the detail
 * screen for a tapped employee. onCreateView binds the list, reads org and user from preferences,
 * prepares two parallel lists and sends the request. showGroups rebuilds those lists from the
 * reply and sets a new adapter. When the detail screen returns RESULT_OK, the fragment asks its
 * host EmployeeActivity to refresh its fragments.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.google.gson.reflect.TypeToken;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.adapter.EmployeeGroupAdapter;
import com.synerio.palychannelbusiness.bean.Employee;
import com.synerio.palychannelbusiness.bean.EmployeeGroup;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 按角色分组人员
 */

public class EmployeeGroupFragment extends Fragment {
    @BindView(R.id.expandableListView)
    ExpandableListView mListView;

    private Org org;
    private User user;

    /**
     * groupNames and groupUsers are parallel: index i holds the label and the members of one
     * group. The adapter and the child click handler rely on that.
     */
    private List<String> groupNames;
    private List<List<Employee>> groupUsers;

    private LoadingDialog loadingView;

    private EmployeeGroupAdapter groupAdapter;

    /**
     * Clears both lists before refilling them, so a reload replaces groups rather than adding to
     * them. Each label is the name plus the member count in full-width brackets, so a group
     * "Sales" with 3 members shows as "Sales（3）". The first group is expanded after each load.
     */
    private void showGroups(String data) {
        ResultData resultData = MyApp.getJsonParser().fromJson(data, ResultData.class);
        if (resultData.getCode() == 0) {
            TypeToken<List<EmployeeGroup>> typeToken = new TypeToken<List<EmployeeGroup>>() {
            };
            List<EmployeeGroup> list = MyApp.getJsonParser().fromJson(resultData.getData(), typeToken.getType());
            groupNames.clear();
            groupUsers.clear();
            for (int i = 0; i < list.size(); i++) {
                groupNames.add(list.get(i).getName() + "（" + list.get(i).getUserList().size() + "）");
                groupUsers.add(list.get(i).getUserList());
            }
            groupAdapter = new EmployeeGroupAdapter(getActivity(), groupNames, groupUsers);
            mListView.setAdapter(groupAdapter);

            mListView.expandGroup(0);
        } else showToast(resultData.getMessage());
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Public, so it can be called again to reload. Sends only the org id and the operating user's
     * id. A failure is only logged, and the list keeps its previous contents.
     */
    public void requestRoleAndUserList() {
        Request<String> httpRequest = NoHttp.createStringRequest("https://api.channel.example/Org/RoleAndUserList", RequestMethod.POST);

        OrgData orgData = new OrgData(org.getOrgId());
        orgData.setOperationUserId(user.getUserID());

        httpRequest.add("data", DataCodec.encode(orgData));

        MyApp.requestQueue.add(2000, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingView.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {

                String s = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + s);
                showGroups(s);
            }

            @Override
            public void onFinish(int requestCode) {
                loadingView.dismiss();
            }

            @Override
            public void onFailed(int i, Response<String> httpResponse) {
                Logger.log("onFailed:" + httpResponse.getException().getMessage());
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_employee_group, container, false);
        ButterKnife.bind(this, view);

        // The fragment keeps its own loading dialog, shown and dismissed around each request.
        loadingView = new LoadingDialog(getActivity());

        this.org = (Org) PrefsUtil.get(getActivity(), "org", null);
        this.user = (User) PrefsUtil.get(getActivity(), "user", null);

        // A null indicator removes the default expand arrow.
        mListView.setGroupIndicator(null);

        // Created before the request goes out, because showGroups clears and fills them.
        groupNames = new ArrayList<>();
        groupUsers = new ArrayList<>();


        // Returning false lets the list expand or collapse the tapped group as usual.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Passes the Employee at the tapped group and child position. Starting from the
                // fragment with code 1020 routes the result back to this fragment's
                // onActivityResult.
                Intent intent = new Intent(getActivity(), EmployeeDetailActivity.class);
                intent.putExtra("employee", groupUsers.get(groupPosition).get(childPosition));
                startActivityForResult(intent,1020);
                return false;
            }
        });




        requestRoleAndUserList();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK comes back after the employee was marked as left. The host must be an
        // EmployeeActivity, because getActivity is cast to it.
        if (resultCode == Activity.RESULT_OK && requestCode == 1020) {
            Logger.log("刷新");
            ((EmployeeActivity) getActivity()).refreshFragments();
        }
    }
}
