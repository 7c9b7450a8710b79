/*
 * Shows a product web page inside the app and lets the user back out or confirm a purchase.
 * onCreate reads the page address from the "url" intent extra and checks connectivity with
 * ToolUtils.isOpenNetwork. If the network is up, initVew configures and loads the WebView and the
 * page container is shown; otherwise the retry panel is shown instead. Tapping the retry text
 * repeats the same check and either loads the page or shows a toast. The buy button closes the
 * screen with result code 6005, and the back arrow closes it with no result set here.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * @describe 拼多多点击跳转商品H5
 */
public class ProductDetailH5Activity extends BaseActivity {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.wv_pingduoduo)
    WebView wvPingduoduo;
    @BindView(R.id.tv_pingduoduo_buy)
    TextView tvBuy;
    @BindView(R.id.rl_pddh5)
    RelativeLayout rlPddh5;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * Set once in onCreate from the launching intent and read only by initVew; no default is
     * supplied when the extra is absent.
     */
    private String url;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field above; until this runs they are all null, so no view is
        // touched before it.
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("产品详情");

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Intent();
                // The caller's onActivityResult receives 6005 as the result code with no data
                // intent, so it has to tell a purchase apart from a plain back press by that code
                // alone.
                setResult(6005);
                finish();
            }
        });
        //检查网络开启状态
        if (ToolUtils.isOpenNetwork(this)){
            initVew();
            llWifi.setVisibility(View.GONE);
            rlPddh5.setVisibility(View.VISIBLE);
        }else {
            llWifi.setVisibility(View.VISIBLE);
            rlPddh5.setVisibility(View.GONE);
        }
        // The retry text sits in the panel that is visible only while offline, so in practice this
        // runs only after the first check failed.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 //检查网络开启状态
                if (ToolUtils.isOpenNetwork(ProductDetailH5Activity.this)){
                    // Each successful retry calls initVew again, which reapplies every setting and
                    // reloads the same url.
                    initVew();
                    llWifi.setVisibility(View.GONE);
                    rlPddh5.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }
    private void initVew() {
        // Settings are applied before loadUrl at the end, so the first load already runs with
        // JavaScript, zoom and DOM storage enabled.
        WebSettings webSettings = wvPingduoduo.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);           // 支持缩放
        webSettings.setBuiltInZoomControls(true);   // 启用内置缩放装置
        webSettings.setDisplayZoomControls(false);  // 禁用放大缩小的图标
        // Combined with overview mode below, a page wider than the screen starts zoomed out to fit
        // the screen's width.
        webSettings.setUseWideViewPort(true); // 可任意比例缩放。大视图模式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Enables the page's localStorage and sessionStorage; scripts that rely on them can't
        // store anything without it.
        webSettings.setDomStorageEnabled(true);
        wvPingduoduo.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Returning true tells the WebView not to load the requested address, so links tapped
            // inside the page do nothing and the view stays on the first url.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        wvPingduoduo.loadUrl(url);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_productdetailh5;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {

    }
}
