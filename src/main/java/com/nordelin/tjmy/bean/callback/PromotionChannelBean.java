/*
 * Pairs a channel name with a raw JSON string whose layout depends on that channel. Both fields
 * are read-only.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 推广渠道，jsonExtras 按渠道解析
 */
public class PromotionChannelBean {
    private String channel;
    private String jsonExtras;

    public String getChannel() {
        return channel;
    }

    public String getJsonExtras() {
        return jsonExtras;
    }
}
