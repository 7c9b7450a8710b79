/*
 * Describes one photographer who can take shooting orders: uid, name, contact, avatar address and
 * identity name, each with a getter and setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 可接单的摄影师
 */
public class TakerBean {
    /**
     * Numeric key for the photographer; ShootingOrderBean keeps only the name, so this uid is the
     * reference to use.
     */
    private long uid;//摄影师uid
    private String name;//名称
    /**
     * Contact kept as text, so leading zeros and symbols are preserved.
     */
    private String contact;//联系方式
    private String avatarUrl;//头像
    private String identityName;//身份名称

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

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }
}
