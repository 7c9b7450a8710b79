/*
 * Shows the web page named by the "url" extra in an X5WebView, with its title taken from the
 * "title" extra. load switches between the web view and a retry panel depending on network state,
 * and the retry button calls load again with the same url.
 */
package com.nordelin.tjmy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.X5WebView;

/**
 * 协议、规则等网页：显示 extra "url" 的页面，标题取 extra "title"
 */
public class AgreeServiceActivity extends BaseActivity {

    private X5WebView mWebView;
    private View llWifi;

    @Override
    public int gerResId() {
        return R.layout.activity_agreeservice;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title_include)).setText(TextUtils.isEmpty(title) ? "" : title);
        findViewById(R.id.iv_back_include).setOnClickListener(v -> onBackPressed());
        mWebView = findViewById(R.id.wv_agreeservice);
        llWifi = findViewById(R.id.ll_wifi);
        findViewById(R.id.tv_wifi).setOnClickListener(v -> load(url));
        load(url);
    }

    /**
     * Runs at start and on every retry tap. With the network up but an empty url, the web view is
     * shown and nothing is loaded.
     */
    private void load(String url) {
        // 无网络时显示重试
        if (!ToolUtils.isOpenNetwork(this)) {
            // The retry panel replaces the web view until a later tap finds a connection.
            llWifi.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            return;
        }
        llWifi.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }
}
