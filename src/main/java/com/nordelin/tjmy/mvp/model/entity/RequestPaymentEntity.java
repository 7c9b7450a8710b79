/*
 * Carries the parameters for a WeChat in-app payment as six strings: app id, partner id, prepay
 * id, nonce, timestamp and signature. Each field has a getter, and all but the signature also have
 * a setter.
 */
package com.nordelin.tjmy.mvp.model.entity;

/**
 * 微信统一下单返回的 App 支付参数
 */
public class RequestPaymentEntity {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * Stored as text rather than a number, so the value is handed on in exactly the form it was
     * set.
     */
    private String timeStamp;
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
