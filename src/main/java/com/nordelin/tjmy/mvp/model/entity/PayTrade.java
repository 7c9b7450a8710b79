package com.nordelin.tjmy.mvp.model.entity;

/**
 * 订单支付状态：trade_state 为 SUCCESS、REFUND、NOTPAY 等
 */
public class PayTrade {
    private String trade_state;
    private String trade_state_desc;

    public String getTrade_state() {
        return trade_state;
    }

    public void setTrade_state(String trade_state) {
        this.trade_state = trade_state;
    }

    public String getTrade_state_desc() {
        return trade_state_desc;
    }

    public void setTrade_state_desc(String trade_state_desc) {
        this.trade_state_desc = trade_state_desc;
    }
}
