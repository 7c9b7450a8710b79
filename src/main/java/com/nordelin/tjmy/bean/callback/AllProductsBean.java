/*
 * One page of products: the ProductBean list plus a flag marking the last page.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 商品列表（分类商品与搜索结果）
 */
public class AllProductsBean {
    private List<ProductBean> list;
    /**
     * The field is named isLastPage while its accessors are isLastPage and setLastPage. A
     * field-name JSON converter such as Gson maps the key isLastPage, so renaming the field
     * changes which key is read.
     */
    private boolean isLastPage;

    public List<ProductBean> getList() {
        return list;
    }

    public void setList(List<ProductBean> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Row for one product; price and couponAmount are strings as received, and only volume is
     * numeric.
     */
    public static class ProductBean {
        /**
         * productId is a String, not a long, so ids must be compared with equals.
         */
        private String productId;
        private String title;
        private String pictUrl;
        private String price;
        private String couponAmount;
        private int volume;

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

        public String getPictUrl() {
            return pictUrl;
        }

        public void setPictUrl(String pictUrl) {
            this.pictUrl = pictUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
}
