/*
 * Shows a web page whose address and title come from the url and title intent extras. The page
 * loads only when a network is available; otherwise the no-network layout is shown. Links are
 * filtered by onUrl, which subclasses may override, and back steps through the page history before
 * leaving.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * @describe 淘宝（及其他平台）领券购买、推送链接的 H5 页面，extra：url、title
 */
public class TaobaoH5Activity extends BaseActivity {
    protected WebView webView;
    protected TextView tvTitle;
    /**
     * Protected, so subclasses can read the starting address.
     */
    protected String url;

    @Override
    public int gerResId() {
        return R.layout.activity_taobaoh5;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        ImageView ivBack = findViewById(R.id.iv_back_include);
        tvTitle = findViewById(R.id.tv_title_include);
        webView = findViewById(R.id.wv_pingduoduo);
        LinearLayout llWifi = findViewById(R.id.ll_wifi);
        ivBack.setOnClickListener(v -> onBackPressed());
        // A null title becomes blank, which lets onPageFinished fill in the page's own title.
        tvTitle.setText(title == null ? "" : title);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lay the page out at its own width and zoom out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the address; false lets it load in
                // place.
                return onUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 未指定标题时显示网页标题
                if (ToolUtils.isNull(tvTitle.getText().toString()) && view.getTitle() != null)
                    tvTitle.setText(view.getTitle());
            }
        });
        // With no network or no url, nothing is loaded and the placeholder stays visible.
        if (ToolUtils.isOpenNetwork(this) && url != null) {
            llWifi.setVisibility(View.GONE);
            webView.loadUrl(url);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 只在网页内打开 http(s) 链接，客户端协议（taobao:// 等）不跟随
     */
    protected boolean onUrl(String url) {
        return !(url.startsWith("http://") || url.startsWith("https://"));
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives before initFragment has set webView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
