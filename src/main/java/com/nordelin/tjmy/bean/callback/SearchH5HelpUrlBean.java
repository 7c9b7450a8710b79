/*
 * The address and title of the search help H5 page, each with a getter and a setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 搜索帮助页的H5地址
 */
public class SearchH5HelpUrlBean {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
