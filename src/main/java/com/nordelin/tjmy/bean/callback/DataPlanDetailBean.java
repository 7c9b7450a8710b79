/*
 * Holds whether the data plan is open, when it expires and a text for its state, each held in a
 * plain field.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 流量套餐（云商空间）开通状态
 */
public class DataPlanDetailBean {
    /**
     * There is no setter, so callers can read this flag but not change it, and it stays false
     * until it is set some other way.
     */
    private boolean opened;
    private String expireTime;
    private String stateDesc;

    public boolean isOpened() {
        return opened;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
