/*
 * Pairs a coupon code with the amount it was exchanged for.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 兑换优惠券结果，price 为兑换到的金额
 */
public class ExchangeCouponBean {
    private String code;
    /**
     * Held as a long, so this field cannot represent a fractional amount.
     */
    private long price;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
