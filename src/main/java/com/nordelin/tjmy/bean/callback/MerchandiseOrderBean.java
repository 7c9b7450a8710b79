/*
 * Holds one merchandise order: the item, unit discounted price, quantity and total fee, a state
 * description, consignee name and phone, trade number, commit time and four action flags. The item
 * and money fields have setters, while the state description, consignee data and flags can only be
 * read. totalFee is stored as given and is not recomputed from price and quantity.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 商品订单（买家与商家共用）
 */
public class MerchandiseOrderBean {
    private long orderId;
    private long commodityId;
    private String title;
    private String picUrl;
    /**
     * Money values are doubles, as in 0.1 + 0.2 giving 0.30000000000000004. A total recomputed
     * locally from price and quantity may therefore differ in its last digits from totalFee.
     */
    private double discountedPrice;
    private int quantity;
    private double totalFee;
    private String orderState;
    private String orderStateDesc;
    private String consigneeName;
    private String consigneePhone;
    private String outTradeNo;
    private String commitTime;
    /**
     * The four can-flags are independent booleans with getters only. Several may be true at once,
     * and none can be changed through this class.
     */
    private boolean canPay;
    private boolean canPick;
    private boolean canRecv;
    private boolean canSend;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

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

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public String getOrderStateDesc() {
        return orderStateDesc;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public boolean isCanPick() {
        return canPick;
    }

    public boolean isCanRecv() {
        return canRecv;
    }

    public boolean isCanSend() {
        return canSend;
    }
}
