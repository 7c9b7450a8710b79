/*
 * Carries the extra data of a like message: the liker as id, nickname and avatar, and the work as
 * id, name and cover. All fields are strings and the class is Serializable, so it can travel
 * inside a serialized message. Compare ids with equals rather than parsing them as numbers.
 */
package com.nordelin.tjmy.mvp.model.entity;

import java.io.Serializable;

/**
 * 被点赞消息的附加信息。
 */
public class ExtrasLiked implements Serializable {
    private String fromUid;    //点赞人id
    private String fromName;    //点赞人昵称
    private String fromAvatarUrl;    //点赞人头像
    private String modelUid;    //作品id
    private String modelName;    //作品名称
    private String coverUrl;    //作品封面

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
}
