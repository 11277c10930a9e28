/*
 * Shows one customer's profile and, beneath it, a pager of tabs chosen by radio buttons. onCreate
 * reads the MyCustomer passed in the intent and the Org and User saved in preferences, wires the
 * radio group to the pager and calls loadInfo. loadInfo posts the encoded CustomerData. showInfo
 * parses the reply, fills the header views, builds the fragment list, and installs the adapter and
 * page listener. The radio listener and PageChangeListener map indexes in opposite directions,
 * both based on hasBuyGoods, so the two mappings must change together.
 */
package com.synerio.palychannelbusiness.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.ErrorUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.util.StringUtils;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.activity.ImageActivity;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.CustomerData;
import com.synerio.palychannelbusiness.view.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Customer details: the header comes from Customer/Info, and below it a pager has a product tab
 * (only when the customer bought goods), then play records and recharge records.
 */
public class CustomerDetailActivity extends BaseActivity {

    @BindView(R.id.headImg)
    CircleImageView mHeadImg;
    @BindView(R.id.nickname)
    TextView mNickNameTv;
    @BindView(R.id.phone)
    TextView mPhoneTv;
    @BindView(R.id.user_type)
    TextView mUserTypeTv;
    @BindView(R.id.total_price)
    TextView mTotalPriceTv;
    @BindView(R.id.total_pay)
    TextView mTotalPayTv;
    @BindView(R.id.balance)
    TextView mBalanceTv;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_pdu)
    RadioButton mRbPdu;
    @BindView(R.id.rb_play)
    RadioButton mRbPlay;
    @BindView(R.id.rb_pay)
    RadioButton mRbPay;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Comes from the intent extra "customer"; showInfo copies the fetched nickname and photo onto
     * it before handing it to the fragments.
     */
    private MyCustomer customer;
    /**
     * Filled only in showInfo; FragmentAdapter reads it directly, so its order is the page order.
     */
    private List<Fragment> fragments;
    /**
     * Set in showInfo when the purchase list is non-empty, and read by both index mappings; while
     * it is false, every tab index shifts down by one.
     */
    private boolean hasBuyGoods;
    private Org org;
    private User user;
    /**
     * The profile returned by Customer/Info; it stays null until a successful reply arrives, which
     * openImage checks.
     */
    private User userInfo;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_customer_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("客户详情");
        ButterKnife.bind(this);
        customer = (MyCustomer) getIntent().getSerializableExtra("customer");
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);

        fragments = new ArrayList<>();
        // A limit of 2 keeps two pages on each side alive, so with at most three pages every page
        // stays alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The product tab is only present when the customer bought goods
                if (hasBuyGoods) {
                    // With purchases the pages are product list, info and records at 0, 1 and 2;
                    // for example, checking rb_pay jumps to page 2.
                    switch (checkedId) {
                        case R.id.rb_pdu:
                            // Passing false switches pages without the scroll animation.
                            mViewPager.setCurrentItem(0, false);
                            break;
                        case R.id.rb_play:
                            mViewPager.setCurrentItem(1, false);
                            break;
                        case R.id.rb_pay:
                            mViewPager.setCurrentItem(2, false);
                            break;
                    }
                } else {
                    // Without purchases rb_pdu is hidden, so only play at 0 and pay at 1 are
                    // handled.
                    switch (checkedId) {
                        case R.id.rb_play:
                            mViewPager.setCurrentItem(0, false);
                            break;
                        case R.id.rb_pay:
                            mViewPager.setCurrentItem(1, false);
                            break;
                    }
                }
            }
        });
        loadInfo();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.headImg)
    public void openImage() {
        Intent intent = new Intent(this, ImageActivity.class);
        // Until the info reply has arrived there is no photo URL, so the tap does nothing.
        if (userInfo == null) return;
        intent.putExtra("url", userInfo.getPhoto());
        startActivity(intent);
        // Plays the image_in animation for the screen being opened and none for this one.
        overridePendingTransition(R.anim.image_in, 0);
    }

    private void loadInfo() {
        Request<String> request = NoHttp.createStringRequest("https://service.example/Customer/Info", RequestMethod.POST);
        // The org id is passed in both the first and fifth positions, together with
        // customer.getSeftOrgID() and the current user's id; the fourth argument is null.
        CustomerData data = new CustomerData(
                org.getOrgId(),
                org.getOrgGuid(),
                customer.getSeftOrgID(),
                null,
                org.getOrgId(),
                user.getUserID()
        );
        request.add("data", DataCodec.encode(data));

        // 4000 is the what code passed back to the callbacks, which do not use it here.
        MyApp.requestQueue.add(4000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The body is decoded with the single-argument DataCodec.decode, without reading
                // any response header.
                String json = DataCodec.decode(response.get());
                Logger.log("结果：" + json);
                showInfo(json);
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // The failure becomes a result string and goes through showInfo, so it is reported
                // through the same code and message handling.
                showInfo(ErrorUtils.buildErrorResult(response));
            }
        });
    }

    private void showInfo(String result) {
        ResultData d = MyApp.getJsonParser().fromJson(result, ResultData.class);
        // Only code 0 builds the pages; any other code shows a toast and leaves the pager without
        // an adapter.
        if (d.getCode() == 0) {
            userInfo = MyApp.getJsonParser().fromJson(d.getData(), User.class);
            mNickNameTv.setText(userInfo.getNickName());
            Glide.with(this)
                    .load(userInfo.getPhoto())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.default_head)
                    .into(mHeadImg);

            // "无" is shown when the mobile is empty; otherwise StringUtils.maskPhone formats the
            // number before display.
            String mobile = "无";
            if (!StringUtils.isEmpty(userInfo.getMobile())) {
                mobile = StringUtils.maskPhone(userInfo.getMobile());
            }
            mPhoneTv.setText("手机号：" + mobile);

            mUserTypeTv.setText(userInfo.getFlag());
            // Each amount becomes a string by concatenating "", is formatted, and gets a ￥ prefix.
            mTotalPriceTv.setText("￥" + DataCodec.formatAmount(userInfo.getUseAmount() + ""));
            mTotalPayTv.setText("￥" + DataCodec.formatAmount(userInfo.getRechargeAmount() + ""));
            mBalanceTv.setText("￥" + DataCodec.formatAmount(userInfo.getBlanceAmount() + ""));

            // One Bundle carries the updated customer to both the info and record fragments.
            Bundle b = new Bundle();
            customer.setNickName(userInfo.getNickName());
            customer.setPhoto(userInfo.getPhoto());
            b.putSerializable("customer", customer);
            CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();
            customerInfoFragment.setArguments(b);
            CustomerRecordFragment customerRecordFragment = new CustomerRecordFragment();
            customerRecordFragment.setArguments(b);

            fragments.add(customerInfoFragment);
            fragments.add(customerRecordFragment);

            List<Product> pdus = userInfo.getBuyGoodsList();
            if (pdus != null && pdus.size() > 0) {
                hasBuyGoods = true;
                ProductListFragment productListFragment = new ProductListFragment();
                Bundle b2 = new Bundle();
                b2.putSerializable("pdus", (Serializable) pdus);
                productListFragment.setArguments(b2);
                // Inserting at 0 puts the product list first; for example, a customer with two
                // purchases gets the pages product, info and records, which matches the three-way
                // mapping.
                fragments.add(0, productListFragment);
            } else {
                // Without purchases the product radio is hidden and play is checked, so the first
                // visible button matches page 0.
                mRbPdu.setVisibility(View.GONE);
                mRbPlay.setChecked(true);
            }
            // The adapter is set only after the list is complete, because getCount reads the
            // list's size.
            mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
            mViewPager.addOnPageChangeListener(new PageChangeListener());
        } else {
            showToast(d.getMessage());
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors the radio listener by mapping a page index back to the button for that page,
            // so swiping keeps the radio group in step.
            if (hasBuyGoods) {
                switch (position) {
                    case 0:
                        mRbPdu.setChecked(true);
                        break;
                    case 1:
                        mRbPlay.setChecked(true);
                        break;
                    case 2:
                        mRbPay.setChecked(true);
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        mRbPlay.setChecked(true);
                        break;
                    case 1:
                        mRbPay.setChecked(true);
                        break;
                }
            }
        }
    }

    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from the list instead of creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
