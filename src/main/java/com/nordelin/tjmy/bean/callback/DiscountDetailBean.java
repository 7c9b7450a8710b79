/*
 * Wraps one discount description string behind a getter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 优惠说明
 */
public class DiscountDetailBean {
    private String discountDesc;

    public String getDiscountDesc() {
        return discountDesc;
    }
}
