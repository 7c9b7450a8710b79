/*
 * Holds the photographer on a shooting order: numeric uid, display name, contact, avatar address
 * and chat account name. It is a plain bean with one getter and one setter per field and no other
 * logic.
 */
package com.nordelin.tjmy.mvp.model.entity.shootingorder;

/**
 * 拍摄订单的接单人（摄影师）
 */
public class Taker {
    /**
     * A primitive long, so an unset uid reads as 0 rather than null.
     */
    private long uid;//uid
    private String name;//名称
    private String contact;//联系方式
    private String avatarUrl;//头像
    private String imUsername;//聊天账号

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

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }
}
