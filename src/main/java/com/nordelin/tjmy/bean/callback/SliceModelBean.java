/*
 * Identifies one work that can be licensed to others by its uid, with its name and cover image
 * address for display.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 可授权给他人的作品
 */
public class SliceModelBean {
    /**
     * Numeric key of the work, named the same as worksUid in SecondHandDetailBean.
     */
    private long worksUid;//作品编号
    private String worksName;//作品名称
    private String coverUrl;//封面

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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
