/*
 * Shows an organisation's name and logo together with its device counts, versions and a few status
 * flags on one screen. onCreate reads the saved Org and role operation list from PrefsUtil and
 * fills the name and logo at once. It then posts the org id, encoded by DataCodec, and hands the
 * decoded reply to showAboutInfo, which parses it in two steps. One operation code in the list
 * controls both whether the arrow icon is shown and whether the out-query row opens
 * OutQueryActivity. Any Event posted on the default EventBus while the screen is registered
 * repeats the request, so the values refresh in place.
 */
package com.synerio.palychannelbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.About;
import com.synerio.palychannelbusiness.bean.Event;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关于游乐场
 */
public class AboutActivity extends BaseActivity {

  @BindView(R.id.orgName)
  TextView mOrgName;
  @BindView(R.id.orgLogo)
  ImageView mOrgLogo;
  @BindView(R.id.cashMacNum)
  TextView mCashMacNum;
  @BindView(R.id.cashMacVersion)
  TextView mCashMacVersion;
  @BindView(R.id.status)
  TextView mCashMacStatus;
  @BindView(R.id.checkTicketMacNum)
  TextView mCheckTicketMacNum;
  @BindView(R.id.checkTicketMacVersion)
  TextView mCheckTicketMacVersion;
  @BindView(R.id.queryMacNum)
  TextView mQueryMacNum;
  @BindView(R.id.queryMacVersion)
  TextView mQueryMacVersion;
  @BindView(R.id.handCashMacNum)
  TextView mHandCashMacNum;
  @BindView(R.id.handCashMacVersion)
  TextView mHandCashMacVersion;
  @BindView(R.id.otherSysCard)
  TextView mOtherSysCard;
  @BindView(R.id.img_arrow)
  ImageView mArrowImg;

  /**
   * Loaded in onCreate and read later by requestVersionInfo and openImage, so both depend on
   * onCreate having run first.
   */
  private Org org;
  private List<RoleOperation> operations;

  /**
   * Parses the reply as a ResultData envelope first, where code 0 means success, then parses its
   * data string again as About. Device counts get the suffix 台, cash status shows 开启 when
   * isCashRate is true and 关闭 otherwise, and otherSysCard shows 有 only for exactly 1, so 0 or 2
   * both show 无. On any other code the server message is shown and all views keep their old text.
   */
  private void showAboutInfo(String jsonString) {
    ResultData resultData = MyApp.getJsonParser().fromJson(jsonString, ResultData.class);
    if (resultData.getCode().intValue() == 0) {
      About aboutInfo = MyApp.getJsonParser().fromJson(resultData.getData(), About.class);
      mCashMacNum.setText(aboutInfo.getCashMacNum() + "台");
      mCashMacVersion.setText(aboutInfo.getCashMacVersion() + "");
      mCashMacStatus.setText(aboutInfo.isCashRate() ? "开启" : "关闭");
      mCheckTicketMacNum.setText(aboutInfo.getCheckTicketMacNum() + "台");
      mCheckTicketMacVersion.setText(aboutInfo.getCheckTicketMacVersion() + "");
      mQueryMacNum.setText(aboutInfo.getQueryMacNum() + "台");
      mQueryMacVersion.setText(aboutInfo.getQueryMacVersion() + "");
      mHandCashMacNum.setText(aboutInfo.getHandCashMacNum() + "台");
      mHandCashMacVersion.setText(aboutInfo.getHandCashMacVersion() + "");
      mOtherSysCard.setText(aboutInfo.getOtherSysCard() == 1 ? "有" : "无");
    } else {
      showMessage(resultData.getMessage());
    }
  }

  /**
   * Linear scan that stops at the first RoleOperation whose code equals the given one; an empty
   * list gives false. equals is called on the argument, so a null code stored in the list is just
   * a non-match.
   */
  private boolean hasOperation(String operationCode) {
    boolean hasOperation = false;
    for (int i = 0; i < operations.size(); i++) {
      if (operationCode.equals(operations.get(i).getCode())) {
        hasOperation = true;
        break;
      }
    }
    return hasOperation;
  }

  private void requestVersionInfo() {
    Request<String> request = NoHttp.createStringRequest("https://service.example/Store/YLCVersion", RequestMethod.POST);
    // The whole request body is one encoded "data" parameter built from the org id.
    request.add("data", DataCodec.encode(new OrgData(org.getOrgId())));
    // onStart(int) shows and onFinish(int) dismisses the progress dialog around the call. A failure is only
    // logged, so the screen keeps its old values.
    MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
      @Override
      public void onSucceed(int id, Response<String> httpResult) {
        // The body arrives encoded and must be decoded before showAboutInfo can parse it as JSON.
        String result = DataCodec.decode(httpResult.get(), false);
        Logger.log("结果：" + result);
        showAboutInfo(result);
      }

      @Override
      public void onFailed(int id, Response<String> httpResult) {
        Logger.log("onFailed:" + httpResult.getException().getMessage());
      }

      @Override
      public void onFinish(int id) {
        loadingDialog.dismiss();
      }

      @Override
      public void onStart(int id) {
        loadingDialog.show();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    titleView.setText("关于游乐场");
    // Binding has to happen before the bound fields are first used, for example mOrgName a few
    // lines below.
    ButterKnife.bind(this);
    // Pairs with the unregister in onDestroy; from here on any Event reaches onMessageEvent.
    EventBus.getDefault().register(this);

    org = (Org) PrefsUtil.get(this, "org", null);
    operations = (List<RoleOperation>) PrefsUtil.get(this,"operation",null);
    mOrgName.setText(org.getOrgName());
    Glide.with(this).load(org.getLogoUrl()).asBitmap().centerCrop().placeholder(R.drawable.default_head).into(mOrgLogo);

    // Same operation code that outQueryClick checks, so the arrow appears only where the row
    // actually responds.
    if(hasOperation("Org.CashMacManagement.CashRate")) {
      mArrowImg.setVisibility(View.VISIBLE);
    }

    requestVersionInfo();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * MAIN thread mode lets the handler start a request that later updates views. The event's
   * message is only logged; every Event causes a refresh.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(Event event) {
    Logger.log("onEventMainThread收到了消息" + event.getMsg());
    requestVersionInfo();
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void initLayout() {
    this.setContentView(R.layout.ac_about);
  }

  /**
   * Passes the same logo URL Glide loaded under the "url" extra; image_in animates the new screen
   * in and 0 means this screen plays no exit animation.
   */
  @OnClick(R.id.orgLogo)
  public void openImage() {
    Intent intent = new Intent(this, ImageActivity.class);
    intent.putExtra("url", org.getLogoUrl());
    this.startActivity(intent);
    this.overridePendingTransition(R.anim.image_in,0);
  }

  /**
   * Without the operation the click is silently ignored.
   */
  @OnClick(R.id.out_query_layout)
  public void outQueryClick() {
    if(hasOperation("Org.CashMacManagement.CashRate")) {
      startActivity(new Intent(this,OutQueryActivity.class));
    }
  }
}
