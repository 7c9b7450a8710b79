/*
 * Represents one footprint entry that points at a work. It carries the footprint's own id, the
 * work's id, name and cover, the owner's id, an address and a creation time, each read and written
 * through plain accessors with no logic between them.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 足迹（推荐）列表的一项：指向一个作品。
 */
public class FootmarkBean {
    /**
     * Identifies the footprint entry, not the work; the work is identified by worksUid, so do not
     * use one in place of the other.
     */
    private long id;    //足迹id
    private long worksUid;    //作品id
    private String worksName;    //作品名称
    private String coverUrl;    //封面
    private long ownerUid;    //作者id
    private String ownerName;    //作者
    private String ownerAvatarUrl;    //作者头像
    private String address;    //地址
    /**
     * Kept as the string that was set and never parsed here, so parse it before sorting or
     * comparing by time.
     */
    private String createTime;    //创建时间

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
