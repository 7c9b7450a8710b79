/*
 * Another system WebView set up for panorama pages, with the same link routing, token injection
 * into localStorage on https panorama pages, and top and bottom touch bands as PanoramaWebView.
 * The token here comes from the static SealsApplication.NORDELIN_TOKEN, read each time a page
 * finishes. Settings are applied in two passes, and where both set the same option the
 * constructor's later call wins. A LocalJsInterface is bound once under its simple class name, and
 * later ones are passed to the first through replace.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.LocalJsInterface;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 全景VR Webview
 */

public class PanoramaX5WebView extends WebView {

    private int mHeight;
    private static final float TOUCHABLE_RANGE_HEAD = 0.13f;//顶部触摸无效区域
    private static final float TOUCHABLE_RANGE_BOTTOM = 0.87f;//底部触摸无效区域
    private boolean mTouchable;//是否消耗事件
    private boolean mPartialTouchEnable;

    public PanoramaX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The client is set before the settings; it is the only place links are handled, and it
        // returns true for every URL, so nothing navigates by default.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isPanoramaUrl(url)) {
                    view.loadUrl(url);
                } else {
                    ToolUtils.loadUrlBySysWebBrowser(context, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //更新token
                if (isPanoramaUrl(url) && "https".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                    // The static token is read when the page finishes, so a later change to it
                    // reaches pages loaded afterwards.
                    view.evaluateJavascript("window.localStorage.setItem('nordelinToken','"
                        + SealsApplication.NORDELIN_TOKEN + "');", null);
                }
            }
        });
        // Runs first; the setSupportMultipleWindows(false) below runs after it and overrides the
        // true set inside.
        initSystemWebViewSettings();
        WebSettings settings = getSettings();
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);//启用或禁用内容url访问功能
        settings.setNeedInitialFocus(true);//页面加载时允许获取初始焦点
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图像
        settings.setSupportMultipleWindows(false);//不支持多窗口

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setAppCachePath(context.getDir("appcache", 0).getPath());
        settings.setDatabasePath(context.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());
    }

    /**
     * Same result as the check in PanoramaWebView: a null host or a host with fewer than two
     * labels short-circuits to false before the scheme is compared.
     */
    private static boolean isPanoramaUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String[] labels = host == null ? null : host.split("\\.");
        return labels != null && labels.length >= 2
            && "panovendor".equalsIgnoreCase(labels[labels.length - 2])
            && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
    }

    private void initSystemWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);// 设置WebView是否使用JavaScript,这一行是必须要设置的，没有这句话，界面不显示。
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //support javascript
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);//设置缩放按钮
        settings.setUseWideViewPort(true); // 支持viewport
        settings.setSupportMultipleWindows(true);//支持多窗口
        settings.setAppCacheEnabled(true);//启用/禁用H5应用缓存功能
        settings.setDomStorageEnabled(true);//启用h5 localstorage
        settings.setGeolocationEnabled(true);//启用位置支持
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND); //支持多媒体
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存
        settings.setUserAgentString(settings.getUserAgentString() + " tjhxapp");//在ua后面添加app标记
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mPartialTouchEnable) {//部分区域可以触摸，非3D中间区域
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {//只有在DOWN时判断一次就好
                float y = event.getY();
                // Same band as PanoramaWebView: with height 800, downs above 104 or below 696 let
                // the parent intercept.
                if (mHeight > 0 && (y > mHeight * TOUCHABLE_RANGE_BOTTOM || y < mHeight * TOUCHABLE_RANGE_HEAD)) {
                    mTouchable = false;//设置为不消耗事件
                } else {
                    mTouchable = true;
                }
            }
            // Re-sent on every event so the parent follows the down-time decision throughout the
            // gesture.
            getParent().requestDisallowInterceptTouchEvent(mTouchable);//询问parent能否接受触摸事件
        } else {//全区域由WebView处理触摸
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setPartialTouchEnable(boolean partialTouchEnable) {
        mPartialTouchEnable = partialTouchEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = getMeasuredHeight();
    }

    /**
     * The first call binds the given object under its simple class name; every later call hands
     * the new object to that first one through replace, so the name the page sees stays bound to
     * the same instance.
     */
    public void addLocalJsInterface(@NonNull LocalJsInterface localJsInterface) {
        if (mLocalJsInterface == null) {
            addJavascriptInterface(localJsInterface, LocalJsInterface.class.getSimpleName());
            mLocalJsInterface = localJsInterface;

        } else {
            mLocalJsInterface.replace(localJsInterface);
        }
    }

    /**
     * Null until the first addLocalJsInterface call, which serves as the sign that the bridge is
     * already added.
     */
    private LocalJsInterface mLocalJsInterface;
}
