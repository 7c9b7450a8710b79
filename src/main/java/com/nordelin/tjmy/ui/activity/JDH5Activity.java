/*
 * Shows a product web page from the "url" extra in an X5WebView, with the "title" extra as the
 * header. load decides between the page and the offline bar. The refresh button and the offline
 * bar both call load again, while the buy bar hands the same url to openJDHomeWeb instead of the
 * web view.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.X5WebView;

/**
 * @describe 京东商品 H5 页面，extra：url、title
 */
public class JDH5Activity extends BaseActivity {
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.wv_pingduoduo)
    X5WebView wvPingduoduo;
    @BindView(R.id.rl_pddh5)
    RelativeLayout rlPddh5;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_ref)
    LinearLayout llRef;
    @BindView(R.id.progress_bar_top)
    ProgressBar progressBarTop;
    @BindView(R.id.tv_webview_bottombuy)
    TextView tvWebviewBottombuy;
    @BindView(R.id.ll_webview_bottombuy)
    LinearLayout llWebviewBottombuy;

    /**
     * Read once from the intent and may be null, in which case load always shows the offline bar.
     */
    private String url;

    @Override
    public int gerResId() {
        return R.layout.activity_jdh5;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A missing title shows an empty header rather than "null".
        tvTitleInclude.setText(title == null ? "" : title);
        ivBackInclude.setOnClickListener(v -> onBackPressed());
        // Close finishes the screen directly, whereas the back arrow goes through onBackPressed.
        llClose.setOnClickListener(v -> finish());
        llRef.setOnClickListener(v -> load());
        tvWifi.setOnClickListener(v -> load());
        // 购买：交给京东 SDK 打开
        llWebviewBottombuy.setOnClickListener(v -> openJDHomeWeb(url));
        // Hidden at start; nothing in this class shows it again.
        progressBarTop.setVisibility(View.GONE);
        load();
    }

    private void load() {
        // A null url is handled like no network, so the retry bar appears even when online.
        if (ToolUtils.isOpenNetwork(this) && url != null) {
            llWifi.setVisibility(View.GONE);
            rlPddh5.setVisibility(View.VISIBLE);
            // Each call loads the original url, not the page currently shown.
            wvPingduoduo.loadUrl(url);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            rlPddh5.setVisibility(View.GONE);
        }
    }
}
