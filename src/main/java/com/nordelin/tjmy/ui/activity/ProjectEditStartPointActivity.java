/*
 * Shows the panorama page from the "link" extra in a WebView; confirming runs the page's
 * start-point script, then returns START_POINT_RESULT_CODE and finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.webkit.WebView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

/**
 * 设置作品起始视角：在全景中转到想要的视角后确认，返回 1053
 */
public class ProjectEditStartPointActivity extends BaseActivity {
    public static final int START_POINT_RESULT_CODE = 1053;

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditstartpoint;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        WebView webView = findViewById(R.id.web_view);
        // JavaScript is needed both for the page and for the confirm call.
        webView.getSettings().setJavaScriptEnabled(true);
        String link = getIntent().getStringExtra("link");
        // With no link the WebView stays blank, yet confirming still returns the code.
        if (link != null) webView.loadUrl(link);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // 页面记下当前视角为起始视角
            webView.evaluateJavascript("javascript:setStartPoint && setStartPoint()", null);
            setResult(START_POINT_RESULT_CODE);
            finish();
        });
    }
}
