/*
 * Form that creates or edits a gift packet. The "pduPacket" extra switches it to edit mode: the
 * fields are prefilled and the channel boxes locked. The "grade" extra disables any channel with
 * no remaining quota. Project selection goes to a picker started with request code 1200, whose
 * result replaces products and recomputes the original price. saveBtnClick checks the fields in
 * order and stops at the first failure with a toast. It then derives platformType from the boxes,
 * and submitPduPacket posts to Update or Add depending on edit mode. On success the screen returns
 * RESULT_OK and finishes.
 */
package com.synerio.palychannelbusiness.activity.pdupacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.synerio.palychannelbusiness.adapter.ProductListAdapter;
import com.synerio.palychannelbusiness.bean.BaseResult;
import com.synerio.palychannelbusiness.bean.CardModelPdu;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.PduPacket;
import com.synerio.palychannelbusiness.bean.PduPacketGrade;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.PduPacketData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.view.DatePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加礼包
 */
public class PduPacketAddActivity extends BaseActivity {

    @BindView(R.id.pdu_packet_name)
    EditText mNameEt;
    @BindView(R.id.cb_online)
    CheckBox mOnLineCb;
    @BindView(R.id.cb_offline)
    CheckBox mOffLineCb;
    @BindView(R.id.amount)
    EditText mAmountEt;
    @BindView(R.id.timeSpan)
    EditText mTimeEt;
    @BindView(R.id.choose_pdu)
    TextView mChoosePduTv;
    @BindView(R.id.par)
    TextView mParTv;
    @BindView(R.id.start_date)
    Button mStartDateBtn;
    @BindView(R.id.end_date)
    Button mEndDateBtn;
    @BindView(R.id.listView)
    ListView mListView;

    private ProductListAdapter productAdapter;
    /**
     * The projects both shown in the list and submitted. They are replaced as a whole when the
     * picker returns.
     */
    private List<Product> products;
    /**
     * Null when the caller passed no quota. In that case neither box is disabled for quota.
     */
    private PduPacketGrade grade;
    private Org org;
    private User user;
    /**
     * -1 until an edited packet or saveBtnClick sets it: 1 = online only, 2 = offline only, 0 = both.
     */
    private int platformType = -1;
    /**
     * Set only from an edited packet. For a new packet it stays at the int default of 0 and is
     * still sent.
     */
    private int cardModelId;
    /**
     * Either the sum of price times count of the picked projects or the edited packet's par. It is
     * the upper bound for the sale price.
     */
    private double originalPrice;
    /**
     * Non-null means edit mode. It picks the Update endpoint and the success toast.
     */
    private PduPacket editingPacket;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_pdu_packet_add);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("添加礼包");
        ButterKnife.bind(this);
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        // A new packet defaults to starting today and ending on a fixed far date.
        mStartDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText("2099-12-31");

        editingPacket = (PduPacket) getIntent().getSerializableExtra("pduPacket");
        grade = (PduPacketGrade) getIntent().getSerializableExtra("grade");
        if (editingPacket != null) {
            mChoosePduTv.setVisibility(View.GONE);
            // Only an edited packet carries this id into the update request.
            cardModelId = editingPacket.getCardModelId();
            titleView.setText("编辑礼包");
            mNameEt.setText(editingPacket.getCardModelText());
            this.platformType = editingPacket.getPlatformTypeId();
            // Type 1 checks the online box, 0 both boxes, any other only the offline box. The
            // boxes are then locked, so the channel cannot change during an edit.
            if (platformType == 1 || platformType == 0) mOnLineCb.setChecked(true);
            if (platformType != 1) mOffLineCb.setChecked(true);
            mOnLineCb.setEnabled(false);
            mOffLineCb.setEnabled(false);
            mParTv.setText("原价：￥" + editingPacket.getPar());
            mAmountEt.setText(editingPacket.getCash() + "");
            // Keeps the first ten characters, the yyyy-MM-dd part, so each server date string must
            // be at least that long.
            mStartDateBtn.setText(editingPacket.getSaleBeginDate().substring(0, 10));
            mEndDateBtn.setText(editingPacket.getSaleEndDate().substring(0, 10));

            List<CardModelPdu> plist = editingPacket.getCardModelPduList();
            products = new ArrayList<>();
            for (int i = 0; i < plist.size(); i++) {
                // Each stored CardModelPdu becomes a Product with its id, text and count, so the
                // list and picker work on one type.
                products.add(new Product(Integer.valueOf(plist.get(i).getPduId()), plist.get(i).getCardModelPduText(), plist.get(i).getNum()));
            }
            // The stored par stays the original price until the picker changes the projects.
            originalPrice = editingPacket.getPar();
            productAdapter = new ProductListAdapter(this, products);
            mListView.setAdapter(productAdapter);
        }

        // 根据剩余数控制
        if (grade != null) {
            // This runs after the edit branch and only disables the boxes. A box that is already
            // checked stays checked.
            if (grade.getOnlineCount() <= 0) mOnLineCb.setEnabled(false);
            if (grade.getOfflineCount() <= 0) mOffLineCb.setEnabled(false);
        }
    }

    @OnClick
    public void startDateClick() {
        DatePickerDialog.show(PduPacketAddActivity.this, new DatePickerDialog.OnDateSelectedListener() {

            @Override
            public void onDateSelected(String date) {
                // compare greater than 0 means the picked start is after the end. A start equal to
                // the end is accepted.
                if (DateUtil.compare(date, mEndDateBtn.getText().toString()) > 0)
                    showToast("开始日期不能大于结束日期");
                else
                    mStartDateBtn.setText(date);
            }
        });
    }

    @OnClick
    public void endDateClick() {
        DatePickerDialog.show(PduPacketAddActivity.this, new DatePickerDialog.OnDateSelectedListener() {

            @Override
            public void onDateSelected(String date) {
                // Same rule from the other side: an end before the start is refused, and an equal
                // date is accepted.
                if (DateUtil.compare(mStartDateBtn.getText().toString(), date) > 0)
                    showToast("结束日期不能小于开始日期");
                else
                    mEndDateBtn.setText(date);
            }
        });
    }

    @OnClick
    public void choosePduClick() {
        Intent intent = new Intent(this, PduPacketPduListActivity.class);
        // The current selection is passed only when non-empty, so the picker can show what is
        // already chosen.
        if (products != null && products.size() > 0) {
            intent.putExtra("pdus", (Serializable) products);
        }
        startActivityForResult(intent, 1200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 1200) {
            // The picker must return its list under "pdus", and on RESULT_OK the intent must be
            // non-null.
            products = (List<Product>) intent.getSerializableExtra("pdus");
            productAdapter = new ProductListAdapter(this, products);
            mListView.setAdapter(productAdapter);
            // Reset before summing so that the old selection does not add in. For example, 30 × 2
            // plus 15 × 1 gives 75.
            originalPrice = 0;
            for (int i = 0; i < products.size(); i++) {
                originalPrice += products.get(i).getPriceFinal() * products.get(i).getNum();
            }
            mParTv.setText("原价：￥" + originalPrice);

        }
    }

    @OnClick
    public void saveBtnClick() {
        String name = mNameEt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showToast("请输入礼包名称");
            return;
        }
        if (!mOnLineCb.isChecked() && !mOffLineCb.isChecked()) {
            showToast("请选择销售环境");
            return;
        }
        // Online only gives 1, offline only gives 2, and both gives 0. Having neither box checked
        // was already rejected above.
        if (mOnLineCb.isChecked() && !mOffLineCb.isChecked()) platformType = 1;
        else if (!mOnLineCb.isChecked() && mOffLineCb.isChecked()) platformType = 2;
        else if (mOnLineCb.isChecked() && mOffLineCb.isChecked()) platformType = 0; // 线上、线下都可以

        if (products == null || products.size() == 0) {
            showToast("请选择游玩项目");
            return;
        }

        String amount = mAmountEt.getText().toString();
        if (StringUtils.isEmpty(amount)) {
            showToast("请输入售价");
            return;
        }
        float price = 0;
        try {
            // Text that is not a number throws here, is caught, and gives the format toast.
            price = Float.valueOf(amount);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("请输入正确的售价");
            return;
        }
        // A price equal to the original passes this check. With an original price of 75, a price
        // of 75 is sent and 75.5 is refused.
        if (price > originalPrice) {
            showToast("售价应小于原价");
            return;
        }
        String time = mTimeEt.getText().toString();
        if (StringUtils.isEmpty(time)) {
            showToast("请输入项目有效期");
            return;
        }
        int validDays = 0;

        try {
            // Only whole numbers parse, so "3.5" is refused here.
            validDays = Integer.parseInt(time);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("请输入正确的项目有效期");
            return;
        }

        // A valid number of zero or below is still refused.
        if (validDays <= 0) {
            showToast("项目有效期必须大于0");
            return;
        }

        // The dates are sent as the buttons' displayed text.
        submitPduPacket(name, products, originalPrice, price, mStartDateBtn.getText().toString(), mEndDateBtn.getText().toString(), validDays);

    }

    private void submitPduPacket(String name, List<Product> pdus, double par, float cash, String saleBeginDate, String saleEndDate, int validDays) {
        String url = editingPacket != null ? "https://api.example/PduPacket/Update" : "https://api.example/PduPacket/Add";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // In create mode cardModelId is 0, and platformType is the value derived in saveBtnClick.
        request.add("data", DataCodec.encode(new PduPacketData(org.getOrgId(), platformType, cardModelId, name, user.getUserID(), pdus, par, cash, saleBeginDate, saleEndDate, validDays)));
        MyApp.requestQueue.add(1000, request, new OnResponseListener<String>() {
            @Override
            public void onFailed(int id, Response<String> response) {
                // A failure is only logged, and the form stays open for another try.
                Logger.log("onFailed:" + response.getException().getMessage());
            }

            @Override
            public void onSucceed(int id, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                handleSaveResult(result);
            }

            @Override
            public void onStart(int id) {
                loadingDialog.show();
            }

            @Override
            public void onFinish(int id) {
                loadingDialog.dismiss();
            }
        });
    }

    private void handleSaveResult(String result) {
        BaseResult r = MyApp.getJsonParser().fromJson(result, BaseResult.class);
        if (r.getCode() == 0) {
            if (editingPacket != null) showToast("修改成功");
            else showToast("添加成功");
            // RESULT_OK makes the calling screen reload its list.
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(r.getMessage());
        }
    }
}
