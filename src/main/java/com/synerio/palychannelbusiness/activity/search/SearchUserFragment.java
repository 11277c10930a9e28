package com.synerio.palychannelbusiness.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.b.p;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.synerio.palychannelbusiness.activity.ScanActivity;
import com.synerio.palychannelbusiness.activity.customer.CustomerDetailActivity;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.ScanData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.view.LoadingDialog;

/**
 * Customer search tab: typed text is handed to SearchUserActivity, while a scanned code is looked
 * up here and opens the customer directly.
 */
public class SearchUserFragment extends p {
    // 账号信息
    private Org org;
    private User user;

    private LoadingDialog loadingDialog;

    @BindView(R.id.et_user)
    EditText mText;

    public SearchUserFragment() {
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_search_user, container, false);
        ButterKnife.bind(this, view);

        // Read once per view creation; queryCustomerByScan uses both ids, so org and user must
        // already be stored.
        org = (Org) PrefsUtil.getObject(c(), "org", null);
        user = (User) PrefsUtil.getObject(c(), "user", null);

        loadingDialog = new LoadingDialog(c());

        return view;
    }

    @Override
    public void a(final int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);

        // Cancelled or failed scans are ignored without any message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    String result = data.getStringExtra("result");
                    Logger.log("code:" + result);

                    // Only codes starting with "93" go to the lookup; anything else, links
                    // included, gets the scan-a-user-code hint.
                    if (result.startsWith("93")) {
                        queryCustomerByScan(result);
                    } else {
                        showToast("请扫描用户二维码");
                    }

                    break;
            }
        }
    }

    public void showToast(String message) {
        Toast.makeText(c(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToastRes(int message) {
        Toast.makeText(c(), message, Toast.LENGTH_SHORT).show();
    }

    @OnClick
    public void scanClick() {
        Intent intent = new Intent(c(), ScanActivity.class);
        // Same code 102 the result handler switches on.
        a(intent, 102);
    }

    @OnClick
    public void searchClick() {
        String key = mText.getText().toString();
        // A typed search does not query here; SearchUserActivity receives the text as "key" and
        // runs the search itself.
        if (StringUtils.isEmpty(key)) {
            showToast("请输入手机号或昵称");
        } else {
            Intent intent = new Intent(c(), SearchUserActivity.class);
            intent.putExtra("key", key);
            a(intent);
        }
    }

    // 扫描用户查询接口
    private void queryCustomerByScan(String input) {
        i request = k.a("https://api.shop.example/Customer/GetSeftByScan", o.POST);
        ScanData data = new ScanData(input, org.getOrgId(), user.getUserID());
        request.a("data", DataCodec.encode(data));

        MyApp.requestQueue.a(109, request, new e<String>() {
            @Override
            public void a(int requestCode) {
                loadingDialog.showLoading();
            }

            @Override
            public void a(int httpRequestCode, l<String> response) {
                // Always decoded as plain text; unlike SearchUserActivity, no "GZip" value is
                // read.
                boolean gZip = false;
                String result = DataCodec.decodeBody(response.c(), gZip);
                Logger.log("结果：" + result);

                ResultData r = MyApp.getJsonParser().a(result, ResultData.class);
                // On code 0 the data holds a single customer, not a list.
                if (r.getCode() == 0) {
                    MyCustomer customer = MyApp.getJsonParser().a(r.getData(), MyCustomer.class);
                    // Qualified with SearchUserFragment.this because the callback declares its own
                    // methods named a, and those would hide the fragment's a(intent).
                    Intent intent = new Intent(SearchUserFragment.this.c(), CustomerDetailActivity.class);
                    intent.putExtra("customer", customer);
                    SearchUserFragment.this.a(intent);

                } else {
                    showToast(r.getMessage());
                }
            }

            @Override
            public void b(int requestCode) {
                loadingDialog.hideLoading();
            }

            @Override
            public void b(int httpRequestCode, l<String> response) {
                Logger.log("onFailed:" + response.d().getMessage());

                showToastRes(ErrorUtils.getMessageRes(response));
            }
        });
    }
}
