/*
 * Holds the id of the service order created when a shooting demand is submitted for a subordinate.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 为下级提交拍摄需求的返回：新服务单id
 */
public class PostSubordinateShootDemandBean {
    private long demandId;//服务单id

    public long getDemandId() {
        return demandId;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }
}
