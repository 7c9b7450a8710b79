/*
 * Share and purchase links for a product: an app-launch scheme link, Pinduoduo and JD H5
 * addresses, and share text.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 分享/购买链接：schemeURL 拉起客户端，其余为各平台 H5 地址（"0" 表示已下架）
 */
public class ProductShareBean {
    private String schemeURL;//客户端链接
    private String pingduoduoUrl;//拼多多H5
    private String jingdongUrl;//京东H5
    private String shareContent;//分享文案

    public String getSchemeURL() {
        return schemeURL;
    }

    public void setSchemeURL(String schemeURL) {
        this.schemeURL = schemeURL;
    }

    /**
     * The two H5 addresses have getters only. Callers need to test them against "0" and null
     * before use.
     */
    public String getPingduoduoUrl() {
        return pingduoduoUrl;
    }

    public String getJingdongUrl() {
        return jingdongUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
