/*
 * Holds one page of union orders: a list of OrderBean rows and a flag telling whether this page is
 * the last one.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 我的联盟订单（淘宝、拼多多、京东）一页
 */
public class UnionOrderBean {
    private List<OrderBean> list;
    /**
     * The field is isLastPage but the accessors are isLastPage() and setLastPage(boolean).
     */
    private boolean isLastPage;

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Static nested class, so rows can exist without an outer UnionOrderBean; callers can only
     * read its fields.
     */
    public static class OrderBean {
        private String orderId;
        private String title;
        private String pictUrl;
        /**
         * Pay price and commission are strings kept as received; parse them before summing across
         * orders.
         */
        private String payPrice;
        private String commission;
        private String statusDesc;
        private String createTime;

        public String getOrderId() {
            return orderId;
        }

        public String getTitle() {
            return title;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getCommission() {
            return commission;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
