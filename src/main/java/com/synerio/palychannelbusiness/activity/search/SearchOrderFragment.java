/*
 * Lets a user find one order by typing or scanning its id, then opens that order's detail screen.
 * onCreateView reads the org and user from preferences, and queryOrder uses both, so they must be
 * stored before any search runs. A scan goes through ScanActivity with request code 102.
 * onActivityResult refuses results that start with "http" and queries everything else. The query
 * posts encoded OrderData on the shared request queue and shows the loading dialog while the
 * request runs. On code 0 it parses an Order and picks the detail activity from the order's type
 * id.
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
import com.synerio.palychannelbusiness.bean.Order;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrderData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.view.LoadingDialog;

public class SearchOrderFragment extends Fragment {
    // 账号信息
    private Org org;
    private User user;

    /**
     * Created in onCreateView and shown and dismissed by the query's onStart and onFinish
     * callbacks, so no query may start before the view exists.
     */
    private LoadingDialog loadingDialog;

    /**
     * Filled by SearchOrderFragment_ViewBinding from et_order. It holds the order id whether it
     * was typed or filled in from a scan.
     */
    @BindView(R.id.et_order)
    EditText mText;

    public SearchOrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr_search_order, container, false);
        ButterKnife.bind(this, view);

        // The default passed here is null, and queryOrder calls getOrgId and getUserID on these
        // values without a check.
        org = (Org) PrefsUtil.get(getActivity(), "org", null);
        user = (User) PrefsUtil.get(getActivity(), "user", null);

        loadingDialog = new LoadingDialog(getActivity());

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful returns are handled; any other result code leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    // data is read without a null check, so when ScanActivity returns RESULT_OK it
                    // must also return an Intent carrying a "result" extra.
                    String result = data.getStringExtra("result");
                    Logger.log("code:" + result);

                    if (result.startsWith("http")) {
                        showToast("请扫描订单号");
                    } else {
                        mText.setText(result);
                        queryOrder(result);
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
        // 102 is the request code that onActivityResult matches to recognise the scanner's reply.
        startActivityForResult(intent, 102);
    }

    @OnClick
    public void searchClick() {
        String key = mText.getText().toString();
        // Empty input only shows a prompt; any other text is passed on without trimming here.
        if (StringUtils.isEmpty(key)) {
            showToast("请输入订单号");
        } else {
            queryOrder(key);
        }
    }

    private void queryOrder(String id) {
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Order/QueryOrderByPayOrderId", RequestMethod.POST);
        OrderData data = new OrderData(org.getOrgId(), id, user.getUserID());
        // The order id travels inside the single encoded "data" form field together with the org
        // and user ids.
        request.add("data", DataCodec.encode(data));

        // 122 is the what-code handed back as requestCode to each callback below.
        MyApp.requestQueue.add(122, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                // Results can arrive after the fragment has detached. Returning early stops the
                // toasts and intents that need getActivity, and onFinish still dismisses the
                // dialog.
                if (getActivity() == null) return;
                // Decoded with DataCodec.decode, unlike the customer searches, which call
                // decode with a gzip flag.
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);

                ResultData r = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // Code 0 is success. Any other code shows the server's message and leaves the
                // screen as it was.
                if (r.getCode() == 0) {
                    // The payload in r.getData() is parsed a second time, this time into an Order.
                    Order order = MyApp.getJsonParser().fromJson(r.getData(), Order.class);
                    openOrderDetail(order);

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

                // ErrorUtils chooses a string resource from the failed response, and that resource
                // is shown as the toast.
                showToastRes(ErrorUtils.getMessageRes(response));
            }
        });
    }

    private void openOrderDetail(Order order) {
        Intent intent;
        // Type id 1 opens OrderScanDetailActivity; every other value, 0 included, opens
        // OrderBuyDetailActivity.
        if (order.getTypeId() == 1) {
            intent = new Intent(getActivity(), OrderScanDetailActivity.class);
        } else {
            intent = new Intent(getActivity(), OrderBuyDetailActivity.class);
        }
        // The Order is passed whole as the "order" extra, which Intent.putExtra accepts only for
        // Parcelable or Serializable values.
        intent.putExtra("order", order);
        startActivity(intent);
    }
}
