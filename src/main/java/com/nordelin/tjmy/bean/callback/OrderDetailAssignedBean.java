/*
 * Holds the detail of a shooting order as seen by the party that took it: service-order id, trade
 * number, customer name and contact, shooting address, two descriptions, shoot version name and
 * current stage. Every field has a matching getter and setter that store values without checks or
 * conversion. The stage is free text, not a fixed set of values.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 已安排（接单方）的拍摄订单详情
 */
public class OrderDetailAssignedBean {
    /**
     * The numeric service-order id defaults to 0. The textual trade number in outTradeNo is a
     * separate value.
     */
    private long id;//服务单id
    private String outTradeNo;//订单编号
    private String customerName;//客户名称
    private String customerContact;//客户联系方式
    private String demandAddress;//拍摄地址
    private String demandDesc;//情况描述
    private String shootVersionName;//拍摄版本
    private String demandSituation;//当前情况描述
    /**
     * Because the stage is a String, compare it with equals() rather than ==. Handle a null stage
     * before calling any method on it.
     */
    private String currentStage;//当前阶段

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerContact() {
        return customerContact;
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public String getDemandAddress() {
        return demandAddress;
    }

    public void setDemandAddress(String demandAddress) {
        this.demandAddress = demandAddress;
    }

    public String getDemandDesc() {
        return demandDesc;
    }

    public void setDemandDesc(String demandDesc) {
        this.demandDesc = demandDesc;
    }

    public String getShootVersionName() {
        return shootVersionName;
    }

    public void setShootVersionName(String shootVersionName) {
        this.shootVersionName = shootVersionName;
    }

    public String getDemandSituation() {
        return demandSituation;
    }

    public void setDemandSituation(String demandSituation) {
        this.demandSituation = demandSituation;
    }

    public String getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(String currentStage) {
        this.currentStage = currentStage;
    }
}
