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

    public String getTrade_state_desc() {
        return trade_state_desc;
    }

    /**
     * Whether a trade state ends the payment unpaid: refunded, closed, revoked or failed.
     */
    public static boolean isEndedUnpaid(String state) {
        return "REFUND".equals(state) || "CLOSED".equals(state) || "REVOKED".equals(state) || "PAYERROR".equals(state);
    }
}
