/*
 * Pairs a background image's id with its URL; the id reads as 0 and the URL as null until set.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 空间背景图（推荐或自选）
 */
public class SpaceCoverBean {
    private long id;
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
