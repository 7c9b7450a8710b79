/*
 * Data holder pairing a work's uid and name with its click count and accumulated fee; clickCount
 * has a getter only.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 作品广告点击累计费用
 */
public class AdCostWorkBean {
    private long worksUid;
    private String worksName;
    private int clickCount;
    /**
     * The fee stays a string as received, unlike the numeric clickCount, so any arithmetic on it
     * needs parsing.
     */
    private String accumulatedFee;

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public int getClickCount() {
        return clickCount;
    }

    public String getAccumulatedFee() {
        return accumulatedFee;
    }

    public void setAccumulatedFee(String accumulatedFee) {
        this.accumulatedFee = accumulatedFee;
    }
}
