/*
 * Request naming one product by id. The same body serves both listing and delisting.
 */
package com.nordelin.tjmy.bean.request;

/**
 * 上架或下架商品
 */
public class WxListOrDelistSpuReqData {
    private long product_id;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}
