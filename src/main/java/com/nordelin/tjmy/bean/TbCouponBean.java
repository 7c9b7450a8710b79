/*
 * Holds two link strings exactly as received. Nothing here checks the "0" marker or validates
 * either link, so callers must test couponUrl themselves.
 */
package com.nordelin.tjmy.bean;

/**
 * 淘宝领券结果：schemeURL 拉起淘宝客户端，couponUrl 为 H5 领券地址（"0" 表示已下架）
 */
public class TbCouponBean {
    private String schemeURL;//淘宝客户端链接
    private String couponUrl;//领券H5地址

    public String getSchemeURL() {
        return schemeURL;
    }

    public void setSchemeURL(String schemeURL) {
        this.schemeURL = schemeURL;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }
}
