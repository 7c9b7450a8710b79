/*
 * Data holder for one hour of ad click costs: the hour label, the accumulated fee for that hour,
 * and one Item per ad position with its click count and fee.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 作品每小时的广告点击费用：一组（时段）下是各广告位的点击记录
 */
public class AdCostRecordBean {
    private String clickHour;
    /**
     * Fees are strings as received, so summing or comparing them needs parsing first.
     */
    private String accumulatedFee;
    private List<Item> list;

    public String getClickHour() {
        return clickHour;
    }

    public String getAccumulatedFee() {
        return accumulatedFee;
    }

    public void setAccumulatedFee(String accumulatedFee) {
        this.accumulatedFee = accumulatedFee;
    }

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * Per-position row; it is read-only, with getters only.
     */
    public static class Item {
        private long positionId;
        private String positionName;
        private int clickCount;
        private String fee;

        public long getPositionId() {
            return positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getFee() {
            return fee;
        }
    }
}
