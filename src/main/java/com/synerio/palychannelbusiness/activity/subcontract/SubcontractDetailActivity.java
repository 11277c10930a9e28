/*
 * Shows one subcontractor's details. The Subcontract passed in the intent fills the name and pdu
 * list at once. requestDetail then posts its id to the Info endpoint, and onDetailLoaded stores
 * the reply in detail and fills the three amount views. Each request encodes a SubcontractData
 * with DataCodec and goes through the shared MyApp.requestQueue; loadingDialog shows on start and
 * is dismissed on finish, and each reply is DataCodec-decoded before JSON parsing. The click
 * handlers, wired by the binding class, open settle creation, settle details or the record list
 * for the same id, or confirm and then delete the subcontractor.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.PduPacketResult;
import com.synerio.palychannelbusiness.bean.Subcontract;
import com.synerio.palychannelbusiness.bean.SubcontractDetailResult;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.SubcontractData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.ConfirmDialog;

public class SubcontractDetailActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView mNameTv;
    @BindView(R.id.pdus)
    TextView mPdusTv;
    @BindView(R.id.total_amount)
    TextView mTotalAmountTv;
    @BindView(R.id.settle_amount)
    TextView mSettleAmountTv;
    @BindView(R.id.unsettle_amount)
    TextView mUnSettleAmountTv;

    private Org org;
    private User user;
    /**
     * Entry taken from the intent; its id keys both requests and every screen opened from here.
     */
    private Subcontract subcontract;
    /**
     * Stays null until the Info request answers with code 0, and is replaced on each successful
     * reload.
     */
    private Subcontract detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("分包商详情");
        // Binding has to happen before the name and pdu views are used below, otherwise those
        // fields are still null.
        ButterKnife.bind(this);

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        // Read under the key subContract and dereferenced right away, so starting this screen
        // without the extra fails here.
        subcontract = (Subcontract) getIntent().getSerializableExtra("subContract");

        mNameTv.setText(subcontract.getName());
        mPdusTv.setText(subcontract.getPduList());

        // The three amount views stay empty until this request succeeds.
        requestDetail();
    }

    @OnClick
    public void createSettleBtnClick() {
        // the detail has not been loaded yet
        if (detail == null) {
            return;
        }
        // The canSettle flag of the loaded detail decides; when it is false a toast says an
        // unsettled record blocks a new settlement.
        if (detail.isCanSettle()) {
            Intent intent = new Intent(SubcontractDetailActivity.this, SubcontractSettleCreateActivity.class);
            // Copies the id of the subcontractor shown here onto detail, so the settle screen
            // receives it together with the loaded settle data.
            detail.setId(subcontract.getId());
            intent.putExtra("subcontract", detail);
            // Request code 2010 is matched in onActivityResult to reload the amounts after a
            // settlement is created.
            startActivityForResult(intent, 2010);
        } else {
            showToast("存在未结算的记录，故不能发起结算");
        }
    }

    @OnClick
    public void delBtnClick() {
        // The delete request is sent only from the dialog's confirm callback, so dismissing the
        // dialog leaves everything unchanged.
        ConfirmDialog.show(this, "确定解除该分包商吗？", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                requestDelete();
            }
        });
    }

    @OnClick
    public void settleDetailBtnClick() {
        Intent intent = new Intent(this, SubcontractSettleDetailActivity.class);
        // The button and the layout handler below start the same settle detail screen with the
        // same id.
        intent.putExtra("subOrgId", subcontract.getId());
        startActivity(intent);
    }

    @OnClick
    public void settleDetailLayoutClick() {
        Intent intent = new Intent(this, SubcontractSettleDetailActivity.class);
        intent.putExtra("subOrgId", subcontract.getId());
        startActivity(intent);
    }

    @OnClick
    public void recordLayoutClick() {
        // The binding attaches this handler to total_amount_layout, so tapping the total amount
        // opens the service records.
        Intent intent = new Intent(this, SubcontractRecordActivity.class);
        intent.putExtra("subOrgId", subcontract.getId());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child screen changes nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2010:
                    requestDetail();
                    break;
                // Passes RESULT_OK on to this screen's caller and closes, as a successful delete
                // does.
                case 1000:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    private void requestDelete() {
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/Subcontract/Org/Delete", RequestMethod.POST);
        // The body is a single data parameter holding the encoded SubcontractData, which carries
        // only the subcontractor id.
        request.add("data", DataCodec.encode(new SubcontractData(subcontract.getId())));
        MyApp.requestQueue.add(1002, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestId) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestId, Response<String> response) {
                // The raw reply is decoded with DataCodec first, because onDeleteResult parses
                // plain JSON.
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                onDeleteResult(result);
            }

            @Override
            public void onFinish(int requestId) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int requestId, Response<String> response) {
                // A failure is only logged; the user gets no message.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void requestDetail() {
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/Subcontract/Org/Info", RequestMethod.POST);
        request.add("data", DataCodec.encode(new SubcontractData(subcontract.getId())));
        MyApp.requestQueue.add(1020, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestId) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestId, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                onDetailLoaded(result);
            }

            @Override
            public void onFinish(int requestId) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int requestId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    /**
     * Clicks are handled by the bound methods instead, so this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_subcontract_detail);
    }

    private void onDeleteResult(String result) {
        PduPacketResult deleteResult = MyApp.getJsonParser().fromJson(result, PduPacketResult.class);
        // Code 0 means success. RESULT_OK then tells the caller to refresh before this screen
        // closes; any other code shows the server's message.
        if (deleteResult.getCode() == 0) {
            showToast("解除成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(deleteResult.getMessage());
        }
    }

    private void onDetailLoaded(String result) {
        SubcontractDetailResult detailResult = MyApp.getJsonParser().fromJson(result, SubcontractDetailResult.class);
        if (detailResult.getCode() == 0) {
            // Setting detail here is what lets createSettleBtnClick go ahead.
            detail = detailResult.getData();
            // Concatenating with an empty string makes setText take text instead of an int
            // resource id, e.g. 12.5 shows as "12.5".
            mTotalAmountTv.setText("" + detail.getSettle().getTotalAmount());
            mSettleAmountTv.setText("" + detail.getSettle().getSettleAmount());
            mUnSettleAmountTv.setText("" + detail.getSettle().getUnsettleAmount());
        } else {
            showToast(detailResult.getMessage());
        }
    }
}
