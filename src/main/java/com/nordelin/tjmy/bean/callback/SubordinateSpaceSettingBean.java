/*
 * Holds rental settings for one subordinate space: its uid, total store area and rental price as
 * text, and a discount coupon.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;

/**
 * 下属空间出租设置
 */
public class SubordinateSpaceSettingBean {
    private long subordinateUid;
    /**
     * Area and price are kept as text; they must be parsed before any arithmetic.
     */
    private String storeTotalArea;
    private String spaceRentalPrice;
    /**
     * Null until set, since nothing in this class creates a default coupon.
     */
    private DiscountCouponBean discountCoupon;

    public long getSubordinateUid() {
        return subordinateUid;
    }

    public String getStoreTotalArea() {
        return storeTotalArea;
    }

    public void setStoreTotalArea(String storeTotalArea) {
        this.storeTotalArea = storeTotalArea;
    }

    public String getSpaceRentalPrice() {
        return spaceRentalPrice;
    }

    public void setSpaceRentalPrice(String spaceRentalPrice) {
        this.spaceRentalPrice = spaceRentalPrice;
    }

    public DiscountCouponBean getDiscountCoupon() {
        return discountCoupon;
    }

    public void setDiscountCoupon(DiscountCouponBean discountCoupon) {
        this.discountCoupon = discountCoupon;
    }
}
