/*
 * Describes one SKU of a shop product: its own id, the owning product id, a thumbnail URL, sale
 * and market prices, stock count and one attribute key/value pair. Every field has a plain getter
 * and setter with no checks.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 商品的一个 SKU
 */
public class WxSkuGetListBean {
    private long sku_id;
    private long product_id;
    private String thumb_img;
    /**
     * Prices are whole longs, not decimals. No unit conversion is done here, so callers decide how
     * to scale and format them.
     */
    private long sale_price;
    private long market_price;
    private int stock_num;
    /**
     * attr_key and attr_value together hold a single attribute name and its value for this SKU.
     */
    private String attr_key;
    private String attr_value;

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public long getSale_price() {
        return sale_price;
    }

    public void setSale_price(long sale_price) {
        this.sale_price = sale_price;
    }

    public long getMarket_price() {
        return market_price;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    public int getStock_num() {
        return stock_num;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    public String getAttr_key() {
        return attr_key;
    }

    public void setAttr_key(String attr_key) {
        this.attr_key = attr_key;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }
}
