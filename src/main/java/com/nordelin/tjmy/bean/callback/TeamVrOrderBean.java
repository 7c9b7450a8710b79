package com.nordelin.tjmy.bean.callback;

/**
 * Plain holder for a VR shooting order. Unlike TeamAuthAppBean it does not implement Parcelable.
 */
public class TeamVrOrderBean {
    private String customerName;//客户名称
    private String customerContact;//客户联系方式
    /**
     * demandId is a primitive long, so it stays 0 when never set, never null.
     */
    private long demandId;//用户拍摄的服务单id
    private String demandAddress;//用户服务地址
    private String demandDesc;//用户提出的说明
    private String demandSituation;//服务单当前情况描述
    /**
     * allocatedTime is kept as text and never parsed or checked here.
     */
    private String allocatedTime;//分配时间
    private String takerName;//负责人名称
    private String takerContact;//负责人联系方式
    private String shootVersionName;//负责人身份名称
    /**
     * canAllocated and canReallocated are independent flags. Nothing here stops both from being
     * true or both false.
     */
    private boolean canAllocated;//是否可以执行分配
    private boolean canReallocated;//是否可以执行改派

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

    public long getDemandId() {
        return demandId;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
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

    public String getDemandSituation() {
        return demandSituation;
    }

    public void setDemandSituation(String demandSituation) {
        this.demandSituation = demandSituation;
    }

    public String getAllocatedTime() {
        return allocatedTime;
    }

    public void setAllocatedTime(String allocatedTime) {
        this.allocatedTime = allocatedTime;
    }

    public String getTakerName() {
        return takerName;
    }

    public void setTakerName(String takerName) {
        this.takerName = takerName;
    }

    public String getTakerContact() {
        return takerContact;
    }

    public void setTakerContact(String takerContact) {
        this.takerContact = takerContact;
    }

    public String getShootVersionName() {
        return shootVersionName;
    }

    public void setShootVersionName(String shootVersionName) {
        this.shootVersionName = shootVersionName;
    }

    public boolean isCanAllocated() {
        return canAllocated;
    }

    public void setCanAllocated(boolean canAllocated) {
        this.canAllocated = canAllocated;
    }

    public boolean isCanReallocated() {
        return canReallocated;
    }

    public void setCanReallocated(boolean canReallocated) {
        this.canReallocated = canReallocated;
    }
}
