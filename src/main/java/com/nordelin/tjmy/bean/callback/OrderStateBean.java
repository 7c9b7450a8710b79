/*
 * The snake_case public fields mirror the key names of the polled order-state payload.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 微信订单轮询结果，trade_state 为 SUCCESS、REFUND、NOTPAY 等
 */
public class OrderStateBean {
    public String out_trade_no;
    public String trade_state;
    public String trade_state_desc;
}
