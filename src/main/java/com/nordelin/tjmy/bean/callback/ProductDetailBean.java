/*
 * Detail of a product: id, title, picture list, prices, coupon amount and expiry, share earnings,
 * shop and sales. Every amount and count is a string, so no arithmetic happens here. picUrls and
 * shopName have getters only, and the Taobao detail type extends this class without adding fields.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 拼多多/京东商品详情
 */
public class ProductDetailBean {
    private String productId;//商品ID
    private String title;//标题
    private List<String> picUrls;//图集
    private String discountPrice;//券后价
    private String originalPrice;//原价
    /**
     * Note the naming: couponPrice holds the coupon amount, not a price after the coupon. The
     * after-coupon price is discountPrice.
     */
    private String couponPrice;//券额
    private String shareMoney;//分享赚
    private String couponTime;//券有效期
    private String shopName;//店铺
    private String sales;//销量

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes show up in
     * this bean.
     */
    public List<String> getPicUrls() {
        return picUrls;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public String getShopName() {
        return shopName;
    }
}
