/*
 * Holds one QR-code record, a numeric id and a picture URL, each with a plain getter and setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 接单助手：店铺二维码
 */
public class OrderAssistantBean {
    private long id;
    private String picUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
