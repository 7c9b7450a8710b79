/*
 * Carries the two jump links for a panorama-earth product: one that opens the app and one that
 * claims a coupon.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 全景地球商品的跳转链接
 */
public class PanoramaEarthGoodUrlBean {
    private String schemeURL;//唤起APP的链接
    private String couponUrl;//领券链接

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
