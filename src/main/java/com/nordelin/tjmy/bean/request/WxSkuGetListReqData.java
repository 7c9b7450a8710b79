/*
 * Request naming the product whose SKUs are listed; the id defaults to 0.
 */
package com.nordelin.tjmy.bean.request;

/**
 * 商品的 SKU 列表请求
 */
public class WxSkuGetListReqData {
    private long product_id;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}
