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

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getJsonExtras() {
        return jsonExtras;
    }

    public void setJsonExtras(String jsonExtras) {
        this.jsonExtras = jsonExtras;
    }
}
