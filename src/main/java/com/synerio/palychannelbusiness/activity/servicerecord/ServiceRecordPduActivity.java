/*
 * Shows one service record's detail rows for a date range, with totals, in a paged list that
 * supports pull-to-refresh and load-more. onCreate reads the record, the range and a preset type
 * from the launching intent, and the org and user from preferences. It then highlights the
 * matching preset button and calls loadData. The preset buttons, the query button, pull-to-refresh
 * and load-more all end in loadData, which posts the range, the page size and pageIndex and passes
 * the decoded reply to showResult. pageIndex is shared state: callers set it to 1 for a fresh
 * query, and showResult advances it only after a page with rows arrives.
 */
package com.synerio.palychannelbusiness.activity.servicerecord;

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
import com.synerio.palychannelbusiness.adapter.OnItemClickListener;
import com.synerio.palychannelbusiness.adapter.ServiceRecordPduAdapter;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.ServiceRecord;
import com.synerio.palychannelbusiness.bean.ServiceRecordPdu;
import com.synerio.palychannelbusiness.bean.ServiceRecordPduList;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.ServicePageData;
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
 * 服务记录明细
 */
public class ServiceRecordPduActivity extends BaseActivity implements OnItemClickListener {
    /**
     * The two date buttons double as the query range: loadData reads their text at request time,
     * so whatever they show is what gets sent.
     */
    @BindView(R.id.beginDate)
    Button mBeginDateBtn;//开始日期
    @BindView(R.id.endDate)
    Button mEndDateBtn;//结束日期
    @BindView(R.id.btn_yesterday)
    Button mYesterdayBtn;//昨日
    @BindView(R.id.btn_today)
    Button mTodayBtn;//今日
    @BindView(R.id.btn_week)
    Button mWeekBtn;//本周
    @BindView(R.id.btn_month)
    Button mMonthBtn;//本月
    @BindView(R.id.btn_year)
    Button mYearBtn;//本年
    @BindView(R.id.total_count)
    TextView mTotalCount;//总票数
    @BindView(R.id.total_amount)
    TextView mTotalAmount;//总金额
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    /**
     * Set as the list's empty view in onCreate, so it replaces the rows whenever the adapter holds
     * none, such as after a query with zero rows.
     */
    @BindView(R.id.text_empty)
    TextView mEmptyView;
    @BindView(R.id.count_text)
    TextView mCountText;
    @BindView(R.id.amount_text)
    TextView mAmountText;

    /**
     * Recreated on every first-page or empty result; later pages only notify it, so a first page
     * with rows must have arrived before any append.
     */
    private ServiceRecordPduAdapter adapter;
    private List<ServiceRecordPduList> pduList;//服务记录
    private Org org;//当前服务商
    private User user;//当前用户
    private int queryType;//查询类别
    /**
     * Next page to request, starting at 1; every new query resets it to 1 and showResult
     * increments it after each page that has rows.
     */
    private int pageIndex = 1;//当前页
    private int pageSize = 10;//每页最大条数
    /**
     * Total matching rows reported by the last successful reply, across all pages; load-more
     * compares it with the rows already fetched.
     */
    private int rowCount;//总条数
    /**
     * Set by pull-to-refresh. While it is true, the loading dialog calls for page 1 are skipped.
     * It is cleared when the request finishes.
     */
    private boolean isRefreshing;//是否是下拉刷新
    /**
     * Record passed in by the launching screen; its pdu id goes into every request and its pdu
     * name becomes the title.
     */
    private ServiceRecord serviceRecord;

    @OnClick(R.id.beginDate)
    public void clickBeginDate() {
        // The picker opens on the current time. A begin date later than the shown end date is
        // rejected with a toast, and the button keeps its old text. Picking a date does not
        // reload; the query button does.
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

    @OnClick(R.id.endDate)
    public void clickEndDate() {
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // Same rule mirrored: the picked end date is kept only if the shown begin date
                // does not come after it.
                if (DateUtil.compare(mBeginDateBtn.getText().toString(), date) > 0) {
                    showToast("结束日期不能小于开始日期");
                } else {
                    mEndDateBtn.setText(date);
                }
            }
        });
    }

    /**
     * Each preset button clears all highlights, highlights itself, fills both dates, then restarts
     * from page 1 and loads.
     */
    @OnClick(R.id.btn_yesterday)
    public void clickYesterday() {//昨天
        resetDateButtons();
        mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYesterday()); // 前一天
        mEndDateBtn.setText(DateUtil.getYesterday());
        // With pageIndex back at 1, showResult replaces the list instead of appending to it, and
        // the loading dialog shows.
        pageIndex = 1;
        loadData();
    }

    @OnClick(R.id.btn_today)
    public void clickToday() {//今天
        resetDateButtons();
        mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        pageIndex = 1;
        loadData();
    }

    @OnClick(R.id.btn_week)
    public void clickWeek() {//本周
        resetDateButtons();
        mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getWeekStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        pageIndex = 1;
        loadData();
    }

    @OnClick(R.id.btn_month)
    public void clickMonth() {//本月
        resetDateButtons();
        mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getMonthStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        pageIndex = 1;
        loadData();
    }

    @OnClick(R.id.btn_year)
    public void clickYear() {//本年
        resetDateButtons();
        mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        pageIndex = 1;
        loadData();
    }

    @OnClick(R.id.btn_query)
    public void clickQuery() {//查询
        pageIndex = 1;
        // A hand-picked range matches no preset, so all preset buttons go back to the outline
        // style.
        resetDateButtons();
        loadData();
    }

    //点击Item
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_service_record_pdu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which the lines below use, so it has to come before them.
        ButterKnife.bind(this);
        mCountText.setText("总票数");
        mAmountText.setText("总金额");

        // loadData dereferences serviceRecord, org and user, so the launching intent and the
        // stored preferences must supply all three.
        serviceRecord = (ServiceRecord) getIntent().getSerializableExtra("record");
        titleView.setText(serviceRecord.getPduName());
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        // type selects which preset button starts highlighted. 0, which is also the default when
        // the extra is absent, and any value outside 1 to 5 leave all five buttons in the outline
        // style.
        queryType = getIntent().getIntExtra("type", 0);
        String startDate = getIntent().getStringExtra("beginDate");
        String endDate = getIntent().getStringExtra("endDate");
        pduList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        mRecyclerView.setEmptyView(mEmptyView);
        // Pull-to-refresh restarts from page 1 and sets isRefreshing, so onStart shows no loading
        // dialog and the list's own spinner is used instead.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isRefreshing = true;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // pageIndex - 1 pages have been fetched so far. With rowCount 25 and pageSize 10:
                // after page 1, 10 <= 25 loads page 2; after page 2, 20 <= 25 loads page 3; after
                // page 3, 30 > 25 and the list is marked as having no more.
                if (pageSize * (pageIndex - 1) <= rowCount) {
                    loadData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // The dates from the intent are shown as they are; the highlight below is chosen from type
        // alone, not from these dates.
        mBeginDateBtn.setText(startDate);
        mEndDateBtn.setText(endDate);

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
            default:
                break;
        }
        // First load: pageIndex is 1 and isRefreshing is false, so the loading dialog appears.
        loadData();
    }

    /**
     * Puts all five preset buttons back to the outline background with main-colour text; callers
     * then highlight at most one.
     */
    private void resetDateButtons() {//重置日期按钮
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
     * Requests page pageIndex of the range shown on the date buttons. A success is decoded and
     * passed to showResult, and a failure is first turned into an error result, which goes the
     * same way.
     */
    private void loadData() {
        // 建立请求
        Request<String> request = NoHttp.createStringRequest("https://api.channel.example/Service/Detail", RequestMethod.POST);
        // The whole query travels encoded in a single data field: the pdu id, the org and user
        // ids, the two dates, pageSize and pageIndex.
        request.add("data", DataCodec.encode(new ServicePageData(serviceRecord.getPduId(), null, org.getOrgId(), org.getOrgGuid(), 0, mBeginDateBtn.getText().toString(),
                mEndDateBtn.getText().toString(), pageSize, pageIndex, org.getOrgId(), user.getUserID())));
        // 使用application提供的请求队列发送请求
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog appears only for a first page that did not come from pull-to-refresh;
                // refresh and load-more rely on the list's own spinners.
                if (pageIndex == 1 && !isRefreshing) {
                    loadingDialog.show();//访问开始的动画
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) { // 访问成功的时候在此处接收服务器返回的结果
                // The GZip header tells decode whether the body is compressed; any value other
                // than true, ignoring case, counts as false.
                boolean isGZip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));//获取响应头的GZip值
                Logger.log("isGZip:" + isGZip + "-结果：" + response.get());
                String result = DataCodec.decode(response.get(), isGZip);
                Logger.log("结果：" + result);
                showResult(result);//对结果进行操作
            }

            @Override
            public void onFinish(int what) {
                // A showing dialog means this was a dialog-backed first load. Otherwise the list's
                // refresh or load-more spinner is the one that has to stop.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                } else {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                }
                // Cleared here so a later first-page load shows the dialog again.
                isRefreshing = false;
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                mRecyclerView.refreshComplete();
                // The failure is turned into a result string and parsed by showResult just like a
                // normal reply.
                showResult(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    /**
     * Parses the reply envelope. Code 0 carries a JSON payload with totals and one page of rows;
     * any other code is shown only as a toast, and the list and totals stay unchanged.
     */
    private void showResult(String result) {
        ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if (resultData.getCode() == 0) {//成功
            ServiceRecordPdu serviceRecordPdu = MyApp.getJsonParser().fromJson(resultData.getData(), ServiceRecordPdu.class);
            // The totals are refreshed on every successful reply, even when it has no rows.
            mTotalCount.setText(serviceRecordPdu.getTotalData().getPduServiceCount() + "");
            mTotalAmount.setText("￥" + DataCodec.formatAmount(serviceRecordPdu.getTotalData().getPduServiceAmount() + ""));
            List<ServiceRecordPduList> datas = serviceRecordPdu.getPageData().getRows();
            rowCount = serviceRecordPdu.getPageData().getRowCount();
            // rowCount is the total across all pages, so zero means the range has no rows at all.
            if (rowCount > 0) {
                // A first page replaces the list, installs a fresh adapter and re-enables
                // load-more, in case an earlier query had reached the end.
                if (pageIndex == 1) {
                    pduList.clear();
                    pduList.addAll(datas);

                    adapter = new ServiceRecordPduAdapter(this, pduList, this);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.setNoMore(false);
                    // On pull-to-refresh the spinners stop here as well as in onFinish.
                    if (isRefreshing) {
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                    }
                } else {
                    pduList.addAll(datas);
                    mRecyclerView.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                isRefreshing = false;
                // Advanced only after rows arrive, so a failed or empty load leaves the same page
                // to be asked for next time.
                pageIndex++;
            } else {
                // 没有数据时清空上次查询的结果
                pduList.clear();
                // A new adapter over the emptied list makes the empty view appear; pageIndex is
                // left as it was.
                adapter = new ServiceRecordPduAdapter(this, pduList, this);
                mRecyclerView.setAdapter(adapter);
            }
        } else { // 返回其他的值，说明数据有错误
            showToast(resultData.getMessage());
        }
    }

    @Override
    public void onClick(View view) {

    }
}
