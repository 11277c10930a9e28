/*
 * Lists a subcontractor's service records for a date range and shows their total count and amount.
 * The begin and end date buttons hold the range as yyyy-MM-dd text. Each period button, the date
 * pickers with the query button, and pull-to-refresh lead to requestRecords, which posts the sub
 * org id, both dates and the user's id. onRecordsLoaded sums the reply and sets a new adapter.
 * Tapping a row opens SubcontractRecordPduActivity with that record, the current type and the same
 * range.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.adapter.SubcontractRecordAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.bean.ProductResult;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.SubcontractData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.DatePickerDialog;

import java.util.Date;
import java.util.List;

public class SubcontractRecordActivity extends BaseActivity implements OnItemClickListener2 {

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
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private Org org;
    private User user;
    /**
     * Period code: 0 after a custom query, 1 to 5 for yesterday, today, week, month and year. It
     * starts at 2 for today. It is not sent with the request, only passed to the record screen.
     */
    private int type = 2;
    /**
     * Defaults to 0 when the intent carries no subOrgId extra.
     */
    private int subOrgId;
    /**
     * True only while a pull-to-refresh load is running; it decides between the dialog and the
     * list's own indicator.
     */
    private boolean refreshing;
    private SubcontractRecordAdapter adapter;

    /**
     * Replaced on every successful load; onItemClick indexes into it by the clicked position.
     */
    private List<Product> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleView.setText("服务记录");
        mCountText.setText("总票数");
        mAmountText.setText("总金额");

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        subOrgId = getIntent().getIntExtra("subOrgId", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                requestRecords();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Loading more is off, so onLoadMore stays empty and each load brings the whole list at
        // once.
        mRecyclerView.setLoadingMoreEnabled(false);

        // Both dates start at today, matching type 2, so the first load shows today's records.
        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestRecords();
    }

    /**
     * Each period button sets its type and returns all five buttons to the outline style. It then
     * highlights itself, fills both dates and reloads. For example, week runs from
     * DateUtil.getWeekStart() to today.
     */
    @OnClick
    public void clickYesterday() {
        type = 1;
        resetPeriodButtons();
        mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));

        mBeginDateBtn.setText(DateUtil.getYesterday());
        mEndDateBtn.setText(DateUtil.getYesterday());

        requestRecords();
    }

    @OnClick
    public void clickToday() {
        type = 2;
        resetPeriodButtons();
        mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));

        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        requestRecords();
    }

    @OnClick
    public void clickWeek() {
        type = 3;
        resetPeriodButtons();
        mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));

        mBeginDateBtn.setText(DateUtil.getWeekStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        requestRecords();
    }

    @OnClick
    public void clickMonth() {
        type = 4;
        resetPeriodButtons();
        mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));

        mBeginDateBtn.setText(DateUtil.getMonthStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        requestRecords();
    }

    @OnClick
    public void clickYear() {
        type = 5;
        resetPeriodButtons();
        mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));

        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        requestRecords();
    }

    @OnClick
    public void clickBeginDate() {
        // The picker always opens on the current time, whatever date the button shows.
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // A positive compare means the picked start falls after the current end; that pick
                // is rejected with a toast and the old start stays. A valid pick does not reload
                // until the query button is pressed.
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
                // Mirror check: the current start must not fall after the picked end.
                if (DateUtil.compare(mBeginDateBtn.getText().toString(), date) > 0) {
                    showToast("结束日期不能小于开始日期");
                } else {
                    mEndDateBtn.setText(date);
                }
            }
        });
    }

    @OnClick
    public void clickQuery() {
        // Type 0 marks a custom range, so no period button stays highlighted and the dates picked
        // by hand are queried as shown.
        type = 0;
        resetPeriodButtons();

        requestRecords();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, SubcontractRecordPduActivity.class);
        // Passes the current type, sub org and date range with the record, so the next screen can
        // describe the same period.
        intent.putExtra("pdu", records.get(position));
        intent.putExtra("type", type);
        intent.putExtra("subOrgId", subOrgId);
        intent.putExtra("beginDate", mBeginDateBtn.getText().toString());
        intent.putExtra("endDate", mEndDateBtn.getText().toString());
        startActivity(intent);
    }

    private void requestRecords() {
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/Subcontract/CheckRecord/ListWithAllPdu", RequestMethod.POST);
        // user is read from prefs and dereferenced here, so a stored user must exist; the dates
        // are sent exactly as the buttons show them.
        request.add("data", DataCodec.encode(new SubcontractData(subOrgId, mBeginDateBtn.getText().toString(),
                mEndDateBtn.getText().toString(), user.getUserID())));
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int requestId) {
                // Pull-to-refresh has its own progress indicator, so the dialog appears only for
                // loads started by buttons or onCreate.
                if (!refreshing)
                    loadingDialog.show();
            }

            @Override
            public void onSucceed(int requestId, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果：" + result);
                onRecordsLoaded(result);
            }

            @Override
            public void onFinish(int requestId) {
                // a pull-to-refresh load ends in the list instead of the loader
                if (!refreshing)
                    loadingDialog.dismiss();
                else
                    mRecyclerView.refreshComplete();
                // Cleared after every request, so the next button-triggered load shows the dialog
                // again.
                refreshing = false;
            }

            @Override
            public void onFailed(int requestId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // Besides logging, the user sees a message resource chosen by ErrorUtils for the
                // failed response.
                showToast(ErrorUtils.getMessageRes(response));
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_subcontract_record);
    }

    private void onRecordsLoaded(String result) {
        ProductResult recordListResult = MyApp.getJsonParser().fromJson(result, ProductResult.class);
        if (recordListResult.getCode() == 0) {
            // Example: two records with check counts 3 and 5 and amounts 10.0 and 2.5 give a count
            // of 8 and an amount of 12.5. The amount goes through DataCodec.formatAmount behind a
            // yuan sign; an empty list leaves both totals at 0.
            int count = 0;
            float amount = 0;
            records = recordListResult.getData();
            for (int i = 0; i < records.size(); i++) {
                count += records.get(i).getTotalCheckCount();
                amount += records.get(i).getTotalCheckAmount();
            }

            mTotalCount.setText("" + count);
            mTotalAmount.setText("￥" + DataCodec.formatAmount("" + amount));
            // A new adapter is built for every load with this activity as its item listener, so
            // row taps reach onItemClick with the new list.
            adapter = new SubcontractRecordAdapter(this, records, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            showToast(recordListResult.getMessage());
        }
    }

    /**
     * Sets all five period buttons to the outline background and main text colour; callers then
     * highlight at most one.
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
}
