/*
 * Looks up a customer by IC card number. The search button reads the typed number and rejects an
 * empty one. It then posts an encoded ScanData to the IC lookup endpoint. On code 0 it opens
 * CustomerDetailActivity for the card's buying org; otherwise it shows the server message.
 * onCreateView sets up the org, user and loading dialog that queryIc uses, so it must run before
 * any search.
 */
package com.synerio.palychannelbusiness.activity.search;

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
import com.synerio.palychannelbusiness.activity.customer.CustomerDetailActivity;
import com.synerio.palychannelbusiness.bean.ICResult;
import com.synerio.palychannelbusiness.bean.ICUser;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.ScanData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.view.LoadingDialog;

public class SearchICFragment extends Fragment {

    @BindView(R.id.et_ic)
    EditText mText;

    private Org mOrg;
    private User mUser;
    /**
     * Created in onCreateView with the host activity; shown when a request starts and dismissed
     * when it finishes.
     */
    private LoadingDialog mLoadingDialog;

    @OnClick(R.id.btn_search)
    public void searchClick() {
        String text = mText.getText().toString();
        // The number is sent exactly as typed; it is checked only for emptiness through
        // StringUtils and not trimmed.
        if (StringUtils.isEmpty(text)) {
            showToast("请输入IC卡号");
        } else {
            queryIc(text);
        }
    }

    private void queryIc(String text) {
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Scan/GetIcByIdTag", RequestMethod.POST);
        // Packs the org id, user id and card number into the object that DataCodec encodes as the
        // single "data" form field.
        ScanData data = new ScanData(mOrg.getOrgId(), mUser.getUserID(), text);
        request.add("data", DataCodec.encode(data));
        // 109 is this request's what code, passed back to each callback.
        MyApp.requestQueue.add(109, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                mLoadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // A reply can arrive after the fragment has left its activity. A null getActivity
                // then skips the intent and toast, both of which need a context.
                if (getActivity() == null) return;
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                ICResult icResult = MyApp.getJsonParser().fromJson(result, ICResult.class);
                // Code 0 opens the customer detail for the card's buying org. Any other code shows
                // the server's message in a toast.
                if (icResult.getCode() == 0) {
                    ICUser data = icResult.getData();
                    Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                    MyCustomer customer = new MyCustomer();
                    customer.setSeftOrgID(data.getBuyOrgId());
                    intent.putExtra("customer", customer);
                    startActivity(intent);
                } else {
                    showToast(icResult.getMessage());
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs on success and on failure alike, so the dialog closes either way.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (getActivity() == null) return;
                Logger.log("onFailed:" + response.getException().getMessage());
                showToast(ErrorUtils.getMessageRes(response));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr_search_ic, container, false);
        ButterKnife.bind(this, rootView);
        // Reads the same "org" and "user" preference keys that the search activities use.
        mOrg = (Org) PrefsUtil.get(getActivity(), "org", null);
        mUser = (User) PrefsUtil.get(getActivity(), "user", null);
        mLoadingDialog = new LoadingDialog(getActivity());
        return rootView;
    }

    /**
     * Shows literal text.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a string resource id, which Toast resolves through the activity.
     */
    public void showToast(int msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
