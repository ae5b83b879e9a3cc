/*
 * Shows a web page in an embedded WebView with JavaScript enabled. The page title and address come
 * from the web_title and web_url extras, and the WebView is destroyed together with the activity.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.ui.BaseActivity;

import com.zallano.mobile.R;

/**
 * 网页
 */
public class WebCommonActivity extends BaseActivity {

    public Context context;
    public TextView titleView;
    public WebView webView;
    public String webTitle;
    public String webUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_common);
        initViews();
    }

    private void initViews() {
        context = this;
        webTitle = getIntent().getStringExtra("web_title");
        webUrl = getIntent().getStringExtra("web_url");
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(webTitle);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(webUrl);
    }

    @Override
    public void onDestroy() {
        // The WebView is released here as the activity goes away. This relies on initViews having
        // run, because webView is only assigned there.
        webView.destroy();
        super.onDestroy();
    }
}
