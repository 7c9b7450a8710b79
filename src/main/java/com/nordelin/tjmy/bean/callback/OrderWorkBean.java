/*
 * Describes a work linked to a shooting order: its numeric id, its name, its cover image address
 * and its last-modified time. Each of these has a getter and a setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 拍摄订单关联的作品
 */
public class OrderWorkBean {
    private long worksUid;//作品编号
    private String worksName;//作品名称
    private String coverUrl;//封面
    /**
     * Kept as a raw string, and this class does no date parsing.
     */
    private String lastModified;//上次修改时间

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

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
