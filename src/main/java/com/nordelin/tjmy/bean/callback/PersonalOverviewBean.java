/*
 * Profile summary for a user's home page: identity, contact settings, social counts, follow state,
 * verified identities, space cover and invite code. Most fields have a getter and a setter.
 * followNum, showImContact and authIdentities have getters only, so within this class they keep
 * their defaults (0, false, null) unless written directly.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 个人主页概览（c/my/overview 与 open/c/{uid}/overview）。gender 是文字（男性/女性/保密）。
 */
public class PersonalOverviewBean {
    private long uid;    //用户id
    private String name;    //昵称
    /**
     * The same string acts as the chat account id, so there is no separate chat-account field.
     */
    private String phone;    //手机号（即聊天账号）
    private String avatarUrl;    //头像
    private String gender;    //性别
    /**
     * A plain string, so callers that need a date must parse the yyyy-MM-dd form themselves.
     */
    private String birthday;    //生日 yyyy-MM-dd
    private String profile;    //简介
    private String city;    //城市
    private String contact;    //联系方式
    /**
     * This flag is independent of showImContact, and either one can be true without the other.
     */
    private boolean showContact;    //是否展示微信联系
    private boolean showImContact;    //是否展示私信
    /**
     * The counts are long, so large totals do not overflow an int.
     */
    private long followNum;    //关注数
    private long fansNum;    //粉丝数
    private long likeNum;    //获赞数
    /**
     * An int rather than a boolean, so values of 1 or 2 both mean followed, while 0 or a negative
     * value means not followed.
     */
    private int followStatus;    //当前用户是否已关注，大于0为已关注
    private List<String> authIdentities;    //认证身份
    private String workspaceCoverUrl;    //空间封面
    private String inviteCode;    //邀请码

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public boolean isShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }

    public boolean isShowImContact() {
        return showImContact;
    }

    public long getFollowNum() {
        return followNum;
    }

    public long getFansNum() {
        return fansNum;
    }

    /**
     * fansNum and likeNum have setters while followNum does not, so only the first two can be
     * adjusted on an existing instance.
     */
    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    /**
     * Lets the follow state change on an existing instance without rebuilding the bean.
     */
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public List<String> getAuthIdentities() {
        return authIdentities;
    }

    public String getWorkspaceCoverUrl() {
        return workspaceCoverUrl;
    }

    public void setWorkspaceCoverUrl(String workspaceCoverUrl) {
        this.workspaceCoverUrl = workspaceCoverUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
