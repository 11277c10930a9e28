/*
 * Lets a logged-in user either look up customers by keyword or look up one pay order by its ID and
 * refund it. The session objects org, user and operations are read from preferences in onCreate,
 * and every request builder then needs them. searchType is toggled by the two tab buttons and
 * decides whether searchClick sends the typed text to searchCustomers or to queryOrder; a scan
 * result also goes to queryOrder. A successful queryOrder stores the order that refundOrder later
 * reads, and refundClick allows the refund only when the "Org.Refund" operation code is present.
 */
package com.synerio.palychannelbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.adapter.CustomerListAdapter;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.bean.Order;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.SearchCustomerList;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrderData;
import com.synerio.palychannelbusiness.params.SearchData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;

import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {
	@BindView(R.id.text)
    EditText mText;
	@BindView(R.id.listView)
    ListView mListView;
	@BindView(R.id.order_layout)
	LinearLayout mOrderLayout;
	@BindView(R.id.orderId)
    TextView mOrderIdTv;
	@BindView(R.id.orderTime)
	TextView mOrderTimeTv;
	@BindView(R.id.orderCash)
	TextView mOrderCashTv;
	@BindView(R.id.btn_user)
    Button mUserBtn;
	@BindView(R.id.btn_order)
    Button mOrderBtn;

    /**
     * Rows from the last successful customer search. The item click listener indexes into this
     * list by list position, so it must stay in step with the adapter being shown.
     */
    private List<MyCustomer> customers;
    private CustomerListAdapter adapter;
    private Org org;
    private User user;
    private List<RoleOperation> operations;
    /**
     * Set only by a successful queryOrder. refundOrder reads its pay order ID, so this must be set
     * before a refund is sent.
     */
    private Order order;
    /**
     * Starts at 1, so the screen opens in customer mode. Only userBtnClick and orderBtnClick
     * change it.
     */
    private int searchType = 1;//1-搜索用户 2 -搜索订单


    @Override
    public void initLayout() {
        setContentView(R.layout.ac_search_back);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleView and titleRightBtn are used before ButterKnife.bind, so they must already be
        // set up once super.onCreate returns. This class's own annotated views are bound on the
        // next lines.
        titleView.setText("搜索");
        titleRightBtn.setImageResource(R.drawable.icon_scan);
        ButterKnife.bind(this);
        // Each value is cast back from whatever was stored under its key. The request builders and
        // hasPermission use these values without null checks, so a stored session is a
        // precondition for this screen.
        org = (Org) PrefsUtil.get(SearchActivity.this,"org",null);
        user = (User) PrefsUtil.get(SearchActivity.this,"user",null);
        operations = (List<RoleOperation>) PrefsUtil.get(SearchActivity.this,"operation",null);

        // Opens the customer detail screen for the tapped row. The MyCustomer at the same position
        // in customers is passed as the "customer" extra.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this,com.synerio.palychannelbusiness.activity.customer.CustomerDetailActivity.class);
                intent.putExtra("customer",customers.get(position));
                startActivity(intent);
            }
        });
    }


    /**
     * Posts the keyword search as an encoded "data" parameter. On success it replaces the list
     * adapter with the returned rows.
     */
    private void searchCustomers(String keyWord) {
        Request request = NoHttp.createStringRequest("https://api.shop.example/Customer/SearchList", RequestMethod.POST);
        SearchData searchData = new SearchData(org.getOrgId(), keyWord, 1, 1000,org.getOrgId(),user.getUserID());
		String data = DataCodec.encode(searchData);
		request.add("data",data);
        // 120 is the request id handed back to each callback. onStart and onFinish wrap the call
        // with the shared loading dialog, so it closes on both success and failure.
        MyApp.requestQueue.add(120, request,  new OnResponseListener<String>(){

            @Override
            public void onStart(int requestId) {
                loadingDialog.show();
            }


            @Override
            public void onSucceed(int requestId, Response<String> response) {
                // The GZip response header tells DataCodec.decode whether the body is compressed.
                // Boolean.valueOf gives true only for "true" in any case; any other value, or
                // null, gives false.
                boolean gzip =Boolean.valueOf(response.getHeaders().getValue("GZip",0));
				String body = DataCodec.decode(response.get(),gzip);
				Logger.log("结果：" + body);
                ResultData resultData = MyApp.getJsonParser().fromJson(body, ResultData.class);
                // Code 0 marks success. The data field holds a second JSON string, which is parsed
                // again into SearchCustomerList.
                if (resultData.getCode() == 0){
                    SearchCustomerList searchCustomerList = MyApp.getJsonParser().fromJson(resultData.getData(),SearchCustomerList.class);
                    customers = searchCustomerList.getRows();
                    // A null or empty row list clears the adapter, so results from an earlier
                    // search no longer show, and a no-data toast appears instead.
                    if (customers!= null && customers.size()>0) {
                        adapter = new CustomerListAdapter(SearchActivity.this,customers);
                        mListView.setAdapter(adapter);
                    }else {
                        mListView.setAdapter(null);
                        showToast("无数据");
                    }
                }else {
                    // Any nonzero code shows the server's message and leaves the current list as
                    // it was.
                    showToast(resultData.getMessage());
                }

            }


            @Override
            public void onFinish(int requestId) {
                loadingDialog.dismiss();
            }


            @Override
            public void onFailed(int requestId, Response<String> response) {

                Logger.log("onFailed:" + response.getException().getMessage());
                // ErrorUtils turns the failed response into text for the user.
                showToast(ErrorUtils.getErrorMessage(response));
            }
        });
    }


	/**
	 * Looks up a single pay order by ID. On success it caches the order for refundOrder, fills the
	 * ID, time and amount text views, then makes the order panel visible.
	 */
	private void	queryOrder(final String orderId) {
		Request request = NoHttp.createStringRequest("https://api.shop.example/Order/QueryOrderByPayOrderId",RequestMethod.POST);
		String data = DataCodec.encode(new OrderData(org.getOrgId(),orderId,user.getUserID()));
		request.add("data",data);
		MyApp.requestQueue.add(122,request,new OnResponseListener<String>() {
			@Override
			public void onStart(int requestId) {
				loadingDialog.show();
			}

			@Override
			public void onSucceed(int requestId, Response<String> response) {
				boolean gzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
				String body = DataCodec.decode(response.get(), gzip);
				Logger.log("结果：" + body);
				ResultData resultData = MyApp.getJsonParser().fromJson(body, ResultData.class);
				if (resultData.getCode() == 0) {
					// Overwrites the cached order, so a later refund targets the most recently
					// found order. A nonzero code keeps the previous order.
					order = MyApp.getJsonParser().fromJson(resultData.getData(), Order.class);
					mOrderIdTv.setText("订单号：" + order.getPayOrderId());
					mOrderTimeTv.setText("支付时间：" + order.getPayTime());
					mOrderCashTv.setText("支付金额：￥" + order.getPayCash());
					mOrderLayout.setVisibility(View.VISIBLE);
				} else {
					showToast(resultData.getMessage());
				}
			}


			@Override
			public void onFinish(int requestId) {
				loadingDialog.dismiss();
			}


			@Override
			public void onFailed(int requestId, Response<String> response) {
				Logger.log("onFailed:" + response.getException().getMessage());
				showToast(ErrorUtils.getErrorMessage(response));
			}
		});
	}


	/**
	 * Sends a refund for the cached order's pay order ID, together with the org ID, the user ID
	 * (passed twice) and the fixed text "退款". Success only shows a toast; the order panel and the
	 * cached order stay as they are.
	 */
	private void refundOrder () {
		Request request = NoHttp.createStringRequest("https://api.shop.example/Refund/PayOrderId",RequestMethod.POST);
		String data = DataCodec.encode(new OrderData(org.getOrgId(),order.getPayOrderId(),user.getUserID(),"退款",user.getUserID()));
		request.add("data",data);
		MyApp.requestQueue.add(124,request,new OnResponseListener<String>() {
			@Override
			public void onStart(int requestId) {
				loadingDialog.show();
			}

			@Override
			public void onSucceed(int requestId, Response<String> response) {
				boolean gzip = Boolean.valueOf(response.getHeaders().getValue("GZip", 0));
				String body = DataCodec.decode(response.get(), gzip);
				Logger.log("结果：" + body);
				ResultData resultData = MyApp.getJsonParser().fromJson(body, ResultData.class);
				if (resultData.getCode() == 0) {
					showToast("退款成功");
				} else {
					showToast(resultData.getMessage());
				}
			}


			@Override
			public void onFinish(int requestId) {
				loadingDialog.dismiss();
			}


			@Override
			public void onFailed(int requestId, Response<String> response) {
				Logger.log("onFailed:" + response.getException().getMessage());
				showToast(ErrorUtils.getErrorMessage(response));
			}
		});
	}


    /**
     * Scans the stored operations in order for an exact code match and stops at the first hit. An
     * empty list yields false. For example, operations with codes "Org.View" and "Org.Refund"
     * checked against "Org.Refund" return true on the second item.
     */
    private boolean hasPermission(String code){
        boolean has = false;
        for (int i=0;i<operations.size();i++){
            if (code.equals(operations.get(i).getCode())){
                has = true;
                break;
            }
        }
        return has;
    }

    @OnClick(R.id.title_right_btn)//扫一扫
    public void scanClick(){
        // Request code 102 is matched in onActivityResult, which sends the scanned text into an
        // order lookup.
        startActivityForResult(new Intent(SearchActivity.this,ScanActivity.class),102);
    }


    @OnClick(R.id.btn_user)
    public void userBtnClick(){
        // Customer mode highlights the user tab, clears the input, shows the list and hides the
        // order panel. The scan button is hidden because scanning feeds only order lookups.
        searchType = 1;
        mUserBtn.setBackgroundResource(R.drawable.round_bg_main);
        mUserBtn.setTextColor(getResources().getColor(R.color.color_fff));
        mOrderBtn.setBackgroundResource(R.drawable.round_border_main);
        mOrderBtn.setTextColor(getResources().getColor(R.color.color_main));
		mText.setText("");
        mText.setHint("请输入手机号或用户昵称");
        mListView.setVisibility(View.VISIBLE);
		mOrderLayout.setVisibility(View.GONE);
        titleRightBtn.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.btn_order)
    public void orderBtnClick(){
        // Order mode mirrors userBtnClick: the list is hidden and the scan button shown. The order
        // panel stays hidden until a query succeeds.
        searchType = 2;
        mUserBtn.setBackgroundResource(R.drawable.round_border_main);
        mUserBtn.setTextColor(getResources().getColor(R.color.color_main));
        mOrderBtn.setBackgroundResource(R.drawable.round_bg_main);
        mOrderBtn.setTextColor(getResources().getColor(R.color.color_fff));
		mText.setText("");
		mText.setHint("请输入订单号");
        mListView.setVisibility(View.GONE);
		mOrderLayout.setVisibility(View.GONE);
        titleRightBtn.setVisibility(View.VISIBLE);

    }


    @OnClick(R.id.btn_search)
    public void searchClick(){
        // Both modes read the same EditText. StringUtils.isEmpty decides whether a prompt toast is
        // shown instead of a request being sent.
        if (searchType == 1) {
            String keyWord = mText.getText().toString();
            if (StringUtils.isEmpty(keyWord)) {
                showToast("请输入手机号或昵称");
            }else {
                searchCustomers(keyWord);
            }
		}else {
            String orderId = mText.getText().toString();
            if (StringUtils.isEmpty(orderId)) {
                showToast("请输入订单号");
            }else {
				queryOrder(orderId);
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void refundClick() {
		// The refund request is sent only when the stored operations contain "Org.Refund";
		// otherwise a no-permission toast is shown.
		if (!hasPermission("Org.Refund")) {
			showToast("没有权限");
        }else {
			refundOrder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns a different result code and is ignored.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case 102:
                    String payOrderId = data.getStringExtra("result");
                    Logger.log("code:" + payOrderId);
                    // Text starting with "http" is treated as a link rather than an order number
                    // and is rejected with a toast. Anything else is put into the input box and
                    // queried straight away.
                    if (payOrderId.startsWith("http")){
                        showToast("请扫描订单号");
                    }else {
						mText.setText(payOrderId);
						queryOrder(payOrderId);
                    }
                    break;
            }
        }
    }

}
