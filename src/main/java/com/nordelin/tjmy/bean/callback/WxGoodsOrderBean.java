/*
 * Holds one shop order line: the product and SKU it refers to, a title, a numeric status, the
 * order price as a long, the creation time as a raw string and a remark.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 小店订单
 */
public class WxGoodsOrderBean {
    private long order_id;
    private long product_id;
    private long sku_id;
    private String title;
    /**
     * An opaque numeric code. This class gives its values no meaning and does no checking.
     */
    private int status;
    private long order_price;
    private String create_time;
    private String remark;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
