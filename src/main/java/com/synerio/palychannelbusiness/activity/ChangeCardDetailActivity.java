/*
 * Lists card-change orders page by page for a date range, cash machine and cashier, and shows the
 * total count and amount. onCreate binds views, loads the user and org, sets both date buttons
 * from the "type" extra and runs the first loadOrders. loadOrders posts the filters with the
 * current pageNum. handleResult either replaces the list (page 1) or appends to it, then advances
 * pageNum. The date buttons' text is the only store for the range. The machine and cashier pickers
 * feed cashMacId and cashierId through onActivityResult, and clickQuery restarts at page 1 with
 * those filters.
 */
package com.synerio.palychannelbusiness.activity;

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
import com.synerio.palychannelbusiness.adapter.ChangeCardAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener2;
import com.synerio.palychannelbusiness.bean.CardOrder;
import com.synerio.palychannelbusiness.bean.Cash;
import com.synerio.palychannelbusiness.bean.ChangeCard;
import com.synerio.palychannelbusiness.bean.Employee;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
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
 * 换卡明细
 */

public class ChangeCardDetailActivity extends BaseActivity implements OnItemClickListener2 {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_cash_mac)
    TextView mCashMacTv;
    @BindView(R.id.tv_cashier)
    TextView mCashierTv;
    @BindView(R.id.beginDate)
    Button mBeginDateBtn;
    @BindView(R.id.endDate)
    Button mEndDateBtn;
    @BindView(R.id.total_count)
    TextView mTotalCount;
    @BindView(R.id.total_amount)
    TextView mTotalAmount;

    private User user;
    private Org org;

    /**
     * Rows requested per page; onLoadMore also uses it to decide whether another page exists.
     */
    private int pageSize = 10;
    /**
     * Next page to request, starting at 1. handleResult increments it after each reply with rows,
     * and clickQuery resets it.
     */
    private int pageNum = 1;

    /**
     * 0 until a machine is picked in CashMacActivity; that list's id-0 entry also sets 0.
     */
    private int cashMacId = 0;//收银机
    private int cashierId = 0;//收银员

    /**
     * Total rows reported by the last successful reply; onLoadMore compares against it.
     */
    private int totalCount;

    /**
     * Created empty in onCreate. Pages are appended here, and the adapter shows this same list.
     */
    private List<CardOrder> cardOrders;
    private ChangeCardAdapter adapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_change_card_detail);
    }


    /**
     * Runs for both server replies and failures, which reach it through ErrorUtils. Code 0 updates
     * the totals and the list; anything else ends the load-more footer and shows the message.
     */
    private void handleResult(String res) {
        ResultData data = MyApp.getJsonParser().fromJson(res, ResultData.class);

        if (data.getCode() == 0) {
            ChangeCard result = MyApp.getJsonParser().fromJson(data.getData(), ChangeCard.class);
            totalCount = result.getTotalCount();
            mTotalCount.setText(result.getTotalCount() + "");
            mTotalAmount.setText("￥" + DataCodec.formatAmount(result.getTotal() + ""));

            List<CardOrder> temps = result.getRows();

            // A zero total leaves pageNum unchanged, so the next request asks for the same page
            // again.
            if (totalCount > 0) {
                // Page 1 replaces the list and sets a fresh adapter, so a new query shows only its
                // own rows. Later pages append and only refresh the existing adapter.
                if (pageNum == 1) {
                    cardOrders.clear();
                    cardOrders.addAll(temps);

                    adapter = new ChangeCardAdapter(this, cardOrders, this);
                    mRecyclerView.setAdapter(adapter);
                    // Clears any no-more state a previous query set, so load-more works again.
                    mRecyclerView.setNoMore(false);
                } else {
                    cardOrders.addAll(temps);

                    mRecyclerView.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }

                // Advances only after rows were taken in. A failed page keeps pageNum, so the same
                // page is requested next time.
                pageNum++;
            } else {
                mRecyclerView.setNoMore(false);
                // With no rows, the adapter is built on the reply's own list rather than
                // cardOrders.
                adapter = new ChangeCardAdapter(this, temps, this);
                mRecyclerView.setAdapter(adapter);
            }

        } else {
            mRecyclerView.loadMoreComplete();
            showMessage(data.getMessage());
        }
    }

    private void loadOrders() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Card/OrderList", RequestMethod.POST);

        // The filters are read at request time from the fields and the date button text, and
        // pageNum must already hold the page wanted.
        OrgData data = new OrgData(org.getOrgId(), cashMacId, cashierId,
                mBeginDateBtn.getText().toString(), mEndDateBtn.getText().toString(),
                2, user.getUserID(), pageSize, pageNum);

        request.add("data", DataCodec.encode(data));

        // 201 is the what id handed to each callback.
        MyApp.requestQueue.add(201, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog appears only for the first page; later pages rely on the list's
                // load-more footer.
                if (pageNum == 1) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + json);

                handleResult(json);
            }

            @Override
            public void onFinish(int what) {
                // Checked because load-more requests never showed the dialog.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // Turns the failure into reply text, so it goes through the same handleResult path
                // as a server reply.
                handleResult(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * The picker starts at the current time. A chosen date that compares later than the end date
     * is rejected with a message, and the button keeps its old text.
     */
    @OnClick(R.id.beginDate)
    public void clickBeginDate() {
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String datetime) {
                if (DateUtil.compare(datetime, mEndDateBtn.getText().toString()) > 0) {
                    showMessage("开始日期不能大于结束日期");
                } else {
                    mBeginDateBtn.setText(datetime);
                }
            }
        });
    }

    /**
     * Mirror of clickBeginDate: an end date earlier than the start date is rejected, so the range
     * never inverts.
     */
    @OnClick(R.id.endDate)
    public void clickEndDate() {
        DatePickerDialog.show(this, new Date().getTime(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String datetime) {
                if (DateUtil.compare(mBeginDateBtn.getText().toString(), datetime) > 0) {
                    showMessage("结束日期不能小于开始日期");
                } else {
                    mEndDateBtn.setText(datetime);
                }
            }
        });
    }

    /**
     * Resetting pageNum makes handleResult replace the list instead of appending to it.
     */
    @OnClick(R.id.btn_query)
    public void clickQuery() {
        pageNum = 1;
        loadOrders();
    }

    /**
     * Only RESULT_OK replies are used: 1001 is the cash machine picker and 1002 the cashier
     * picker. The new filter is only stored and shown; it takes effect on the next query.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    Cash cashMac = (Cash) data.getSerializableExtra("cashMac");
                    cashMacId = cashMac.getCashMacId();
                    mCashMacTv.setText(cashMac.getCashMacText());
                    break;
                case 1002:
                    Employee employee = (Employee) data.getSerializableExtra("user");
                    cashierId = employee.getUserId();
                    mCashierTv.setText(employee.getDisplayName());
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("换卡详情");

        ButterKnife.bind(this);

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        // Defaults to 1 when the extra is absent.
        int type = getIntent().getIntExtra("type", 1);

        // Must exist before loadOrders, since handleResult clears and fills it.
        cardOrders = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Worked example with totalCount 25. After page 1, pageNum is 2 and 10 ≤ 25, so
                // page 2 loads. At pageNum 3, 20 ≤ 25 loads page 3. At pageNum 4, 30 > 25 marks
                // the list as having no more.
                if (pageSize * (pageNum - 1) <= totalCount) {
                    loadOrders();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setPullRefreshEnabled(false);

        // Type 1 sets both dates with DateUtil.format using the pattern yyyy-MM-dd. Any other
        // value uses DateUtil.getYesterday for both. Either way both buttons hold the same date.
        if (type == 1) {//日
            mBeginDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
            mEndDateBtn.setText(DateUtil.format("yyyy-MM-dd"));
        } else {
            mBeginDateBtn.setText(DateUtil.getYesterday());
            mEndDateBtn.setText(DateUtil.getYesterday());
        }

        // The first query runs with the default filters: machine 0, cashier 0 and the dates just
        // set.
        loadOrders();
    }

    @OnClick(R.id.cash_mac_layout)
    public void openCashMac() {
        // Request code 1001 is matched in onActivityResult to read the "cashMac" extra.
        startActivityForResult(new Intent(this, CashMacActivity.class), 1001);
    }

    @OnClick(R.id.cashier_layout)
    public void openCashier() {
        // Request code 1002 is matched in onActivityResult to read the "user" extra.
        startActivityForResult(new Intent(this, CashierListActivity.class), 1002);
    }

}
