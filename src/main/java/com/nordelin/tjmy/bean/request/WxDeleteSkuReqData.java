/*
 * Request naming one SKU to delete by both its product id and its SKU id. Both default to 0 if
 * never set.
 */
package com.nordelin.tjmy.bean.request;

/**
 * 删除 SKU
 */
public class WxDeleteSkuReqData {
    private long product_id;
    private long sku_id;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }
}
