/*
 * Holds the fields of one work needed for full-screen viewing and passes them between Android
 * components as a Parcelable. An instance can be filled field by field through setters or copied
 * in one step from a ProjectDetailBean. A Parcel stores values without names, so writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order and with matching types.
 * CREATOR links that constructor into the Parcelable machinery so the platform can rebuild
 * instances.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 全屏浏览的作品：详情页、全屏翻页与内嵌全景共用的字段
 */
public class ModelFullScreenBean implements Parcelable {
    private long uid;
    private long ownerUid;
    private String modelName;
    private String owner;
    private String avatarUrl;
    private String coverUrl;
    private String link;
    private String desc;
    private String poiName;
    private String address;
    /**
     * Coordinates are doubles that default to 0.0, so an unset location cannot be told apart from
     * the point at latitude 0, longitude 0.
     */
    private double longitude;
    private double latitude;
    private long likeNum;
    private long commentNum;
    private boolean liked;
    private int followStatus;
    private String bgmName;

    /**
     * Leaves every field at its default (0, false or null), ready to be filled through the
     * setters.
     */
    public ModelFullScreenBean() {
    }

    /**
     * 从详情复制全屏浏览需要的字段
     */
    public ModelFullScreenBean(ProjectDetailBean bean) {
        // Copies each value once at construction, so later changes to the source bean do not show
        // up here. A null bean makes this first getter call throw NullPointerException.
        this.uid = bean.getUid();
        this.ownerUid = bean.getOwnerUid();
        this.modelName = bean.getModelName();
        this.owner = bean.getOwner();
        this.avatarUrl = bean.getAvatarUrl();
        this.coverUrl = bean.getCoverUrl();
        this.link = bean.getLink();
        this.desc = bean.getDesc();
        this.poiName = bean.getPoiName();
        this.address = bean.getAddress();
        this.longitude = bean.getLongitude();
        this.latitude = bean.getLatitude();
        this.likeNum = bean.getLikeNum();
        this.commentNum = bean.getCommentNum();
        this.liked = bean.isLiked();
        this.followStatus = bean.getFollowStatus();
        this.bgmName = bean.getBgmName();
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

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getBgmName() {
        return bgmName;
    }

    public void setBgmName(String bgmName) {
        this.bgmName = bgmName;
    }

    /**
     * Reads the fields back in the order writeToParcel writes them: two longs, eight strings, two
     * doubles, two longs, one byte, one int and a final string. When adding a field, insert its
     * read here and its write there at the same position. Otherwise every later field is read from
     * the wrong offset and gets garbled values or a failure.
     */
    protected ModelFullScreenBean(Parcel in) {
        uid = in.readLong();
        ownerUid = in.readLong();
        modelName = in.readString();
        owner = in.readString();
        avatarUrl = in.readString();
        coverUrl = in.readString();
        link = in.readString();
        desc = in.readString();
        poiName = in.readString();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        likeNum = in.readLong();
        commentNum = in.readLong();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes for
        // liked.
        liked = in.readByte() != 0;
        followStatus = in.readInt();
        bgmName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. The order of these writes is the contract the Parcel constructor
        // depends on, so reorder both together or neither.
        dest.writeLong(uid);
        dest.writeLong(ownerUid);
        dest.writeString(modelName);
        dest.writeString(owner);
        dest.writeString(avatarUrl);
        dest.writeString(coverUrl);
        dest.writeString(link);
        dest.writeString(desc);
        dest.writeString(poiName);
        dest.writeString(address);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeLong(likeNum);
        dest.writeLong(commentNum);
        // liked goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeInt(followStatus);
        dest.writeString(bgmName);
    }

    /**
     * Returns 0 because no field is a file descriptor or another object that needs special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray allocates an array of the requested size filled with
     * nulls.
     */
    public static final Creator<ModelFullScreenBean> CREATOR = new Creator<ModelFullScreenBean>() {
        @Override
        public ModelFullScreenBean createFromParcel(Parcel in) {
            return new ModelFullScreenBean(in);
        }

        @Override
        public ModelFullScreenBean[] newArray(int size) {
            return new ModelFullScreenBean[size];
        }
    };
}
