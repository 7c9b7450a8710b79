/*
 * Data holder for one ad image: its ids, display rank, name, description, picture and link URLs,
 * and an effective flag. Only id, categoryId, adName and effective have setters.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 广告位中的广告图片
 */
public class AdPicBean {
    private long id;
    private long categoryId;
    private int rank;
    private String adName;
    private String adDesc;
    private String adPicUrl;
    private String adLinkUrl;
    /**
     * effective defaults to false when unset, so an ad that is never filled in counts as not
     * effective.
     */
    private boolean effective;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public String getAdLinkUrl() {
        return adLinkUrl;
    }

    public boolean isEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }
}
