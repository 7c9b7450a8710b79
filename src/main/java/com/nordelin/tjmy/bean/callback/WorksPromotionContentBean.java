/*
 * Plain mutable holder for a work's promotional copy: a title, body text and a picture URL. Each
 * field starts null and is set through its setter with no checks.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 作品宣传文案
 */
public class WorksPromotionContentBean {
    private String title;
    private String content;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
