package com.nordelin.tjmy.bean.callback;

/**
 * 淘宝商品详情：字段同拼多多/京东商品详情
 */
public class ProductDetailTbBean extends ProductDetailBean {
}
