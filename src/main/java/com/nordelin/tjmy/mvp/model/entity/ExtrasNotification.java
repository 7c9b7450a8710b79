/*
 * Carries the extra data of a system notification as strings only: the business type and id, the
 * sender, a goods offer with price and times, a cover with its size, a link and tags. Callers
 * parse what they need and must handle text that is null or not a number. Being Serializable, it
 * can sit inside a serialized message object.
 */
package com.nordelin.tjmy.mvp.model.entity;

import java.io.Serializable;

/**
 * 系统通知的附加信息；数值也以文字传来。
 */
public class ExtrasNotification implements Serializable {
    private String bizType;    //业务类型
    private String id;    //业务id
    private String fromUid;    //来源用户id
    private String fromName;    //来源用户昵称
    private String fromAvatarUrl;    //来源用户头像
    private String goodsName;    //商品名称
    private String desc;    //描述
    /**
     * The price arrives as text: Double.parseDouble("12.50") gives 12.5, and a null value throws
     * instead.
     */
    private String sellingPrice;    //售价
    /**
     * Send and expiry times are plain text, and nothing here parses or checks them.
     */
    private String sendTime;    //发送时间
    private String expireTime;    //过期时间
    private String coverUrl;    //封面
    /**
     * Width and height are also text: Integer.parseInt("720") gives 720, while an empty string
     * throws NumberFormatException.
     */
    private String coverWidth;    //封面宽
    private String coverHeight;    //封面高
    private String link;    //链接
    /**
     * Split on commas to get separate tags, for example "a,b" gives a and b; ReceivingProjectBean
     * holds its tags as a List instead.
     */
    private String tags;    //标签，逗号分隔

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(String coverWidth) {
        this.coverWidth = coverWidth;
    }

    public String getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(String coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
