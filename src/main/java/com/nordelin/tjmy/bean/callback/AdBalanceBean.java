/*
 * Keeps the balance as the received string, read-only and never parsed here.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 广告钱包余额
 */
public class AdBalanceBean {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
