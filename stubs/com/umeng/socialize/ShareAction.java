/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served). No platform client runs
 * on this machine, so a share is reported as not done: onStart, then onError with the reason.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMedia;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMMedia media;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMMedia media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        if (callback == null || platform == null) {
            return;
        }
        callback.onStart(platform);
        final String reason = media == null && (text == null || text.isEmpty()) ? "没有分享内容" : UMShareAPI.notInstalled(platform);
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(platform, new Throwable(reason)));
    }
}
