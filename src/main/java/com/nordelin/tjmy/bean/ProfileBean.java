/*
 * Serializable snapshot of the signed-in user, so it can be put into a Bundle or written out as a
 * whole. Besides the identity and contact fields it carries two lists of integer ids. Their
 * getters never return null and substitute a fresh empty list when a field is null.
 */
package com.nordelin.tjmy.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前登录用户的资料（c/profile），由 NordelinLoginManager 保存；menus 与 authIdentityIds 决定界面上可见的功能。
 */
public class ProfileBean implements Serializable {
    private long uid;    //用户id
    private String name;    //昵称
    private String phone;    //手机号
    private String avatarUrl;    //头像
    private String inviteCode;    //邀请码
    private String contact;    //联系方式
    private boolean showContact;    //是否展示联系方式
    private String bossName;    //所属商家名称
    private String bossAvatarUrl;    //所属商家头像
    private List<Integer> menus = new ArrayList<>();    //可见菜单id
    private List<Integer> authIdentityIds = new ArrayList<>();    //已认证身份id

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

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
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

    public String getBossName() {
        return bossName;
    }

    public String getBossAvatarUrl() {
        return bossAvatarUrl;
    }

    public List<Integer> getMenus() {
        // Returns the stored list itself when present, so changes to it change the bean. When the
        // field is null, the returned empty list is new on each call and edits to it are lost.
        return menus == null ? new ArrayList<Integer>() : menus;
    }

    public List<Integer> getAuthIdentityIds() {
        // Same null handling as getMenus: a caller checking contains(id) gets false rather than a
        // NullPointerException when no ids were set.
        return authIdentityIds == null ? new ArrayList<Integer>() : authIdentityIds;
    }
}
