/*
 * Holds one store visitor record: visitor uid, nickname, avatar, what was visited, and the visit
 * time already formatted as text.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 店铺访客记录
 */
public class VisitorBean {
    private long uid;//访客uid
    private String nickName;//昵称
    private String avatarUrl;//头像
    /**
     * Callers can only read this field; no setter is defined.
     */
    private String visitEvent;//访问内容
    /**
     * Time arrives formatted, so it is shown as is and not parsed here.
     */
    private String formatTime;//访问时间

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getVisitEvent() {
        return visitEvent;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }
}
