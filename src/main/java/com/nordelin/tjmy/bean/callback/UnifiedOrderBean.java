package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.RequestPaymentEntity;

public class UnifiedOrderBean {
    /**
     * The field keeps its underscore name, and the accessors follow it. Renaming the field changes
     * any name-based mapping.
     */
    private String out_trade_no;
    /**
     * Holds the payment request that goes with out_trade_no.
     */
    private RequestPaymentEntity requestPayment;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public RequestPaymentEntity getRequestPayment() {
        return requestPayment;
    }

    public void setRequestPayment(RequestPaymentEntity requestPayment) {
        this.requestPayment = requestPayment;
    }
}
