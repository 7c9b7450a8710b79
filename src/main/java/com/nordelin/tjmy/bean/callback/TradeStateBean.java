package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.PayTrade;

/**
 * Wraps a single PayTrade, which stays null until set.
 */
public class TradeStateBean {
    private PayTrade payTrade;

    public PayTrade getPayTrade() {
        return payTrade;
    }

    public void setPayTrade(PayTrade payTrade) {
        this.payTrade = payTrade;
    }
}
