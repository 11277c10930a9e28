/*
 * Static helpers around requests: JSON encoding of parameters, optional Base64-gzip decoding of
 * replies, two-decimal money text, a device id, a click debounce and clearing of session cookies.
 * The only shared state is lastClickTime, read and written by isFastClick alone.
 */
package com.synerio.palychannelbusiness.util;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;

import com.synerio.palychannelbusiness.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * The wire format of requests and responses, money text, the device id and the click guard.
 */
public class DataCodec {

    /**
     * Milliseconds on elapsedRealtime, which keeps counting through sleep and ignores changes to
     * the wall clock.
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    /** elapsedRealtime of the last accepted click, or -1 before the first one. */
    private static long lastClickTime = -1;

    /**
     * The params object as JSON, sent as the form field "data".
     */
    public static String encode(Object params) {
        // Uses the app-wide parser from MyApp, the same one ErrorUtils.buildErrorResult writes
        // with.
        return MyApp.getJsonParser().toJson(params);
    }

    /**
     * A plain (not compressed) response body.
     */
    public static String decode(String body) {
        return decode(body, false);
    }

    /**
     * The response body as text. When the "GZip" header says true, the body is Base64 text of
     * gzip data in UTF-8; otherwise it is returned as it is.
     */
    public static String decode(String body, boolean gzip) {
        if (!gzip) {
            return body;
        }
        // Base64.DEFAULT accepts line breaks in the text; invalid Base64 throws
        // IllegalArgumentException here, the same type the catch below throws.
        byte[] zipped = Base64.decode(body, Base64.DEFAULT);
        // GZIPInputStream reads the gzip header when constructed, so data without one fails here
        // with an IOException.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The output grows as needed, since the unpacked size is not known in advance.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Bytes are decoded as UTF-8 only after all of them are read, so a multi-byte
            // character split across buffer reads stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException("The body is not Base64 gzip data", e);
        }
    }

    /**
     * An amount with two decimals. Null, empty or non-numeric text shows as "0.00".
     */
    public static String formatAmount(String amount) {
        if (amount == null) {
            return "0.00";
        }
        try {
            // trim lets padded text such as " 12.5 " parse. BigDecimal keeps the decimal text
            // exactly, so HALF_UP rounds "1.005" to "1.01". Empty text throws
            // NumberFormatException and falls to the catch.
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String formatAmount(double amount) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 2.675 gives
        // "2.68", not the "2.67" its binary value would round to.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * An amount with two decimals and nothing else, so that Float.valueOf reads it back.
     */
    public static String formatMoneyPlain(double amount) {
        // Locale.US keeps the dot as the decimal separator; a locale that writes a comma would
        // give text Float.valueOf rejects.
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * The device's ANDROID_ID, or an id made from the device model when the system has none.
     */
    public static String getDeviceId(Context context) {
        // Read through the content resolver; it can be null on some devices.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            // The fallback depends only on Build.MANUFACTURER and Build.MODEL, so it is the same
            // across reinstalls.
            id = "android-" + Build.MANUFACTURER + "-" + Build.MODEL;
        }
        return id;
    }

    /**
     * True when called again within 500 ms of the last accepted call; the call that returns false
     * starts a new interval.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The -1 sentinel lets the very first call pass. Example, calls at 1000, 1300 and 1600 ms:
        // 1000 passes, 1300 is fast (300 < 500), 1600 passes because 600 ms have gone by since the
        // accepted 1000.
        if (lastClickTime >= 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        // Only accepted calls move the interval start, so a steady stream of taps still gets one
        // through every 500 ms.
        lastClickTime = now;
        return false;
    }

    /**
     * Forgets the server session: clears the cookies kept by the default cookie handler.
     */
    public static void clearSession() {
        // Only a java.net CookieManager installed as the default handler is cleared; with another
        // handler, or none (null fails instanceof), nothing happens.
        CookieHandler handler = CookieHandler.getDefault();
        if (handler instanceof CookieManager) {
            ((CookieManager) handler).getCookieStore().removeAll();
        }
    }
}
