/*
 * Home tab of the main screen. When its view is created it binds the views, starts a banner
 * carousel with a local placeholder image, and restores the user, store (org) and role operations
 * from preferences. It then sends two POST requests: one for banner items and one for the current
 * store's home figures. Each reply is decoded with DataCodec, parsed as ResultData JSON, and
 * pushed into the banner or the income and usage text views. The shared refreshing flag decides
 * whether a home-data load shows the loading dialog or only the swipe spinner. Tapping the store
 * name opens a picker whose result swaps org and reloads; other taps open detail screens, two of
 * them gated by role operation codes.
 */
package com.synerio.palychannelbusiness.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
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
import com.synerio.palychannelbusiness.activity.ChangeCardDetailActivity;
import com.synerio.palychannelbusiness.activity.MainActivity;
import com.synerio.palychannelbusiness.activity.SwitchActivity;
import com.synerio.palychannelbusiness.activity.WebViewActivity;
import com.synerio.palychannelbusiness.activity.YesterdayIncomeActivity;
import com.synerio.palychannelbusiness.activity.customer.MyCustomerActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeOfflineActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeOnlineActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeTotalActivity;
import com.synerio.palychannelbusiness.activity.promotion.PromotionActivity;
import com.synerio.palychannelbusiness.activity.servicerecord.ServiceRecordActivity;
import com.synerio.palychannelbusiness.activity.terminal.TerminalActivity;
import com.synerio.palychannelbusiness.bean.BannerList;
import com.synerio.palychannelbusiness.bean.HomeData;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.OrgData;
import com.synerio.palychannelbusiness.view.LoadingDialog;
import com.synerio.palychannelbusiness.view.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainHomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnBannerClickListener {

    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_switch)
    TextView mSwitchTv;
    @BindView(R.id.tv_yesterday)
    TextView mYesterdayTv;
    @BindView(R.id.tv_today)
    TextView mTodayTv;
    @BindView(R.id.change_card_layout)
    LinearLayout mChangeCardLayout;
    @BindView(R.id.change_card_today)
    TextView mChangeCardTodayTv;
    @BindView(R.id.change_card_yesterday)
    TextView mChangeCardYesterdayTv;
    @BindView(R.id.tv_income_online)
    TextView mIncomeOnlineTv;
    @BindView(R.id.tv_income_offline)
    TextView mIncomeOfflineTv;
    @BindView(R.id.tv_service_record)
    TextView mServiceRecordTv;
    @BindView(R.id.tv_new_user)
    TextView mNewUserTv;

    /**
     * Only used to pass the user id to the store picker.
     */
    private User user;
    private Org org;
    /**
     * Set to true when a pull-to-refresh starts. While it is true, home-data loads skip
     * loadingDialog and end by stopping the swipe spinner. It is set back to false before the
     * reload that follows a store switch.
     */
    private boolean refreshing;
    private LoadingDialog loadingDialog;
    /**
     * Role operation codes read from preferences in onCreateView; hasOperation scans this list.
     */
    private List<RoleOperation> operations;
    /**
     * Banner items from the last successful banner response, null until then; carousel position n
     * is read as element n-1.
     */
    private List<BannerList> banners;
    /**
     * Local drawable shown in the carousel until network images arrive; clicks on it find no link.
     */
    private Integer[] bannerImages = new Integer[]{
            R.drawable.banner
    };

    /**
     * Lets the carousel load each item through Glide. The path is a drawable resource id for the
     * placeholder, or an image URL string once banners load; Glide's load(Object) accepts either.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Sets up the carousel with the placeholder image and this fragment as click listener. start()
     * must come after all setters; loadBanners later replaces the images and calls start() again.
     */
    private void initBanner() {

        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(Arrays.asList(bannerImages));
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.CubeOut);
        //设置指示器位置
        mBanner.setIndicatorGravity(6);
        //设置轮播时间
        mBanner.setDelayTime(2400);
        mBanner.setOnBannerClickListener(this);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    /**
     * Opens the tapped banner's link in WebViewActivity. Positions are treated as 1-based, so
     * position 1 reads banners.get(0). Before banners load, or when the list is empty, every
     * position fails the range check; with 0 items, position 1 > 0 returns.
     */
    @Override
    public void OnBannerClick(int position) {
        Logger.log("banner position:" + position);
        // 网络图片未加载时显示的是本地占位图，没有对应的链接
        if (banners == null || position < 1 || position > banners.size()) {
            return;
        }
        String url = banners.get(position - 1).getLinkUrl();
        // Only links that are non-empty and start with http are opened; anything else is ignored
        // without a message.
        if (!StringUtils.isEmpty(url) && url.startsWith("http")) {
            Intent it = new Intent(getActivity(), WebViewActivity.class);
            it.putExtra("url", url);
            startActivity(it);
        }
    }

    /**
     * Order matters: views are bound before initBanner and the refresh layout use them, org is
     * read before loadHomeData sends its id, and loadingDialog exists before either request's
     * onStart shows it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_main_home, container, false);
        ButterKnife.bind(this, view);
        initBanner();

        // Session state saved under the keys user, org and operation; each falls back to null when
        // absent, and the casts assume those types were stored.
        user = (User) PrefsUtil.get(getActivity(), "user", null);
        org = (Org) PrefsUtil.get(getActivity(), "org", null);
        operations = (List) PrefsUtil.get(getActivity(), "operation", null);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_fff);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The store label is filled only when an org was stored.
        if (org != null)
            mSwitchTv.setText(org.getOrgName());

        loadingDialog = new LoadingDialog(getActivity());

        loadBanners();
        loadHomeData();
        return view;
    }

    /**
     * Posts the current org id, encoded by DataCodec into the data field, and renders the decoded
     * reply. The 2000 passed to requestQueue.add is the id NoHttp hands back as taskId. Reads
     * org.getOrgId(), so org must be set when this runs.
     */
    private void loadHomeData() {
        Request<String> request = NoHttp.createStringRequest("https://api.channel.example/PalyGround/HomeData", RequestMethod.POST);
        request.add("data", DataCodec.encode(new OrgData(org.getOrgId())));
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int taskId) {
                // A pull-to-refresh already shows the swipe spinner, so the modal dialog is only
                // used on first load and after a store switch.
                if (!refreshing)
                    loadingDialog.show();
            }

            @Override
            public void onSucceed(int taskId, Response<String> response) {
                Logger.log("加密：" + response.get());
                // The reply body is encoded and must be decoded before it can be parsed as JSON.
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                renderHomeData(result);
            }

            // Runs after either outcome, so the dialog or the swipe spinner is cleared whether the
            // request succeeded or failed.
            @Override
            public void onFinish(int taskId) {
                if (!refreshing)
                    loadingDialog.dismiss();
                else
                    mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(int taskId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
                // ErrorUtils maps the failed response to a string resource id for the toast.
                showToastRes(ErrorUtils.getMessageRes(response));
            }
        });
    }

    /**
     * Fetches banner items with no parameters. When at least one arrives, it swaps the carousel
     * from the placeholder to their image URLs. It uses 800 as taskId and shows the loading dialog
     * regardless of refreshing. Failures are only logged, which leaves the placeholder up.
     */
    private void loadBanners() {
        Request<String> request = NoHttp.createStringRequest("https://api.channel.example/Banner/List", RequestMethod.POST);
        MyApp.requestQueue.add(800, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int taskId) {
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int taskId, Response<String> response) {
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                // The outer ResultData carries the list as a JSON string in its data field. That
                // string is parsed a second time with a TypeToken so Gson keeps the BannerList
                // element type.
                ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
                TypeToken<List<BannerList>> typeToken = new TypeToken<List<BannerList>>() {
                };
                banners = MyApp.getJsonParser().fromJson(resultData.getData(), typeToken.getType());
                // Image order follows list order, which is the mapping OnBannerClick relies on; an
                // empty or missing list leaves the placeholder showing.
                if (banners != null && banners.size() > 0) {
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < banners.size(); i++) {
                        images.add(banners.get(i).getImgUrl());
                    }
                    mBanner.setImages(images).start();
                }
            }

            @Override
            public void onFinish(int taskId) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int taskId, Response<String> response) {
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    /**
     * Parses the decoded JSON. Code 0 means success; any other code shows the server message as a
     * toast. A successful reply with empty data leaves the screen unchanged.
     */
    private void renderHomeData(String result) {

        ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
        if (resultData.getCode() == 0) {
            if (!StringUtils.isEmpty(resultData.getData())) {
                HomeData homeData = MyApp.getJsonParser().fromJson(resultData.getData(), HomeData.class);
                mYesterdayTv.setText("￥" + DataCodec.formatAmount(homeData.getYesterDaySaleCash() + ""));
                // Today's total is the online figure (sale cash) plus the offline figure (cash
                // income) shown below it; with 100 and 20 the total is formatted from 120.
                mTodayTv.setText("￥" + DataCodec.formatAmount((homeData.getSaleCash() + homeData.getCashInCome()) + ""));
                mIncomeOnlineTv.setText("￥" + DataCodec.formatAmount(homeData.getSaleCash() + ""));
                mIncomeOfflineTv.setText("￥" + DataCodec.formatAmount(homeData.getCashInCome() + ""));
                mServiceRecordTv.setText(homeData.getUseCount() + "");
                mNewUserTv.setText(homeData.getClientCount() + "");
                // The change-card row is hidden unless the server flags it, and its two amounts
                // are only set when it will be visible.
                if (homeData.isShowChangeCardData()) {
                    mChangeCardTodayTv.setText("今日：￥" + DataCodec.formatAmount(homeData.getTodayChangeCardPar() + ""));
                    mChangeCardYesterdayTv.setText("昨日：￥" + DataCodec.formatAmount(homeData.getYesterdayChangeCardPar() + ""));
                    mChangeCardLayout.setVisibility(View.VISIBLE);
                } else
                    mChangeCardLayout.setVisibility(View.GONE);
            }
        } else
            showToast(resultData.getMessage());
    }

    private void showToastRes(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Acts only on RESULT_OK for request 201, the code openSwitch uses; cancelled or other results
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 201:// 切换门店返回
                    // The picked store replaces org in memory only; the preference value read in
                    // onCreateView is not rewritten here.
                    org = (Org) data.getSerializableExtra("org");
                    mSwitchTv.setText(org.getOrgName());

                    // Set to false so the reload shows the loading dialog even if a
                    // pull-to-refresh ran earlier. The cast on the next line requires the host
                    // activity to be MainActivity.
                    refreshing = false;
                    ((MainActivity) getActivity()).onOrgChanged();

                    //切换门店完成后再次加载门店数据
                    loadHomeData();
                    break;
            }
        }
    }

    /**
     * Swipe gesture: marks refreshing so loadHomeData skips the dialog and onFinish stops the
     * spinner. Banners are not reloaded.
     */
    @Override
    public void onRefresh() {
        refreshing = true;
        loadHomeData();
    }

    /**
     * Linear scan of the stored role operations. Returns true at the first entry whose code equals
     * the argument, and false when none match or the list is empty. Gates the promotion and
     * terminal screens.
     */
    private boolean hasOperation(String code) {
        boolean has = false;
        for (int i = 0; i < operations.size(); i++) {
            if (code.equals(operations.get(i).getCode())) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Every click handler first returns when DataCodec.isFastClick() is true. This one opens the
     * store picker with the user and current org ids and expects its result in onActivityResult
     * under request 201.
     */
    @OnClick(R.id.tv_switch)
    public void openSwitch() {
        if (DataCodec.isFastClick()) return;
        Intent it = new Intent(getActivity(), SwitchActivity.class);
        it.putExtra("userId", user.getUserID());
        it.putExtra("orgId", org.getOrgId());
        startActivityForResult(it, 201);
    }

    @OnClick(R.id.income_today_layout)
    public void openTotalIncome() {
        if (DataCodec.isFastClick()) return;
        startActivity(new Intent(getActivity(), IncomeTotalActivity.class));
    }

    @OnClick(R.id.income_yesterday_layout)
    public void openYesterdayIncome() {
        if (DataCodec.isFastClick()) return;
        startActivity(new Intent(getActivity(), YesterdayIncomeActivity.class));
    }

    @OnClick(R.id.change_card_today)
    public void openChangeCardToday() {
        if (DataCodec.isFastClick()) return;
        Intent it = new Intent(getActivity(), ChangeCardDetailActivity.class);
        // type 1 marks the today row; openChangeCardYesterday sends 2 for the same screen.
        it.putExtra("type", 1);
        startActivity(it);
    }

    @OnClick(R.id.change_card_yesterday)
    public void openChangeCardYesterday() {
        if (DataCodec.isFastClick()) return;
        Intent it = new Intent(getActivity(), ChangeCardDetailActivity.class);
        it.putExtra("type", 2);
        startActivity(it);
    }

    @OnClick(R.id.income_online_layout)
    public void openIncomeOnline() {
        if (DataCodec.isFastClick()) return;
        startActivity(new Intent(getActivity(), IncomeOnlineActivity.class));
    }

    @OnClick(R.id.income_offline_layout)
    public void openIncomeOffline() {
        if (DataCodec.isFastClick()) return;
        startActivity(new Intent(getActivity(), IncomeOfflineActivity.class));
    }

    @OnClick(R.id.service_record_layout)
    public void openServiceRecord() {
        if (DataCodec.isFastClick()) return;
        startActivity(new Intent(getActivity(), ServiceRecordActivity.class));
    }

    @OnClick(R.id.my_customer_layout)
    public void openMyCustomer() {
        if (DataCodec.isFastClick()) return;
        startActivity(new Intent(getActivity(), MyCustomerActivity.class));
    }

    @OnClick(R.id.promotion)
    public void openPromotion() {
        if (DataCodec.isFastClick()) return;
        // Requires the Org.Promotion operation; without it a toast is shown and nothing opens.
        if (!hasOperation("Org.Promotion")) {
            showToast("权限不足");
            return;
        }
        startActivity(new Intent(getActivity(), PromotionActivity.class));
    }

    @OnClick(R.id.termina_manager)
    public void openTerminal() {
        if (DataCodec.isFastClick()) return;
        // Same gate as openPromotion, using the Org.CheckTicketMachine operation.
        if (!hasOperation("Org.CheckTicketMachine")) {
            showToast("权限不足");
            return;
        }
        startActivity(new Intent(getActivity(), TerminalActivity.class));
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pager visibility callback. It can arrive before onCreateView while mBanner is still unbound,
     * which is why the null check is needed. Visible pages run the carousel and hidden ones pause
     * it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mBanner != null) {
            if (isVisibleToUser) {
                mBanner.startAutoPlay();
            } else {
                mBanner.stopAutoPlay();
            }
        }
    }

    /**
     * Autoplay also follows the fragment's start and stop lifecycle, pairing with the visibility
     * hint above.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }
}
