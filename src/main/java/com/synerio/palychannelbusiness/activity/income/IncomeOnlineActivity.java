/*
 * Shows online income totals (overall, order and card, each as a count and an amount) for a date
 * range and lets the user choose that range. The range is held only as the text of the begin and
 * end date buttons: period buttons fill both with preset dates, the two pickers change one side
 * each, and every request reads both texts back. dateType records which preset produced the range
 * and is forwarded, with both date texts, to the card and order detail screens. requestIncomeData
 * posts the encoded range with the org and user that onCreate loaded from preferences, and
 * showIncomeResult fills the six text views from the decoded reply.
 */
package com.synerio.palychannelbusiness.activity.income;

import android.content.Intent;
import android.os.Bundle;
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
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.bean.IncomeOnline;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.IncomeData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.DatePickerDialog;

import java.util.Date;

/**
 * 网络收入
 */
public class IncomeOnlineActivity extends BaseActivity {

    @BindView(R.id.btn_yesterday)
    Button mYesterdayBtn;//昨天
    @BindView(R.id.btn_today)
    Button mTodayBtn;//今天
    @BindView(R.id.btn_week)
    Button mWeekBtn;//本周
    @BindView(R.id.btn_month)
    Button mMonthBtn;//本月
    @BindView(R.id.btn_year)
    Button mYearBtn;//今年
    @BindView(R.id.beginDate)
    Button mBeginDateBtn;
    @BindView(R.id.endDate)
    Button mEndDateBtn;

    @BindView(R.id.total_count)
    TextView mTotalCount;
    @BindView(R.id.total_amount)
    TextView mTotalAmount;
    @BindView(R.id.pdu_count)
    TextView mPduCount;
    @BindView(R.id.pdu_amount)
    TextView mPduAmount;
    @BindView(R.id.card_count)
    TextView mCardCount;
    @BindView(R.id.card_amount)
    TextView mCardAmount;

    private Org org;
    private User user;
    /**
     * 1 is yesterday, 2 today, 3 this week, 4 this month, 5 this year and 0 a custom range set
     * through the query button. onCreate replaces the initial 2 with the intent's "type" extra, or
     * with -1 when that extra is absent.
     */
    private int dateType = 2;//日期类型默认为今天

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_income_online);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("网络收入");
        ButterKnife.bind(this);
        // -1 means the intent carried no type, so both dates default to today's yyyy-MM-dd text
        // and the period buttons keep their layout styling.
        dateType = getIntent().getIntExtra("type", -1);
        String startDate = getIntent().getStringExtra("beginDate");
        String endDate = getIntent().getStringExtra("endDate");
        // org and user have to be loaded before the requestIncomeData call at the end of onCreate,
        // because the request reads their IDs.
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        if (dateType == -1) {
            mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
            mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        } else {
            //重设日期按钮
            resetPeriodButtons();
            // resetPeriodButtons has just outlined all five buttons, so filling one here leaves
            // exactly the forwarded period highlighted.
            switch (dateType) {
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
            }
            // Dates passed in by the caller are shown unchanged, so this screen and the caller
            // query the same range.
            mBeginDateBtn.setText(startDate);
            mEndDateBtn.setText(endDate);
        }
        requestIncomeData();
    }

    /**
     * 详情-卡订单详情
     */
    @OnClick(R.id.card_layout)
    public void openCard() {
        // The current type and the date texts are forwarded so the card detail screen opens on the
        // same range as the totals shown here.
        Intent toIntent = new Intent(IncomeOnlineActivity.this, InComeOnlineCardActivity.class);
        toIntent.putExtra("type", dateType);
        toIntent.putExtra("beginDate", mBeginDateBtn.getText().toString());
        toIntent.putExtra("endDate", mEndDateBtn.getText().toString());
        startActivity(toIntent);
    }

    /**
     * 详情-订单详情
     */
    @OnClick(R.id.pdu_layout)
    public void openPdu() {
        // Forwards the same three extras as openCard, this time to the order detail screen.
        Intent toIntent = new Intent(IncomeOnlineActivity.this, InComeOnlinePduActivity.class);
        toIntent.putExtra("type", dateType);
        toIntent.putExtra("beginDate", mBeginDateBtn.getText().toString());
        toIntent.putExtra("endDate", mEndDateBtn.getText().toString());
        startActivity(toIntent);
    }

    /**
     * 昨天
     */
    @OnClick(R.id.btn_yesterday)
    public void clickYesterday() {
        dateType = 1;
        // The reset has to come before the highlight; in the other order it would clear the button
        // just selected.
        resetPeriodButtons();
        mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        //设置日期
        mBeginDateBtn.setText(DateUtil.getYesterday());
        // Yesterday is a single day, so begin and end both get the same date.
        mEndDateBtn.setText(DateUtil.getYesterday());
        // The dates must be set first, because requestIncomeData reads the button texts instead of
        // taking parameters.
        requestIncomeData();
    }

    /**
     * 今天
     */
    @OnClick(R.id.btn_today)
    public void clickToday() {
        dateType = 2;
        resetPeriodButtons();
        mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
        mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
        //设置日期
        mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestIncomeData();
    }

    /**
     * 本周
     */
    @OnClick(R.id.btn_week)
    public void clickWeek() {
        dateType = 3;
        resetPeriodButtons();
        mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
        mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
        //设置日期
        mBeginDateBtn.setText(DateUtil.getWeekStart());
        // Week, month and year presets all run from the start of the period up to today's date.
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestIncomeData();
    }

    /**
     * 本月
     */
    @OnClick(R.id.btn_month)
    public void clickMonth() {
        dateType = 4;
        resetPeriodButtons();
        mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
        mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
        //设置日期
        mBeginDateBtn.setText(DateUtil.getMonthStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestIncomeData();
    }

    /**
     * 本年
     */
    @OnClick(R.id.btn_year)
    public void clickYear() {
        dateType = 5;
        resetPeriodButtons();
        mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
        mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
        //设置日期
        mBeginDateBtn.setText(DateUtil.getYearStart());
        mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        requestIncomeData();
    }

    /**
     * 选择开始日期
     */
    @OnClick(R.id.beginDate)
    public void clickBeginDate() {
        // The picker opens at the current time, and the chosen string s goes through
        // DateUtil.compare against the end text. A positive result means begin would fall after
        // end, so a message is shown and the begin text stays as it was. Picking a date does not
        // reload the totals; clickQuery does that.
        DatePickerDialog.show(IncomeOnlineActivity.this, new Date().getTime(), s -> {
            if (DateUtil.compare(s, mEndDateBtn.getText().toString()) > 0) {
                showMessage("开始日期不能大于结束日期");
            } else {
                mBeginDateBtn.setText(s);
            }
        });
    }

    /**
     * 选择结束日期
     */
    @OnClick(R.id.endDate)
    public void clickEndDate() {
        DatePickerDialog.show(IncomeOnlineActivity.this, new Date().getTime(), s -> {
            // Only a positive compare is rejected, so choosing the same day as the begin date is
            // accepted.
            if (DateUtil.compare(mBeginDateBtn.getText().toString(), s) > 0) {
                showMessage("结束日期不能小于开始日期");
            } else {
                mEndDateBtn.setText(s);
            }
        });
    }

    /**
     * 搜索
     */
    @OnClick(R.id.btn_query)
    public void clickQuery() {
        // 0 marks a custom range. All highlights are cleared because hand-picked dates may not
        // match any preset.
        dateType = 0;
        resetPeriodButtons();
        requestIncomeData();
    }

    /**
     * 重设日期选择按钮
     */
    private void resetPeriodButtons() {
        //日期类型 1(昨天) 2(今天) 3(本周) 4(本月) 5(今年)
        //重设日期选择按钮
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
     * 请求数据
     */
    private void requestIncomeData() {
        // Each refresh builds a new POST request; the response body is read as a string.
        Request<String> request = NoHttp.createStringRequest("https://api.channel.example/InCome/OnLineTotal", RequestMethod.POST);
        // The whole payload goes in a single "data" parameter, made by encoding an IncomeData
        // built from the org id (passed twice), the org GUID, 0, both date texts and the user id.
        request.add("data", DataCodec.encode(new IncomeData(org.getOrgId(), org.getOrgGuid(), 0, mBeginDateBtn.getText().toString(), mEndDateBtn.getText().toString(), org.getOrgId(), user.getUserID())));
        // 2000 is the request's identifier within MyApp.requestQueue, and each callback receives
        // it as i. onFinish dismisses the dialog that onStart showed, on success and on failure
        // alike.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int i) {
                loadingDialog.show();
            }

            @Override
            public void onFinish(int i) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSucceed(int i, Response<String> httpResponse) {
                // The body is decoded with the flag false and then sent down the same parsing path
                // that the failure branch uses.
                String result = DataCodec.decode(httpResponse.get(), false);
                Logger.log("结果：" + result);
                showIncomeResult(result);
            }

            @Override
            public void onFailed(int i, Response<String> httpResponse) {
                // A failure shows its message through showIncomeResult, and the totals keep their
                // previous values.
                Logger.log("onFailed:" + httpResponse.getException().getMessage());
                // buildErrorResult turns the failed response into a result string that
                // showIncomeResult can parse like a server reply.
                showIncomeResult(ErrorUtils.buildErrorResult(httpResponse));
            }
        });
    }

    /**
     * 显示结果
     */
    private void showIncomeResult(String result) {
        // The outer JSON holds a code, a message and a data string; only code 0 counts as success.
        // On success, data is parsed a second time as IncomeOnline.
        ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if (resultData.getCode() == 0) {
            //获取成功
            IncomeOnline bean = MyApp.getJsonParser().fromJson(resultData.getData(), IncomeOnline.class);
            mTotalCount.setText(bean.getTotalCount() + "");
            // Amounts are turned into strings, passed through DataCodec.formatAmount, then
            // prefixed with the yuan sign; counts are shown as plain number text.
            mTotalAmount.setText("￥" + DataCodec.formatAmount(bean.getTotalAmount() + ""));
            mPduCount.setText(bean.getOrderCount() + "");
            mPduAmount.setText("￥" + DataCodec.formatAmount(bean.getOrderAmount() + ""));
            mCardCount.setText(bean.getCardOrderCount() + "");
            mCardAmount.setText("￥" + DataCodec.formatAmount(bean.getCardOrderAmount() + ""));
        } else {
            //处理失败
            showMessage(resultData.getMessage());
        }
    }

}
