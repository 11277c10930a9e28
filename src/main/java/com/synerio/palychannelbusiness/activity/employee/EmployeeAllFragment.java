/*
 * Loads the organisation's employees page by page into a pull-to-refresh list. loadEmployees posts
 * the org id, page size, page number and user id as an encoded OrgData. handleResult decodes the
 * reply, puts the total count on the host activity's first tab, and either replaces the rows (page
 * 1) or appends them. pageNumber, totalCount and refreshing are shared by the refresh and
 * load-more callbacks and the response handler: a reload resets pageNumber to 1, and each page
 * with data moves it on by one. Tapping a row opens its detail screen, and a RESULT_OK return
 * reloads both tabs through EmployeeActivity, which must host this fragment.
 */
package com.synerio.palychannelbusiness.activity.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.adapter.EmployeeAllAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.Employee;
import com.synerio.palychannelbusiness.bean.EmployeeList;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAllFragment extends Fragment implements OnItemClickListener2 {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private EmployeeAllAdapter adapter;
    private Org org;
    private User user;
    private List<Employee> employees;
    /**
     * pageNumber is the next page to request, starting at 1; it advances only after a page with
     * data has been handled.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    private int totalCount;
    private LoadingDialog loadingDialog;
    /**
     * True during a pull-down refresh; it suppresses the blocking dialog and tells handleResult to
     * end the refresh animation.
     */
    private boolean refreshing;

    private void loadEmployees() {
        String url = "https://api.example/Org/UserList";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        OrgData orgData = new OrgData(org.getOrgId(), pageSize, pageNumber, user.getUserID());
        request.add("data", DataCodec.encode(orgData));
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {

            // 请求开始
            @Override
            public void onStart(int requestId) {
                // The dialog appears only for a first-page load not started by pull-down, since
                // pull-down refresh and load-more show their own indicators.
                if (pageNumber == 1 && !refreshing) {
                    loadingDialog.show();
                }
            }

            // 请求成功
            @Override
            public void onSucceed(int requestId, Response<String> response) {
                // The GZip header tells decode whether the body is compressed; Boolean.valueOf
                // reads anything other than "true" (ignoring case), including null, as false.
                boolean isGzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                Logger.log("isGZip:" + isGzip + "-结果：" + response.get());
                String json = DataCodec.decode(response.get(), isGzip);
                Logger.log("结果：" + json);
                handleResult(json);
            }

            // 请求结束
            @Override
            public void onFinish(int requestId) {
                // Checked because the dialog may never have been shown, as on later pages or
                // during a pull-down refresh.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // 请求失败
            @Override
            public void onFailed(int requestId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // A failure is turned into an error result and handled like a normal reply, so the
                // refresh and load-more indicators still stop and the message is shown.
                handleResult(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    private void handleResult(String json) {
        // The reply can arrive after the fragment has left its activity; without this check, the
        // toast and the activity cast below would fail.
        if (getActivity() == null) return;
        ResultData data = MyApp.getJsonParser().fromJson(json, ResultData.class);
        if (data.getCode() == 0) {
            EmployeeList list = MyApp.getJsonParser().fromJson(data.getData(), EmployeeList.class);
            totalCount = list.getTotalCount();
            ((EmployeeActivity) getActivity()).mRbAll.setText("全部员工(" + totalCount + ")");
            List<Employee> rows = list.getRows();
            // For example, a total of 25 with a page size of 10 gives rows on pages 1 to 3; after
            // page 1 is handled, pageNumber becomes 2.
            if (totalCount > 0) {
                if (pageNumber == 1) {
                    employees.clear();
                    employees.addAll(rows);
                    // A new adapter is attached for page 1 so the list starts from the top with
                    // the fresh rows; setNoMore(false) re-enables load-more after an earlier end
                    // was reached.
                    adapter = new EmployeeAllAdapter(getActivity(), employees, this);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.setNoMore(false);
                    if (refreshing) {
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                    }
                } else {
                    // Later pages append to the same list the current adapter holds, so
                    // notifyDataSetChanged is enough.
                    employees.addAll(rows);
                    mRecyclerView.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                refreshing = false;
                pageNumber++;
            } else {
                // With no employees, the list is emptied and both indicators are stopped;
                // pageNumber stays where it was.
                employees.clear();
                adapter = new EmployeeAllAdapter(getActivity(), employees, this);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                refreshing = false;
            }
        } else {
            // On a server error, the indicators are stopped so the list doesn't spin forever, and
            // the rows already shown stay.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            refreshing = false;
            showToast(data.getMessage());
        }
    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets to the first page so the reply replaces the list instead of appending to it; used by
     * pull-down and by EmployeeActivity.refreshFragments.
     */
    public void reloadEmployees() {
        pageNumber = 1;
        loadEmployees();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fr_employee_all, container, false);
        ButterKnife.bind(this, layout);
        org = (Org) PrefsUtil.get(getActivity(), "org", null);
        user = (User) PrefsUtil.get(getActivity(), "user", null);
        loadingDialog = new LoadingDialog(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);  // 设置为垂直布局，这也是默认的
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                refreshing = true;
                reloadEmployees();
            }

            @Override
            public void onLoadMore() {
                // 上拉加载更多
                if (pageSize * (pageNumber - 1) <= totalCount) {
                    loadEmployees();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Created before the first load, since handleResult clears and fills this list.
        employees = new ArrayList<>();
        // The first page is requested as soon as the view exists, so org and user must already be
        // stored.
        loadEmployees();
        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1020 matches the request code in onItemClick, so a change made on the detail screen
        // refreshes both tabs.
        if (resultCode == Activity.RESULT_OK && requestCode == 1020) {
            Logger.log("刷新");
            ((EmployeeActivity) getActivity()).refreshFragments();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), EmployeeDetailActivity.class);
        // position indexes employees directly, the same list the adapter shows.
        intent.putExtra("employee", employees.get(position));
        startActivityForResult(intent, 1020);
    }
}
