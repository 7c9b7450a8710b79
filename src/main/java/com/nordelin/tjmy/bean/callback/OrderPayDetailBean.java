/*
 * Holds payment details for a shooting service order: the order number, the chosen shoot version,
 * the amount due and whether offline payment is allowed. These values are read through getters.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 拍摄订单的支付信息
 */
public class OrderPayDetailBean {
    private long id;//服务单id
    private String outTradeNo;//订单编号
    private String shootVersionName;//拍摄版本
    /**
     * Stored as a double, and this class applies no unit or rounding to it.
     */
    private double costTotal;//应付金额
    private boolean canOfflinePay;//能否线下支付

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getShootVersionName() {
        return shootVersionName;
    }

    public void setShootVersionName(String shootVersionName) {
        this.shootVersionName = shootVersionName;
    }

    public double getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(double costTotal) {
        this.costTotal = costTotal;
    }

    /**
     * This flag has only a getter, so it stays false unless the field is written directly.
     */
    public boolean isCanOfflinePay() {
        return canOfflinePay;
    }
}
