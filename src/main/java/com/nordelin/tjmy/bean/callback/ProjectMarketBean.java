/*
 * A work offered on the market: its id, owner id, owner name and avatar, name, description, cover,
 * link, price, price tag and tags. It is Parcelable so it can pass between Android components.
 * writeToParcel emits the eleven fields in declaration order, and the Parcel constructor reads
 * them back in that same order.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场上出售的作品
 */
public class ProjectMarketBean implements Parcelable {
    private long uid;
    private long ownerUid;
    private String owner;
    private String avatarUrl;
    private String modelName;
    private String desc;
    private String coverUrl;
    private String link;
    /**
     * The price is a double and priceTag is a separate string, and neither field has a setter.
     */
    private double priceInMarket;
    private String priceTag;
    private List<String> tags;

    /**
     * A no-arg constructor for building instances in code.
     */
    public ProjectMarketBean() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public double getPriceInMarket() {
        return priceInMarket;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Each read must mirror the write sequence. Inserting a field in only one of the two methods
     * would shift every later value, for example reading a string where a double was written.
     */
    protected ProjectMarketBean(Parcel in) {
        uid = in.readLong();
        ownerUid = in.readLong();
        owner = in.readString();
        avatarUrl = in.readString();
        modelName = in.readString();
        desc = in.readString();
        coverUrl = in.readString();
        link = in.readString();
        priceInMarket = in.readDouble();
        priceTag = in.readString();
        // A null tags list is written with a null marker and comes back as null, not as an empty
        // list.
        tags = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(ownerUid);
        dest.writeString(owner);
        dest.writeString(avatarUrl);
        dest.writeString(modelName);
        dest.writeString(desc);
        dest.writeString(coverUrl);
        dest.writeString(link);
        dest.writeDouble(priceInMarket);
        dest.writeString(priceTag);
        dest.writeStringList(tags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this static field by name when it unparcels this type or creates arrays of it.
     */
    public static final Creator<ProjectMarketBean> CREATOR = new Creator<ProjectMarketBean>() {
        @Override
        public ProjectMarketBean createFromParcel(Parcel in) {
            return new ProjectMarketBean(in);
        }

        @Override
        public ProjectMarketBean[] newArray(int size) {
            return new ProjectMarketBean[size];
        }
    };
}
