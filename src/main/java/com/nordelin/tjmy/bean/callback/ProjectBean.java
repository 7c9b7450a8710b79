/*
 * Result of creating a work: its uid, model name, description, cover image address and link, all
 * with getters and setters.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 新建作品
 */
public class ProjectBean {
    /**
     * Identifies the newly created work and holds 0 until a value is assigned.
     */
    private long uid;
    private String modelName;
    private String desc;
    private String coverUrl;
    /**
     * Kept as plain text, and this class does no format check on it.
     */
    private String link;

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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
