/*
 * Extends the shared income record with a consumer name.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 商品推广（客户注册购买）收益记录
 */
public class IncomeRecGoodsPromotionBean extends IncomeRecBean {
    private String consumerName;
}
