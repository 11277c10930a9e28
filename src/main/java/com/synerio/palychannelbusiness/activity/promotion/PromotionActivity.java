/*
 * Shows the venue's promotion figures. onCreate binds the views, reads the saved org and user from
 * PrefsUtil and fires two independent POST requests at once: one for the promotion total, one for
 * the promoted users and their count. Both request bodies are encoded with DataCodec. Each reply
 * is decoded and parsed as ResultData, and when the code is 0 the inner data string is parsed
 * again into a typed total. The choose-image button starts ShareImgsActivity for a result, and the
 * image it returns is loaded into the share image.
 */
package com.synerio.palychannelbusiness.activity.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.PromotionTotal;
import com.synerio.palychannelbusiness.bean.PromotionUserTotal;
import com.synerio.palychannelbusiness.bean.ResultData;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.params.PromotionData;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import java.util.List;

/**
 * Promotion of the venue: how many promotion shares there were, the users they brought, and the
 * share image picked in ShareImgsActivity.
 */
public class PromotionActivity extends BaseActivity {

    private TextView mPromotionCountTv;
    private TextView mUserCountTv;
    private ImageView mShareImg;
    private ListView mListView;

    /**
     * Read once in onCreate and used by both requests; both must be present, because their ids are
     * read when the request bodies are built.
     */
    private Org org;
    private User user;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_promotion);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("推广管理");
        mPromotionCountTv = findViewById(R.id.promotion_count);
        mUserCountTv = findViewById(R.id.user_count);
        mShareImg = findViewById(R.id.share_img);
        mListView = findViewById(R.id.listView);
        findViewById(R.id.btn_choose_img).setOnClickListener(this);

        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        // The two requests run independently on the shared queue, so their replies may arrive in
        // either order; each reply only touches its own views.
        requestPromotions();
        requestPromotionUsers();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choose_img:
                // 1001 is matched in onActivityResult to tell this result apart from others.
                startActivityForResult(new Intent(this, ShareImgsActivity.class), 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result is used; a cancelled pick leaves the current image in place.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Glide loads the "img" extra, cropped to fill the view, with the default head shown
            // until it arrives.
            Glide.with(this).load(data.getStringExtra("img")).centerCrop().placeholder(R.drawable.default_head).into(mShareImg);
        }
    }

    private void requestPromotions() {
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Promotion/List", RequestMethod.POST);
        request.add("data", DataCodec.encode(new PromotionData(org.getOrgId(), org.getOrgGuid(), user.getUserID())));
        // 2000 is the what code the listener callbacks receive, distinct from the 2001 of the user
        // request.
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Only this request drives the loading dialog, so the dialog closes when the total
                // arrives even if the user list is still loading.
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
                // Code 0 means success; data is itself a JSON string, parsed a second time into
                // the typed total.
                if (resultData.getCode() == 0) {
                    PromotionTotal total = MyApp.getJsonParser().fromJson(resultData.getData(), PromotionTotal.class);
                    // Concatenating with an empty string makes a String; TextView.setText(int)
                    // would instead look the number up as a resource id.
                    mPromotionCountTv.setText(total.getTotalCount() + "");
                } else {
                    // Any other code shows the server's message and leaves the count unchanged.
                    showMessage(resultData.getMessage());
                }
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A network failure is only logged; the user sees no message and the count keeps
                // its layout text.
                Logger.log("onFailed:" + response.getException().getMessage());
            }
        });
    }

    private void requestPromotionUsers() {
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Promotion/UserList", RequestMethod.POST);
        request.add("data", DataCodec.encode(new PromotionData(org.getOrgId(), org.getOrgGuid(), user.getUserID())));
        // Its empty onStart and onFinish leave the loading dialog to the promotion request.
        MyApp.requestQueue.add(2001, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                ResultData resultData = MyApp.getJsonParser().fromJson(result, ResultData.class);
                if (resultData.getCode() == 0) {
                    PromotionUserTotal total = MyApp.getJsonParser().fromJson(resultData.getData(), PromotionUserTotal.class);
                    mUserCountTv.setText(total.getTotalCount() + "");
                    // A fresh adapter is set for each reply, built from the rows returned
                    // alongside the total.
                    mListView.setAdapter(new UserAdapter(PromotionActivity.this, total.getRows()));
                } else {
                    showMessage(resultData.getMessage());
                }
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
     * One row per promoted user: head image and nickname.
     */
    class UserAdapter extends BaseAdapter {

        /**
         * Used to inflate rows and to scope the Glide loads.
         */
        private Context context;
        private List<User> users;

        public UserAdapter(Context context, List<User> users) {
            this.context = context;
            this.users = users;
        }

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the list offers no recycled view; otherwise the old row
            // is refilled, so every field below must be set on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_list, parent, false);
            }
            User promoted = users.get(position);
            ((TextView) convertView.findViewById(R.id.nickname)).setText(promoted.getNickName());
            ImageView headImg = convertView.findViewById(R.id.headImg);
            // Loaded as a bitmap and cropped to fill; Glide replaces any earlier load bound to a
            // recycled ImageView.
            Glide.with(context).load(promoted.getPhoto()).asBitmap().centerCrop().placeholder(R.drawable.default_head).into(headImg);
            return convertView;
        }
    }
}
