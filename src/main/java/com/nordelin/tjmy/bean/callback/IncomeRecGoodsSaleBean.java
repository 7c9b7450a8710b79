/*
 * Adds a buyer name and an item count to the shared income record fields.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 商品销售收益记录
 */
public class IncomeRecGoodsSaleBean extends IncomeRecBean {
    private String buyerName;
    /**
     * A primitive int, so the count reads as 0 when it is unset.
     */
    private int quantity;

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
