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

    public void setTodayFee(String todayFee) {
        this.todayFee = todayFee;
    }

    public String getYesterdayFee() {
        return yesterdayFee;
    }

    public void setYesterdayFee(String yesterdayFee) {
        this.yesterdayFee = yesterdayFee;
    }

    public String getMonthFee() {
        return monthFee;
    }

    public void setMonthFee(String monthFee) {
        this.monthFee = monthFee;
    }

    public String getLastMonthFee() {
        return lastMonthFee;
    }

    public void setLastMonthFee(String lastMonthFee) {
        this.lastMonthFee = lastMonthFee;
    }
}
