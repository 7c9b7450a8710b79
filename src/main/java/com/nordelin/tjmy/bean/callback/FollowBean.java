/*
 * Plain holder for one user row: id, nickname, phone, avatar, profile text, follow status and fan
 * count, each with a getter and setter and no logic between them.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 关注、粉丝与用户搜索列表中的一个用户。
 */
public class FollowBean {
    private long uid;    //用户id
    private String name;    //昵称
    private String phone;    //手机号（聊天账号）
    private String avatarUrl;    //头像
    private String profile;    //简介
    /**
     * Because it is an int and not a boolean, 1, 2 or any larger value all mean followed, while 0
     * and negative values mean not followed.
     */
    private int followStatus;    //当前用户是否已关注，大于0为已关注
    /**
     * A long, so large fan counts fit without the overflow an int would hit past 2147483647.
     */
    private long fansNum;    //粉丝数

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }
}
