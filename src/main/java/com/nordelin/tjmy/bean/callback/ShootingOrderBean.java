/*
 * Holds one row of a shooting order list: ids, contact details, the requested address and
 * description, the chosen version name, status text and photographer name. Each field is a plain
 * value with a matching getter and setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 拍摄订单（我发布的拍摄需求）列表项
 */
public class ShootingOrderBean {
    /**
     * Numeric id, separate from the text order number outTradeNo below; the two are not derived
     * from each other here.
     */
    private long id;//服务单id
    /**
     * Order number kept as text, so leading zeros and letters survive and it must be compared with
     * equals.
     */
    private String outTradeNo;//订单编号
    private String customerName;//联系人
    private String customerContact;//联系电话
    private String demandAddress;//拍摄地址
    private String demandDesc;//情况描述
    /**
     * Only the version's name is kept, not the id or prices that ShootingVersionBean carries.
     */
    private String shootVersionName;//拍摄版本
    private String demandSituation;//当前情况描述
    /**
     * Status is free text, so checks against it must match the exact wording.
     */
    private String currentStatus;//当前状态
    /**
     * Submit time kept as received text; nothing in this class parses it as a date.
     */
    private String commitTime;//提交时间
    /**
     * Only the photographer's name is stored, not the uid that TakerBean carries.
     */
    private String takerName;//摄影师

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

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getTakerName() {
        return takerName;
    }

    public void setTakerName(String takerName) {
        this.takerName = takerName;
    }
}
