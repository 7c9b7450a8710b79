/*
 * Keeps up to three idle PanoramaWebView instances for reuse in a static list. acquire takes an
 * idle one or creates a new one. release detaches a view, blanks it and keeps it if there is room,
 * otherwise destroys it. clear destroys every idle view and empties the list.
 */
package com.nordelin.tjmy.utils;

import android.view.ViewGroup;

import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.view.PanoramaWebView;

import java.util.LinkedList;

/**
 * 全屏翻页时复用 PanoramaWebView：release 归还（最多缓存 MAX_SIZE 个），acquire 优先取缓存，clear 销毁全部
 */
public class PanoramaWebViewPool {
    private static final int MAX_SIZE = 3;
    private static final PanoramaWebViewPool sInstance = new PanoramaWebViewPool();
    private final LinkedList<PanoramaWebView> mPool = new LinkedList<>();

    private PanoramaWebViewPool() {
    }

    public static PanoramaWebViewPool getInstance() {
        return sInstance;
    }

    public PanoramaWebView acquire() {
        // poll returns null when the list is empty, which leads to creating a new view.
        PanoramaWebView webView = mPool.poll();
        if (webView == null)
            webView = new PanoramaWebView(SealsApplication.getInstance().getApplicationContext());
        return webView;
    }

    public void release(PanoramaWebView webView) {
        if (webView == null) return;
        // A view that still has a parent cannot be added to another one, so it is detached first.
        if (webView.getParent() != null)
            ((ViewGroup) webView.getParent()).removeView(webView);
        webView.stopLoading();
        // Loading about:blank drops the previous page, so a reused view shows nothing stale.
        webView.loadUrl("about:blank");
        // The contains check keeps one instance from being pooled twice. With three views already
        // idle, a fourth release destroys its view, unless that view is already in the pool.
        if (mPool.size() < MAX_SIZE && !mPool.contains(webView)) {
            mPool.add(webView);
        } else if (!mPool.contains(webView)) {
            webView.destroy();
        }
    }

    public void clear() {
        for (PanoramaWebView webView : mPool)
            webView.destroy();
        mPool.clear();
    }
}
