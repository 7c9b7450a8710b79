/*
 * Holds the wallet balance as a boxed Double, so it reads as null, not 0, when absent.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 钱包余额
 */
public class WalletBalanceBean {
    private Double walletBalance;

    public Double getWalletBalance() {
        return walletBalance;
    }
}
