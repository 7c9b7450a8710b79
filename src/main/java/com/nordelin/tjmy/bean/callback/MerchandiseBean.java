/*
 * Holds one row of a merchant's merchandise list: id, title, picture, original and discounted
 * prices, stock and sold counts, and the sale window as start and end times. Getters and setters
 * pass values through unchanged. Nothing checks that the discounted price is below the original or
 * that counts are non-negative.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 商户商品列表项
 */
public class MerchandiseBean {
    private long commodityId;
    private String title;
    private String picUrl;
    /**
     * Prices are doubles, so arithmetic on them can show binary rounding, as in 0.1 + 0.2 giving
     * 0.30000000000000004. Format them before display.
     */
    private double originalPrice;
    private double discountedPrice;
    private int stockQuantity;
    private int soldQuantity;
    /**
     * Start and end times are kept as text exactly as stored. Nothing here parses them or checks
     * that the start comes before the end.
     */
    private String startTime;
    private String endTime;
    private int state;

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public int getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(int soldQuantity) {
        this.soldQuantity = soldQuantity;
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
}
