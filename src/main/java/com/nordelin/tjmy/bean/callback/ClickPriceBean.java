/*
 * Pairs a work's uid with its click price. The price is a read-only double, unlike the string fees
 * in the other ad beans.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 作品的广告点击单价
 */
public class ClickPriceBean {
    private long worksUid;
    private double clickPrice;

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public double getClickPrice() {
        return clickPrice;
    }
}
