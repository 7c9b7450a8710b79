/*
 * Sums up earnings as four text amounts: total earned, already withdrawn, withdrawable now and
 * withdrawable soon.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 累计收益汇总
 */
public class IncomeCumulationBean {
    /**
     * Amounts are strings and are returned as they were set, so parse them before adding or
     * comparing.
     */
    private String accumulatedRevenue;
    private String hasWithdrawalAccumulatedRevenue;
    /**
     * This field and soonCanWithdrawalRevenue have getters but no setters, so both are read-only
     * to callers.
     */
    private String canWithdrawalRevenue;
    private String soonCanWithdrawalRevenue;

    public String getAccumulatedRevenue() {
        return accumulatedRevenue;
    }

    public void setAccumulatedRevenue(String accumulatedRevenue) {
        this.accumulatedRevenue = accumulatedRevenue;
    }

    public String getHasWithdrawalAccumulatedRevenue() {
        return hasWithdrawalAccumulatedRevenue;
    }

    public void setHasWithdrawalAccumulatedRevenue(String hasWithdrawalAccumulatedRevenue) {
        this.hasWithdrawalAccumulatedRevenue = hasWithdrawalAccumulatedRevenue;
    }

    public String getCanWithdrawalRevenue() {
        return canWithdrawalRevenue;
    }

    public String getSoonCanWithdrawalRevenue() {
        return soonCanWithdrawalRevenue;
    }
}
