/*
 * Settings screen that shows the app version and image cache size, and offers password changes,
 * about, logout, cache clearing and an upgrade check. The upgrade path runs upgrade, then
 * showUpdateDialog, then checkStoragePermission, and ends in startDownloadService, either directly
 * or through onRequestPermissionsResult. downloadUrl carries the download address between those
 * steps. Logout clears the codec session and the stored session keys, then finishes with
 * RESULT_OK. Cache clearing empties Glide's memory cache on the click and its disk cache in a
 * background task, then measures the cache again.
 */
package com.synerio.palychannelbusiness.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.Upgrade;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.service.DownLoadService;
import com.synerio.palychannelbusiness.util.AppVersionUtils;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.synerio.palychannelbusiness.util.FileSizeUtils;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.view.ConfirmDialog;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView mVersionBtn;
    @BindView(R.id.clear_cache)
    TextView mClearCacheBtn;
    private User user;
    /**
     * Set from the upgrade response only when a newer version code is found. startDownloadService
     * reads it later, after the dialog and the permission steps.
     */
    private String downloadUrl;


    @Override
    public void initLayout() {
        setContentView(R.layout.ac_setting);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("设置");
        ButterKnife.bind(this);
        user = (User) PrefsUtil.get(SettingActivity.this,"user",null);
        mVersionBtn.setText(AppVersionUtils.getVersionName(SettingActivity.this));
        // The size label comes from Glide's photo cache directory, converted to KB and then
        // formatted for display.
        String cacheSize = FileSizeUtils.formatSize(FileSizeUtils.toKb(Glide.getPhotoCacheDir(this)));
        mClearCacheBtn.setText(cacheSize);
    }


    @OnClick(R.id.update_login_pwd)
    public void upateLoginPwdClick(){
        startActivity(new Intent(SettingActivity.this, UpdateLoginPwdActivity.class));
    }

    @OnClick(R.id.update_trade_pwd)
    public void upateTradePwdClick(){
        startActivity(new Intent(SettingActivity.this, UpdateTradePwdActivity.class));
    }

    @OnClick(R.id.clear_cache)
    public void clearCache(){
        // Glide's clearMemory runs here on the main thread. The disk cache is cleared inside
        // ClearCacheTask, off the main thread, as Glide requires.
        Glide.get(this).clearMemory();
        new ClearCacheTask().execute();
    }

    @OnClick(R.id.about)
    public void aboutClick(){
        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
    }

    @OnClick(R.id.logout_btn)
    public void logout(){
        ConfirmDialog.show(SettingActivity.this, "确定退出登录吗？", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Every stored session value is overwritten with null, so later reads through
                // PrefsUtil find no session. RESULT_OK reports the logout to the calling activity.
                DataCodec.clearSession();
                PrefsUtil.put(SettingActivity.this,"user",null);
                PrefsUtil.put(SettingActivity.this,"org",null);
                PrefsUtil.put(SettingActivity.this,"operation",null);
                PrefsUtil.put(SettingActivity.this,"role",null);
                SettingActivity.this.setResult(Activity.RESULT_OK);
                SettingActivity.this.finish();
            }
        });
    }


    @OnClick(R.id.version)
    public void upgrade(){
        // Fetches the upgrade manifest as JSON. Request id 1000 is handed back to the callbacks.
        Request request = NoHttp.createJsonObjectRequest("https://m.shop.example:1210/AndroidDown/app_upgrade.json");
        MyApp.requestQueue.add(1000, request, new OnResponseListener<JSONObject>(){


            @Override
            public void onStart(int requestId) {
                loadingDialog.show();
            }


            @Override
            public void onSucceed(int requestId, Response<JSONObject> response) {

                int code = response.getHeaders().getResponseCode();
                Logger.log("success-ResponseCode:" + code);
                Logger.log("success--get:" + response.get());
                // Both 200 and 304 are treated as a usable body. Any other code only gets logged.
                if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_NOT_MODIFIED){
                    Upgrade upgrade = MyApp.getJsonParser().fromJson(response.get().toString(),Upgrade.class);
                    // An update is offered only when the server's code is strictly greater than
                    // the installed one. For example, installed 12 with server 13 shows the
                    // dialog, while 13 with 13 shows the up-to-date toast.
                    if (AppVersionUtils.getVersionCode(getApplicationContext()) < upgrade.getCode()) {
                        downloadUrl = upgrade.getUrl();
                        showUpdateDialog();
                    }else {
                        showToast("已是最新版本");
                    }
                }
            }


            @Override
            public void onFinish(int requestId) {
                loadingDialog.dismiss();
            }


            // A failure is only logged, with no toast. onFinish still dismisses the loading
            // dialog.
            @Override
            public void onFailed(int requestId, Response<JSONObject> response) {
                Logger.log("onFailed:" + response.getException().getMessage());

            }
        });
    }

    private void showUpdateDialog(){
        ConfirmDialog.show(this, "检测到新版本", "立即更新", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // The download needs storage access, so confirming goes through the permission
                // check instead of starting the service directly.
                checkStoragePermission(SettingActivity.this);
            }
        });

    }


    /**
     * Passes downloadUrl to DownLoadService as the "downloadUrl" extra.
     */
    private void startDownloadService(){
        Logger.log("下载Url:" + downloadUrl);
        Intent startServiceIntent = new Intent(SettingActivity.this, DownLoadService.class);
        startServiceIntent.putExtra("downloadUrl", downloadUrl);
        startService(startServiceIntent);
    }

    /**
     * Both permissions are requested together. Only the write permission is checked before the
     * request is made.
     */
    private static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public void checkStoragePermission(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity,permissions,1);
        }else {
            startDownloadService();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 1:
                // Only the first grant result is checked. A denial leaves the download unstarted
                // and shows no message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownloadService();
                }
                break;
        }

    }

    /**
     * Each AsyncTask callback delegates to a helper. onPreExecute shows the dialog, doInBackground
     * clears Glide's disk cache off the main thread, and onPostExecute dismisses the dialog, shows
     * a toast and measures the cache again on the main thread.
     */
    private class ClearCacheTask extends AsyncTask<String, Void, String> {

        protected String clearCacheInBackground(String... params) {
            Glide.get(getApplicationContext()).clearDiskCache();
            return null;
        }

        protected void onClearCacheDone(String result) {
            super.onPostExecute(result);
            loadingDialog.dismiss();
            showToast("清理成功");
            // The directory is measured after the clear, so the label shows the size that is left.
            String cacheSize = FileSizeUtils.formatSize(FileSizeUtils.toKb(Glide.getPhotoCacheDir(getApplicationContext())));
            mClearCacheBtn.setText(cacheSize);
        }

        protected void updateClearProgress(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... params) {
            return clearCacheInBackground(params);
        }

        @Override
        protected void onPostExecute(String result) {
            onClearCacheDone(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            updateClearProgress(values);
        }
    }

}
