/*
 * Holds one share template, made of title, image and description, with its id and creation time,
 * and implements Parcelable so it can travel between Android components. The Parcel constructor
 * and writeToParcel move the same five fields in the same order, and CREATOR rebuilds instances
 * from that stream.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图鲸秀模板（分享用的标题、图片、描述）
 */
public class TujingxiuBean implements Parcelable {
    private long id;
    private String shareTitle;
    private String shareImg;
    private String shareDesc;
    private String createTime;

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public TujingxiuBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Reads the long id first, then four strings, mirroring writeToParcel exactly; changing the
     * order on only one side would put values into the wrong fields.
     */
    protected TujingxiuBean(Parcel in) {
        id = in.readLong();
        shareTitle = in.readString();
        shareImg = in.readString();
        shareDesc = in.readString();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(shareTitle);
        dest.writeString(shareImg);
        dest.writeString(shareDesc);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        // 0 because nothing written is a file descriptor.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild parceled instances through the protected constructor and to
     * size arrays of them.
     */
    public static final Creator<TujingxiuBean> CREATOR = new Creator<TujingxiuBean>() {
        @Override
        public TujingxiuBean createFromParcel(Parcel in) {
            return new TujingxiuBean(in);
        }

        @Override
        public TujingxiuBean[] newArray(int size) {
            return new TujingxiuBean[size];
        }
    };
}
