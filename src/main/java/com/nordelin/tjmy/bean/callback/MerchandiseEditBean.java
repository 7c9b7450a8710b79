/*
 * Holds the editable fields of one merchandise item. Besides the fields the detail bean has, it
 * adds a purchase limit, an effective time, the picture list, and catalog options whose checked
 * flags record the chosen catalog. Prices, stock and limit stay as text, and every setter stores
 * its value unchanged without validation.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.UrlBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品编辑信息（发布与编辑共用，数值以文本保存便于输入框回填）
 */
public class MerchandiseEditBean {
    private long commodityId;
    private String title;
    private String detail;
    private String originalPrice;
    private String discountedPrice;
    private String stockQuantity;
    /**
     * The limit is text like the other quantities. It is not compared with stockQuantity here, so
     * a limit above the stock is accepted.
     */
    private String limitedQuantity;
    private String startTime;
    private String endTime;
    private String effectiveTime;
    private String notes;
    /**
     * The picture list starts as an empty ArrayList, so a new bean can be appended to without a
     * null check. setPics can still replace it with another list or with null.
     */
    private List<UrlBean> pics = new ArrayList<>();
    /**
     * Unlike pics, the catalog options have no initial value and stay null until set, so callers
     * must check before iterating them.
     */
    private List<MerchandiseCatalogOptionBean> catalogOptions;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getLimitedQuantity() {
        return limitedQuantity;
    }

    public void setLimitedQuantity(String limitedQuantity) {
        this.limitedQuantity = limitedQuantity;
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

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<UrlBean> getPics() {
        return pics;
    }

    public void setPics(List<UrlBean> pics) {
        this.pics = pics;
    }

    public List<MerchandiseCatalogOptionBean> getCatalogOptions() {
        return catalogOptions;
    }

    public void setCatalogOptions(List<MerchandiseCatalogOptionBean> catalogOptions) {
        this.catalogOptions = catalogOptions;
    }
}
