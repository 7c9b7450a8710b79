/*
 * Holds one URL pattern string used for matching pages, with a getter and setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 一条 H5 链接匹配规则：符合该地址的页面按对应平台的商品页处理
 */
public class UrlBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
