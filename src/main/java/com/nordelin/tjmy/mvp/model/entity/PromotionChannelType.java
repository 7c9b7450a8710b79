/*
 * Shared string constants naming promotion channels, inherited unqualified by implementers.
 */
package com.nordelin.tjmy.mvp.model.entity;

public interface PromotionChannelType {
    String WEIXIN_STORE = "wx_store";
    String ONLINE_SHOP = "online_shop";
    String ORDER_ASSISTANT = "order_assistant";
}
