/*
 * Unlike most events here, success is a public, mutable field.
 */
package com.nordelin.tjmy.event;

/**
 * 微信支付界面返回后发出：success 表示客户端报告支付完成（仍需向服务器查询订单状态）
 */
public class PayFinishEvent {
    public boolean success;

    public PayFinishEvent(boolean success) {
        this.success = success;
    }
}
