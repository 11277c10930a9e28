/*
 * Searches customers by phone number or nickname and lists the matches; tapping a row opens that
 * customer's detail screen. A search starts either from a "key" extra when the activity is created
 * or from the search button, and both paths call searchCustomers. That method posts encoded
 * SearchData and fills the list from the decoded response. The latest result list is kept in
 * customers, and the row click handler indexes into it by position. The loading dialog, title
 * views and showToast are inherited.
 */
package com.synerio.palychannelbusiness.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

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
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.activity.customer.CustomerDetailActivity;
import com.synerio.palychannelbusiness.adapter.CustomerListAdapter;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.SearchCustomerList;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.SearchData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;

import java.util.List;

public class SearchUserActivity extends BaseActivity {
    // 账号信息
    private Org org;
    private User user;
    private List<RoleOperation> operations; // 操作权限

    private CustomerListAdapter adapter;

    /**
     * Rows from the latest successful search. Each success replaces them, and the item click
     * handler reads them by position.
     */
    private List<MyCustomer> customers;

    @BindView(R.id.listView)
    ListView mListView;

    @BindView(R.id.text)
    EditText mText;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_search_user);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("用户搜索");
        titleRightBtn.setImageResource(R.drawable.icon_scan);

        // Binding must come before the uses of mListView and mText below.
        ButterKnife.bind(this);

        // Both are dereferenced in searchCustomers without a check, so they must be stored before
        // any search.
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        operations = (List) PrefsUtil.get(this, "operation", null);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchUserActivity.this, CustomerDetailActivity.class);
                // position matches this list because the adapter on screen is always built from
                // the same customers list.
                intent.putExtra("customer", customers.get(position));
                startActivity(intent);
            }
        });

        // SearchUserFragment passes the typed text as "key", so the search runs at once. Without
        // the extra, the screen waits for the button.
        String key = getIntent().getStringExtra("key");
        if (key != null) {
            mText.setText(key);
            searchCustomers(key);

            // 定位光标到末尾
            mText.setSelection(mText.length());
        }
    }

    @OnClick
    public void searchClick() {
        String key = mText.getText().toString();
        // Empty input only shows the prompt toast; any other text is searched as typed.
        if (StringUtils.isEmpty(key)) {
            showToast("请输入手机号或昵称");
        } else {
            searchCustomers(key);
        }
    }

    // 获取客户信息
    private void searchCustomers(String input) {
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Customer/SearchList", RequestMethod.POST);
        SearchData data = new SearchData(org.getOrgId(), input, 1, 1000, org.getOrgId(), user.getUserID());
        request.add("data", DataCodec.encode(data));

        MyApp.requestQueue.add(120, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                // The first GZip header value goes through Boolean.parseBoolean. Only "true", in
                // any case, turns on gzip decoding; any other text decodes as plain.
                boolean gZip = Boolean.parseBoolean(response.getHeaders().getValue("GZip", 0));
                String result = DataCodec.decode(response.get(), gZip);
                Logger.log("结果：" + result);

                ResultData r = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // Code 0 is success; any other code shows the server's message and keeps the old
                // list on screen.
                if (r.getCode() == 0) {
                    // The payload is parsed again into SearchCustomerList, and its rows become the
                    // new customers list.
                    SearchCustomerList data = MyApp.getJsonParser().fromJson(r.getData(), SearchCustomerList.class);
                    customers = data.getRows();

                    // A null or empty row list shows "无数据" and clears the rows on screen.
                    if (customers == null || customers.size() <= 0) {
                        mListView.setAdapter(null);
                        showToast("无数据");
                    } else {
                        // A fresh adapter is built for each search, so the adapter and customers
                        // always share one list.
                        adapter = new CustomerListAdapter(SearchUserActivity.this, customers);
                        mListView.setAdapter(adapter);
                    }

                } else {
                    showToast(r.getMessage());
                }
            }

            @Override
            public void onFinish(int requestCode) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());

                // ErrorUtils chooses the message from the failed response.
                showToast(ErrorUtils.getMessageRes(response));
            }
        });
    }
}
