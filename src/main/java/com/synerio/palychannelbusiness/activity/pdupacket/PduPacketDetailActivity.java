/*
 * Shows one product gift packet, received as the "pduPacket" intent extra, and lets the user edit
 * or delete it. onCreate fills the labels and the card model list from that packet and loads org
 * and user from PrefsUtil. Edit opens PduPacketAddActivity for result, and delete asks for
 * confirmation and then posts an encoded delete request. A successful edit or a successful delete
 * both set RESULT_OK and finish this screen, so the caller learns of the change either way.
 */
package com.synerio.palychannelbusiness.activity.pdupacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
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
import com.synerio.palychannelbusiness.adapter.CardModelAdapter;
import com.synerio.palychannelbusiness.bean.CardModelPdu;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.PduPacket;
import com.synerio.palychannelbusiness.bean.PduPacketResult;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.PduPacketData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.ConfirmDialog;

import java.util.List;

public class PduPacketDetailActivity extends BaseActivity {

    @BindView(R.id.pdu_packet_name)
    TextView mNameTv;
    @BindView(R.id.type)
    TextView mTypeTv;
    @BindView(R.id.num)
    TextView mNumTv;
    @BindView(R.id.amount)
    TextView mAmountTv;
    @BindView(R.id.par)
    TextView mParTv;
    @BindView(R.id.date)
    TextView mDateTv;
    @BindView(R.id.btn_edit)
    Button mEditBtn;
    @BindView(R.id.listView)
    ListView mListView;

    /**
     * Read from PrefsUtil in onCreate; requestDelete dereferences both, so the org and user must
     * already be saved before deleting.
     */
    private Org org;
    private User user;
    /**
     * Taken from the intent in onCreate and dereferenced at once there, so this screen must be
     * started with a "pduPacket" extra.
     */
    private PduPacket pduPacket;

    private CardModelAdapter cardModelAdapter;
    private List<CardModelPdu> cardModelPduList;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_pdu_packet_detail);
    }

    /**
     * The delete request is sent only from the dialog's confirm callback; dismissing the dialog
     * sends nothing.
     */
    @OnClick(R.id.btn_del)
    public void delBtnClick() {
        ConfirmDialog.show(PduPacketDetailActivity.this, "确定删除该礼包？", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                requestDelete();
            }
        });
    }

    @OnClick(R.id.btn_edit)
    public void editBtnClick() {
        Intent intent = new Intent(this, PduPacketAddActivity.class);
        // Hands the packet shown here to the edit screen; request code 1000 is the one
        // onActivityResult matches.
        intent.putExtra("pduPacket", pduPacket);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the edit request passes RESULT_OK on and closes this screen; a
        // cancelled edit leaves the details showing.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("项目礼包详情");
        // Binding must run before the TextView fields below are used; until then they are null.
        ButterKnife.bind(this);

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        pduPacket = (PduPacket) getIntent().getSerializableExtra("pduPacket");

        mNameTv.setText(pduPacket.getCardModelText());
        // Platform type 1 picks the online label and background; every other value, including 0,
        // falls to the offline branch.
        mTypeTv.setText(pduPacket.getPlatformTypeId() == 1 ? "线上" : "线下");
        mTypeTv.setBackgroundResource(pduPacket.getPlatformTypeId() == 1 ? R.drawable.round_bg_online : R.drawable.round_bg_offline);
        // Appending "" turns the number into text; passing an int straight to setText would be
        // read as a string resource id.
        mNumTv.setText(pduPacket.getNum() + "");
        mAmountTv.setText("￥" + pduPacket.getCash());
        mParTv.setText("￥" + pduPacket.getPar());
        // Keeps only the first ten characters of each date; a date string shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        mDateTv.setText(pduPacket.getSaleBeginDate().substring(0, 10) + "~" + pduPacket.getSaleEndDate().substring(0, 10));

        cardModelPduList = pduPacket.getCardModelPduList();
        cardModelAdapter = new CardModelAdapter(this, cardModelPduList);
        mListView.setAdapter(cardModelAdapter);

        // A failed packet keeps its edit button on screen but disabled and grayed; the delete
        // button stays active.
        if (pduPacket.isFail()) {
            mEditBtn.setEnabled(false);
            mEditBtn.setBackgroundResource(R.drawable.round_border_ccc_bg_gray);
            mEditBtn.setTextColor(getResources().getColor(R.color.color_ccc));
        }
    }

    @Override
    public void onClick(View view) {

    }

    // 删除
    private void requestDelete() {
        Request<String> request = NoHttp.createStringRequest("https://wxapi.service.example/PduPacket/Delete", RequestMethod.POST);
        // The whole request body is a single "data" field holding the encoded org id, card model
        // id and user id.
        request.add("data", DataCodec.encode(new PduPacketData(org.getOrgId(), pduPacket.getCardModelId(), user.getUserID())));
        MyApp.requestQueue.add(1000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestCode) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestCode, Response<String> response) {
                // The response is encoded the same way as the request, so it is decoded before
                // JSON parsing.
                String json = DataCodec.decode(response.get());
                Logger.log("结果：" + json);
                handleDeleteResult(json);
            }

            @Override
            public void onFinish(int requestCode) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                // A failure is only logged; onFinish still dismisses the loading dialog and the
                // screen stays open.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }


    private void handleDeleteResult(String json) {
        PduPacketResult result = MyApp.getJsonParser().fromJson(json, PduPacketResult.class);

        // Code 0 means the delete succeeded; any other code shows the server's message and keeps
        // the screen open.
        if (result.getCode() == 0) {
            showToast("删除成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(result.getMessage());
        }
    }


}
