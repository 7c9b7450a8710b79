/*
 * Carries one space-rental quote: the total area, a per-area charge and a rental price, each
 * paired with its own unit string, plus a list of lease options and one coupon. Every value is
 * held as given and returned unchanged, so any arithmetic or formatting is left to the caller.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.DataPlanBean;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;

import java.util.List;

/**
 * 云商空间租赁数据：面积、单价、租金、可选时长与默认优惠券
 */
public class DataPlanDetailBean2 {
    private String storeTotalArea;
    /**
     * areaCharge, areaChargeUnit and spaceRentalPriceUnit have getters but no setters, so they are
     * read-only to callers.
     */
    private String areaCharge;
    private String areaChargeUnit;
    private String spaceRentalPrice;
    private String spaceRentalPriceUnit;
    /**
     * getLeasings returns this same list object and may return null when nothing was set, so check
     * it before iterating.
     */
    private List<DataPlanBean> leasings;
    private DiscountCouponBean discountCoupon;

    public String getStoreTotalArea() {
        return storeTotalArea;
    }

    public void setStoreTotalArea(String storeTotalArea) {
        this.storeTotalArea = storeTotalArea;
    }

    public String getAreaCharge() {
        return areaCharge;
    }

    public String getAreaChargeUnit() {
        return areaChargeUnit;
    }

    public String getSpaceRentalPrice() {
        return spaceRentalPrice;
    }

    public void setSpaceRentalPrice(String spaceRentalPrice) {
        this.spaceRentalPrice = spaceRentalPrice;
    }

    public String getSpaceRentalPriceUnit() {
        return spaceRentalPriceUnit;
    }

    public List<DataPlanBean> getLeasings() {
        return leasings;
    }

    public DiscountCouponBean getDiscountCoupon() {
        return discountCoupon;
    }

    public void setDiscountCoupon(DiscountCouponBean discountCoupon) {
        this.discountCoupon = discountCoupon;
    }
}
