/*
 * Lets a user bind a terminal to a product for an organization. After the max-count entry is
 * checked, it asks the server to begin binding, shows the returned scan code as a QR image, then
 * polls every two seconds until the scan is reported. The user, org and product come from the
 * launching intent and feed both requests. The terminal id from the bind reply is stored and sent
 * by each poll, so polling must follow a successful bind. A shared state string is cleared on
 * destroy to stop any pending poll, and the replies swap the product, code and result layouts in
 * turn.
 */
package com.synerio.palychannelbusiness.activity.terminal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.synerio.palychannelbusiness.bean.ScanCode;
import com.synerio.palychannelbusiness.bean.ScanCodeResult;
import com.synerio.palychannelbusiness.bean.Terminal;
import com.synerio.palychannelbusiness.bean.TerminalScan;
import com.synerio.palychannelbusiness.bean.TerminalScanResult;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.TerminalData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.QrCodeUtils;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.view.CircleImageView;

public class TerminalAddActivity extends BaseActivity {
    private User user;
    private Org org;
    private Product product;
    private LinearLayout pduLayout;
    private TextView pduNameLabel;
    private EditText maxCountInput;
    private Button confirmButton;
    private LinearLayout resultLayout;
    private LinearLayout codeLayout;
    private CircleImageView headImg;
    private TextView terminalCodeText;
    private TextView orgNameText;
    private TextView pduNameText;
    private TextView statusText;
    private TextView maxCountTv;
    private TextView editTimeText;
    private TextView usernameText;
    private TextView codeText;
    private ImageView qrCodeImage;
    /**
     * Only null is tested, so any non-null text lets polling continue; each delayed poll reads it
     * just before firing.
     */
    private String runningState = "Running";//轮询请求状态
    /**
     * Set from the bind reply in showScanCode and sent by every poll request; it stays 0 until a
     * bind succeeds.
     */
    private int terminalId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes any poll already posted to the handler skip its request, so no
        // new call starts after the screen is gone; a request already in flight is not stopped
        // here.
        runningState = null;//将轮询请求置为停止
    }

    /**
     * 生成二维码
     */
    private void showScanCode(String result) {
        // A code of 0 means success; any other code only shows the server message, and no polling
        // starts.
        ScanCodeResult scanCodeResult = MyApp.getJsonParser().fromJson(result, ScanCodeResult.class);
        if (scanCodeResult.getCode() == 0) {
            ScanCode scanCode = scanCodeResult.getData();
            // The same scan string is drawn as a 500 by 500 pixel QR bitmap and also shown as
            // text.
            Bitmap bitmap = QrCodeUtils.encode(scanCode.getScanCode(), 500, 500);
            qrCodeImage.setImageBitmap(bitmap);//显示二维码
            codeText.setText(scanCode.getScanCode());//显示二维码
            pduLayout.setVisibility(View.GONE);//隐藏产品页面
            codeLayout.setVisibility(View.VISIBLE);//显示二维码视图
            // Must be stored before the first poll fires, since pollScanStatus sends it.
            terminalId = scanCode.getScanCodeTerminalId();
            // The first poll waits 2000 ms, and the runnable checks the flag again so a screen
            // closed in that gap sends nothing.
            new Handler().postDelayed(new Runnable() {//开启二维码轮询状态
                @Override
                public void run() {
                    if (runningState != null) {
                        pollScanStatus();
                    }
                }
            }, 2000L);
        } else {
            showMessage(scanCodeResult.getMessage());
        }
    }

    /**
     * 解析并显示设备信息
     */
    private void showTerminalInfo(String result) {
        TerminalScanResult scanResult = MyApp.getJsonParser().fromJson(result, TerminalScanResult.class);

        if (scanResult.getCode() == 0) {
            TerminalScan scan = scanResult.getData();
            // An isExecute of 1 means the code has been scanned; any other value counts as not yet
            // scanned, and polling goes on.
            if (scan.getResult().getIsExecute() == 1) {//如果已经扫码
                //扫码并判断是否成功
                if (scan.getResult().getIsSucceed() == 1) {
                    // Reached only when isExecute and isSucceed are both 1; this is the one branch
                    // that fills the result card and hides the QR view, and it schedules no
                    // further poll.
                    Terminal terminal = scan.getTerminal();
                    terminalCodeText.setText("设备：" + terminal.getTerminalNum());
                    orgNameText.setText("商家：" + terminal.getOrgName());
                    pduNameText.setText("产品：" + terminal.getPduName());
                    statusText.setText("状态：" + terminal.getDelFlag());
                    maxCountTv.setText("最大承载数：" + terminal.getMaxCount());
                    editTimeText.setText("配置时间：" + terminal.getEditTime());
                    usernameText.setText("配置者：" + terminal.getUserName());
                    //获取头像
                    Glide.with(this)
                            .load(terminal.getPhoto())
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.drawable.default_head)
                            .into(headImg);
                    resultLayout.setVisibility(View.VISIBLE);
                    codeLayout.setVisibility(View.GONE);
                } else {
                    // A scan that ran but did not succeed shows the message and ends polling,
                    // since nothing reschedules from this branch.
                    showMessage(scanResult.getMessage());
                }
            } else {//如果还未扫码
                // This and pollScanStatus call each other, giving about one request every 2 s plus
                // response time until a scan, an error code, a failed request or destroy ends the
                // loop.
                new Handler().postDelayed(new Runnable() {//开启二维码轮询状态
                    @Override
                    public void run() {
                        if (runningState != null) {
                            pollScanStatus();
                        }
                    }
                }, 2000L);
            }
        } else {
            showMessage(scanResult.getMessage());
        }
    }

    /**
     * 绑定终端
     */
    private void bindTerminal(int maxCount) {
        // Sends the product, user and org ids and guids with the entered max count; the org id and
        // user id each appear twice in the argument list.
        Request<String> request = NoHttp.createStringRequest("https://api.example/Scan/TerminalBind_Begin", RequestMethod.POST);
        request.add("data", DataCodec.encode(new TerminalData(product.getPduId(), product.getPduGuid(), user.getUserID(),
                user.getUserGuid(), org.getOrgId(), org.getOrgGuid(), maxCount, org.getOrgId(), user.getUserID())));
        MyApp.requestQueue.add(1000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Only the bind request shows the loading dialog, and onFinish dismisses it
                // whether the request succeeded or failed.
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The reply body goes through DataCodec.decode before JSON parsing, matching the
                // encoded data parameter sent.
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                showScanCode(result);
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed bind is only logged, so the user stays on the product page with no
                // message.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    /**
     * Looks up views by id, so the content view must already be set; the confirm button sends taps
     * to onClick.
     */
    private void initViews() {
        pduLayout = findViewById(R.id.ll_pdu);
        pduNameLabel = findViewById(R.id.choose_pduName);
        maxCountInput = findViewById(R.id.maxCount);
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        resultLayout = findViewById(R.id.ll_result);
        codeLayout = findViewById(R.id.ll_code);
        headImg = findViewById(R.id.headImg);
        terminalCodeText = findViewById(R.id.termina_code);
        orgNameText = findViewById(R.id.orgName);
        pduNameText = findViewById(R.id.pduName);
        statusText = findViewById(R.id.status);
        maxCountTv = findViewById(R.id.maxCountTv);
        editTimeText = findViewById(R.id.edit_time);
        usernameText = findViewById(R.id.username);
        codeText = findViewById(R.id.code);
        qrCodeImage = findViewById(R.id.qr_code);
    }

    /**
     * 轮询查找扫码状态
     */
    private void pollScanStatus() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/Scan/ScanCode_Terminal_Monitor", RequestMethod.POST);
        // Uses the three-argument TerminalData built from the stored terminalId, the org id and
        // the user id.
        request.add("data", DataCodec.encode(new TerminalData(terminalId, org.getOrgId(), user.getUserID())));
        MyApp.requestQueue.add(1000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                showTerminalInfo(result);
            }

            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed poll is only logged and schedules no retry, so the QR view stays shown
                // with polling stopped.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_terminal_add);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm://确定按钮
                String maxCount = maxCountInput.getText().toString();
                if (StringUtils.isEmpty(maxCount)) {
                    showMessage("请输入最大承载数");
                } else {
                    // The accepted range is 1 to 9999 inclusive: "0" and "10000" are rejected, and
                    // "9999" is bound. More than four digits is rejected before it is parsed.
                    if (maxCount.length() > 4 || Integer.valueOf(maxCount) > 9999 || Integer.valueOf(maxCount) < 1) {
                        showMessage("请输入1-9999");
                    } else {
                        // The value passed is the one just checked, so an entry of "25" binds with
                        // a max count of 25.
                        bindTerminal(Integer.valueOf(maxCount));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // All three extras are required: product is read just below, and user and org are read by
        // both requests.
        user = (User) getIntent().getSerializableExtra("user");
        org = (Org) getIntent().getSerializableExtra("org");
        product = (Product) getIntent().getSerializableExtra("product");
        titleView.setText(product.getPduName());
        pduNameLabel.setText("产品：" + product.getPduName());
    }
}
