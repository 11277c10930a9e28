/*
 * Lists the venue's projects and drives its ticket-check machines. onCreate binds the views with
 * ButterKnife, reads the saved user and org, and requests the project list. showProducts keeps
 * that list in products and shows the names as single-choice rows. The add button passes the
 * checked project, with user and org, to TerminalAddActivity. Query, start and stop each post one
 * command code through sendCommand, and showCommandResult turns the reply into a message.
 */
package com.synerio.palychannelbusiness.activity.terminal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.bean.ProductCount;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.TerminalExecute;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.params.TerminalData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket-check machines of the venue: pick a project to bind a new machine to it, or send the
 * machines a query, start or stop command.
 */
public class TerminalActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView mListView;
    private User user;
    private Org org;
    /**
     * Set only after the project list loads; addClick indexes it with the checked row, whose order
     * matches the names shown.
     */
    private List<Product> products;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_terminal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("设备管理");
        // Fills mListView and hooks up the @OnClick methods; the project reply uses mListView, so
        // binding must happen before the request is sent.
        ButterKnife.bind(this);
        user = (User) PrefsUtil.get(this, "user", null);
        org = (Org) PrefsUtil.get(this, "org", null);
        loadProducts();
    }

    /**
     * 加载游乐场的项目列表
     */
    private void loadProducts() {
        Request<String> request = NoHttp.createStringRequest("https://api.vendor.example/Pdu/GetPduList", RequestMethod.POST);
        request.add("data", DataCodec.encode(new OrgData(org.getOrgId(), org.getOrgGuid(), 100, 1, user.getUserID())));
        // 3000 is the what code the callbacks receive; the command request uses 3001.
        MyApp.requestQueue.add(3000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                showProducts(result);
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failures are logged and also shown as a toast whose text ErrorUtils picks from
                // the response.
                Logger.log("onFailed:" + response.getException().getMessage());
                showToast(ErrorUtils.getMessageRes(response));
            }
        });
    }

    private void showProducts(String result) {
        ResultData r = MyApp.getJsonParser().fromJson(result, ResultData.class);
        // Code 0 means success; the data string is parsed again into ProductCount, whose rows
        // become the projects.
        if (r.getCode().intValue() == 0) {
            ProductCount count = MyApp.getJsonParser().fromJson(r.getData(), ProductCount.class);
            products = count.getRows();
            List<String> names = new ArrayList<>();
            for (Product p : products) {
                names.add(p.getPduName());
            }
            // The single-choice row layout shows a check mark; getCheckedItemPosition in addClick
            // reads which row is checked.
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        } else {
            showMessage(r.getMessage());
        }
    }

    @OnClick(R.id.add)
    public void addClick() {
        int position = mListView.getCheckedItemPosition();
        // INVALID_POSITION means no row is checked, which is also the case before the list has
        // loaded.
        if (position == ListView.INVALID_POSITION) {
            showMessage("请选择项目");
        } else {
            Intent intent = new Intent(this, TerminalAddActivity.class);
            intent.putExtra("user", user);
            intent.putExtra("org", org);
            // User, org and the chosen Product are passed as extras for TerminalAddActivity.
            intent.putExtra("product", products.get(position));
            startActivity(intent);
        }
    }

    @OnClick(R.id.query)
    public void queryClick() {
        sendCommand("1");//查询
    }

    @OnClick(R.id.start)
    public void startClick() {
        sendCommand("2");//启动
    }

    @OnClick(R.id.stop)
    public void stopClick() {
        sendCommand("3");//停止
    }

    /**
     * 向游乐场的验票设备发送指令
     */
    private void sendCommand(String scanCodeTypeId) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Scan/ScanCode_Terminal_Execute", RequestMethod.POST);
        // The command code and the user and org ids are packed into TerminalData and sent encoded
        // in the data parameter.
        request.add("data", DataCodec.encode(new TerminalData(scanCodeTypeId, user.getUserID(), user.getUserGuid(),
                org.getOrgId(), org.getOrgGuid(), org.getOrgId(), user.getUserID())));
        MyApp.requestQueue.add(3001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog covers the whole command round trip and is dismissed in onFinish.
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                showCommandResult(result);
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                showToast(ErrorUtils.getMessageRes(response));
            }
        });
    }

    private void showCommandResult(String result) {
        ResultData r = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if (r.getCode().intValue() == 0) {
            TerminalExecute execute = MyApp.getJsonParser().fromJson(r.getData(), TerminalExecute.class);
            // Integer.valueOf(1).equals tolerates a null flag, which counts as not 1. Example:
            // isExecute 1 with isSucceed 0 gives the failure message; isExecute null or 0 gives
            // the not-executed message whatever isSucceed holds.
            if (!Integer.valueOf(1).equals(execute.getIsExecute())) {
                showMessage("设备未执行");
            } else if (Integer.valueOf(1).equals(execute.getIsSucceed())) {
                showMessage("执行成功");
            } else {
                showMessage("执行失败");
            }
        } else {
            // A non-zero code shows the server's message instead of any execution result.
            showMessage(r.getMessage());
        }
    }

    /**
     * Required by BaseActivity; the buttons are bound through TerminalActivity_ViewBinding.
     */
    @Override
    public void onClick(View v) {

    }
}
