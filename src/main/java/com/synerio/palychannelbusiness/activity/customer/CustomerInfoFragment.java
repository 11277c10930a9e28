/*
 * onCreateView reads the customer from the fragment arguments and the org and user from prefs,
 * sets up an XRecyclerView and loads page 1. loadRecords posts the page number and page size with
 * those ids. showRecords parses the answer, replaces the list on page 1 or appends on later pages,
 * stores the server's row count and advances page. Pull-to-refresh resets page to 1, load-more
 * asks for the next page until the row count is passed, and a row tap opens PlayDealActivity for
 * that record.
 */
package com.synerio.palychannelbusiness.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.adapter.CustomerPlayAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.PlayRecord;
import com.synerio.palychannelbusiness.bean.PlayRecordList;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.CustomerData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The "游玩" page of CustomerDetailActivity: the customer's ticket checks, page by page. A row
 * opens PlayDealActivity, and a refund there reloads the first page.
 */
public class CustomerInfoFragment extends Fragment implements OnItemClickListener2 {

    private XRecyclerView mRecyclerView;
    private CustomerPlayAdapter adapter;
    private List<PlayRecordList> records;
    private MyCustomer customer;
    private Org org;
    private User user;
    private LoadingDialog loadingDialog;
    /**
     * True only while a pull-to-refresh load runs, which keeps the loading dialog hidden; a
     * successful answer clears it.
     */
    private boolean refreshing;
    /**
     * Next page to request, counted from 1. It moves forward only after a successful answer, so a
     * failed load asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Row count the server reported across all pages, which onLoadMore uses to decide when to
     * stop.
     */
    private int totalCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_customer_info, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        // The arguments must hold a MyCustomer under "customer"; it is also passed on to
        // PlayDealActivity.
        customer = (MyCustomer) getArguments().getSerializable("customer");
        org = (Org) PrefsUtil.get(getActivity(), "org", null);
        user = (User) PrefsUtil.get(getActivity(), "user", null);
        loadingDialog = new LoadingDialog(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                page = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore() {
                // With totalCount 25: after page 1, page is 2 and 10 <= 25, so page 2 loads. Then
                // page is 3 and 20 <= 25, so page 3 loads. Then page is 4 and 30 > 25, so the list
                // is marked as having no more.
                if (pageSize * (page - 1) <= totalCount) {
                    loadRecords();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        records = new ArrayList<>();
        loadRecords();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PlayDealActivity answers RESULT_OK after a refund; the first page then shows what is left.
        if (resultCode == Activity.RESULT_OK && requestCode == 3002) {
            // refreshing stays false here, so this reload shows the loading dialog.
            page = 1;
            loadRecords();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), PlayDealActivity.class);
        intent.putExtra("playRecordList", records.get(position));
        intent.putExtra("customer", customer);
        // Started from the fragment, so the answer comes to this fragment's onActivityResult,
        // where 3002 is the code checked.
        startActivityForResult(intent, 3002);
    }

    private void loadRecords() {
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/Customer/PlayRecord", RequestMethod.POST);
        // org.getOrgId() is passed in two places and the fourth argument is null; pageSize and
        // page select the slice.
        CustomerData params = new CustomerData(org.getOrgId(), org.getOrgGuid(), customer.getSeftOrgID(), null, pageSize, page, org.getOrgId(), user.getUserID());
        request.add("data", DataCodec.encode(params));

        // 3010 is echoed back as what to the callbacks below.
        MyApp.requestQueue.add(3010, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Only a first-page load that pull-to-refresh did not start shows the dialog.
                // Later pages rely on the list's load-more footer, and a refresh relies on its
                // header.
                if (page == 1 && !refreshing) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                showRecords(result);
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failure is only logged; page and the list stay as they were.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void showRecords(String result) {
        ResultData data = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if (data.getCode() == 0) {
            // data is itself a JSON string and is parsed again, into PlayRecord.
            PlayRecord playRecord = MyApp.getJsonParser().fromJson(data.getData(), PlayRecord.class);
            totalCount = playRecord.getRowCount();
            List<PlayRecordList> rows = playRecord.getRows();
            if (page == 1) {
                // Page 1 replaces the list, also after a refund or with no records at all.
                records.clear();
                records.addAll(rows);
                // The new adapter is given this same list object, so later pages only need
                // notifyDataSetChanged.
                adapter = new CustomerPlayAdapter(getActivity(), records, this);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            } else {
                records.addAll(rows);
                mRecyclerView.loadMoreComplete();
                adapter.notifyDataSetChanged();
            }
            refreshing = false;
            // Incremented after either branch, so the next onLoadMore asks for the following page.
            page++;
        } else {
            // On a non-zero code, page does not advance and the refresh flag keeps its value.
            Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
