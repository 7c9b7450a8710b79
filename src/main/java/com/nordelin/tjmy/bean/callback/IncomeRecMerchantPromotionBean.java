/*
 * Adds a merchant name, with a getter and setter, to the shared income record fields.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 商家推广收益记录
 */
public class IncomeRecMerchantPromotionBean extends IncomeRecBean {
    private String merchantName;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
