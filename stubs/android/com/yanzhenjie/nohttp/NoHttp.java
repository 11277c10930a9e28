// Replacement for NoHttp (com.yanzhenjie.nohttp): only the members this app calls. Requests really go out through the
// JDK's HttpURLConnection (see rest.RequestQueue); the system property "nohttp.server" (host:port) sends them all to
// that server instead, with the same path and query.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieHandler;
import java.net.CookieManager;

public final class NoHttp {

    private NoHttp() {
    }

    /**
     * Lets a redirected request carry its original Host header, and keeps the session cookies in a
     * java.net.CookieManager unless a cookie handler is already installed.
     */
    public static void initialize(Context context) {
        System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
        if (CookieHandler.getDefault() == null) {
            // Cookies are kept only in memory for the life of the process, while NoHttp's own
            // initialize keeps them by default in a database-backed cookie store that lasts across
            // restarts.
            CookieHandler.setDefault(new CookieManager());
        }
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    /** A request whose result is the response body as text. */
    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method) {
            @Override
            protected String parse(String body) {
                return body;
            }
        };
    }

    /** A GET request whose result is the response body parsed as a JSON object. */
    public static Request<JSONObject> createJsonObjectRequest(String url) {
        return new Request<JSONObject>(url, RequestMethod.GET) {
            @Override
            protected JSONObject parse(String body) throws JSONException {
                return new JSONObject(body);
            }
        };
    }
}
