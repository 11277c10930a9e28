/*
 * Offers two ways to find a customer. Typed text goes to SearchUserActivity as the "key" extra,
 * and that activity runs the list search. A scanned code is looked up here and opens the
 * customer's detail screen directly. Scanning uses ScanActivity with request code 102, and
 * onActivityResult passes only results starting with "93" to queryCustomerByScan. That method
 * posts encoded ScanData with the org and user read in onCreateView. It shows the loading dialog
 * while the request runs and, on code 0, opens CustomerDetailActivity with the parsed MyCustomer.
 */
package com.synerio.palychannelbusiness.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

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

public class SearchUserFragment extends Fragment {
    // 账号信息
    private Org org;
    private User user;

    /**
     * Created with the view and shown and dismissed by the scan query's onStart and onFinish
     * callbacks.
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.et_user)
    EditText mText;

    public SearchUserFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_search_user, container, false);
        ButterKnife.bind(this, view);

        // The default is null, and queryCustomerByScan dereferences both values without a check.
        org = (Org) PrefsUtil.get(getActivity(), "org", null);
        user = (User) PrefsUtil.get(getActivity(), "user", null);

        loadingDialog = new LoadingDialog(getActivity());

        return view;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    // When ScanActivity reports RESULT_OK it must also return an Intent with a
                    // "result" extra, or these calls throw.
                    String result = data.getStringExtra("result");
                    Logger.log("code:" + result);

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
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToastRes(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @OnClick
    public void scanClick() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        startActivityForResult(intent, 102);
    }

    @OnClick
    public void searchClick() {
        String key = mText.getText().toString();
        // Typed text is not searched here. SearchUserActivity receives it as "key" and runs the
        // search itself.
        if (StringUtils.isEmpty(key)) {
            showToast("请输入手机号或昵称");
        } else {
            Intent intent = new Intent(getActivity(), SearchUserActivity.class);
            intent.putExtra("key", key);
            startActivity(intent);
        }
    }

    // 扫描用户查询接口
    private void queryCustomerByScan(String input) {
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Customer/GetSeftByScan", RequestMethod.POST);
        // The scanned code, org id and user id all travel in one encoded "data" form field.
        ScanData data = new ScanData(input, org.getOrgId(), user.getUserID());
        request.add("data", DataCodec.encode(data));

        MyApp.requestQueue.add(109, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                // Skips work once the fragment has detached; onFinish still dismisses the dialog.
                if (getActivity() == null) return;
                // Decoded with gzip turned off and no check of any GZip header, unlike
                // SearchUserActivity, which reads that header.
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);

                ResultData r = MyApp.getJsonParser().fromJson(result, ResultData.class);
                if (r.getCode() == 0) {
                    // On code 0 the payload is parsed into a MyCustomer. It is passed as the
                    // "customer" extra, the same key the list screen uses for
                    // CustomerDetailActivity.
                    MyCustomer customer = MyApp.getJsonParser().fromJson(r.getData(), MyCustomer.class);
                    Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                    intent.putExtra("customer", customer);
                    startActivity(intent);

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
                if (getActivity() == null) return;
                Logger.log("onFailed:" + response.getException().getMessage());

                // ErrorUtils chooses a string resource from the failed response.
                showToastRes(ErrorUtils.getMessageRes(response));
            }
        });
    }
}
