/*
 * Wraps one image address string, set either through the one-argument constructor or through the
 * setter after the empty constructor.
 */
package com.nordelin.tjmy.mvp.model.entity;

/**
 * 一张图片的地址（网络地址或本地文件路径）
 */
public class UrlBean {
    private String url;

    public UrlBean() {
    }

    public UrlBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
