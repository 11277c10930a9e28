/*
 * Shows one product's subcontract check records for a date range as a paged list, with the total
 * count and settle amount above it. The intent supplies the product, sub-organization id, preset
 * period type and starting dates, and onCreate loads the first page. Every later load goes through
 * requestRecords, which posts the filters and hands the decoded reply to onRecordsLoaded.
 * pageIndex, totalCount, refreshing and the records list are shared by the list's refresh and
 * load-more callbacks, the period and query buttons and the reply handler. Any action that starts
 * over sets pageIndex to 1 before requesting, and a successful page moves it forward.
 */
package com.synerio.palychannelbusiness.activity.subcontract;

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
import com.synerio.palychannelbusiness.adapter.SubcontractRecordPduAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.bean.SubcontractRecord;
import com.synerio.palychannelbusiness.bean.SubcontractRecordPdu;
import com.synerio.palychannelbusiness.bean.SubcontractRecordResult;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.SubcontractData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.DatePickerDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Click handlers carry no ids here; the binding class attaches them to their buttons.
 */
public class SubcontractRecordPduActivity extends BaseActivity implements OnItemClickListener2 {

    @BindView(R.id.count_text)
    TextView mCountText;

    @BindView(R.id.amount_text)
    TextView mAmountText;

    @BindView(R.id.text_empty)
    TextView mEmptyView;

    @BindView(R.id.total_count)
    TextView mTotalCount;

    @BindView(R.id.total_amount)
    TextView mTotalAmount;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @BindView(R.id.beginDate)
    Button mBeginDateBtn;

    @BindView(R.id.endDate)
    Button mEndDateBtn;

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

    private SubcontractRecordPduAdapter adapter;
    /**
     * Backs the adapter. Page one replaces its contents and later pages append to it.
     */
    private List<SubcontractRecordPdu> records;
    private Product product;
    private Org org;
    private User user;
    /**
     * Preset period taken from the intent, read only by the switch in onCreate: 1 yesterday, 2
     * today, 3 week, 4 month, 5 year.
     */
    private int queryType;
    private int subOrgId;

    /**
     * Rows asked for per page. With pageIndex it also gives the number of rows onLoadMore counts
     * as already loaded.
     */
    private int pageSize = 10;
    /**
     * 1-based number of the next page to request. onRecordsLoaded increments it after each
     * successful reply that reports rows.
     */
    private int pageIndex = 1;
    /**
     * True while a load started by the loading listener's onRefresh() is in flight. It keeps the blocking
     * loading dialog hidden and tells onRecordsLoaded to reset the list's footer state.
     */
    private boolean refreshing;
    /**
     * Row total from the last successful reply, and 0 until one arrives. onLoadMore compares
     * against it.
     */
    private int totalCount;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_subcontract_record_pdu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        mCountText.setText("总票数");

        // The product must be in the intent under "pdu": its name titles the screen and its id
        // filters every request.
        product = (Product) getIntent().getSerializableExtra("pdu");
        titleView.setText(product.getPduName());

        org = (Org) PrefsUtil.get(this, "org", null);
        // user is read once from preferences, and requestRecords dereferences it on every load.
        user = (User) PrefsUtil.get(this, "user", null);

        queryType = getIntent().getIntExtra("type", 0);
        subOrgId = getIntent().getIntExtra("subOrgId", 0);
        // These dates go onto the buttons as given. requestRecords reads the range back from the
        // button text, so the buttons hold the query range.
        String beginDate = getIntent().getStringExtra("beginDate");
        String endDate = getIntent().getStringExtra("endDate");

        records = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        mRecyclerView.setEmptyView(mEmptyView);
        // Pull-to-refresh restarts at page one without the blocking dialog. Reaching the end of
        // the list asks for page pageIndex.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                refreshing = true;
                requestRecords();
            }

            @Override
            public void onLoadMore() {
                // load the next page until the loaded pages cover the total count
                if (pageSize * (pageIndex - 1) <= totalCount) {
                    requestRecords();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mBeginDateBtn.setText(beginDate);
        mEndDateBtn.setText(endDate);

        // All highlights are cleared first so that only the button matching queryType stands out.
        // A type outside 1 to 5 leaves none highlighted.
        resetPeriodButtons();
        switch (queryType) {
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

        // First load: pageIndex is 1 and refreshing is false, so the loading dialog shows.
        requestRecords();
    }

    /**
     * Changes only the start date and does not reload; the period and query buttons do that. A
     * pick later than the end date shown is refused with a toast, and the picker opens at the
     * current time.
     */
    @OnClick
    public void clickBeginDate() {
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateStr) {
                if (DateUtil.compare(dateStr, mEndDateBtn.getText().toString()) > 0) {
                    showToast("开始日期不能大于结束日期");
                } else {
                    mBeginDateBtn.setText(dateStr);
                }
            }
        });
    }

    /**
     * Mirrors clickBeginDate: a pick earlier than the start date is refused, and nothing reloads
     * until a query.
     */
    @OnClick
    public void clickEndDate() {
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateStr) {
                if (DateUtil.compare(mBeginDateBtn.getText().toString(), dateStr) > 0) {
                    showToast("结束日期不能小于开始日期");
                } else {
                    mEndDateBtn.setText(dateStr);
                }
            }
        });
    }

    /**
     * Every period button keeps the same order: clear the highlights, mark itself, write its range
     * into the date buttons, restart at page one and reload. The dates must be written before
     * requestRecords, which reads them from the buttons.
     */
    @OnClick
    public void clickYesterday() {
        resetPeriodButtons();
        mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYesterday());
        mEndDateBtn.setText(DateUtil.getYesterday());
        pageIndex = 1;
        requestRecords();
    }

    @OnClick
    public void clickToday() {
        resetPeriodButtons();
        mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        pageIndex = 1;
        requestRecords();
    }

    @OnClick
    public void clickWeek() {
        resetPeriodButtons();
        mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getWeekStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        pageIndex = 1;
        requestRecords();
    }

    @OnClick
    public void clickMonth() {
        resetPeriodButtons();
        mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getMonthStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        pageIndex = 1;
        requestRecords();
    }

    @OnClick
    public void clickYear() {
        resetPeriodButtons();
        mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        pageIndex = 1;
        requestRecords();
    }

    /**
     * Queries whatever dates the buttons show, which may have been picked by hand, so no period
     * stays highlighted.
     */
    @OnClick
    public void clickQuery() {
        pageIndex = 1;
        resetPeriodButtons();
        requestRecords();
    }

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

    /**
     * Builds one POST for page pageIndex with the current filters. The fields are packed into a
     * SubcontractData, encoded by DataCodec and sent as the single "data" parameter, and the reply
     * is decoded the same way before parsing. Id 2000 tags the request in the shared queue.
     */
    private void requestRecords() {
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/Subcontract/CheckRecord/ListByPduId", RequestMethod.POST);
        request.add("data", DataCodec.encode(new SubcontractData(
                subOrgId, user.getUserID(),
                pageIndex, pageSize,
                mBeginDateBtn.getText().toString(), mEndDateBtn.getText().toString(),
                product.getPduId())));

        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int id) {
                // Only a first-page load that did not come from pull-to-refresh blocks the screen
                // with the dialog. Load-more and refresh use the list's own indicators.
                if (pageIndex == 1 && !refreshing) loadingDialog.show();
            }

            @Override
            public void onFinish(int id) {
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
                // Whatever the answer (rows, none, a refusal or a failure), the list's refresh or
                // load-more indicator stops and the next first-page load shows the dialog again.
                mRecyclerView.refreshComplete();
                refreshing = false;
            }

            @Override
            public void onSucceed(int id, Response<String> response) {
                String resultStr = DataCodec.decode(response.get());
                Logger.log("结果：" + resultStr);
                onRecordsLoaded(resultStr);
            }

            @Override
            public void onFailed(int id, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                showToast(ErrorUtils.getMessageRes(response));
                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * Applies one reply. Code 0 updates the totals and the list. Any other code only shows the
     * server message and keeps the list, the totals and pageIndex as they were.
     */
    private void onRecordsLoaded(String jsonStr) {
        SubcontractRecordResult result = MyApp.getJsonParser().fromJson(jsonStr, SubcontractRecordResult.class);
        if (result.getCode() == 0) {
            SubcontractRecord data = result.getData();
            // The summary figures are overwritten by every successful reply, whichever page it
            // carries.
            mTotalCount.setText("" + data.getTotalCheckCount());
            mTotalAmount.setText("￥" + data.getTotalSettleAmount());
            List<SubcontractRecordPdu> list = data.getList();
            // Saved for the next onLoadMore check.
            totalCount = data.getTotalCount();
            if (totalCount > 0) {
                // Page one replaces the rows and installs a new adapter over them. Later pages
                // append to the same list and notify the existing adapter.
                if (pageIndex == 1) {
                    records.clear();
                    records.addAll(list);
                    adapter = new SubcontractRecordPduAdapter(this, records, this);
                    mRecyclerView.setAdapter(adapter);
                    // After a first page, paging is allowed to continue even if an earlier load
                    // had reached the end.
                    mRecyclerView.setNoMore(false);
                    if (refreshing) {
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                    }
                } else {
                    records.addAll(list);
                    mRecyclerView.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }

                refreshing = false;
                // The page advances only after rows arrive, so a failed request or a non-zero code
                // asks for the same page next time.
                pageIndex++;
            } else {
                // A total of 0 empties the list so that the empty view set in onCreate shows.
                // pageIndex is left unchanged.
                records.clear();
                adapter = new SubcontractRecordPduAdapter(this, records, this);
                mRecyclerView.setAdapter(adapter);
            }
        } else {
            showToast(result.getMessage());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
