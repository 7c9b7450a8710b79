/*
 * Carries the total count of channel search results and a separate count, vrTotal, for VR results.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 频道搜索统计概览
 */
public class SubjectSearchOverviewBean {
    private long total;
    private long vrTotal;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
