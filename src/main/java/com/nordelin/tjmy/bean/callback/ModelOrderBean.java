/*
 * Holds the fields sent when placing an order for a work: the work's number plus the customer's
 * name, contact, address and description. Each accessor passes its value through unchanged.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 作品下单（请求体）
 */
public class ModelOrderBean {
    /**
     * The work number is a boxed Long, unlike the primitive long ids elsewhere, so it can be null.
     * Unboxing a null into a long throws NullPointerException, so check before converting.
     */
    private Long modelUid;//作品编号
    private String customerName;//联系人
    private String customerContact;//联系电话
    private String demandAddress;//地址
    private String demandDesc;//说明

    public Long getModelUid() {
        return modelUid;
    }

    public void setModelUid(Long modelUid) {
        this.modelUid = modelUid;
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
}
