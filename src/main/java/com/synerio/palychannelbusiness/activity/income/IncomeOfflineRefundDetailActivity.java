/*
 * Shows one cash machine's offline income and refund details for a date range, with a radio group
 * switching between two panels. Dates come in through the intent and are kept as the text of the
 * begin and end buttons. Both requests read the dates back from those buttons. Income comes back
 * in one request and replaces its list each time. Refunds are fetched page by page: pageIndex
 * advances only after a successful reply, and goes back to 1 when a date button, the query button,
 * switching to refunds or pull-to-refresh restarts the list. The refreshing flag is set by
 * pull-to-refresh and cleared when a request finishes; it decides whether the blocking loading
 * dialog appears.
 */
package com.synerio.palychannelbusiness.activity.income;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.synerio.palychannelbusiness.adapter.IncomeOfflineRefundDetailAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.Card;
import com.synerio.palychannelbusiness.bean.Cash;
import com.synerio.palychannelbusiness.bean.IncomeOffLineDetail;
import com.synerio.palychannelbusiness.bean.IncomeOffLineRefund;
import com.synerio.palychannelbusiness.bean.IncomeOffLineRefundResult;
import com.synerio.palychannelbusiness.bean.IncomeOffLineRefundTotal;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Passes itself to both adapters as their OnItemClickListener2.
 */
public class IncomeOfflineRefundDetailActivity extends BaseActivity implements OnItemClickListener2{

    @BindView(R.id.rg_income_refund)
    RadioGroup mIncomeRefundRg;
    @BindView(R.id.income_layout)
    LinearLayout mIncomeLayout;
    @BindView(R.id.refund_layout)
    LinearLayout mRefundLayout;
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

    @BindView(R.id.refund_total_count)
    TextView mRefundTotalCount;
    @BindView(R.id.refund_total_amount)
    TextView mRefundTotalAmount;
    @BindView(R.id.refund_recyclerview)
    XRecyclerView mRefundRecyclerView;

    /**
     * Rebuilt on every successful income reply, so no earlier instance is reused.
     */
    private IncomeOfflineDetailAdapter incomeAdapter;
    /**
     * Created when refund page 1 arrives. Later pages only notify it, so they expect page 1 to
     * have been handled first.
     */
    private IncomeOfflineRefundDetailAdapter refundAdapter;

    private Org org;
    private User user;
    private Cash cash;
    private List<Card> cards;
    /**
     * Backing list shared with refundAdapter. It is cleared and refilled on page 1 and appended to
     * on later pages, so the adapter sees the changes without being replaced.
     */
    private List<IncomeOffLineRefund> refunds;
    /**
     * The 1-based refund page to request next. handleRefundResponse increments it after each
     * successful page.
     */
    private int pageIndex = 1;
    /**
     * Rows per refund page. With pageIndex and refundTotalCount it decides whether onLoadMore
     * fetches more.
     */
    private int pageSize = 10;
    /**
     * Total refund rows reported by the server in the latest successful reply.
     */
    private int refundTotalCount;
    /**
     * True while the refund panel is visible. The date and query buttons use it to choose which
     * request to send.
     */
    private boolean refundMode = false;
    /**
     * Set by either list's pull-to-refresh so the loading dialog is skipped. It is cleared in each
     * request's onFinish and after a refund page is handled.
     */
    private boolean refreshing;
    /**
     * Preset range passed in the intent. Values 1 to 5 highlight yesterday, today, week, month or
     * year, and any other value highlights none.
     */
    private int queryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Org and User are read from preferences and used by both requests without a null check,
        // so they must be stored before this screen opens.
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        // The Cash extra is required: its text titles the screen and its id is sent with every
        // request.
        cash = (Cash) getIntent().getSerializableExtra("cash");
        queryType = getIntent().getIntExtra("type", 0);
        String beginDate = getIntent().getStringExtra("beginDate");
        String endDate = getIntent().getStringExtra("endDate");
        titleView.setText(cash.getCashMacText());

        // Switching panels re-queries with the current dates. The refund branch first resets to
        // page 1, so the reply replaces the list instead of appending to it.
        mIncomeRefundRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_income: {
                        refundMode = false;
                        mIncomeLayout.setVisibility(View.VISIBLE);
                        mRefundLayout.setVisibility(View.GONE);
                        requestIncome();
                        break;
                    }
                    case R.id.rb_refund: {
                        refundMode = true;
                        mIncomeLayout.setVisibility(View.GONE);
                        mRefundLayout.setVisibility(View.VISIBLE);
                        pageIndex = 1;
                        requestRefunds();
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // Income list: pull-to-refresh re-runs requestIncome, and load-more is turned off because
        // income arrives in a single reply.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                requestIncome();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // The refund list gets its own layout manager and keeps load-more on for paging.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefundRecyclerView.setLayoutManager(layoutManager);
        mRefundRecyclerView.setRefreshProgressStyle(22);
        mRefundRecyclerView.setLoadingMoreProgressStyle(7);
        mRefundRecyclerView.addItemDecoration(new DividerDecoration());
        refunds = new ArrayList<>();
        mRefundRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Back to page 1, so handleRefundResponse clears the list rather than appending to
                // it.
                pageIndex = 1;
                refreshing = true;
                requestRefunds();
            }

            @Override
            public void onLoadMore() {
                // keep paging while the already loaded rows do not exceed the total count
                if (pageSize * (pageIndex - 1) <= refundTotalCount) {
                    // Example with pageSize 10 and a total of 15: after page 1, pageIndex is 2 and
                    // 10 <= 15, so page 2 is fetched. After that pageIndex is 3 and 20 > 15, so
                    // the list is marked as having no more.
                    requestRefunds();
                } else {
                    mRefundRecyclerView.setNoMore(true);
                }
            }
        });

        // Start from the range chosen on the previous screen; every request reads the dates back
        // from these buttons.
        mBeginDateBtn.setText(beginDate);
        mEndDateBtn.setText(endDate);

        // Clear every preset highlight before marking the one that matches queryType.
        resetDateButtons();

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

        // refundMode starts false, so the first load is income.
        requestIncome();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_income_offline_refund_detail);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(View view, int pos) {

    }

    /**
     * Each preset button sets both dates and highlights itself. It then re-queries whichever panel
     * is active, restarting refunds at page 1.
     */
    @OnClick(R.id.btn_yesterday)
    public void clickYesterday() {
        resetDateButtons();
        mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYesterday());
        mEndDateBtn.setText(DateUtil.getYesterday());

        if (refundMode) {
            pageIndex = 1;
            requestRefunds();
        } else {
            requestIncome();
        }
    }

    @OnClick(R.id.btn_today)
    public void clickToday() {
        resetDateButtons();
        mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        if (refundMode) {
            pageIndex = 1;
            requestRefunds();
        } else {
            requestIncome();
        }
    }

    @OnClick(R.id.btn_week)
    public void clickWeek() {
        resetDateButtons();
        mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getWeekStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        if (refundMode) {
            pageIndex = 1;
            requestRefunds();
        } else {
            requestIncome();
        }
    }

    @OnClick(R.id.btn_month)
    public void clickMonth() {
        resetDateButtons();
        mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getMonthStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        if (refundMode) {
            pageIndex = 1;
            requestRefunds();
        } else {
            requestIncome();
        }
    }

    @OnClick(R.id.btn_year)
    public void clickYear() {
        resetDateButtons();
        mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));

        if (refundMode) {
            pageIndex = 1;
            requestRefunds();
        } else {
            requestIncome();
        }
    }

    @OnClick(R.id.btn_query)
    public void clickQuery() {
        // Only the preset highlights are cleared, since the range now comes from dates the user
        // picked. The request reads the begin and end buttons as they stand.
        resetDateButtons();

        if (refundMode) {
            pageIndex = 1;
            requestRefunds();
        } else {
            requestIncome();
        }
    }

    /**
     * A begin date later than the current end date is refused with a toast, and the button keeps
     * its old text. Both dates are compared as strings through DateUtil.compare.
     */
    @OnClick(R.id.beginDate)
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

    @OnClick(R.id.endDate)
    public void clickEndDate() {
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateStr) {
                // Mirrors the begin-date check: an end date earlier than the begin date is
                // refused, and the button keeps its old text.
                if (DateUtil.compare(mBeginDateBtn.getText().toString(), dateStr) > 0) {
                    showToast("结束日期不能小于开始日期");
                } else {
                    mEndDateBtn.setText(dateStr);
                }
            }
        });
    }

    /**
     * Puts all five preset buttons in their unselected look: bordered background and main-colour
     * text.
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
     * Sends one POST for this cash machine's income totals and card list over the shown range.
     * Both success and failure end in handleIncomeResponse.
     */
    private void requestIncome() {
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/InCome/LineCashMac", RequestMethod.POST);
        // The body is a single data field holding the encoded CashData, which carries the org,
        // both dates, the cash machine id and the user id.
        request.add("data", DataCodec.encode(new CashData(org.getOrgId(),
                org.getOrgGuid(),
                0,
                mBeginDateBtn.getText().toString(),
                mEndDateBtn.getText().toString(),
                cash.getCashMacId(),
                org.getOrgId(),
                user.getUserID())));

        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Pull-to-refresh shows the list's own header spinner, so the dialog is used only
                // for other triggers.
                if (!refreshing)
                    loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String dataJson = DataCodec.decode(response.get());
                Logger.log("结果：" + dataJson);
                handleIncomeResponse(dataJson);
            }

            @Override
            public void onFinish(int what) {
                // Ends whichever indicator onStart chose, then clears refreshing for the next
                // request.
                if (!refreshing) {
                    loadingDialog.dismiss();
                } else {
                    mRecyclerView.refreshComplete();
                }
                refreshing = false;
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // A failure is turned into an error result and goes through the same parsing path
                // as a server reply.
                handleIncomeResponse(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    /**
     * Parses the outer ResultData. Only code 0 counts as success, and its data is then parsed a
     * second time as IncomeOffLineDetail.
     */
    private void handleIncomeResponse(String dataJson) {
        ResultData resultData = MyApp.getJsonParser().fromJson(dataJson, ResultData.class);
        if (resultData.getCode() == 0) {
            IncomeOffLineDetail incomeDetail = MyApp.getJsonParser().fromJson(resultData.getData(), IncomeOffLineDetail.class);
            // Totals come from the entity. The amount is formatted by DataCodec and prefixed with
            // a currency sign.
            mTotalCount.setText(incomeDetail.getEntity().getIncomeLineCount() + "");
            mTotalAmount.setText("￥" + DataCodec.formatAmount(incomeDetail.getEntity().getIncomeLineAmount() + ""));
            cards = incomeDetail.getList();
            // A new adapter over the returned list replaces the old one, so each reply fully
            // replaces what is shown.
            incomeAdapter = new IncomeOfflineDetailAdapter(this, cards, this);
            mRecyclerView.setAdapter(incomeAdapter);

        } else {
            showToast(resultData.getMessage());
        }
    }

    /**
     * Requests page pageIndex of refunds for the shown range. The page number is read when the
     * request is built, so callers set it before calling.
     */
    private void requestRefunds() {
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/Scan/Ic/RefundList", RequestMethod.POST);
        request.add("data", DataCodec.encode(new CashData(org.getOrgId(),
                mBeginDateBtn.getText().toString(),
                mEndDateBtn.getText().toString(),
                pageIndex,
                pageSize,
                cash.getCashMacId(),
                org.getOrgId(),
                user.getUserID())));

        MyApp.requestQueue.add(3000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog appears only for a first page that pull-to-refresh did not start;
                // load-more pages use the list's footer.
                if (pageIndex == 1 && !refreshing)
                    loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String dataJson = DataCodec.decode(response.get());
                Logger.log("结果：" + dataJson);
                handleRefundResponse(dataJson);
            }

            @Override
            public void onFinish(int what) {
                // A success has already advanced pageIndex; the dialog tells whether it was shown.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                } else {
                    // When no dialog was shown, the list's refresh indicator is ended instead.
                    mRefundRecyclerView.refreshComplete();
                }
                refreshing = false;
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // Failures go through the same handler, and pageIndex advances there only on a
                // code 0 result.
                handleRefundResponse(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    /**
     * Parses the refund reply as IncomeOffLineRefundResult, whose data is read as an
     * IncomeOffLineRefundTotal without a second parse.
     */
    private void handleRefundResponse(String dataJson) {
        IncomeOffLineRefundResult refundResult = MyApp.getJsonParser().fromJson(dataJson, IncomeOffLineRefundResult.class);
        if (refundResult.getCode() == 0) {
            IncomeOffLineRefundTotal refundTotal = refundResult.getData();
            // Kept for the paging check in onLoadMore as well as shown on screen.
            refundTotalCount = refundTotal.getTotalCount();
            mRefundTotalCount.setText(refundTotal.getTotalCount() + "");
            mRefundTotalAmount.setText("￥" + DataCodec.formatAmount(refundTotal.getTotalAmount() + ""));
            List<IncomeOffLineRefund> refundList = refundTotal.getList();
            // Page 1 replaces the list and installs a new adapter. Later pages append to the same
            // list and notify the existing adapter.
            if (pageIndex == 1) {
                refunds.clear();
                refunds.addAll(refundList);

                refundAdapter = new IncomeOfflineRefundDetailAdapter(this, refunds, this);
                mRefundRecyclerView.setAdapter(refundAdapter);
                // After a pull-to-refresh, both the refresh header and any load-more footer are
                // ended.
                if (refreshing) {
                    mRefundRecyclerView.refreshComplete();
                    mRefundRecyclerView.loadMoreComplete();
                }
                // Turns load-more back on in case an earlier range was marked as exhausted.
                mRefundRecyclerView.setNoMore(false);
            } else {
                refunds.addAll(refundList);

                mRefundRecyclerView.loadMoreComplete();
                refundAdapter.notifyDataSetChanged();
            }
            refreshing = false;
            // Advances only on success, so the next load-more asks for the following page; for
            // example, after page 1 succeeds, pageIndex becomes 2.
            pageIndex++;
        } else {
            // On an error reply the list, the totals and pageIndex stay unchanged.
            showToast(refundResult.getMessage());
        }
    }
}
