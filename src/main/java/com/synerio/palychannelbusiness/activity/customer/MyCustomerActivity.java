/*
 * Shows the signed-in organisation's customers as a paged, pull-to-refresh list with three header
 * counts. onCreate reads the organisation and user from preferences, and both loaders use them, so
 * they must be stored before this screen opens. The filter buttons reset page to 1 and reload both
 * the totals and the list. The sort labels reset page and reload only the list. Every list answer,
 * success or failure, goes through handleListResult, which replaces the rows on page 1, appends
 * them otherwise, and on success moves page on by one.
 */
package com.synerio.palychannelbusiness.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.synerio.palychannelbusiness.activity.ImageActivity;
import com.synerio.palychannelbusiness.adapter.CustomerMyAdapter;
import com.synerio.palychannelbusiness.adapter.OnItemClickListener;
import com.synerio.palychannelbusiness.adapter.OnPhotoClickListener;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.bean.MyCustomerList;
import com.synerio.palychannelbusiness.bean.MyCustomerTotal;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.CustomerPageData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.DividerDecoration;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the row-click and the photo-click listener for the adapter that handleListResult
 * builds.
 */
public class MyCustomerActivity extends BaseActivity implements OnItemClickListener,OnPhotoClickListener{

    @BindView(R.id.all)
    Button mAllBtn;
    @BindView(R.id.online)
    Button mOnLineBtn;
    @BindView(R.id.offline)
    Button mOffLineBtn;
    @BindView(R.id.order_date)
    TextView mOrderDateTv;
    @BindView(R.id.icon_order_date)
    ImageView mOrderDateIcon;
    @BindView(R.id.order_recharge)
    TextView mOrderRechargeTv;
    @BindView(R.id.icon_order_recharge)
    ImageView mOrderRechargeIcon;
    @BindView(R.id.day_count)
    TextView mDayCountTv;
    @BindView(R.id.play_count)
    TextView mPlayCountTv;
    @BindView(R.id.count)
    TextView mCountTv;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Rebuilt on every successful first-page answer, while later pages only notify it. The first
     * success always lands on page 1, so the adapter exists before any append.
     */
    private CustomerMyAdapter adapter;
    /**
     * Shared with the adapter and read by the click handlers: the positions passed to onItemClick
     * and onPhotoClick index into this list.
     */
    private List<MyCustomer> customers;
    private Org org;
    private User user;
    /**
     * True while a refresh is in flight; it keeps the loading dialog hidden and is cleared by the
     * list result, or its failure.
     */
    private boolean refreshing;
    /**
     * The next page to request. It rises only after a successful list answer, so a page that fails
     * is asked for again on the next load.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * sortType is 0 after orderDateClick and 1 after orderRechargeClick; stateType is 0, 1 or 2
     * from the all, online and offline buttons.
     */
    private int sortType;
    private int stateType;
    /**
     * The server's customer count from the latest list answer. onLoadMore compares it against the
     * rows already requested.
     */
    private int totalCount;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_customer_my);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("我的客户");
        // Fills the view fields and click listeners; every later line that touches mRecyclerView
        // or the buttons depends on it.
        ButterKnife.bind(this);

        // Read once here; loadTotal and loadCustomerList dereference both on every call.
        org = (Org) PrefsUtil.get(this,"org",null);
        user = (User) PrefsUtil.get(this,"user",null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new DividerDecoration());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 刷新
                page = 1;
                // Set before the loads so onStart skips the loading dialog and handleListResult
                // ends the refresh state.
                refreshing = true;
                loadTotal();
                loadCustomerList();
            }

            @Override
            public void onLoadMore() {
                // 加载更多
                if ( pageSize * (page - 1) <= totalCount) {
                    loadCustomerList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // Created before the first load so handleListResult can clear and fill it.
        customers = new ArrayList<>();
        loadTotal();
        loadCustomerList();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * stateType 0 belongs to the all button. Page goes back to 1 so the answer replaces the rows
     * instead of appending. All three buttons are reset before this one is highlighted.
     */
    @OnClick
    public void allClick(){
        stateType = 0;
        page = 1;
        loadTotal();
        loadCustomerList();
        resetFilterButtons();
        mAllBtn.setBackgroundResource(R.drawable.round_bg_main);
        mAllBtn.setTextColor(getResources().getColor(R.color.color_fff));

    }

    /**
     * Same sequence as allClick, with stateType 1.
     */
    @OnClick
    public void onLineClick(){
        stateType = 1;
        page = 1;
        loadTotal();
        loadCustomerList();
        resetFilterButtons();
        mOnLineBtn.setBackgroundResource(R.drawable.round_bg_main);
        mOnLineBtn.setTextColor(getResources().getColor(R.color.color_fff));
    }

    /**
     * Same sequence as allClick, with stateType 2.
     */
    @OnClick
    public void offLineClick(){
        stateType = 2;
        page = 1;
        loadTotal();
        loadCustomerList();
        resetFilterButtons();
        mOffLineBtn.setBackgroundResource(R.drawable.round_bg_main);
        mOffLineBtn.setTextColor(getResources().getColor(R.color.color_fff));
    }

    /**
     * Sorting reloads only the list; loadTotal does not send sortType, so the totals stay valid.
     */
    @OnClick
    public void orderDateClick(){
        sortType = 0;
        page = 1;
        loadCustomerList();
        mOrderDateTv.setTextColor(getResources().getColor(R.color.color_main));
        mOrderRechargeTv.setTextColor(getResources().getColor(R.color.color_64));
        mOrderDateIcon.setImageResource(R.drawable.icon_order);
        mOrderRechargeIcon.setImageResource(R.drawable.icon_order_normal);
    }

    @OnClick
    public void orderRechargeClick(){
        // Swaps the highlighted label and icon to the recharge sort; the list reloads from page 1.
        sortType = 1;
        page = 1;
        loadCustomerList();
        mOrderDateTv.setTextColor(getResources().getColor(R.color.color_64));
        mOrderRechargeTv.setTextColor(getResources().getColor(R.color.color_main));
        mOrderDateIcon.setImageResource(R.drawable.icon_order_normal);
        mOrderRechargeIcon.setImageResource(R.drawable.icon_order);
    }

    /**
     * Posts the filter and organisation ids, with no paging or sort, encoded by DataCodec under
     * 'data'. The answer fills the three count views; 2000 is the what tag of this request. A
     * failure is only logged, so the counts keep their previous text.
     */
    private void loadTotal(){
        Request<String> request = NoHttp.createStringRequest("https://api.example/Customer/Total", RequestMethod.POST);
        CustomerPageData params = new CustomerPageData(stateType, org.getOrgId(), org.getOrgGuid(),org.getOrgId(),user.getUserID());
        request.add("data", DataCodec.encode(params));

        MyApp.requestQueue.add(2000,request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果："+result);
                handleTotalResult(result);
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

    /**
     * Posts the filter, sort, page size and current page; 1000 is the what tag. Success and
     * failure both pass through handleListResult, the failure as a result string built by
     * ErrorUtils.
     */
    private void loadCustomerList(){
        Request<String> request = NoHttp.createStringRequest("https://api.example/Customer/List", RequestMethod.POST);
        CustomerPageData params = new CustomerPageData(stateType,sortType, org.getOrgId(), org.getOrgGuid(),pageSize,page,org.getOrgId(),user.getUserID());
        request.add("data", DataCodec.encode(params));

        MyApp.requestQueue.add(1000,request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Only the first page of a non-refresh load shows the dialog; the callback below
                // dismisses it whenever it is showing, since a loaded page has already advanced page.
                if(page == 1 && !refreshing){
                    loadingDialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get());
                Logger.log("结果："+result);
                handleListResult(result);
            }

            @Override
            public void onFinish(int what) {
                if(loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                handleListResult(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    /**
     * Code 0 means success. Its data field is itself JSON and is parsed a second time into the
     * totals; any other code shows the server message.
     */
    private void handleTotalResult(String result){
        ResultData data = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if(data.getCode() == 0){
            MyCustomerTotal total = MyApp.getJsonParser().fromJson(data.getData(),MyCustomerTotal.class);
            mDayCountTv.setText(total.getNewCount()+"");
            mPlayCountTv.setText(total.getUseCount()+"");
            mCountTv.setText(total.getTotalCount()+"");
        }else{
            showMessage(data.getMessage());
        }
    }

    /**
     * After a successful answer page moves on by one. For example, the first answer leaves page at
     * 2, so the next onLoadMore asks for page 2.
     */
    private void handleListResult(String result){
        ResultData data = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if(data.getCode() == 0){
            MyCustomerList list = MyApp.getJsonParser().fromJson(data.getData(),MyCustomerList.class);
            // Stored before branching so the next onLoadMore check sees the latest count.
            totalCount = list.getTotalCount();
            List<MyCustomer> rows = list.getList();
            if(page == 1){
                customers.clear();
                customers.addAll(rows);
                adapter = new CustomerMyAdapter(this,customers,this,this);
                mRecyclerView.setAdapter(adapter);
                // Every first page clears the no-more flag, so a new query can page again after an
                // earlier end; only after a refresh is the recycler's refresh state ended.
                mRecyclerView.setNoMore(false);
                if(refreshing){
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                }
            }else{
                customers.addAll(rows);
                mRecyclerView.loadMoreComplete();
                adapter.notifyDataSetChanged();
            }
            // Cleared only after the branch above has read it.
            refreshing = false;
            page ++;
        }else{
            // Both recycler states are ended because the failed call may have been either a
            // refresh or a load more. page is left as it was.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            refreshing = false;
            showMessage(data.getMessage());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this,CustomerDetailActivity.class);
        intent.putExtra("customer",customers.get(position));
        startActivity(intent);
    }

    @Override
    public void onPhotoClick(int position) {
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("url",customers.get(position).getPhoto());
        startActivity(intent);
        overridePendingTransition(R.anim.image_in,0);
    }

    /**
     * Returns all three filter buttons to the bordered style with main-colour text; each caller
     * then highlights one.
     */
    private void resetFilterButtons(){
        mAllBtn.setBackgroundResource(R.drawable.round_border_main);
        mOnLineBtn.setBackgroundResource(R.drawable.round_border_main);
        mOffLineBtn.setBackgroundResource(R.drawable.round_border_main);
        mAllBtn.setTextColor(getResources().getColor(R.color.color_main));
        mOnLineBtn.setTextColor(getResources().getColor(R.color.color_main));
        mOffLineBtn.setTextColor(getResources().getColor(R.color.color_main));
    }
}
