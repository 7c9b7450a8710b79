/*
 * Data holder for one background music tag: its id, display name and icon URL, each with a getter
 * and a setter; nothing is validated.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 背景音乐标签
 */
public class BgmTagBean {
    private long id;
    private String bgmTagName;
    private String iconUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBgmTagName() {
        return bgmTagName;
    }

    public void setBgmTagName(String bgmTagName) {
        this.bgmTagName = bgmTagName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
