/*
 * Shows a factory from the ProjectShowBean in the intent: its model name as the title, its
 * description, and its link loaded in a WebView with JavaScript on.
 */
package com.nordelin.tjmy.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;

/**
 * 工厂展示：名称、简介与全景
 */
public class FactoryDetailActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_factorydetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        ProjectShowBean bean = getIntent().getParcelableExtra("bean");
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // The back button is wired before this check, so a missing bean still leaves a page that
        // can be closed.
        if (bean == null) return;
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getModelName());
        ((TextView) findViewById(R.id.tv_description)).setText(bean.getDesc() == null ? "" : bean.getDesc());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A null link leaves the WebView blank, just as a null description shows empty text.
        if (bean.getLink() != null) webView.loadUrl(bean.getLink());
    }
}
