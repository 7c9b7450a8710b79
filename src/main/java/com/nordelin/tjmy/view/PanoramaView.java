/*
 * Stacks a web view page above which a full-size cover image sits, and acts as the page's script
 * bridge. loadPanorama takes a PanoramaWebView from the shared pool on first use, registers this
 * view under JAVASCRIPT_INTERFACE_NAME and inserts the web view beneath the cover. The cover stays
 * visible until the page calls onLoaded, which hides it on the UI thread and notifies the
 * LoadPanoramaListener. Other bridge calls go to the JavascriptInterfaceListener, while Java-side
 * controls call page functions through evaluateJavascript. releaseWebView or onDestroy hands the
 * web view back to the pool; after onDestroy the handler and both listeners are null.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.utils.PanoramaWebViewPool;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 全景VR view
 */

public class PanoramaView extends FrameLayout {

    private Context context;
    private PanoramaWebView webView;
    private ImageView ivCover;
    private LoadPanoramaListener loadPanoramaListener;
    private JavascriptInterfaceListener javascriptInterfaceListener;
    private Handler handler;
    /**
     * Used both when adding the bridge in newWebViewInstance and when removing it in
     * releaseWebView, so both calls always use the same name.
     */
    public static final String JAVASCRIPT_INTERFACE_NAME = "LocalJsInterface";//js接口名必须统一 不能修改
    /**
     * Written by setMusicEnable, including when the page toggles music through
     * onBackgroundMusicEnable.
     */
    private boolean musicEnable = true;//背景音乐是否播放
    /**
     * Set back to false each time newWebViewInstance runs, so a newly acquired web view starts in
     * standard mode.
     */
    private boolean isPureMode; //是否是纯净模式

    /**
     * Stored only by the three-argument loadPanorama and read only by the log line in onLoaded.
     */
    private int position;


    public PanoramaView(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PanoramaView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PanoramaView(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The cover is added here at full size, so it is always the first child; the web view is later
     * inserted at index 0, beneath it, which lets the cover hide the page until it reports loaded.
     */
    private void init(@NonNull Context context) {
        this.context = context;
        handler = new Handler();
        ivCover = new ImageView(context);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示封面
     */
    public void showCover(@NonNull String panoramaCoverUrl) {
        ivCover.setVisibility(VISIBLE);
        // Placeholder and error both use the panorama background colour, so a slow or failing
        // cover URL shows a plain fill instead of a stale image.
        Glide.with(context)
            .load(panoramaCoverUrl)
            .placeholder(R.color.bg_panorama_view)
            .error(R.color.bg_panorama_view)
            .into(ivCover);
    }

    public void showCover(Bitmap bitmap) {
        ivCover.setVisibility(VISIBLE);
        ivCover.setImageBitmap(bitmap);
    }

    /**
     * Records the caller's position for logging, then loads exactly as the two-argument form does.
     */
    public void loadPanorama(String panoramaUrl, LoadPanoramaListener listener, int position) {
        this.position = position;
        loadPanorama(panoramaUrl, listener);
    }

    /**
     * 加载全景vr页面
     */
    public void loadPanorama(String panoramaUrl, LoadPanoramaListener loadPanoramaListener) {
        // Stored before the load starts so that the page's onLoaded callback, which can arrive at
        // any time afterwards, finds the current listener.
        this.loadPanoramaListener = loadPanoramaListener;
        // The web view is created only once; later calls reuse it, load the new URL into it and
        // replace the listener.
        if (webView == null) {
            newWebViewInstance();
        }
        // The cover is shown again on every load so the previous scene stays hidden until the new
        // page calls onLoaded.
        ivCover.setVisibility(VISIBLE);
        webView.loadUrl(panoramaUrl);
    }

    /**
     * 创建PanoramaWebView实例
     */
    private void newWebViewInstance() {
        // The pool may hand back null, so the bridge, partial touch and layout insertion are
        // applied only to a real instance.
        webView = PanoramaWebViewPool.getInstance().acquire();
        if (webView != null) {
            webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME);
            webView.setPartialTouchEnable(true);
            // Index 0 places the web view under the cover added in init.
            addView(webView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        isPureMode = false;//默认标准模式
    }

    /**
     * 销毁PanoramaWebView实例
     */
    public void releaseWebView() {
        // The bridge is removed before the web view goes back to the pool, and the field is
        // cleared so the next loadPanorama acquires a web view again.
        if (webView != null) {
            webView.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME);
            PanoramaWebViewPool.getInstance().release(webView);
            webView = null;
        }
    }

    public PanoramaWebView getWebView() {
        return webView;
    }

    public ImageView getCoverView() {
        return ivCover;
    }

    /**
     * Applies only to the current web view; a newly acquired one starts with partial touch on
     * regardless of earlier calls here.
     */
    public void setPartialTouchEnable(boolean partialTouchEnable) {
        if (webView != null) {
            webView.setPartialTouchEnable(partialTouchEnable);
        }
    }

    /**
     * 播放背景音乐
     *
     * @param backgroundMusicUrl 背景音乐地址，为空则取消播放
     */
    public void playMusic(String backgroundMusicUrl) {
        // A null or empty URL stops the shared player at once without any network request.
        if (TextUtils.isEmpty(backgroundMusicUrl)) {
            AudioPlayer.getInstance().stop();
            return;
        }
        // A HEAD request runs on the io scheduler and its result is handled on the main thread;
        // only an exact 200 response counts as present, while any other code or an IOException
        // yields false and stops playback.
        Single.just(backgroundMusicUrl)
            .map(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String s) {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(s).openConnection();
                        conn.setRequestMethod("HEAD");
                        return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // Plays through the shared AudioPlayer, so the new track replaces whatever any
                    // other view was playing.
                    if (aBoolean) {
                        //点媒体播放
                        AudioPlayer.getInstance().play(backgroundMusicUrl, false);
                    } else {
                        AudioPlayer.getInstance().stop();
                        Log.e(PanoramaView.this.getClass().getSimpleName(), "音乐文件不存在");
                    }
                }
            });
    }

    /**
     * Builds the music URL from the panorama id with a fixed template and then checks it as above.
     */
    public void playMusic(long panoramaId) {
        playMusic(getBackgroundMusicUrl(panoramaId));
    }

    private String getBackgroundMusicUrl(long panoramaId) {
        // A fixed locale keeps the %d formatting of the id independent of the device locale.
        return String.format(Locale.CHINA, "https://cdn.panovendor.example/panorama/%d/bgmusic.mp3", panoramaId);
    }

    public boolean isMusicEnable() {
        return musicEnable;
    }

    /**
     * Only pauses or resumes the shared player; it does not start a track, so music begins only
     * through playMusic.
     */
    public void setMusicEnable(boolean musicEnable) {
        this.musicEnable = musicEnable;
        if (musicEnable) {
            AudioPlayer.getInstance().resume();
        } else {
            AudioPlayer.getInstance().pause();
        }
    }

    public boolean isPureMode() {
        return isPureMode;
    }

    /**
     * The flag is updated even without a web view, but the page functions hideCurrentIcon or
     * showCurrentIcon run only when one exists.
     */
    public void setPureMode(boolean pureMode) {
        isPureMode = pureMode;
        if (webView != null) {
            if (isPureMode) {
                webView.evaluateJavascript("javascript:hideCurrentIcon()", null);
            } else {
                webView.evaluateJavascript("javascript:showCurrentIcon()", null);
            }
        }
    }

    /**
     * This and the next three methods each call the page function of the same name and do nothing
     * while no web view is attached.
     */
    public void showSceneThumb(){
        if (webView!=null){
            webView.evaluateJavascript("javascript:showSceneThumb()", null);
        }
    }

    public void hideSceneThumb(){
        if (webView!=null){
            webView.evaluateJavascript("javascript:hideSceneThumb()", null);
        }
    }

    public void showDetailPage(){
        if (webView!=null){
            webView.evaluateJavascript("javascript:showDetailPage()", null);
        }
    }

    public void hideDetailPage(){
        if (webView!=null){
            webView.evaluateJavascript("javascript:hideDetailPage()", null);
        }
    }

    /**
     * WebView js接口监听
     */
    public interface JavascriptInterfaceListener {

        /**
         * 剪切板全景页监听回调
         */
        void monitorPasteboard(String url);

        /**
         * 拨打电话
         */
        void callPhone(String phone);

        /**
         * 打开淘宝
         */
        void callTaobao(String url);

        /**
         * 获取呈现视图的跳转链接
         */
        void onGetPresentViewUrl(String url);

        /**
         * 切换场景
         */
        void switchScene(long sceneId);

    }

    /**
     * 加载全景回调监听
     */
    public interface LoadPanoramaListener {

        /**
         * Called on the UI thread, after the cover has been hidden.
         */
        void onLoaded();
    }

    /**
     * 剪切板监听，比如打开全景
     */
    @JavascriptInterface
    public void callMonitorPasteboard(final String pasteboardValue) {
        // Bridge methods run on a WebView background thread, and the listener is called on that
        // same thread, so implementations that touch views must post to the UI thread.
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.monitorPasteboard(pasteboardValue);
        }
    }

    /**
     * 全景加载完成回调
     */
    @JavascriptInterface
    public void onLoaded() {
        // Logs the position given to the three-argument loadPanorama, or 0 if only the
        // two-argument form was used.
        Log.e("test", "onLoaded:" + position);
        // The bridge call arrives off the UI thread, so hiding the cover and notifying the
        // listener are posted to this view's UI thread.
        post(() -> {
            ivCover.setVisibility(GONE);
            if (loadPanoramaListener != null) {
                loadPanoramaListener.onLoaded();
            }
        });
    }

    /**
     * js call 拨打电话
     */
    @JavascriptInterface
    public void callPhone(final String url) {
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.callPhone(url);
        }
    }

    /**
     * js call 打开淘宝
     */
    @JavascriptInterface
    public void callTaobao(final String value) {
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.callTaobao(value);
        }
    }

    /**
     * 点击呈现视图图标后，全景组件返回对应的跳转链接url。APP根据url跳转到相应的页面
     */
    @JavascriptInterface
    public void onGetPresentViewUrl(String url) {
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.onGetPresentViewUrl(url);
        }
    }

    /**
     * 音乐开关监听
     */
    @JavascriptInterface
    public void onBackgroundMusicEnable(final boolean backgroundMusicEnable) {
        // The page's music switch goes straight to setMusicEnable, pausing or resuming the shared
        // player from the bridge thread.
        setMusicEnable(backgroundMusicEnable);
    }

    /**
     * 切换场景
     */
    @JavascriptInterface
    public void switchScene(long sceneId) {
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.switchScene(sceneId);
        }
    }


    /**
     * Forwards the lifecycle pause to the current web view; without one this does nothing.
     */
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onDestroy() {
        // The web view is released first so its bridge is removed, then pending handler messages
        // are dropped; the handler is null afterwards, so this view is not meant for reuse after
        // onDestroy.
        releaseWebView();
        handler.removeCallbacksAndMessages(null);
        handler = null;
        loadPanoramaListener = null;
        javascriptInterfaceListener = null;
    }

    public JavascriptInterfaceListener getJavascriptInterfaceListener() {
        return javascriptInterfaceListener;
    }

    /**
     * Can be set before or after loading, because every bridge method checks the listener for null
     * on each call.
     */
    public void setJavascriptInterfaceListener(JavascriptInterfaceListener javascriptInterfaceListener) {
        this.javascriptInterfaceListener = javascriptInterfaceListener;
    }
}
