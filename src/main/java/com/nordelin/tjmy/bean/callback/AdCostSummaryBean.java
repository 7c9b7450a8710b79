/*
 * Read-only holder for four fee totals (today, yesterday, this month and last month), each kept as
 * the received string and never parsed here.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 广告点击费用汇总
 */
public class AdCostSummaryBean {
    private String todayFee;
    private String yesterdayFee;
    private String monthFee;
    private String lastMonthFee;

    public String getTodayFee() {
        return todayFee;
    }

    public String getYesterdayFee() {
        return yesterdayFee;
    }

    public String getMonthFee() {
        return monthFee;
    }

    public String getLastMonthFee() {
        return lastMonthFee;
    }
}
