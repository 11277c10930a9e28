/*
 * Android creates this before any activity, and onCreate fills the static fields every screen
 * reads: the running application for helpers with no Context, and a NoHttp queue. One Gson
 * instance serves all JSON parsing.
 */
package com.synerio.palychannelbusiness;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * Starts NoHttp and owns the one request queue and the one JSON parser the screens share.
 */
public class MyApp extends Application {

    /** Every screen sends its requests through this queue; it exists once onCreate has run. */
    public static RequestQueue requestQueue;

    private static final Gson JSON_PARSER = new Gson();

    private static MyApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // NoHttp must be initialized with this application before newRequestQueue is called.
        NoHttp.initialize(this);
        requestQueue = NoHttp.newRequestQueue();
    }

    public static Gson getJsonParser() {
        return JSON_PARSER;
    }

    /**
     * The running application, for helpers that have no Context of their own (ErrorUtils reads its
     * strings through it).
     */
    public static Context getAppContext() {
        return app;
    }
}
