/*
 * Sets up a system WebView for general H5 pages. Each link the page navigates to loads in this
 * same view. JavaScript, DOM storage, a wide viewport with overview mode, and pinch zoom without
 * on-screen zoom buttons are all turned on.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 通用H5页面的WebView：开启JS与本地存储，页面内的链接在本视图内打开（与 PanoramaX5WebView 一样基于系统 WebView）
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl tells the WebView that the app has handled the
                // navigation itself.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Appends a token to the default user agent instead of replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + " tjhxapp");
    }
}
