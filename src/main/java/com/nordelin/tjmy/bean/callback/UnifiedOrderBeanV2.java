package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.PayOrder;
import com.nordelin.tjmy.mvp.model.entity.PayReq;

/**
 * Pairs a PayReq with its PayOrder. Either one stays null until set.
 */
public class UnifiedOrderBeanV2 {
    private PayReq payReq;
    private PayOrder payOrder;

    public PayReq getPayReq() {
        return payReq;
    }

    public void setPayReq(PayReq payReq) {
        this.payReq = payReq;
    }

    public PayOrder getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(PayOrder payOrder) {
        this.payOrder = payOrder;
    }
}
