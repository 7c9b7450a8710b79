/*
 * Holds what was recognised in clipboard text: a product flag, a platform type, and the product's
 * id, title, image, prices, earnings and coupon validity. All money values are strings as
 * received, so arithmetic or comparison needs parsing. Every field except isProductActivity and
 * standardMoney has a setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 剪贴板文本识别结果：isProductActivity 为 "1" 时是推广商品，type 1 淘宝 2 拼多多 3 京东
 */
public class CopyTxtDetailBean {
    /**
     * This is a String, so test it with equals("1"), since == compares references; a null value
     * matches neither.
     */
    private String isProductActivity;//是否推广商品
    /**
     * type defaults to 0 when unset, which is none of the listed platform codes.
     */
    private int type;//1淘宝 2拼多多 3京东
    private String productId;//商品ID
    private String title;//标题
    private String picUrl;//主图
    /**
     * discountPrice, originalPrice and couponPrice are separate strings, and nothing here keeps
     * originalPrice minus couponPrice equal to discountPrice.
     */
    private String discountPrice;//券后价
    private String originalPrice;//原价
    private String couponPrice;//券额
    private String shareMoney;//分享赚
    private String standardMoney;//自购返
    private String couponTime;//券有效期

    public String getIsProductActivity() {
        return isProductActivity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    public String getStandardMoney() {
        return standardMoney;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }
}
