/*
 * Writes debug-level messages to logcat under one tag, so filtering by that tag shows every app
 * log line.
 */
package com.synerio.palychannelbusiness.util;

import android.util.Log;

/**
 * Debug log of the app, under one tag.
 */
public class Logger {

    private static final String TAG = "PalyChannelBusiness";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
