/*
 * Fetches an APK over HTTP on a background thread into the app's external files folder as
 * update.apk, then starts the package installer with it and stops itself. onStartCommand reads the
 * URL and starts the thread; download streams the body to disk. An I/O failure is logged and the
 * service still stops.
 */
package com.synerio.palychannelbusiness.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.synerio.palychannelbusiness.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK (extra "downloadUrl", from SettingActivity) and hands it to the package
 * installer.
 */
public class DownLoadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // A started-only service; binding is not supported, so no binder is returned.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String downloadUrl = intent.getStringExtra("downloadUrl");
        // onStartCommand runs on the main thread, where network I/O is not allowed, so the
        // download moves to a new thread.
        new Thread() {
            public void run() {
                try {
                    File apk = download(downloadUrl);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    // Required to start an activity from a Service context, which has no task of
                    // its own.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                } catch (IOException e) {
                    Logger.log("下载失败:" + e.getMessage());
                }
                // Runs after both the installer start and a logged failure, so the service ends
                // once the thread is done.
                stopSelf();
            }
        }.start();
        // If the process is killed mid-download, the system does not restart the service; the
        // download is not resumed.
        return START_NOT_STICKY;
    }

    private File download(String downloadUrl) throws IOException {
        URL url = new URL(downloadUrl);
        // The app-specific external folder; every download overwrites the same update.apk.
        File apk = new File(getExternalFilesDir(null), "update.apk");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // Any status other than 200 fails here instead of saving an error page as the APK.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
            }
            // try-with-resources closes both streams even when a read or write throws; the file
            // may then be left partly written.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        } finally {
            // Frees the connection whether the copy finished or threw.
            connection.disconnect();
        }
        return apk;
    }
}
