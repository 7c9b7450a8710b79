/*
 * Holds the result of updating a product: the product id and an update time string.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 更新商品结果
 */
public class WxUpdateSpuBean {
    private long product_id;
    private String update_time;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}
