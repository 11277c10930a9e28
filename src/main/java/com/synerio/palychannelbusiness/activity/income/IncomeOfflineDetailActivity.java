/*
 * Shows the offline income records of one cash device over a date range, with a count and amount
 * total above a pull-to-refresh list. onCreate reads the device, the preset code and the initial
 * range from the intent, highlights the matching preset button and calls requestData; the preset
 * buttons, the query button and pull-to-refresh all call requestData again. The text of the begin
 * and end date buttons is the only store of the range: presets and pickers write it, and
 * requestData reads it. requestData posts the encoded query, and showResult decodes the reply and
 * replaces the totals and the list.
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
import com.synerio.palychannelbusiness.adapter.IncomeOfflineDetailAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.Card;
import com.synerio.palychannelbusiness.bean.Cash;
import com.synerio.palychannelbusiness.bean.IncomeOffLineDetail;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.CashData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.DatePickerDialog;

import java.util.Date;
import java.util.List;

/**
 * 统计单个收银设备的线下收入明细
 */

public class IncomeOfflineDetailActivity extends BaseActivity implements OnItemClickListener2 {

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

    /**
     * The login user and organisation come from preferences with a null default, and requestData
     * dereferences both, so they must be saved before this screen opens.
     */
    private User user;
    private IncomeOfflineDetailAdapter adapter;
    /**
     * Rows of the last successful reply; each load replaces them rather than appending.
     */
    private List<Card> cards;
    private Cash cash;
    private Org org;
    /**
     * True only while a pull-to-refresh request is running; requestData uses it to choose between
     * the loading dialog and the list's refresh indicator, and onFinish clears it.
     */
    private boolean isRefresh;
    /**
     * Preset range code from the intent: 1 yesterday, 2 today, 3 week, 4 month, 5 year; 0, the
     * default when the extra is absent, and any other value highlight no preset.
     */
    private int type;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_income_offline_detail);
    }

    @OnClick
    public void clickBeginDate() {
        // The picker opens at the current time; clickEndDate applies the same ordering rule from
        // the other side.
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // A begin date that compare ranks after the current end date is refused and
                // the button keeps its old text. Equal dates pass, so a one-day range is allowed.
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
                // Refused only when the current begin date ranks after the picked end, so an end
                // equal to the begin date is accepted. A picked date only changes the button text;
                // nothing reloads until a preset or the query button is pressed.
                if (DateUtil.compare(mBeginDateBtn.getText().toString(), date) > 0) {
                    showToast("结束日期不能小于开始日期");
                } else {
                    mEndDateBtn.setText(date);
                }
            }
        });
    }

    @OnClick
    public void clickMonth() {
        // All highlights are cleared first so exactly one preset ends up filled; the range ends at
        // today's date in the same yyyy-MM-dd text the pickers compare.
        resetDateButtons();
        mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getMonthStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        requestData();
    }

    @OnClick
    public void clickQuery() {
        // A query runs on whatever the two date buttons show, which may match no preset, so every
        // highlight is cleared and none is set.
        resetDateButtons();

        requestData();
    }

    @OnClick
    public void clickToday() {
        resetDateButtons();
        mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        requestData();
    }

    @OnClick
    public void clickWeek() {
        resetDateButtons();
        mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getWeekStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        requestData();
    }

    @OnClick
    public void clickYear() {
        resetDateButtons();
        mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        requestData();
    }

    @OnClick
    public void clickYesterday() {
        resetDateButtons();
        mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        // Both ends are yesterday, so the range covers a single day.
        mBeginDateBtn.setText(DateUtil.getYesterday());
        mEndDateBtn.setText(DateUtil.getYesterday());

        requestData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up by id, so it must follow super.onCreate and come before any m*
        // field is used below.
        ButterKnife.bind(this);

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        // The intent must carry a "cash" extra: the title line dereferences it at once, and
        // requestData sends its device id.
        cash = (Cash) getIntent().getSerializableExtra("cash");
        type = getIntent().getIntExtra("type", 0);
        // The initial range is copied into the date buttons further down, before the first request
        // reads it.
        String beginDate = getIntent().getStringExtra("beginDate");
        String endDate = getIntent().getStringExtra("endDate");
        titleView.setText(cash.getCashMacText());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        // Load-more is off and onLoadMore is empty, so each request has to return the whole range
        // in one reply.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Set before requestData so onStart skips the loading dialog and onFinish ends the
                // pull animation instead.
                isRefresh = true;
                requestData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        mBeginDateBtn.setText(beginDate);
        mEndDateBtn.setText(endDate);

        // For example, type 3 leaves all five buttons outlined and then fills only the week
        // button; the dates stay as passed in and are not recomputed.
        resetDateButtons();
        switch (type) {
            case 1:
                // 昨天
                mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
                mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 2:
                // 今天
                mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
                mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 3:
                mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
                mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 4:
                // 本月
                mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
                mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 5:
                mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
                mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
        }

        requestData();
    }

    private void requestData() {
        // Each call reads the button dates at call time, so whatever the buttons display then is
        // what gets queried.
        Request<String> request = NoHttp.createStringRequest("https://api.example/InCome/LineCashMac", RequestMethod.POST);
        // The organisation id goes in two positions and the third argument is 0; the whole object
        // is encoded by DataCodec into the single "data" form field.
        request.add("data", DataCodec.encode(new CashData(
                org.getOrgId(),
                org.getOrgGuid(),
                0,
                mBeginDateBtn.getText().toString(),
                mEndDateBtn.getText().toString(),
                cash.getCashMacId(),
                org.getOrgId(),
                user.getUserID())));
        // NoHttp's queue passes 2000 back as the what argument to each callback below.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (!isRefresh)
                    loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Reads the first "GZip" header; Boolean.valueOf yields true only for the text
                // "true" in any letter case, so a missing header means plain decoding.
                boolean isGZip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                Logger.log("isGZip:" + isGZip + "-结果：" + response.get());
                String result = DataCodec.decode(response.get(), isGZip);
                Logger.log("结果：" + result);
                showResult(result);
            }

            @Override
            public void onFinish(int what) {
                // onFinish follows both success and failure, so one of the two indicators is
                // closed and the flag is reset for the next request.
                if (!isRefresh)
                    loadingDialog.dismiss();
                else
                    mRecyclerView.refreshComplete();
                isRefresh = false;
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // A failure is turned into a result string and handed to showResult, so errors
                // take the same parse and display path as replies.
                showResult(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    private void showResult(String result) {
        ResultData data = MyApp.getJsonParser().fromJson(result, ResultData.class);
        // Code 0 means success; any other code shows the server message and leaves the previous
        // totals and list on screen.
        if (data.getCode() == 0) {
            IncomeOffLineDetail detail = MyApp.getJsonParser().fromJson(data.getData(), IncomeOffLineDetail.class);

            mTotalCount.setText(detail.getEntity().getIncomeLineCount() + "");
            // The amount is turned into text before formatting, then prefixed with the yuan sign.
            mTotalAmount.setText("￥" + DataCodec.formatAmount(detail.getEntity().getIncomeLineAmount() + ""));
            cards = detail.getList();

            // A new adapter per reply replaces the old rows entirely, which suits both a refresh
            // and a changed range.
            adapter = new IncomeOfflineDetailAdapter(IncomeOfflineDetailActivity.this, cards, IncomeOfflineDetailActivity.this);
            mRecyclerView.setAdapter(adapter);
        } else {
            showToast(data.getMessage());
        }
    }

    private void resetDateButtons() {
        // Puts every preset into its outlined, unselected look; callers then fill at most one.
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
