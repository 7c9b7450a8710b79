/*
 * Bridge object added to a WebView. Page script calls its annotated methods on a WebView
 * background thread, and each method posts the matching callback to the main thread so handlers
 * can touch views. Panorama calls go to JsCallback and VR calls go to VRJsCallback; when the
 * target is null, the call is ignored. replace lets a WebView keep the object it already exposes
 * while switching its receivers.
 */
package com.nordelin.tjmy.base;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * 网页中全景组件调用的 js 接口（页面里的名字为 "LocalJsInterface"），回调在主线程执行。
 */
public class LocalJsInterface {

    /**
     * 全景页的通用回调
     */
    public interface JsCallback {
        /**
         * 全景加载完成
         */
        void onPanoramaLoadFinished();

        /**
         * 全景页的剪贴板内容
         */
        void monitorPasteboard(String content);

        /**
         * 拨打电话
         */
        void callPhone(String phoneNum);

        /**
         * 打开淘宝等商品链接
         */
        void callTaobao(String url);
    }

    /**
     * VR 浏览的回调
     */
    public interface VRJsCallback {
        /**
         * 点击呈现视图后返回的跳转链接
         */
        void onGetPresentViewUrl(String url);

        /**
         * 背景音乐开关
         */
        void onBackgroundMusicEnable(boolean enable);

        /**
         * 切换场景
         */
        void switchScene(long modelUid);
    }

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread no matter which thread
     * called in.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private JsCallback mJsCallback;
    private VRJsCallback mVrJsCallback;

    public LocalJsInterface(JsCallback jsCallback) {
        this(jsCallback, null);
    }

    public LocalJsInterface(JsCallback jsCallback, VRJsCallback vrJsCallback) {
        mJsCallback = jsCallback;
        mVrJsCallback = vrJsCallback;
    }

    /**
     * 换用 other 的回调（WebView 已注册本对象时，复用它而不重新注册）
     */
    public void replace(LocalJsInterface other) {
        mJsCallback = other.mJsCallback;
        mVrJsCallback = other.mVrJsCallback;
    }

    @JavascriptInterface
    public void callMonitorPasteboard(final String pasteboardValue) {
        if (mJsCallback != null)
            mHandler.post(() -> mJsCallback.monitorPasteboard(pasteboardValue));
    }

    @JavascriptInterface
    public void onLoaded() {
        if (mJsCallback != null)
            mHandler.post(mJsCallback::onPanoramaLoadFinished);
    }

    @JavascriptInterface
    public void callPhone(final String phone) {
        if (mJsCallback != null)
            mHandler.post(() -> mJsCallback.callPhone(phone));
    }

    @JavascriptInterface
    public void callTaobao(final String url) {
        if (mJsCallback != null)
            mHandler.post(() -> mJsCallback.callTaobao(url));
    }

    @JavascriptInterface
    public void onGetPresentViewUrl(final String url) {
        // Copied to a local, so the posted task uses the callback present at call time even if
        // replace runs first.
        final VRJsCallback callback = mVrJsCallback;
        if (callback != null)
            mHandler.post(() -> callback.onGetPresentViewUrl(url));
    }

    @JavascriptInterface
    public void onBackgroundMusicEnable(final boolean enable) {
        if (mVrJsCallback != null)
            mHandler.post(() -> mVrJsCallback.onBackgroundMusicEnable(enable));
    }

    @JavascriptInterface
    public void switchScene(final long modelUid) {
        if (mVrJsCallback != null)
            mHandler.post(() -> mVrJsCallback.switchScene(modelUid));
    }
}
