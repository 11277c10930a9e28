/*
 * Shows income totals for a date range. The five range buttons or the two date pickers set the
 * begin and end dates, which live only as the text of the two date buttons. requestTotal posts
 * those dates with the stored org and user ids. The decoded reply, or an error result built on
 * failure, goes through showTotal, which fills the total, online and offline amounts or shows the
 * server message. queryType records which range is active and is handed, with the current dates,
 * to the online and offline detail screens.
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
import com.synerio.palychannelbusiness.bean.IncomeTotal;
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

public class IncomeTotalActivity extends BaseActivity{

	@BindView(R.id.btn_yesterday) Button mYesterdayBtn;
	@BindView(R.id.btn_today) Button mTodayBtn;
	@BindView(R.id.btn_week) Button mWeekBtn;
	@BindView(R.id.btn_month) Button mMonthBtn;
	@BindView(R.id.btn_year) Button mYearBtn;
	@BindView(R.id.beginDate) Button mBeginDateBtn;
	@BindView(R.id.endDate) Button mEndDateBtn;
	@BindView(R.id.total_amount) TextView mTotalAmount;
	@BindView(R.id.online_amount) TextView mOnLineAmount;
	@BindView(R.id.offline_amount) TextView mOffLineAmount;
	private Org org;
	private User user;
	// 0 custom range, 1 yesterday, 2 today, 3 week, 4 month, 5 year
	private int queryType = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("收入统计");
		ButterKnife.bind(this);
		// Both dates start as today's date formatted yyyy-MM-dd, so the first request covers today
		// only.
		mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
		mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
		// requestTotal calls methods on both objects without a null check, so both must be present
		// in the stored preferences.
		org = (Org) PrefsUtil.get(this, "org", null);
		user = (User) PrefsUtil.get(this, "user", null);
		requestTotal();
	}

	@Override
	public void onClick(View v) {}
	
	/**
	 * Parses the common result envelope. Code 0 means success, and its data string is parsed again
	 * as the totals. Any other code shows the envelope's message and leaves the amounts unchanged.
	 */
	private void showTotal(String result){
		ResultData rd = MyApp.getJsonParser().fromJson(result, ResultData.class);
		if(rd.getCode() == 0){
			IncomeTotal total = MyApp.getJsonParser().fromJson(rd.getData(), IncomeTotal.class);
			// Each amount is turned into a string before formatting and is prefixed with the yuan
			// sign.
			mTotalAmount.setText("￥"+DataCodec.formatAmount(""+total.getTotalAmount()));
			mOnLineAmount.setText("￥"+DataCodec.formatAmount(""+total.getOnLineAmount()));
			// The offline figure comes from getLineAmount.
			mOffLineAmount.setText("￥"+DataCodec.formatAmount(""+total.getLineAmount()));
		}else{
			showMessage(rd.getMessage());
		}
	}
	
	/**
	 * The request carries no dates of its own: it reads whatever the two date buttons show, so
	 * callers must set those texts first.
	 */
	private void requestTotal(){
		IncomeData data = new IncomeData(mBeginDateBtn.getText().toString(), mEndDateBtn.getText().toString(), org.getOrgId(), user.getUserID());
		Request<String> request = NoHttp.createStringRequest("https://api.example/InCome/TotalInCome", RequestMethod.POST);
		request.add("data", DataCodec.encode(data));
		// 2000 is the request id handed back to each callback; the callbacks here ignore it.
		MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
			@Override
			public void onStart(int requestId) {
				loadingDialog.show();
			}
			@Override
			public void onSucceed(int requestId, Response<String> response) {
				// The reply body is decoded before parsing, and the decoded text is logged in
				// full.
				String result = DataCodec.decode(response.get(), false);
				Logger.log("结果："+result);
				showTotal(result);
			}
			@Override
			public void onFailed(int requestId, Response<String> response) {
				Logger.log("onFailed:"+response.getException().getMessage());
				// A failure is turned into a result string and fed to showTotal, so success and
				// failure share one display path.
				showTotal(ErrorUtils.buildErrorResult(response));
			}
			@Override
			public void onFinish(int requestId) {
				// Closes the loading dialog opened in onStart.
				loadingDialog.dismiss();
			}
		});
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.ac_income_total);
	}
	
	/**
	 * Puts all five range buttons back to the outlined style. Each range handler then fills only
	 * its own button, while clickQuery leaves none highlighted.
	 */
	private void resetRangeButtons(){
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
	
	@OnClick public void clickBeginDate(){
		// The picker opens on the current time, not on the date already shown.
		DatePickerDialog.show(IncomeTotalActivity.this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
			@Override
			public void onDateSelected(String dateString) {
				String endDate = mEndDateBtn.getText().toString();
				// Equal dates pass, so a one-day range is allowed. On rejection the range is
				// unchanged, and a picked date is only queried by the query button.
				if(DateUtil.compare(dateString, endDate) > 0){
					showMessage("开始日期不能大于结束日期");
				}else{
					mBeginDateBtn.setText(dateString);
				}
			}
		});
	}
	
	@OnClick public void clickEndDate(){
		DatePickerDialog.show(IncomeTotalActivity.this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
			@Override
			public void onDateSelected(String dateString) {
				String beginDate = mBeginDateBtn.getText().toString();
				// Mirrors the begin check: the new end date is rejected only when the begin date
				// is later.
				if(DateUtil.compare(beginDate, dateString) > 0){
					showMessage("结束日期不能小于开始日期");
				}else{
					mEndDateBtn.setText(dateString);
				}
			}
		});
	}
	
	/**
	 * Each range handler sets its queryType, highlights its button, writes the range into the date
	 * buttons and queries at once. For example, clickWeek sends getWeekStart through today.
	 */
	@OnClick public void clickYesterday(){
		queryType = 1;
		resetRangeButtons();
		mYesterdayBtn.setBackgroundResource(R.drawable.round_bg_main);
		mYesterdayBtn.setTextColor(getResources().getColor(R.color.color_fff));
		mBeginDateBtn.setText(DateUtil.getYesterday());
		mEndDateBtn.setText(DateUtil.getYesterday());
		requestTotal();
	}
	
	@OnClick public void clickToday(){
		queryType = 2;
		resetRangeButtons();
		mTodayBtn.setBackgroundResource(R.drawable.round_bg_main);
    	mTodayBtn.setTextColor(getResources().getColor(R.color.color_fff));
    	mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
    	mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
		requestTotal();
	}
	
	@OnClick public void clickWeek(){
		queryType = 3;
		resetRangeButtons();
		mWeekBtn.setBackgroundResource(R.drawable.round_bg_main);
    	mWeekBtn.setTextColor(getResources().getColor(R.color.color_fff));
    	mBeginDateBtn.setText(DateUtil.getWeekStart());
    	mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
		requestTotal();
	}
	
	@OnClick public void clickMonth(){
		queryType = 4;
		resetRangeButtons();
		mMonthBtn.setBackgroundResource(R.drawable.round_bg_main);
    	mMonthBtn.setTextColor(getResources().getColor(R.color.color_fff));
    	mBeginDateBtn.setText(DateUtil.getMonthStart());
    	mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
		requestTotal();
	}
	
	@OnClick public void clickYear(){
		queryType = 5;
		resetRangeButtons();
		mYearBtn.setBackgroundResource(R.drawable.round_bg_main);
    	mYearBtn.setTextColor(getResources().getColor(R.color.color_fff));
    	mBeginDateBtn.setText(DateUtil.getYearStart());
    	mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
		requestTotal();
	}
	
	/**
	 * Marks the range as custom (0), clears every highlight and queries with the dates currently
	 * shown, including any picked since the last request.
	 */
	@OnClick public void clickQuery(){
		queryType = 0;
		resetRangeButtons();
		requestTotal();
	}
	
	/**
	 * Passes the active queryType and the displayed dates. Those dates may have been changed in
	 * the pickers since the last query.
	 */
	@OnClick public void openOnline(){
		Intent intent = new Intent(IncomeTotalActivity.this, IncomeOnlineActivity.class);
		intent.putExtra("type", queryType);
		intent.putExtra("beginDate", mBeginDateBtn.getText().toString());
		intent.putExtra("endDate", mEndDateBtn.getText().toString());
		startActivity(intent);
	}
	
	@OnClick public void openOffline(){
		Intent intent = new Intent(IncomeTotalActivity.this, IncomeOfflineActivity.class);
		intent.putExtra("type", queryType);
		intent.putExtra("beginDate", mBeginDateBtn.getText().toString());
		intent.putExtra("endDate", mEndDateBtn.getText().toString());
		startActivity(intent);
	}
}
