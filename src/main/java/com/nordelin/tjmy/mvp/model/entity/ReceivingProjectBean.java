/*
 * Holds one pending item sent by another user: the sender, the goods name and rich-text
 * description, a price, send and expiry times, a cover with an optional size, a link and tags. It
 * parcels every field so it can pass between Android components. The Parcel constructor reads in
 * the exact order writeToParcel writes: two longs, four strings, a double, three strings, two
 * boxed values, a string and a string list.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待领取的专属商品（项目）
 */
public class ReceivingProjectBean implements Parcelable {
    private long id;//编号
    private long fromUid;//发送人uid
    private String fromName;//发送人名称
    private String avatarUrl;//发送人头像
    private String goodsName;//名称
    private String goodsDesc;//描述（富文本）
    /**
     * The price is a double, so values such as 0.1 are not exact; format it before display.
     */
    private double sellingPrice;//价格
    /**
     * Both times are kept as text; nothing here parses or compares them.
     */
    private String sendTime;//发货时间
    private String expireTime;//最迟收货时间
    private String coverUrl;//封面
    /**
     * The boxed Integer lets a missing size stay null instead of turning into 0.
     */
    private Integer coverWidth;//封面宽
    private Integer coverHeight;//封面高
    private String link;//全景链接
    private List<String> tags;//标签

    public ReceivingProjectBean() {
    }

    protected ReceivingProjectBean(Parcel in) {
        id = in.readLong();
        fromUid = in.readLong();
        fromName = in.readString();
        avatarUrl = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        sellingPrice = in.readDouble();
        sendTime = in.readString();
        expireTime = in.readString();
        coverUrl = in.readString();
        // readValue can return either null or an Integer because writeValue tags each value with
        // its type; a plain readInt could not carry null.
        coverWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        coverHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        link = in.readString();
        // createStringArrayList returns null when a null list was written, and otherwise a new
        // list, so ["a", "b"] reads back as an equal but separate list.
        tags = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(fromUid);
        dest.writeString(fromName);
        dest.writeString(avatarUrl);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeDouble(sellingPrice);
        dest.writeString(sendTime);
        dest.writeString(expireTime);
        dest.writeString(coverUrl);
        // writeValue writes a type tag before the value, so both null and an Integer make the
        // round trip.
        dest.writeValue(coverWidth);
        dest.writeValue(coverHeight);
        dest.writeString(link);
        // writeStringList accepts null, which the Parcel constructor reads back as a null list.
        dest.writeStringList(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name to rebuild these items from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<ReceivingProjectBean> CREATOR = new Creator<ReceivingProjectBean>() {
        @Override
        public ReceivingProjectBean createFromParcel(Parcel in) {
            return new ReceivingProjectBean(in);
        }

        @Override
        public ReceivingProjectBean[] newArray(int size) {
            return new ReceivingProjectBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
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

    public Integer getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(Integer coverWidth) {
        this.coverWidth = coverWidth;
    }

    public Integer getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * This returns the stored list itself, not a copy, so changes made through it also change this
     * bean.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
