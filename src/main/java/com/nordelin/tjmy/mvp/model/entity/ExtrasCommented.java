/*
 * Carries the extra data of a comment message, all as strings: the comment and its parent, the
 * work with its name and cover, and the commenter with the text. Because it is Serializable and
 * holds only Strings, the whole object can go through Java serialization. No serialVersionUID is
 * declared, so the JVM derives one from the class shape.
 */
package com.nordelin.tjmy.mvp.model.entity;

import java.io.Serializable;

/**
 * 评论消息的附加信息；id 为评论id，pid 为父评论id（顶层评论为空）。
 */
public class ExtrasCommented implements Serializable {
    /**
     * The ids are strings rather than numbers, so compare them with equals and not with ==.
     */
    private String id;    //评论id
    private String pid;    //父评论id
    private String modelUid;    //作品id
    private String modelName;    //作品名称
    private String coverUrl;    //作品封面
    private String fromUid;    //评论人id
    private String fromName;    //评论人昵称
    private String fromAvatarUrl;    //评论人头像
    private String comment;    //评论内容

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getModelUid() {
        return modelUid;
    }

    public void setModelUid(String modelUid) {
        this.modelUid = modelUid;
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

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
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
}
