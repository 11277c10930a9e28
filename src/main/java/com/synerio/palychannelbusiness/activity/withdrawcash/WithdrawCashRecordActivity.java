/*
 * Fetches and shows cash-out records for the stored organization and user over a date range, where
 * the range is simply the text of the begin and end date buttons. Each new range (week, month and
 * year presets, or a query after picking dates) resets paging to the first page and fires two POST
 * requests: one for the range total and one for a page of records. Both requests encode their
 * payload with DataCodec and decode the reply using the response's GZip header. requestRecords'
 * callbacks drive the loading dialog and the list's refresh and load-more states, while
 * handleRecordsResponse replaces or extends the shared records list and moves pageIndex on.
 * onLoadMore weighs the pages already fetched against the rowCount from the last reply.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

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
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.adapter.WithdrawCashRecordAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.bean.WithdrawCashRecord;
import com.synerio.palychannelbusiness.bean.WithdrawCashRecordCount;
import com.synerio.palychannelbusiness.params.WithdrawCashData;
import com.synerio.palychannelbusiness.view.DatePickerDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists one organization's cash-out records for a date range, page by page, with the range total
 * shown above the list. refreshing is true only from the listener's onRefresh() until its request
 * finishes.
 */
public class WithdrawCashRecordActivity extends BaseActivity implements OnItemClickListener2 {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.text_empty)
    TextView mEmptyView;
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
    TextView mTotalCountTv;

    /**
     * Rebuilt and re-attached on every first page and on every empty result; appended pages only
     * notify it.
     */
    private WithdrawCashRecordAdapter adapter;
    /**
     * One list instance is handed to every adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<WithdrawCashRecord> records;
    /**
     * Sent with every page request and also used by onLoadMore to estimate how many rows are
     * already fetched.
     */
    private int pageSize = 15;
    /**
     * Next page to request. It is 1-based, reset to 1 for every new range or refresh, and
     * incremented only after a reply that has rows.
     */
    private int pageIndex = 1;
    /**
     * Row total reported by the last successful records reply, not the size of records.
     */
    private int rowCount;
    private boolean refreshing;
    /**
     * user and org are dereferenced in every request, so both must already be stored in prefs when
     * this screen opens.
     */
    private User user;
    private Org org;
    /**
     * Read once from the intent, defaulting to 0, and sent unchanged in both requests.
     */
    private int typeId;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_withdraw_cash_record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("提现记录");

        ButterKnife.bind(this);

        // PrefsUtil.get falls back to null here when nothing is stored under the key.
        user = (User) PrefsUtil.get(this, "user", null);
        org = (Org) PrefsUtil.get(this, "org", null);
        typeId = getIntent().getIntExtra("typeId", 0);

        records = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);

        mRecyclerView.addItemDecoration(new DividerDecoration());

        mRecyclerView.setEmptyView(mEmptyView);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh reloads the first page and sets refreshing so onStart skips the
                // dialog and onFinish ends the pull animation.
                pageIndex = 1;
                refreshing = true;
                requestRecords();
            }

            @Override
            public void onLoadMore() {
                // Example with rowCount 40 and pageSize 15: after page 1 pageIndex is 2 and 15 <=
                // 40 fetches page 2; then 30 <= 40 fetches page 3; at pageIndex 4, 45 > 40 sets
                // no-more.
                if (pageSize * (pageIndex - 1) <= rowCount) {
                    requestRecords();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // Opening range runs from the year start to today, the same range clickYear sets.
        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        loadTotalCount();
        requestRecords();
    }

    /**
     * Presets highlight only their own button, set the range to a period start through today, and
     * reload both the total and page one.
     */
    @OnClick
    public void clickWeek() {
        resetTypeButtons();
        mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getWeekStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        // Resetting to 1 makes handleRecordsResponse replace the list instead of appending to it.
        pageIndex = 1;

        loadTotalCount();
        requestRecords();
    }

    @OnClick
    public void clickMonth() {
        resetTypeButtons();
        mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getMonthStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        pageIndex = 1;

        loadTotalCount();
        requestRecords();
    }

    @OnClick
    public void clickYear() {
        resetTypeButtons();
        mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        pageIndex = 1;

        loadTotalCount();
        requestRecords();
    }

    @OnClick
    public void clickBeginDate() {
        // The picker only edits the button text; nothing is fetched until a preset or the query
        // button is pressed.
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // Only a positive compare result is rejected, so equal begin and end dates are
                // accepted.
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
        // A custom range matches no preset, so all preset highlights are cleared.
        resetTypeButtons();

        pageIndex = 1;

        loadTotalCount();
        requestRecords();
    }

    /**
     * The payload is the same as requestRecords' minus paging. The total label changes only on
     * code 0, so a refusal or failure leaves the previous total shown.
     */
    private void loadTotalCount() {
        WithdrawCashData withdrawCashData = new WithdrawCashData(org.getOrgId(), org.getOrgGuid(), 5000,
                typeId, mBeginDateBtn.getText().toString(), mEndDateBtn.getText().toString(), user.getUserID());

        Request<String> httpRequest = NoHttp.createStringRequest("https://api.example/Account/GetCashOutTotalCash", RequestMethod.POST);
        httpRequest.add("data", DataCodec.encode(withdrawCashData));
        MyApp.requestQueue.add(2000, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Boolean.valueOf gives true only for "true" in any case; a missing header gives
                // false.
                boolean gZip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String s = DataCodec.decode(response.get(), gZip);
                Logger.log("结果：" + s);

                ResultData resultData = MyApp.getJsonParser().fromJson(s, ResultData.class);
                if (resultData.getCode() == 0) {
                    // The amount arrives as a string in data and is formatted before the ￥ sign is
                    // prepended.
                    String totalCash = DataCodec.formatAmount(resultData.getData());
                    mTotalCountTv.setText("￥" + totalCash);
                }
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void requestRecords() {
        // pageIndex and the date texts are read when the request is built, so later changes do not
        // affect a request that is already queued.
        WithdrawCashData withdrawCashData = new WithdrawCashData(org.getOrgId(), org.getOrgGuid(), 5000,
                typeId, mBeginDateBtn.getText().toString(), mEndDateBtn.getText().toString(),
                pageSize, pageIndex, user.getUserID());

        Request<String> httpRequest = NoHttp.createStringRequest("https://api.example/Account/GetCashOutRecord", RequestMethod.POST);
        httpRequest.add("data", DataCodec.encode(withdrawCashData));
        MyApp.requestQueue.add(2000, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is limited to the first page of a request not started by a refresh.
                // The hide callback below closes it whenever it is showing.
                if (pageIndex == 1 && !refreshing) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                boolean gZip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                String s = DataCodec.decode(response.get(), gZip);
                Logger.log("结果：" + s);

                handleRecordsResponse(s);
            }

            @Override
            public void onFinish(int what) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A refresh or page load that brought no rows, a refusal or a failure ends here too.
                if (refreshing) {
                    mRecyclerView.refreshComplete();
                    refreshing = false;
                }
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // onFinish still runs afterwards and completes load-more, so this only stops the
                // pull animation.
                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * Code 0 means success; data then holds a nested JSON object with the page rows and the
     * overall row count.
     */
    private void handleRecordsResponse(String s) {
        ResultData resultData = MyApp.getJsonParser().fromJson(s, ResultData.class);
        if (resultData.getCode() == 0) {
            String data = resultData.getData();
            WithdrawCashRecordCount recordCount = MyApp.getJsonParser().fromJson(data, WithdrawCashRecordCount.class);
            List<WithdrawCashRecord> rows = recordCount.getRows();
            rowCount = recordCount.getRowCount();
            // For example, a first page with rowCount 40 and 15 rows replaces the list, clears
            // no-more and leaves pageIndex at 2.
            if (rowCount > 0) {
                if (pageIndex == 1) {
                    records.clear();
                    records.addAll(rows);
                    adapter = new WithdrawCashRecordAdapter(this, records, this);
                    mRecyclerView.setAdapter(adapter);

                    // After a first page the no-more flag is cleared, so further pages can be
                    // fetched again.
                    mRecyclerView.setNoMore(false);
                    if (refreshing) {
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                    }
                } else {
                    // Later pages are appended to the same list, and the current adapter is told
                    // to redraw.
                    records.addAll(rows);
                    mRecyclerView.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }

                // Cleared here as well as in onFinish, so onStart of the next request can show the
                // dialog again.
                refreshing = false;
                pageIndex++;
            } else {
                // An empty range clears the list and attaches an empty adapter so the empty view
                // appears; pageIndex stays where it was.
                records.clear();
                adapter = new WithdrawCashRecordAdapter(this, records, this);
                mRecyclerView.setAdapter(adapter);
            }
        } else {
            // Any other code shows the server's message, and the list and paging state are left
            // untouched.
            showToast(resultData.getMessage());
        }
    }

    /**
     * Returns all three presets to the outlined style; callers then highlight the chosen one, if
     * any.
     */
    private void resetTypeButtons() {
        mWeekBtn.setBackgroundResource(R.drawable.round_border_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_main));
        mMonthBtn.setBackgroundResource(R.drawable.round_border_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_main));
        mYearBtn.setBackgroundResource(R.drawable.round_border_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_main));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // position is used directly as an index into records, so it must match the list order the
        // adapter shows.
        Intent intent = new Intent(this, RecordDetailActivity.class);
        intent.putExtra("record", records.get(position));
        startActivity(intent);
    }
}
