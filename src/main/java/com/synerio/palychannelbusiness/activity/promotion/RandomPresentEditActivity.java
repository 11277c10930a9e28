/*
 * Edits a stored random-gift promotion and posts it to the server. onCreate reads the StoreGift
 * extra "gift", fills the form, and mirrors its values into isOpen, giftCondition, conditionType,
 * timeUnit and pduIds. The radio listeners, the limit dialog and the product picker then keep
 * those fields in step with the user's choices. saveClick checks for empty inputs and then calls
 * submitEdit, which converts the period to minutes, encodes a PromotionData and sends it.
 * onEditResult finishes with RESULT_OK when the server returns code 0 and otherwise shows the
 * server's message.
 */
package com.synerio.palychannelbusiness.activity.promotion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.StoreGift;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.PromotionData;

public class RandomPresentEditActivity extends BaseActivity {
  @BindView(R.id.min_money)
  EditText mMinCashEt;
  @BindView(R.id.max_money)
  EditText mMaxCashEt;
  @BindView(R.id.rb_open)
  RadioButton mOpenRb;
  @BindView(R.id.rb_close)
  RadioButton mCloseRb;
  @BindView(R.id.status_layout)
  RadioGroup mStatusRg;
  @BindView(R.id.rb_type_1)
  RadioButton mType1Rb;
  @BindView(R.id.rb_type_2)
  RadioButton mType2Rb;
  @BindView(R.id.type_layout)
  RadioGroup mTypeRg;
  @BindView(R.id.rb_minute)
  RadioButton mMinuteRb;
  @BindView(R.id.rb_hour)
  RadioButton mHourRb;
  @BindView(R.id.rb_day)
  RadioButton mDayRb;
  @BindView(R.id.date_rg)
  RadioGroup mTimeRg;
  @BindView(R.id.date)
  EditText mTimeEt;
  @BindView(R.id.gift_limit)
  TextView mGiftLimitTv;
  @BindView(R.id.lable1)
  TextView mLable1Tv;
  @BindView(R.id.price)
  EditText mPriceEt;
  @BindView(R.id.lable2)
  TextView mLable2Tv;
  @BindView(R.id.gift_limit_1_layout)
  LinearLayout mLayout1;
  @BindView(R.id.gift_limit_2_layout)
  LinearLayout mLayout2;
  @BindView(R.id.pdu)
  TextView mPduTv;

  /**
   * org and user are read from prefs at the end of onCreate, and submitEdit dereferences both for
   * the org and user ids it sends.
   */
  private Org org;
  private User user;

  private StoreGift storeGift;
  private int isOpen;//状态(0:关闭 1:开启)
  private int conditionType;//（0：不限制 1：单次交易金额限制 2：每日交易次数限制 3：每日交易金额限制 4：指定项目）
  /**
   * Menu items for the limit dialog, indexed by conditionType. The type radio swaps in a four-item
   * array for type 1 and this five-item array for type 2.
   */
  private String[] limitOptions = new String[]{"不限制", "单次交易金额限制", "每日交易次数限制", "每日交易金额限制", "指定项目"};
  /**
   * Holds 1 or 2, following the type radio, and is sent unchanged as the gift condition.
   */
  private int giftCondition = 1;
  private int timeUnit;//时间单位（1:分钟2:小时3:天）
  private String pduIds;//商品编号

  @Override
  public void initLayout() {
    setContentView(R.layout.ac_random_present_edit);
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    titleView.setText("随机赠送修改");
    // The @BindView fields below stay null until this bind runs, so every view access must come
    // after it.
    ButterKnife.bind(this);

    storeGift = (StoreGift) getIntent().getSerializableExtra("gift");
    isOpen = storeGift.getIsOpen();
    // The radios are checked before any listener is attached at the end of onCreate, so the checks
    // fire nothing and isOpen is set directly.
    if (isOpen == 1) {
      mOpenRb.setChecked(true);
    } else {
      mCloseRb.setChecked(true);
    }
    giftCondition = storeGift.getGiftCondition();
    // The dialog array follows the stored condition: type 1 offers four limits and any other value
    // offers all five.
    if (storeGift.getGiftCondition() == 1) {
      mType1Rb.setChecked(true);
      limitOptions = new String[]{"不限制", "单次交易金额限制", "每日交易次数限制", "每日交易金额限制"};
    } else {
      mType2Rb.setChecked(true);
      limitOptions = new String[]{"不限制", "单次交易金额限制", "每日交易次数限制", "每日交易金额限制", "指定项目"};
    }

    mMinCashEt.setText("" + storeGift.getMinCash());
    mMaxCashEt.setText("" + storeGift.getMaxCash());

    // The stored timespan is in minutes and is shown in the largest unit that divides it exactly.
    // For example, 2880 becomes 2 days (unit 3), 120 becomes 2 hours (unit 2) and 90 stays 90
    // minutes (unit 1). A timespan of 0 counts as 0 days.
    int time = storeGift.getTimespan();
    if (time % (24 * 60) == 0) {
      time = time / (24 * 60);
      timeUnit = 3;
      mDayRb.setChecked(true);
    } else if (time % 60 == 0) {
      time = time / 60;
      timeUnit = 2;
      mHourRb.setChecked(true);
    } else {
      timeUnit = 1;
      mMinuteRb.setChecked(true);
    }
    mTimeEt.setText("" + time);

    mPriceEt.setText("" + storeGift.getCondition());

    mPduTv.setText(storeGift.getPduConditionText());
    conditionType = storeGift.getConditionTypeId();
    // conditionType indexes limitOptions directly, so the label shown is the item at that position
    // in the array chosen above.
    mGiftLimitTv.setText(limitOptions[conditionType]);
    // Panel 1, the price field, is shown for limits 1 to 3, with count labels for limit 2 and
    // amount labels otherwise. Panel 2, the product picker, is shown only for limit 4. Limit 0
    // hides both. showGiftLimitDialog repeats the same mapping.
    switch (conditionType) {
      case 0:
        mLayout1.setVisibility(View.GONE);
        mLayout2.setVisibility(View.GONE);
        mLable1Tv.setText("金额");
        mLable2Tv.setText("元以上");
        break;
      case 1:
        mLayout1.setVisibility(View.VISIBLE);
        mLayout2.setVisibility(View.GONE);
        mLable1Tv.setText("金额");
        mLable2Tv.setText("元以上");
        break;
      case 2:
        mLayout1.setVisibility(View.VISIBLE);
        mLayout2.setVisibility(View.GONE);
        mLable1Tv.setText("次数");
        mLable2Tv.setText("次以上");
        break;
      case 3:
        mLayout1.setVisibility(View.VISIBLE);
        mLayout2.setVisibility(View.GONE);
        mLable1Tv.setText("金额");
        mLable2Tv.setText("元以上");
        break;
      case 4:
        mLayout1.setVisibility(View.GONE);
        mLayout2.setVisibility(View.VISIBLE);
        mLable1Tv.setText("金额");
        mLable2Tv.setText("元以上");
        break;
    }
    // pduIds holds the selected product ids. It is passed to the picker and replaced by its
    // result.
    pduIds = storeGift.getPduCondition();

    mStatusRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_open:
            isOpen = 1;
            break;
          case R.id.rb_close:
            isOpen = 0;
            break;
        }
      }
    });
    // Only giftCondition and the dialog items change here. conditionType and the label shown stay
    // as they were until the user picks from the dialog again.
    mTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_type_1:
            giftCondition = 1;
            limitOptions = new String[]{"不限制", "单次交易金额限制", "每日交易次数限制", "每日交易金额限制"};
            break;
          case R.id.rb_type_2:
            giftCondition = 2;
            limitOptions = new String[]{"不限制", "单次交易金额限制", "每日交易次数限制", "每日交易金额限制", "指定项目"};
            break;
        }
      }
    });
    // Only the unit changes here, not the number in mTimeEt. Switching from days to hours with 2
    // entered means 2 hours when saved.
    mTimeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_minute:
            timeUnit = 1;
            break;
          case R.id.rb_hour:
            timeUnit = 2;
            break;
          case R.id.rb_day:
            timeUnit = 3;
            break;
        }
      }
    });

    org = (Org) PrefsUtil.get(this, "org", null);
    user = (User) PrefsUtil.get(this, "user", null);
  }

  @OnClick(R.id.gift_limit)
  public void chooseGiftLimit() {
    showGiftLimitDialog();

  }

  @OnClick(R.id.choose_pdu)
  public void choosePdu() {
    Intent intent = new Intent(this, ChoosePduActivity.class);
    intent.putExtra("pduIds", pduIds);
    // Request code 1005 is matched in onActivityResult to accept the picker's result.
    startActivityForResult(intent, 1005);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The picker returns ids in "ids" and display text in "pdus". The ids are sent as the
    // condition and the text is sent as the shown product list.
    if (resultCode == RESULT_OK && requestCode == 1005) {
      pduIds = data.getStringExtra("ids");
      mPduTv.setText(data.getStringExtra("pdus"));
    }
  }

  /**
   * The dialog lists the current limitOptions, and the tapped index becomes conditionType, so
   * index 4 can be chosen only while type 2 is selected.
   */
  private void showGiftLimitDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setItems(limitOptions, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        Logger.log(limitOptions[i] + "");
        mGiftLimitTv.setText(limitOptions[i]);
        conditionType = i;
        switch (i) {
          case 0://不限制
            mLayout1.setVisibility(View.GONE);
            mLayout2.setVisibility(View.GONE);
            mLable1Tv.setText("金额");
            mLable2Tv.setText("元以上");
            break;
          case 1://单次交易金额限制
            mLayout1.setVisibility(View.VISIBLE);
            mLayout2.setVisibility(View.GONE);
            mLable1Tv.setText("金额");
            mLable2Tv.setText("元以上");
            break;
          case 2://每日交易次数限制
            mLayout1.setVisibility(View.VISIBLE);
            mLayout2.setVisibility(View.GONE);
            mLable1Tv.setText("次数");
            mLable2Tv.setText("次以上");
            break;
          case 3://每日交易金额限制
            mLayout1.setVisibility(View.VISIBLE);
            mLayout2.setVisibility(View.GONE);
            mLable1Tv.setText("金额");
            mLable2Tv.setText("元以上");
            break;
          case 4://指定项目
            mLayout1.setVisibility(View.GONE);
            mLayout2.setVisibility(View.VISIBLE);
            mLable1Tv.setText("金额");
            mLable2Tv.setText("元以上");
            break;
        }
      }
    });
    builder.create().show();
  }

  @OnClick(R.id.btn_save)
  public void saveClick() {
    String minCash = mMinCashEt.getText().toString();
    String maxCash = mMaxCashEt.getText().toString();
    if (StringUtils.isEmpty(minCash) || StringUtils.isEmpty(maxCash)) {
      showToast("请输入赠送金额");
      return;
    }
    String time = mTimeEt.getText().toString();
    if (StringUtils.isEmpty(time)) {
      showToast("请输入赠送有效期");
      return;
    }
    String price = mPriceEt.getText().toString();
    // An empty price blocks the save for limits 1, 3 and 4 with an amount message and for limit 2
    // with a count message. Limit 0 passes, because submitEdit does not read the price in that
    // case.
    if (StringUtils.isEmpty(price)) {
      if (conditionType == 1 || conditionType == 3 || conditionType == 4) {
        showToast("请输入金额");
        return;
      } else if (conditionType == 2) {
        showToast("请输入次数");
        return;
      }
    }

    submitEdit();
  }

  private void submitEdit() {
    final Request<String> request = NoHttp.createStringRequest("https://api.example/Promotion/EditStoreGift", RequestMethod.POST);
    // The entry is parsed as a count of the selected unit and then scaled. For example, 3 with
    // unit 2 becomes 180.
    int time = Integer.parseInt(mTimeEt.getText().toString());
    // the server expects the validity period in minutes
    switch (timeUnit) {
      case 1:
        break;
      case 2:
        time *= 60;
        break;
      case 3:
        time *= 60 * 24;
        break;
    }
    // The price sent is 0 for limit 0 without reading the field. The min and max amounts and the
    // price are sent as whole integers.
    PromotionData promotionData = new PromotionData(org.getOrgId(), user.getUserID(), user.getUserID(), isOpen, giftCondition, conditionType, conditionType == 0 ? 0 : Integer.parseInt(mPriceEt.getText().toString()),
            pduIds, mPduTv.getText().toString(), Integer.parseInt(mMinCashEt.getText().toString()), Integer.parseInt(mMaxCashEt.getText().toString()), time);
    // The PromotionData is encoded by DataCodec and sent as the single form parameter "data".
    request.add("data", DataCodec.encode(promotionData));
    // onStart and onFinish show and dismiss the loading dialog around the request. A failure is
    // only logged, so the form stays open with its input.
    MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
      @Override
      public void onStart(int what) {
        loadingDialog.show();
      }

      @Override
      public void onSucceed(int what, Response<String> response) {
        // The response body is decoded with DataCodec before it is parsed as JSON in onEditResult.
        String data = DataCodec.decode(response.get(), false);
        Logger.log("结果：" + data);
        onEditResult(data);
      }

      @Override
      public void onFinish(int what) {
        loadingDialog.dismiss();
      }

      @Override
      public void onFailed(int what, Response<String> response) {
        Logger.log("onFailed:" + response.getException().getMessage());
      }
    });
  }

  private void onEditResult(String result) {
    ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
    // Code 0 means success. The caller receives RESULT_OK and this screen closes, and any other
    // code keeps the form open and shows the server's message.
    if (resultData.getCode() == 0) {
      showToast("修改成功");
      setResult(RESULT_OK);
      finish();
    } else {
      showToast(resultData.getMessage());
    }
  }
}
