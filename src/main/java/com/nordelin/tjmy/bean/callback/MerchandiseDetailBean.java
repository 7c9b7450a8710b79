/*
 * Holds the full detail of one merchandise item for display. It covers identity, merchant name and
 * avatar, prices, discount text, quantities, sale window, pictures, detail text and notes. Unlike
 * the list row, prices and quantities are strings: they can be shown as stored, but they must be
 * parsed before any arithmetic. Every accessor passes its value through unchanged.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.UrlBean;
import java.util.List;

/**
 * 商品详情（数量与价格以文本下发）
 */
public class MerchandiseDetailBean {
    private long commodityId;
    private String title;
    private String merchantName;
    private String merchantAvatarUrl;
    /**
     * Parsing a price such as "19.90" into a number can throw NumberFormatException on empty or
     * malformed text, so guard any conversion.
     */
    private String discountedPrice;
    private String originalPrice;
    private String discountRateDesc;
    private String soldQuantity;
    private String stockQuantity;
    private String startTime;
    private String endTime;
    /**
     * The picture list is stored and returned as the same reference, so changes made through the
     * getter's result show up in this bean. It stays null until set.
     */
    private List<UrlBean> pics;
    private String detail;
    private String notes;

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * The avatar URL has no setter, so code using this class can read it but not replace it.
     */
    public String getMerchantAvatarUrl() {
        return merchantAvatarUrl;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDiscountRateDesc() {
        return discountRateDesc;
    }

    public void setDiscountRateDesc(String discountRateDesc) {
        this.discountRateDesc = discountRateDesc;
    }

    public String getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(String soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<UrlBean> getPics() {
        return pics;
    }

    public void setPics(List<UrlBean> pics) {
        this.pics = pics;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
