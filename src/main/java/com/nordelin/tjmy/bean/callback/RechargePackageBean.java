/*
 * A recharge package with an id, a name, a description and a total fee.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 充值套餐，金额以分为单位
 */
public class RechargePackageBean {
    private long uid;
    private String productName;
    private String productDesc;
    private long productTotalFee;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * The fee is in cents, so 1990 means 19.90 in the main currency unit.
     */
    public long getProductTotalFee() {
        return productTotalFee;
    }
}
