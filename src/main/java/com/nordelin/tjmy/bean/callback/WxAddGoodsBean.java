/*
 * Holds the result of adding a goods item: the new product id as a long and its creation time as
 * an unparsed string.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 新增商品结果
 */
public class WxAddGoodsBean {
    private long product_id;
    private String create_time;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
