/*
 * Shows the page whose address arrives as the intent extra "url", inside a WebView with JavaScript
 * turned on, under the shared title bar.
 */
package com.synerio.palychannelbusiness.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synerio.palychannelbusiness.R;

/**
 * 网页：显示 extra "url" 的页面。
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_webview);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("详情");
        WebView webView = findViewById(R.id.webView);

        // JavaScript is off by default in a WebView, so pages that rely on scripts need this line.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
