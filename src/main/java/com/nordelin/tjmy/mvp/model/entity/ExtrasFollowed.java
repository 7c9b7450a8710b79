/*
 * Carries who followed the user, as id, nickname and avatar, as the serializable extra of a follow
 * message; all three are strings with plain getters and setters.
 */
package com.nordelin.tjmy.mvp.model.entity;

import java.io.Serializable;

/**
 * 被关注消息的附加信息。
 */
public class ExtrasFollowed implements Serializable {
    private String fromUid;    //关注人id
    private String fromName;    //关注人昵称
    private String fromAvatarUrl;    //关注人头像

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
