/*
 * Holds one shop entry as three strings: a type key, a link and a display name. It is neither
 * Parcelable nor Serializable.
 */
package com.nordelin.tjmy.mvp.model.entity;

/**
 * 个人主页的网店入口：类型（"jd"、"pdd"）与链接
 */
public class OnlineShopBean {
    private String type;
    private String link;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
