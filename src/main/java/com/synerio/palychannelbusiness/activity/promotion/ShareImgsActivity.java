/*
 * Lets the user pick one image from a list the server supplies and hands its URL back to the
 * calling screen. onCreate reads the org and user saved in prefs, sets up the grid's click
 * handler, and then posts a request for the share images. The decoded response is parsed as a JSON
 * array of URL strings. The adapter and the click handler both index that same array, so a grid
 * position maps straight to a URL. Tapping a cell returns that URL with RESULT_OK and closes the
 * screen.
 */
package com.synerio.palychannelbusiness.activity.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.BaseActivity;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.QueryParams;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;

public class ShareImgsActivity extends BaseActivity {

    private Org org;
    private User user;

    private GridView gridView;
    private ImageAdapter adapter;
    /**
     * Stays null until the request succeeds; a cell's position is its index here, e.g.
     * ["a.jpg","b.jpg"] gives two cells and position 1 returns "b.jpg".
     */
    private String[] imageUrls;

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_share_imgs);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("选择图片");
        // Both default to null, and requestImageList dereferences both without a check, so this
        // screen relies on both having been stored earlier.
        org = (Org) PrefsUtil.get(this, "org", null);
        user = (User) PrefsUtil.get(this, "user", null);
        gridView = findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The caller receives the chosen URL under the "img" extra together with
                // RESULT_OK.
                intent.putExtra("img", imageUrls[position]);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The grid has no adapter and so no cells until this request succeeds, so the click
        // handler cannot index imageUrls while it is still null.
        requestImageList();
    }

    private void requestImageList() {
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/Promotion/getshareimglist", RequestMethod.POST);
        // The org id and user id are encoded by DataCodec into the single "data" form field.
        request.add("data", DataCodec.encode(new QueryParams(org.getOrgId(), user.getUserID())));
        MyApp.requestQueue.add(2000, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int tag) {
                // onStart and onFinish bracket the request, so the dialog is dismissed whether the
                // call succeeds or fails.
                loadingDialog.show();
            }

            @Override
            public void onSucceed(int tag, Response<String> response) {
                // The false flag means this body is never decompressed, unlike RoleActivity, which
                // decides from the GZip header.
                String result = DataCodec.decode(response.get(), false);
                Logger.log("结果：" + result);
                TypeToken<String[]> typeToken = new TypeToken<String[]>() {
                };
                // The body must be a bare JSON array of strings; each success builds a new adapter
                // that replaces the old one.
                imageUrls = MyApp.getJsonParser().fromJson(result, typeToken.getType());
                adapter = new ImageAdapter(ShareImgsActivity.this, imageUrls);
                gridView.setAdapter(adapter);
            }

            @Override
            public void onFinish(int tag) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int tag, Response<String> error) {
                // A failure is only logged; the grid stays empty, and onFinish still dismisses the
                // dialog.
                Logger.log("onFailed:" + error.getException().getMessage());
            }
        });
    }

    /**
     * Keeps its own reference to the array it was given; getCount reads its length, so the array
     * must not be null.
     */
    class ImageAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private Context context;
        private String[] imageUrls;

        public ImageAdapter(Context context, String[] imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public Object getItem(int position) {
            return this.imageUrls[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled convertView carries its ViewHolder as the tag, so findViewById runs only when
         * a cell is first inflated; Glide then loads the URL for this position into the reused
         * ImageView, showing default_head until it arrives.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_share_img, parent, false);
                holder.imageView = convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Glide.with(this.context).load(imageUrls[position]).centerCrop().crossFade().placeholder(R.drawable.default_head).into(holder.imageView);
            return convertView;
        }

        class ViewHolder {
            public ImageView imageView;
        }
    }
}
