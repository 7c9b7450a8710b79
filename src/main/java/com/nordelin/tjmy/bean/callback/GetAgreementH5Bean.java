/*
 * Carries a single agreement page URL, which is stored and returned unchanged.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 协议H5地址
 */
public class GetAgreementH5Bean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
