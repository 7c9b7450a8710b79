/*
 * Holds the bound user's nickname, avatar URL and openid. Only the nickname and avatar have
 * accessors here.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 绑定的微信用户信息
 */
public class WxUserInfoBean {
    private String nickname;
    private String avatarUrl;
    private String openid;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
