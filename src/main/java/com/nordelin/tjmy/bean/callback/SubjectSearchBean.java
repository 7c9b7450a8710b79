/*
 * Holds one channel search result: work uid, model name, cover image, owner and distance text,
 * plus a flag for VR content.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 频道搜索结果项
 */
public class SubjectSearchBean {
    private long uid;
    private String modelName;
    private String coverUrl;
    private String owner;
    /**
     * Distance kept as preformatted text, so it can be shown directly but must be parsed before
     * comparing or sorting.
     */
    private String linearDist;
    private boolean isVR;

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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getLinearDist() {
        return linearDist;
    }

    public void setLinearDist(String linearDist) {
        this.linearDist = linearDist;
    }

    /**
     * The field is isVR but the accessors are isVR() and setVR(boolean), so code looking for a
     * getIsVR style accessor will not find one.
     */
    public boolean isVR() {
        return isVR;
    }

    public void setVR(boolean isVR) {
        this.isVR = isVR;
    }
}
