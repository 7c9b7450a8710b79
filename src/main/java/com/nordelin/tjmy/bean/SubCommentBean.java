/*
 * Plain data holder for one reply: its id and pid, who wrote it, whom it answers through toUid and
 * toName, and the text and creation time as strings.
 */
package com.nordelin.tjmy.bean;

/**
 * 子评论（回复）
 */
public class SubCommentBean {
    private long id;
    /**
     * pid is a bare long that defaults to 0 when unset; no reference to another object is kept.
     */
    private long pid;
    private long fromUid;
    private String fromName;
    private String fromAvatarUrl;
    /**
     * toUid has a setter but toName has only a getter, so code that builds a reply locally can set
     * the target id but not the target name.
     */
    private long toUid;
    private String toName;
    private String content;
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromAvatarUrl() {
        return fromAvatarUrl;
    }

    public void setFromAvatarUrl(String fromAvatarUrl) {
        this.fromAvatarUrl = fromAvatarUrl;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public String getToName() {
        return toName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
