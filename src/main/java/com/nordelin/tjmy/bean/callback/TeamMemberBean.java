/*
 * Holds one team member shown in first- or second-level lists: uid, name, phone, avatar, invite
 * code, note and join time, each with a getter and setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 团队成员（一级、二级下级）
 */
public class TeamMemberBean {
    private long uid;//成员uid
    private String name;//名称
    /**
     * Phone kept as text, so leading zeros and country prefixes survive.
     */
    private String phone;//电话
    private String avatarUrl;//头像
    /**
     * Invite code as text, so leading zeros and letters are kept and it must be compared with
     * equals.
     */
    private String code;//邀请码
    private String note;//备注
    /**
     * Join time kept as received text; sort or compare it only after parsing.
     */
    private String createTime;//加入时间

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
