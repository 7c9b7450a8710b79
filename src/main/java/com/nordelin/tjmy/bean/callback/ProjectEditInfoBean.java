/*
 * Editable information of a work: name, description, place, coordinates, background music,
 * contact, note, link, cover image, size and video, two logo addresses and tags. Every field has a
 * getter, and all but coverVideoUrl have setters. coverVideoUrl stays null unless the field is
 * written directly.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 作品编辑信息
 */
public class ProjectEditInfoBean {
    private long uid;
    private String modelName;
    private String desc;
    private String poiName;
    private String address;
    private String adCode;
    /**
     * A boxed Double, so an unset location stays null rather than 0.0, which is a real point on
     * the equator.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Holds only a name; this bean keeps no audio address.
     */
    private String bgmName;
    private String contact;
    private String note;
    /**
     * The link and the cover address are plain strings, and this class does no format check on
     * them.
     */
    private String link;
    private String coverUrl;
    /**
     * Width and height are nullable Integers. Check for null before assigning them to an int,
     * because auto-unboxing a null throws NullPointerException.
     */
    private Integer coverWidth;
    private Integer coverHeight;
    private String coverVideoUrl;
    private String apartmentLogoUrl;
    private String businessLogoUrl;
    private List<String> tags;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Setting only one of longitude and latitude leaves a half-filled location, since no check
     * ties the two together.
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getBgmName() {
        return bgmName;
    }

    public void setBgmName(String bgmName) {
        this.bgmName = bgmName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Integer getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(Integer coverWidth) {
        this.coverWidth = coverWidth;
    }

    public Integer getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getCoverVideoUrl() {
        return coverVideoUrl;
    }

    public String getApartmentLogoUrl() {
        return apartmentLogoUrl;
    }

    public void setApartmentLogoUrl(String apartmentLogoUrl) {
        this.apartmentLogoUrl = apartmentLogoUrl;
    }

    public String getBusinessLogoUrl() {
        return businessLogoUrl;
    }

    public void setBusinessLogoUrl(String businessLogoUrl) {
        this.businessLogoUrl = businessLogoUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list as is, so later changes to that list show through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
