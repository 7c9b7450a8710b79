/*
 * Three counts for a merchant's goods: selling, in the warehouse and sold out. Each is an int with
 * a getter only and reads 0 until filled.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 商户商品统计：在售、仓库中、已售罄的数量
 */
public class MerchandiseStatsBean {
    private int sellingQuantity;
    private int inWarehouseQuantity;
    private int soldOutQuantity;

    public int getSellingQuantity() {
        return sellingQuantity;
    }

    public int getInWarehouseQuantity() {
        return inWarehouseQuantity;
    }

    public int getSoldOutQuantity() {
        return soldOutQuantity;
    }
}
