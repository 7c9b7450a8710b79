/*
 * Wraps the single image address returned after an upload, with a getter and a setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 上传图片后返回的图片地址
 */
public class PicUrlBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
