/*
 * Describes one selectable map layer: a numeric id, display name, business type string and icon
 * URL. Each field has a plain getter and setter that store and return the value unchanged, with no
 * checks.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 地图图层选项
 */
public class MapOverlayBean {
    private long id;
    private String name;//图层名称
    private String bizType;//业务类型
    private String iconUrl;//图标

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
