/*
 * Shows online card income for a chosen date range. On creation it reads the stored org and user,
 * takes a preset type and begin and end dates from the launching intent, highlights the matching
 * preset button and queries at once. The begin and end date buttons also hold the query state,
 * because queryIncome reads their text when it builds the request, so each preset handler writes
 * both dates before it queries. The response is decoded and parsed into a result envelope. On code
 * 0 it fills the count and amount labels and replaces the list adapter; on any other code the
 * message is toasted.
 */
package com.synerio.palychannelbusiness.activity.income;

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
import com.synerio.palychannelbusiness.adapter.IncomeOnlineCardAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemViewClickListener;
import com.synerio.palychannelbusiness.bean.Card;
import com.synerio.palychannelbusiness.bean.IncomeCard;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.IncomeData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.DatePickerDialog;

import java.util.Date;
import java.util.List;

public class InComeOnlineCardActivity extends BaseActivity implements OnItemViewClickListener {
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

    @BindView(R.id.total_count)
    TextView mTotalCount;
    @BindView(R.id.total_amount)
    TextView mTotalAmount;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private IncomeOnlineCardAdapter adapter;
    /**
     * Replaced wholesale on each successful response; a new adapter is built around it rather than
     * the old one being notified.
     */
    private List<Card> cardList;

    /**
     * Read once in onCreate from preferences and used on every query for the org id, the org guid
     * and the user id.
     */
    private Org org;
    private User user;

    /**
     * Preset from the intent: 1 yesterday, 2 today, 3 week, 4 month, 5 year; any other value,
     * including the default 0, leaves every preset unhighlighted.
     */
    private int type;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_income_online_card);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("卡券收入");

        // Binding must come before any use of the annotated button, label and list fields below.
        ButterKnife.bind(this);
        org = (Org) PrefsUtil.get(this, "org", null);
        user =(User) PrefsUtil.get(this, "user", null);

        // The intent dates are shown as given and are not checked against each other or against
        // the type.
        type = getIntent().getIntExtra("type", 0);
        String beginDate = getIntent().getStringExtra("beginDate");
        String endDate = getIntent().getStringExtra("endDate");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        // Pull-to-refresh and load-more are both off, so the list changes only when a query sets a
        // new adapter.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        mBeginDateBtn.setText(beginDate);
        mEndDateBtn.setText(endDate);

        // All presets are cleared first and then at most one is highlighted, so a single selected
        // style remains; e.g. type 3 leaves only the week button filled.
        resetDateButtons();
        switch (type) {
            case 1:
                mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
                mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 2:
                mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
                mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 3:
                mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
                mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 4:
                mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
                mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 5:
                mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
                mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
        }

        // The first query runs with the intent dates, before the user touches anything.
        queryIncome();
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.beginDate)
    public void clickBeginDate() {
        // The picker opens on the current time whatever date is already shown.
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // A positive compare means the picked begin falls after the current end, so the
                // pick is rejected with a toast and the old begin stays; equal dates pass, e.g.
                // picking the same day as the end.
                if (DateUtil.compare(date, mEndDateBtn.getText().toString()) > 0) {
                    showToast("开始日期不能大于结束日期");
                } else {
                    mBeginDateBtn.setText(date);
                }
            }
        });
    }

    @OnClick(R.id.endDate)
    public void clickEndDate() {
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // Same rule from the other side: the pick is rejected when the current begin is
                // later than the picked end.
                if (DateUtil.compare(mBeginDateBtn.getText().toString(), date) > 0) {
                    showToast("结束日期不能小于开始日期");
                } else {
                    mEndDateBtn.setText(date);
                }
            }
        });
    }

    /**
     * Picking dates by hand does not query; only this button does, and it clears every preset
     * highlight so no preset stays marked for a hand-picked range.
     */
    @OnClick(R.id.btn_query)
    public void clickQuery() {
        resetDateButtons();
        queryIncome();
    }

    @OnClick(R.id.btn_yesterday)
    public void clickYesterday() {
        resetDateButtons();
        mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        // Yesterday is a one-day range, with begin and end set to the same date.
        mBeginDateBtn.setText(DateUtil.getYesterday());
        mEndDateBtn.setText(DateUtil.getYesterday());
        queryIncome();
    }

    @OnClick(R.id.btn_today)
    public void clickToday() {
        resetDateButtons();
        mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        // Today is also a one-day range, using the current date in the same format the pickers
        // produce.
        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        queryIncome();
    }

    @OnClick(R.id.btn_week)
    public void clickWeek() {
        resetDateButtons();
        mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
        // The week, month and year presets all start at the period start from DateUtil and end
        // today.
        mBeginDateBtn.setText(DateUtil.getWeekStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        queryIncome();
    }

    @OnClick(R.id.btn_month)
    public void clickMonth() {
        resetDateButtons();
        mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getMonthStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        queryIncome();
    }

    @OnClick(R.id.btn_year)
    public void clickYear() {
        resetDateButtons();
        mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        queryIncome();
    }

    /**
     * Puts all five presets back in the outlined style; callers then fill in at most one of them.
     */
    private void resetDateButtons() {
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

    /**
     * Builds a POST whose only parameter, data, is the encoded IncomeData holding the org id
     * (passed twice), the org guid, the begin and end text from the date buttons and the user id.
     */
    private void queryIncome() {

        Request<String> http = NoHttp.createStringRequest("https://wxapi.m.service.example/InCome/OnLineCard", RequestMethod.POST);
        http.add("data", DataCodec.encode(new IncomeData(org.getOrgId(), org.getOrgGuid(), 0, mBeginDateBtn.getText().toString(), mEndDateBtn.getText().toString(), org.getOrgId(), user.getUserID())));

        // The loading dialog is shown in onStart and dismissed in onFinish, which brackets both
        // the success and the failure callbacks.
        MyApp.requestQueue.add(2000, http, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The "GZip" header tells whether the body has to be decompressed
                boolean isGZip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                Logger.log("isGZip:" + isGZip + "-结果：" + response.get());
                // The raw body is logged before decoding and the decoded JSON after it, so the two
                // can be compared when decoding goes wrong.
                String json = DataCodec.decode(response.get(), isGZip);

                Logger.log("结果：" + json);
                showResult(json);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failure shows its message through showResult, and the totals and list keep
                // their previous values.
                Logger.log("onFailed:" + response.getException().getMessage());
                // The failure goes down the same parsing path as a success, using a result built
                // from the failed response.
                showResult(ErrorUtils.buildErrorResult(response));
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }
        });
    }

    private void showResult(String json) {

        // Both paths arrive here as JSON in the ResultData shape; its data field holds a nested
        // payload that is parsed a second time.
        ResultData data = MyApp.getJsonParser().fromJson(json, ResultData.class);

        if (data.getCode() == 0) {
            IncomeCard incomeCard = MyApp.getJsonParser().fromJson(data.getData(), IncomeCard.class);
            mTotalCount.setText(incomeCard.getEntity().getIncomeOnLineCount() + "");
            // The amount is turned into a string, passed through formatAmount and given a currency
            // sign prefix.
            mTotalAmount.setText("￥" + DataCodec.formatAmount(incomeCard.getEntity().getIncomeOnLineAmount() + ""));

            cardList = incomeCard.getList();
            // A new adapter is set on each success, so the previous rows are discarded rather than
            // merged.
            adapter = new IncomeOnlineCardAdapter(this, cardList, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            // On a nonzero code the labels and list keep whatever the previous query showed.
            showToast(data.getMessage());
        }
    }

}
