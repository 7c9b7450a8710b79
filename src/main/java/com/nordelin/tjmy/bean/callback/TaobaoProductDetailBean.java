/*
 * Holds product info looked up by a Taobao item id: title, main picture address and price.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 按淘宝ID查询的商品信息
 */
public class TaobaoProductDetailBean {
    private String taobaoId;//淘宝商品ID
    private String title;//标题
    private String picUrl;//主图
    /**
     * Price is text, so it can be shown as received but must be parsed before arithmetic.
     */
    private String price;//价格

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
