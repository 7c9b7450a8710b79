/*
 * Plain holder pairing a promotional video's title with its URL; both fields start null and are
 * set without any checks.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 作品宣传视频链接
 */
public class WorksPromotionVideoBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
