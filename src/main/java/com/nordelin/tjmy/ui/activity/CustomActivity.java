/*
 * Opens the TaobaoH5Activity page and, when the intent carries "html", hides the ll_wifi view and
 * renders that markup in webView with no base URL.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;

/**
 * @describe 推送的富文本消息页面，extra：html、title
 */
public class CustomActivity extends TaobaoH5Activity {

    @Override
    public void initFragment() {
        super.initFragment();
        String html = getIntent().getStringExtra("html");
        // Without an "html" extra, the parent page is left as it set itself up.
        if (html != null) {
            findViewById(R.id.ll_wifi).setVisibility(android.view.View.GONE);
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
