/*
 * Shows an organisation's service records for a chosen date range, with totals and a list, and
 * opens a detail screen when a row is tapped. The preset period buttons, the two date pickers and
 * the query button set the range, and the two sort labels set the sort key. Every one of these
 * except the date pickers then calls requestRecords, which posts the current state and hands the
 * decoded reply to showRecords. The text of the begin and end date buttons is the only store of
 * the range: requests and the detail screen both read it from there. The refreshing flag decides
 * whether a request's start and end drive the loading dialog or the pull-to-refresh indicator.
 */
package com.synerio.palychannelbusiness.activity.servicerecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.ServiceRecordAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.ServiceRecord;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.ServiceData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.DatePickerDialog;

import java.util.Date;
import java.util.List;

public class ServiceRecordActivity extends BaseActivity implements OnItemClickListener2 {
    @BindView(R.id.btn_yesterday)
    Button mYesterdayBtn;
    @BindView(R.id.btn_today)
    Button mTodayBtn;
    @BindView(R.id.btn_week)
    Button mWeekBtn;
    @BindView(R.id.btn_month)
    Button mMonthBtn;
    @BindView(R.id.btn_year)
    Button mYearBtn;

    @BindView(R.id.beginDate)
    Button mBeginDateBtn;
    @BindView(R.id.endDate)
    Button mEndDateBtn;
    @BindView(R.id.count_text)
    TextView mCountText;
    @BindView(R.id.amount_text)
    TextView mAmountText;
    @BindView(R.id.total_count)
    TextView mTotalCount;
    @BindView(R.id.total_amount)
    TextView mTotalAmount;

@BindView(R.id.sort_count)
    TextView mSortCount;
    @BindView(R.id.sort_amount)
    TextView mSortAmount;
    @BindView(R.id.icon_order_count)
    ImageView mSortCountIcon;
    @BindView(R.id.icon_order_amount)
    ImageView mSortAmountIcon;


    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Replaced on each successful response, and a new adapter is built around it, so onItemClick
     * always indexes the list of the latest result.
     */
    private ServiceRecordAdapter recordAdapter;
    private List<ServiceRecord> records;

    /**
     * org and user are read from preferences in onCreate and dereferenced by every requestRecords
     * call, so both must be stored before this screen opens.
     */
    private Org org;
    private User user;

    /**
     * Sort key sent to the server: 1 while the count label is selected, 2 while the amount label
     * is selected.
     */
    private int sortType = 1;
    private int dateType = 2;//0,1,2,3,4,5,日期类型(自定义，昨日，今日，本周，本月，本年)
    /**
     * True only from a pull-to-refresh onRefresh until that request's onFinish, so a
     * button-triggered request during that window also ends the refresh indicator instead of the
     * dialog.
     */
    private boolean refreshing;
    @Override
    public void onItemClick(View view, int position){
        Intent intent = new Intent(this, ServiceRecordPduActivity.class);
        intent.putExtra("record", records.get(position));
        intent.putExtra("type", dateType);
        intent.putExtra("beginDate", mBeginDateBtn.getText().toString());
        intent.putExtra("endDate", mEndDateBtn.getText().toString());
        startActivity(intent);
    }
    @Override
    public void initLayout() {
        setContentView(R.layout.ac_service_record);
    }

    /**
     * The reply is a wrapper whose code 0 means success and whose data field is itself JSON,
     * parsed a second time into the record list. For example, records with counts 3 and 5 and
     * amounts 1.5 and 2 give a total count of "8" and the amount string "3.5" passed to
     * formatAmount. The amount is prefixed with a full-width currency sign. Totals are summed as
     * float, so large sums can lose cents.
     */
    private void showRecords(String json){
        ResultData resultData = MyApp.getJsonParser().fromJson(json, ResultData.class);
        if(resultData.getCode() == 0){
            records = MyApp.getJsonParser().fromJson(resultData.getData(), new TypeToken<List<ServiceRecord>>() {}.getType());
            int count = 0;
            float amount = 0;
            for(int i=0; i<records.size(); i++){
                count += records.get(i).getUseCount();
                amount += records.get(i).getUseAmount();
            }
            mTotalCount.setText(""+count);
            mTotalAmount.setText("\uffe5"+DataCodec.formatAmount(""+amount));
            recordAdapter = new ServiceRecordAdapter(this, records, this);
            mRecyclerView.setAdapter(recordAdapter);
        } else {
            // Failed requests also arrive here, as an error result built by ErrorUtils, so a
            // network failure shows its message the same way a server error does.
            showToast(resultData.getMessage());
        }
    }

    /**
     * Packs the org ids, the date button texts, sortType and the user id into ServiceData.
     * DataCodec encodes it into the single "data" form field, and the request is queued with
     * what-code 2000.
     */
    private void requestRecords() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Service/List", RequestMethod.POST);
        ServiceData data = new ServiceData(org.getOrgId(), org.getOrgGuid(), 0,
                mBeginDateBtn.getText().toString(), mEndDateBtn.getText().toString(), sortType,
                org.getOrgId(), user.getUserID());
        request.add("data", DataCodec.encode(data));
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // A pull-to-refresh request already shows its own indicator, so the dialog appears
                // only for button-triggered requests.
                if (!refreshing) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The GZip header tells decode whether the body is compressed. Boolean.valueOf
                // gives true only for "true" in any letter case, so a missing header means
                // uncompressed.
                boolean isGZip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                Logger.log("isGZip:" + isGZip + "-结果：" + response.get());
                String json = DataCodec.decode(response.get(), isGZip);
                Logger.log("结果：" + json);
                showRecords(json);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                showRecords(ErrorUtils.buildErrorResult(response));
            }

            @Override
            public void onFinish(int what) {
                // Ends whichever indicator onStart or onRefresh began. The flag is cleared only
                // afterwards, because it decides which one that was.
                if (!refreshing) {
                    loadingDialog.dismiss();
                } else {
                    mRecyclerView.refreshComplete();
                }

                refreshing = false;
            }


        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before any of the view fields below are touched, or they are still
        // null.
        ButterKnife.bind(this);
        titleView.setText("服务记录");
        mCountText.setText("总票数");
        mAmountText.setText("总金额");
        org=((Org) PrefsUtil.get(this, "org", null));
        user=(( User) PrefsUtil.get(this, "user", null));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // pull to refresh
            @Override
            public void onRefresh() {
                refreshing = true;
                requestRecords();
            }


            // load more is disabled below
            @Override
            public void onLoadMore() {
            }
        });
        // Load-more is switched off, which is why onLoadMore is left empty.
        mRecyclerView.setLoadingMoreEnabled(false);

        // Both dates start at today, matching the initial dateType of 2.
        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestRecords();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Puts all five preset buttons back in the outlined style. Each preset handler then fills in
     * its own button, while clickQuery leaves all five outlined.
     */
    private void resetPeriodButtons() {
        mYesterdayBtn.setBackgroundResource(R.drawable.round_border_main);
        mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_main));
        mTodayBtn.setBackgroundResource(R.drawable.round_border_main);
        mTodayBtn.setTextColor(getResources().getColor(R.color.color_main));
        mWeekBtn.setBackgroundResource(R.drawable.round_border_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_main));
        mMonthBtn.setBackgroundResource(R.drawable.round_border_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_main));
        mYearBtn.setBackgroundResource(R.drawable.round_border_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_main));

    }
    @OnClick
    public void clickBeginDate() {
        // The picker opens at the current time. A date later than the current end date is rejected
        // with a toast, while an equal date is allowed. Nothing is requested until a preset or the
        // query button is pressed.
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                if (DateUtil.compare(date, mEndDateBtn.getText().toString()) > 0) {
                    showToast("开始日期不能大于结束日期");
                } else {
                    mBeginDateBtn.setText(date);
                }
            }
        });
    }

    @OnClick
    public void clickEndDate() {
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // This is the mirror of the begin-date check: the chosen end date is rejected only
                // when the current begin date is later than it.
                if (DateUtil.compare(mBeginDateBtn.getText().toString(), date) > 0) {
                    showToast("结束日期不能小于开始日期");
                } else {
                    mEndDateBtn.setText(date);
                }
            }
        });
    }

    @OnClick
    public void clickYesterday() {
        dateType = 1;
        resetPeriodButtons();
        mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYesterday());
        mEndDateBtn.setText(DateUtil.getYesterday());
        requestRecords();
    }

    @OnClick
    public void clickToday() {
        dateType = 2;
        resetPeriodButtons();
        mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        // Uses the same format call as onCreate, so today's range looks the same whether it is set
        // at start-up or by this button.
        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestRecords();
    }

    @OnClick
    public void clickWeek() {
        dateType = 3;
        resetPeriodButtons();
        mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
        // The week, month and year presets all run from the period start given by DateUtil up to
        // today.
        mBeginDateBtn.setText(DateUtil.getWeekStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestRecords();
    }

    @OnClick
    public void clickMonth() {
        dateType = 4;
        resetPeriodButtons();
        mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getMonthStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestRecords();
    }

    @OnClick
    public void clickYear() {
        dateType = 5;
        resetPeriodButtons();
        mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestRecords();
    }

    @OnClick
    public void clickQuery() {
        dateType=0;
        resetPeriodButtons();
        requestRecords();
    }
    @OnClick
    public void sortCount() {
        mSortCount.setTextColor(getResources().getColor(R.color.color_main));
        mSortAmount.setTextColor(getResources().getColor(R.color.color_64));
        sortType=1;
        requestRecords();

        mSortCountIcon.setImageResource(R.drawable.icon_order);
        mSortAmountIcon.setImageResource(R.drawable.icon_order_normal);

    }

    @OnClick
    public void sortAmount() {
        // This is the mirror of sortCount: it highlights the amount side and sends sortType 2.
        mSortCount.setTextColor(getResources().getColor(R.color.color_64));
        mSortAmount.setTextColor(getResources().getColor(R.color.color_main));
        sortType=2;
        requestRecords();
        mSortCountIcon.setImageResource(R.drawable.icon_order_normal);
        mSortAmountIcon.setImageResource(R.drawable.icon_order);
    }
}
