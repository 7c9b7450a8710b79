/*
 * Wraps a list of ad pictures behind a getter and a setter.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 某类别或标签下的广告
 */
public class GetAdsBean {
    /**
     * This may be null if it was never set.
     */
    private List<AdPicBean> ads;

    public List<AdPicBean> getAds() {
        return ads;
    }

    public void setAds(List<AdPicBean> ads) {
        this.ads = ads;
    }
}
