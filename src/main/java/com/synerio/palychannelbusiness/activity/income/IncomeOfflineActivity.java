/*
 * Shows the stored organisation's cash income for a date range, as totals in a list header and one
 * row per entry. onCreate reads the org and user from preferences and the preset period and dates
 * from the intent, builds the header, then requests the summary. Period buttons, the query button
 * and pull-to-refresh all request it again. The begin and end button texts are the only record of
 * the range: requestSummary reads them, and onItemClick forwards them with queryType.
 * handleSummary fills cashList and hasRefund, which decide which adapter is shown and which detail
 * screen a row tap opens.
 */
package com.synerio.palychannelbusiness.activity.income;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.adapter.IncomeOfflineAdapter;
import com.synerio.palychannelbusiness.adapter.IncomeOfflineRefundAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.Cash;
import com.synerio.palychannelbusiness.bean.IncomeOffLineResult;
import com.synerio.palychannelbusiness.bean.Org;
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

/**
 * Acts as the click listener for every header button and, through OnItemClickListener2, for list
 * rows.
 */
public class IncomeOfflineActivity extends BaseActivity implements OnItemClickListener2 {
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Only its user id is sent with each request.
     */
    private User user;
    /**
     * Its org id fills two fields of every request.
     */
    private Org org;

    /**
     * Set by a pull-to-refresh, cleared by a header tap. The request callbacks read it to pick
     * between the loading dialog and the list's refresh state.
     */
    private boolean isRefreshing;

    /**
     * Selected period: 1 yesterday, 2 today, 3 week, 4 month, 5 year, 0 a custom range from the
     * query button, and -1 when the intent gave none. onCreate overwrites this initial value.
     */
    private int queryType = 2;

    /**
     * Inflated in onCreate and added to the list, so the period buttons, date buttons and both
     * totals layouts scroll with the rows.
     */
    View headerView;

    Button yesterdayButton;
    Button todayButton;
    Button weekButton;
    Button monthButton;
    Button yearButton;

    /**
     * Their text is the begin and end date sent with each request and forwarded to detail screens.
     */
    Button beginDateButton;
    Button endDateButton;
    Button queryButton;

    LinearLayout hasRefundLayout; //有退款布局
    LinearLayout noRefundLayout;  //无退款布局

    /**
     * Totals shown in the no-refund layout.
     */
    TextView totalCountView;
    TextView totalAmountView;

    /**
     * Totals shown in the refund layout.
     */
    TextView totalIncomeView;
    TextView totalRealAmountView;
    TextView totalRefundView;

    /**
     * Rows from the last successful response. The current adapter and onItemClick both index into
     * it, so a row position maps to the same entry.
     */
    private List<Cash> cashList;

    /**
     * A new adapter is built on each successful response, and only the one matching hasRefund is
     * attached.
     */
    private IncomeOfflineAdapter offlineAdapter;
    private IncomeOfflineRefundAdapter refundAdapter;

    /**
     * True when the last successful response carried a refund total. onItemClick uses it to pick
     * the detail screen that matches the adapter in use.
     */
    private boolean hasRefund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("现金收入");

        // Must run before mRecyclerView is used below, because it assigns that field from the
        // current content view.
        ButterKnife.bind(this);

        // Both default to null when absent, and requestSummary dereferences them, so the org and
        // user must be saved before this screen starts.
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        // A missing "type" extra gives -1. That keeps the layout's default button styles and sets
        // both dates to today.
        queryType = getIntent().getIntExtra("type", -1);

        String beginDate = getIntent().getStringExtra("beginDate");
        String endDate = getIntent().getStringExtra("endDate");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);

        headerView = View.inflate(this, R.layout.header_income_offline, null);

        yesterdayButton = ButterKnife.findById(headerView, R.id.btn_yesterday);
        todayButton = ButterKnife.findById(headerView, R.id.btn_today);
        weekButton = ButterKnife.findById(headerView, R.id.btn_week);
        monthButton = ButterKnife.findById(headerView, R.id.btn_month);
        yearButton = ButterKnife.findById(headerView, R.id.btn_year);

        beginDateButton = ButterKnife.findById(headerView, R.id.beginDate);
        endDateButton = ButterKnife.findById(headerView, R.id.endDate);
        queryButton = ButterKnife.findById(headerView, R.id.btn_query);

        noRefundLayout = ButterKnife.findById(headerView, R.id.no_refund_layout);
        totalCountView = ButterKnife.findById(headerView, R.id.total_count);
        totalAmountView = ButterKnife.findById(headerView, R.id.total_amount);

        hasRefundLayout = ButterKnife.findById(headerView, R.id.has_refund_layout);
        totalRealAmountView = ButterKnife.findById(headerView, R.id.total_real_amount);
        totalIncomeView = ButterKnife.findById(headerView, R.id.total_amount_2);
        totalRefundView = ButterKnife.findById(headerView, R.id.total_refund_amount);

        yesterdayButton.setOnClickListener(this);
        todayButton.setOnClickListener(this);
        weekButton.setOnClickListener(this);
        monthButton.setOnClickListener(this);
        yearButton.setOnClickListener(this);
        beginDateButton.setOnClickListener(this);
        endDateButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);

        // Example: opened with type 3 and two dates, the week button is highlighted and the dates
        // from the intent are shown as given, not recomputed.
        if (queryType == -1) {
            beginDateButton.setText(DateUtil.format("yyyy-MM-dd"));
            endDateButton.setText(DateUtil.format("yyyy-MM-dd"));
        } else {
            resetPeriodButtons();

            // A type outside 1 to 5, such as 0 from a custom query, matches no case and leaves
            // every period button in the outline style.
            switch (queryType) {
                case 1:
                    yesterdayButton.setBackgroundResource(R.drawable.round_bg_main);
                    yesterdayButton.setTextColor(getResources().getColor(R.color.color_fff));
                    break;
                case 2:
                    todayButton.setBackgroundResource(R.drawable.round_bg_main);
                    todayButton.setTextColor(getResources().getColor(R.color.color_fff));
                    break;
                case 3:
                    weekButton.setBackgroundResource(R.drawable.round_bg_main);
                    weekButton.setTextColor(getResources().getColor(R.color.color_fff));
                    break;
                case 4:
                    monthButton.setBackgroundResource(R.drawable.round_bg_main);
                    monthButton.setTextColor(getResources().getColor(R.color.color_fff));
                    break;
                case 5:
                    yearButton.setBackgroundResource(R.drawable.round_bg_main);
                    yearButton.setTextColor(getResources().getColor(R.color.color_fff));
                    break;
            }

            beginDateButton.setText(beginDate);
            endDateButton.setText(endDate);
        }

        // Added after its views are wired, so the header comes before the rows.
        mRecyclerView.addHeaderView(headerView);

        mRecyclerView.addItemDecoration(new DividerDecoration());

        // A pull reissues the same request with the current button dates. isRefreshing makes the
        // callbacks use the list's refresh indicator instead of the dialog.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                requestSummary();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // The request carries no page, so the whole list arrives in one response and paging stays
        // off.
        mRecyclerView.setLoadingMoreEnabled(false);

        // First load, using the dates set just above.
        requestSummary();
    }

    @Override
    public void onClick(View view) {
        // Any header tap is a user action, so the next request shows the loading dialog rather
        // than the pull indicator.
        isRefreshing = false;

        switch (view.getId()) {
            // Each period case keeps the same order: record queryType, clear all highlights,
            // highlight the tapped button, set both dates, then request. The dates must be set
            // before the request because requestSummary reads them.
            case R.id.btn_yesterday:
                queryType = 1;
                resetPeriodButtons();
                yesterdayButton.setBackgroundResource(R.drawable.round_bg_main);
                yesterdayButton.setTextColor(getResources().getColor(R.color.color_fff));
                // Yesterday is a one-day range: begin and end are the same date.
                beginDateButton.setText(DateUtil.getYesterday());
                endDateButton.setText(DateUtil.getYesterday());
                requestSummary();
                break;
            case R.id.btn_today:
                queryType = 2;
                resetPeriodButtons();
                todayButton.setBackgroundResource(R.drawable.round_bg_main);
                todayButton.setTextColor(getResources().getColor(R.color.color_fff));
                beginDateButton.setText(DateUtil.format("yyyy-MM-dd"));
                endDateButton.setText(DateUtil.format("yyyy-MM-dd"));
                requestSummary();
                break;
            case R.id.btn_week:
                queryType = 3;
                resetPeriodButtons();
                weekButton.setBackgroundResource(R.drawable.round_bg_main);
                weekButton.setTextColor(getResources().getColor(R.color.color_fff));
                // Week, month and year ranges start on the DateUtil helper's date and end today.
                beginDateButton.setText(DateUtil.getWeekStart());
                endDateButton.setText(DateUtil.format("yyyy-MM-dd"));
                requestSummary();
                break;
            case R.id.btn_month:
                queryType = 4;
                resetPeriodButtons();
                monthButton.setBackgroundResource(R.drawable.round_bg_main);
                monthButton.setTextColor(getResources().getColor(R.color.color_fff));
                beginDateButton.setText(DateUtil.getMonthStart());
                endDateButton.setText(DateUtil.format("yyyy-MM-dd"));
                requestSummary();
                break;
            case R.id.btn_year:
                queryType = 5;
                resetPeriodButtons();
                yearButton.setBackgroundResource(R.drawable.round_bg_main);
                yearButton.setTextColor(getResources().getColor(R.color.color_fff));
                beginDateButton.setText(DateUtil.getYearStart());
                endDateButton.setText(DateUtil.format("yyyy-MM-dd"));
                requestSummary();
                break;
            case R.id.beginDate:
                // Picking a date only changes the button text. The new range is sent only when the
                // query button is tapped.
                DatePickerDialog.show(IncomeOfflineActivity.this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        // A chosen begin date that compares after the current end date is rejected
                        // and the text is left unchanged. Equal dates pass, giving a one-day
                        // range.
                        if (DateUtil.compare(date, endDateButton.getText().toString()) > 0) {
                            showMessage("开始日期不能大于结束日期");
                        } else {
                            beginDateButton.setText(date);
                        }
                    }
                });
                break;
            case R.id.endDate:
                DatePickerDialog.show(IncomeOfflineActivity.this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        // Same rule from the other side: an end date that compares before the
                        // begin date is rejected and the text stays as it was.
                        if (DateUtil.compare(beginDateButton.getText().toString(), date) > 0) {
                            showMessage("结束日期不能小于开始日期");
                        } else {
                            endDateButton.setText(date);
                        }
                    }
                });
                break;
            case R.id.btn_query:
                // Zero marks a custom range. No period button stays highlighted, and the request
                // uses whatever dates the pickers left on the buttons.
                queryType = 0;
                resetPeriodButtons();
                requestSummary();
                break;
        }
    }

    /**
     * Restores the outline style on all five period buttons; callers then highlight at most one.
     */
    private void resetPeriodButtons() {
        yesterdayButton.setBackgroundResource(R.drawable.round_border_main);
        yesterdayButton.setTextColor(getResources().getColor(R.color.color_main));

        todayButton.setBackgroundResource(R.drawable.round_border_main);
        todayButton.setTextColor(getResources().getColor(R.color.color_main));

        weekButton.setBackgroundResource(R.drawable.round_border_main);
        weekButton.setTextColor(getResources().getColor(R.color.color_main));

        monthButton.setBackgroundResource(R.drawable.round_border_main);
        monthButton.setTextColor(getResources().getColor(R.color.color_main));

        yearButton.setBackgroundResource(R.drawable.round_border_main);
        yearButton.setTextColor(getResources().getColor(R.color.color_main));
    }

    /**
     * Posts the range shown on the date buttons. The listener's callbacks run as onStart, then
     * onSucceed or onFailed, then onFinish.
     */
    private void requestSummary() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Income/Offline/Summary", RequestMethod.POST);
        // The whole payload is one encoded "data" field. The org id fills two positions of
        // IncomeData, and the dates go as the unchanged button text.
        request.add("data", DataCodec.encode(new IncomeData(
                org.getOrgId(),
                beginDateButton.getText().toString(),
                endDateButton.getText().toString(),
                org.getOrgId(),
                user.getUserID()
        )));

        // The first argument is the request's what value; the callbacks receive it but do not read
        // it.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // During a pull the list already shows its own indicator, so the dialog is
                // skipped.
                if (!isRefreshing) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The body is decoded with DataCodec before it is parsed as JSON.
                String string = DataCodec.decode(response.get());
                Logger.log("结果：" + string);

                handleSummary(string);
            }

            @Override
            public void onFinish(int what) {
                // Ends whichever indicator onStart chose, reading isRefreshing again at finish
                // time.
                if (!isRefreshing) {
                    loadingDialog.dismiss();
                } else {
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request shows its message through handleSummary, and the list and
                // totals keep their previous contents.
                Logger.log("onFailed:" + response.getException().getMessage());
                handleSummary(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    /**
     * Parses the decoded JSON. A nonzero code shows the server message and leaves the list, totals
     * and hasRefund as they were.
     */
    private void handleSummary(String result) {
        IncomeOffLineResult incomeOffLineResult = MyApp.getJsonParser().fromJson(result, IncomeOffLineResult.class);
        if (incomeOffLineResult.getCode() != 0) {
            showMessage(incomeOffLineResult.getMessage());
        } else {
            cashList = incomeOffLineResult.getData().getList();

            Logger.log(">>>>>" + incomeOffLineResult.getData().getTotalRefundAmount());

            // Any non-null refund total, even a zero amount, selects the refund layout; only a
            // missing one gives the plain layout.
            if (incomeOffLineResult.getData().getTotalRefundAmount() != null) {
                hasRefund = true;

                Logger.log("有退款");
                noRefundLayout.setVisibility(View.GONE);
                hasRefundLayout.setVisibility(View.VISIBLE);

                // The income totals are appended to an empty string to make the text that
                // formatAmount takes; the refund total is passed as it is.
                totalRealAmountView.setText("￥" + DataCodec.formatAmount(incomeOffLineResult.getData().getTotalRealIncomeAmount() + ""));
                totalIncomeView.setText("￥" + DataCodec.formatAmount(incomeOffLineResult.getData().getTotalIncomeAmount() + ""));
                totalRefundView.setText("￥" + DataCodec.formatAmount(incomeOffLineResult.getData().getTotalRefundAmount()));

                // This activity is passed in as the row click listener.
                refundAdapter = new IncomeOfflineRefundAdapter(this, cashList, this);
                mRecyclerView.setAdapter(refundAdapter);
            } else {
                hasRefund = false;

                Logger.log("无退款");
                noRefundLayout.setVisibility(View.VISIBLE);
                hasRefundLayout.setVisibility(View.GONE);

                // Only the plain layout shows the entry count.
                totalCountView.setText("" + incomeOffLineResult.getData().getTotalCount());
                totalAmountView.setText("￥" + DataCodec.formatAmount(incomeOffLineResult.getData().getTotalIncomeAmount() + ""));
                offlineAdapter = new IncomeOfflineAdapter(this, cashList, this);
                mRecyclerView.setAdapter(offlineAdapter);
            }
        }
    }

    /**
     * The layout must contain the recyclerview id, because the binding requires that view.
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.ac_income_offline);
    }

    /**
     * position indexes cashList from the last successful response.
     */
    @Override
    public void onItemClick(View v, int position) {
        Intent intent;

        if (hasRefund) {
            intent = new Intent(this, IncomeOfflineRefundDetailActivity.class);
        } else {
            intent = new Intent(this, IncomeOfflineDetailActivity.class);
        }
        // Passing the entry as an extra needs Cash to be Serializable or Parcelable.
        intent.putExtra("cash", cashList.get(position));
        // These use the extra keys that onCreate reads for the preset period and range.
        intent.putExtra("type", queryType);
        intent.putExtra("beginDate", beginDateButton.getText().toString());
        intent.putExtra("endDate", endDateButton.getText().toString());

        startActivity(intent);
    }
}
