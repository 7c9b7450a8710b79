/*
 * Wraps the single address returned for an uploaded file; null until set.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 上传文件的结果：文件地址
 */
public class UploadFileBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
