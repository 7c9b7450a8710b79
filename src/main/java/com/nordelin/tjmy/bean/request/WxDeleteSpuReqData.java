/*
 * Request naming the product to delete by id, which defaults to 0 if unset.
 */
package com.nordelin.tjmy.bean.request;

/**
 * 删除商品
 */
public class WxDeleteSpuReqData {
    private long product_id;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}
