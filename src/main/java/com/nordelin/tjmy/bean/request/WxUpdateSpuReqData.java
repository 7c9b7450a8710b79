/*
 * Adds the product id to the add-product request, so the same fields describe a change to an
 * existing product.
 */
package com.nordelin.tjmy.bean.request;

/**
 * 更新小店商品：字段同新增，另带商品 id
 */
public class WxUpdateSpuReqData extends WxAddGoodsReqData {
    private long product_id;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}
