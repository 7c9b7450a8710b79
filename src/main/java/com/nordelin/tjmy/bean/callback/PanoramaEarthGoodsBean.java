/*
 * Groups recommended panorama-earth products into three lists, one per platform, that share one
 * item type. The lists have getters but no setters, so only direct field access can fill them. An
 * item's platform is not part of its data and has to be assigned from the list the item came from.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 全景地球的推荐商品：淘宝、京东、拼多多三组
 */
public class PanoramaEarthGoodsBean {
    private List<ProductListBean> tbProductList;//淘宝
    private List<ProductListBean> jdProductList;//京东
    private List<ProductListBean> pddProductList;//拼多多

    public List<ProductListBean> getTbProductList() {
        return tbProductList;
    }

    public List<ProductListBean> getJdProductList() {
        return jdProductList;
    }

    public List<ProductListBean> getPddProductList() {
        return pddProductList;
    }

    /**
     * A static nested class, so items can be created without an outer instance. Every text field,
     * the prices included, is kept as a string.
     */
    public static class ProductListBean {
        private String productId;//商品id
        private String title;//标题
        private String picUrl;//图片
        /**
         * Prices are strings, so they must be parsed before they are compared or summed.
         */
        private String price;//原价
        private String couponPrice;//券后价
        /**
         * 所属平台：tb、jd、pdd，由所在的列表决定，不随数据下发
         */
        public transient String type;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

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

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }
    }
}
