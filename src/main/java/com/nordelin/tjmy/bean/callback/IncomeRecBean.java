/*
 * Shared base for the income record types: id, goods name, trade amount, return amount and text,
 * trade time, order number and state text. It implements Serializable, so a whole record can be
 * written to an object stream or put into a Bundle. Each subclass here adds one or two fields of
 * its own.
 */
package com.nordelin.tjmy.bean.callback;

import java.io.Serializable;

/**
 * 各类待提现/已提现收益记录的公共部分
 */
public class IncomeRecBean implements Serializable {
    private long id;
    private String goodsName;
    /**
     * tradeFee and returnAmount are primitive doubles, so missing values read as 0.0 rather than
     * null.
     */
    private double tradeFee;
    private double returnAmount;
    private String returnDesc;
    /**
     * The time and the order number are kept as strings exactly as set, and nothing here parses
     * them.
     */
    private String tradeTime;
    private String outTradeNo;
    private String stateDesc;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(double tradeFee) {
        this.tradeFee = tradeFee;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
