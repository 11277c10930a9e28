/*
 * Shows a date-ranged summary of online product income: a count, a total amount and a product
 * list. onCreate loads the org and user from preferences and takes a preset type and a begin/end
 * date from the intent. It highlights the matching preset button and makes the first request.
 * Every preset button writes new dates into the begin/end buttons and then calls
 * requestOnlineData, and the query button does the same after a manual pick. That request reads
 * its range back from those button texts. The response is decoded and passed to showIncomeData,
 * which fills the totals and swaps in a new list adapter.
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
import com.synerio.palychannelbusiness.adapter.IncomeOnlinePduAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.IncomePdu;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Product;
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

public class InComeOnlinePduActivity extends BaseActivity implements OnItemClickListener2 {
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
     * Replaced with a new instance on every successful response, never updated in place.
     */
    private IncomeOnlinePduAdapter adapter;
    /**
     * Read from preferences in onCreate; requestOnlineData dereferences org and user, so it can
     * only run after onCreate has loaded them.
     */
    private Org org;
    private User user;
    /**
     * Taken from the intent extra "type": 1 to 5 pick the yesterday, today, week, month or year
     * button to highlight, and any other value (0 when absent) leaves all five outlined.
     */
    private int pageType;
    /**
     * Holds the list from the last successful response, the same list handed to the adapter.
     */
    private List<Product> products;

    @Override
    public void onItemClick(View v, int type) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initLayout() {
        // Supplies the layout whose ids ButterKnife.bind in onCreate looks up, so every bound id
        // must exist in it.
        setContentView(R.layout.ac_income_online_card);
    }

    @OnClick
    public void clickBeginDate() {
        // The picker opens at the current time rather than at the date already shown. Picking only
        // changes the button text; no request is sent until the query button is pressed.
        DatePickerDialog.show(this, new Date().getTime(),
                new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String yyyy_MM_dd) {
                        // Rejects a begin date that DateUtil.compare ranks after the current end
                        // date; the button then keeps its old text. Both strings are in yyyy-MM-dd
                        // form, as the presets write them.
                        if (DateUtil.compare(yyyy_MM_dd, mEndDateBtn.getText().toString()) > 0) {
                            showMessage("开始日期不能大于结束日期");
                        } else {
                            mBeginDateBtn.setText(yyyy_MM_dd);
                        }
                    }
                });
    }

    @OnClick
    public void clickEndDate() {
        DatePickerDialog.show(this, new Date().getTime(),
                new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String yyyy_MM_dd) {
                        // Mirror of the begin-date check: an end date that ranks before the
                        // current begin date is refused with a message.
                        if (DateUtil.compare(mBeginDateBtn.getText().toString(),
                                yyyy_MM_dd) > 0) {
                            showMessage("结束日期不能小于开始日期");
                        } else {
                            mEndDateBtn.setText(yyyy_MM_dd);
                        }
                    }
                });
    }

    @OnClick
    public void clickMonth() {
        // Resetting first means only the pressed preset ends up highlighted, whichever one was
        // highlighted before.
        resetDateButtons();
        mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));

        // The range runs from the start of the current month to today.
        mBeginDateBtn.setText(DateUtil.getMonthStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestOnlineData();
    }

    @OnClick
    public void clickQuery() {
        // A hand-picked range matches no preset, so all presets go back to the outlined style
        // before querying.
        resetDateButtons();
        requestOnlineData();
    }

    @OnClick
    public void clickToday() {
        resetDateButtons();
        mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));

        // Begin and end are the same day, today, so the range covers that single date.
        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestOnlineData();
    }

    @OnClick
    public void clickWeek() {
        resetDateButtons();
        mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));

        mBeginDateBtn.setText(DateUtil.getWeekStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestOnlineData();
    }

    @OnClick
    public void clickYear() {
        resetDateButtons();
        mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));

        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestOnlineData();
    }

    @OnClick
    public void clickYesterday() {
        resetDateButtons();
        mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));

        // Both ends are yesterday, giving a one-day range.
        mBeginDateBtn.setText(DateUtil.getYesterday());
        mEndDateBtn.setText(DateUtil.getYesterday());
        requestOnlineData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("项目收入");
        // Binding has to happen before any of the bound buttons or the list below is touched, or
        // those fields are still null.
        ButterKnife.bind(this);
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        pageType = getIntent().getIntExtra("type", 0);
        String beginDate = getIntent().getStringExtra("beginDate");
        String endDate = getIntent().getStringExtra("endDate");

        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        // Pull-to-refresh and load-more are both off, so the whole list arrives in one response
        // and is only refreshed through the buttons.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        // The intent dates are shown as given. Because requestOnlineData reads its range from
        // these texts, they become the first query's range.
        mBeginDateBtn.setText(beginDate);
        mEndDateBtn.setText(endDate);

        // Every preset is outlined first, then the switch highlights at most one; for example type
        // 3 highlights only the week button.
        resetDateButtons();

        switch (pageType) {
            case 1://昨天
                mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
                mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 2://今天
                mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
                mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 3://本周
                mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
                mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 4://本月
                mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
                mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            case 5://本年
                mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
                mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
                break;
            default:
                break;
        }

        // Initial load with the intent range.
        requestOnlineData();
    }

    private void showIncomeData(String data) {
        // The response is an envelope whose code 0 means success; its data field is itself JSON
        // and is parsed a second time into IncomePdu.
        ResultData r = MyApp.getJsonParser().fromJson(data, ResultData.class);
        if (r.getCode() == 0) {
            IncomePdu incomePdu = MyApp.getJsonParser().fromJson(r.getData(), IncomePdu.class);
            mTotalCount.setText(incomePdu.getEntity().getIncomeOnLineCount() + "");
            // The amount is turned into a string, formatted by DataCodec and prefixed with the yen
            // sign.
            mTotalAmount.setText("￥" + DataCodec.formatAmount(incomePdu.getEntity().getIncomeOnLineAmount() + ""));
            products = incomePdu.getList();
            // A fresh adapter per response means the list is replaced, not appended to.
            adapter = new IncomeOnlinePduAdapter(this, products, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            // Non-zero codes leave the previous totals and list on screen and only show the
            // message.
            showMessage(r.getMessage());
        }
    }

    private void requestOnlineData() {
        Request<String> r = NoHttp.createStringRequest("https://api.service.example/InCome/OnLineGoods", RequestMethod.POST);
        // The date range comes straight from the two button texts, so whatever they display is
        // exactly what is sent.
        IncomeData obj = new IncomeData(org.getOrgId(), org.getOrgGuid(),
                0, mBeginDateBtn.getText().toString(), mEndDateBtn.getText().toString(),
                org.getOrgId(), user.getUserID());
        // The whole parameter object travels encoded in a single "data" form field.
        r.add("data", DataCodec.encode(obj));
        // The 2000 is the request's what value, handed back unchanged to every callback below.
        MyApp.requestQueue.add(2000, r, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {
                // The dialog shown here is dismissed in onFinish.
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Boolean.valueOf yields true only for the text "true" in any case. A missing
                // header gives null and so false, and the body is then decoded as unzipped.
                Boolean isZipEnabled = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
                Logger.log("isGZip:" + isZipEnabled + "-结果：" + response.get());
                String result = DataCodec.decode(response.get(), isZipEnabled);
                Logger.log("结果：" + result);
                showIncomeData(result);
            }

            @Override
            public void onFinish(int what) {
                // Runs after either success or failure, so the dialog closes in both cases.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // The failure is turned into a result string and sent through showIncomeData,
                // which shows its message unless that result carries code 0.
                showIncomeData(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    private void resetDateButtons() {
        // The outlined style with the main text color is the opposite of the filled highlight the
        // preset handlers apply.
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
