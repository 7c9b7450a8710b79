/*
 * Holds a created order's numeric id and total fee; the fee is a double, so round it before
 * showing or comparing amounts.
 */
package com.nordelin.tjmy.mvp.model.entity;

/**
 * 应用内支付生成的订单
 */
public class PayOrder {
    private long orderId;
    private double totalFee;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
