/*
 * Holds the detail of a shooting order that no one has taken yet: its id, shooting address,
 * description, shoot version name and commit time. Each field has a plain getter and setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 待抢（未安排）的拍摄订单详情
 */
public class OrderDetailUnassignedBean {
    /**
     * This id is named demandId, while the assigned and released detail beans use id for their
     * service-order id. Code that moves between these beans must use the matching accessor.
     */
    private long demandId;//服务单id
    private String demandAddress;//拍摄地址
    private String demandDesc;//情况描述
    private String shootVersionName;//拍摄版本
    /**
     * The commit time is kept as text exactly as stored. It is not parsed or checked here.
     */
    private String commitTime;//提交时间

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

    public String getShootVersionName() {
        return shootVersionName;
    }

    public void setShootVersionName(String shootVersionName) {
        this.shootVersionName = shootVersionName;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }
}
