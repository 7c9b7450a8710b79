/*
 * Holds one promoted work's listing data and passes it between Android components as a Parcelable:
 * name, creation time, address, state text, cover URL and size, tags, and whether the work can be
 * promoted. The only constructor reads from a Parcel, so it and writeToParcel must list the fields
 * in the same order. Nullable cover sizes carry a presence byte, and the tags list may come back
 * null.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PromotionWorkBean implements Parcelable {

    /**
     * 宣传页作品详情
     */
    private long worksUid;
    private String worksName;
    private String createTime;
    private String address;
    private String stateDesc;
    // 封面URL 图片宽高
    private Integer coverWidth;
    private Integer coverHeight;
    // true: 可以宣传，false: 不可宣传
    private boolean canPromote;
    private String coverUrl;
    private ArrayList<String> tags;


    /**
     * Reads the fields in the order writeToParcel wrote them; one extra or missing read shifts
     * every later value.
     */
    protected PromotionWorkBean(Parcel in) {
        worksUid = in.readLong();
        worksName = in.readString();
        createTime = in.readString();
        address = in.readString();
        stateDesc = in.readString();
        // Byte 0 means the width was null; any other byte is followed by the int, for example byte
        // 1 then 1080.
        if (in.readByte() == 0) {
            coverWidth = null;
        } else {
            coverWidth = in.readInt();
        }
        if (in.readByte() == 0) {
            coverHeight = null;
        } else {
            coverHeight = in.readInt();
        }
        // The flag is stored as a single byte, and any nonzero byte reads as true.
        canPromote = in.readByte() != 0;
        coverUrl = in.readString();
        // Returns null when writeStringList was given null, so getTags can yield null instead of
        // an empty list.
        tags = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(worksUid);
        dest.writeString(worksName);
        dest.writeString(createTime);
        dest.writeString(address);
        dest.writeString(stateDesc);
        // Byte 0 alone stands for null; otherwise byte 1 precedes the int, mirroring the
        // constructor's check.
        if (coverWidth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coverWidth);
        }
        if (coverHeight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coverHeight);
        }
        dest.writeByte((byte) (canPromote ? 1 : 0));
        dest.writeString(coverUrl);
        // Writes the count and then each string; a null tags list is written as -1.
        dest.writeStringList(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unparceling. newArray makes an all-null array
     * of the requested size.
     */
    public static final Parcelable.Creator<PromotionWorkBean> CREATOR = new Parcelable.Creator<PromotionWorkBean>() {
        @Override
        public PromotionWorkBean createFromParcel(Parcel source) {
            return new PromotionWorkBean(source);
        }

        @Override
        public PromotionWorkBean[] newArray(int size) {
            return new PromotionWorkBean[size];
        }
    };

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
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

    public boolean isCanPromote() {
        return canPromote;
    }

    public void setCanPromote(boolean canPromote) {
        this.canPromote = canPromote;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }
}
