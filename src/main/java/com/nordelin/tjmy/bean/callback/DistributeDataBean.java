/*
 * Bundles the settings for panoramic-shopping recommendations (a slogan, a recommendation source
 * and keywords, a guess-you-like count and an uploader code) with the work it points at and that
 * work's position. The first five fields have getters only and are read-only to callers, while the
 * work id, name and coordinates also have setters.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 全景购物的推荐配置
 */
public class DistributeDataBean {
    private String shoppingSlogan;
    private String aiRecommendedFrom;
    private String aiRecommendedKeywords;
    /**
     * A primitive int, so an absent value reads as 0 rather than null.
     */
    private int aiGuessYouLikeCount;
    private String uploaderCode;
    private long worksUid;//作品编号
    private String modelName;//作品名称
    /**
     * longitude and latitude are primitive doubles that default to 0.0, so by value alone an unset
     * position looks the same as the point 0,0.
     */
    private double longitude;//经度
    private double latitude;//纬度

    public String getShoppingSlogan() {
        return shoppingSlogan;
    }

    public String getAiRecommendedFrom() {
        return aiRecommendedFrom;
    }

    public String getAiRecommendedKeywords() {
        return aiRecommendedKeywords;
    }

    public int getAiGuessYouLikeCount() {
        return aiGuessYouLikeCount;
    }

    public String getUploaderCode() {
        return uploaderCode;
    }

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
