/*
 * Holds a commission agreement's id, picture URL and per-item commission rate, and can cross
 * Android component boundaries as a Parcel. writeToParcel writes the three fields, the Parcel
 * constructor reads them back in the same order, and CREATOR links the two for the platform.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 佣金合作协议
 */
public class GetCommissionProtocolBean implements Parcelable {
    private long id;
    private String picUrl;
    private double spuCommissionRate;

    /**
     * An empty constructor for building an instance without a Parcel, using the setters.
     */
    public GetCommissionProtocolBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    protected GetCommissionProtocolBean(Parcel in) {
        // The reads must follow the exact order of writeToParcel (long, string, double).
        // Reordering either side shifts the bytes, and every later field comes back wrong.
        id = in.readLong();
        picUrl = in.readString();
        spuCommissionRate = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(picUrl);
        dest.writeDouble(spuCommissionRate);
    }

    @Override
    public int describeContents() {
        // Returns 0 to signal that the written content holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public
     * static final and keep its name.
     */
    public static final Creator<GetCommissionProtocolBean> CREATOR = new Creator<GetCommissionProtocolBean>() {
        @Override
        public GetCommissionProtocolBean createFromParcel(Parcel in) {
            return new GetCommissionProtocolBean(in);
        }

        @Override
        public GetCommissionProtocolBean[] newArray(int size) {
            // Allocates the typed array the platform needs when it unparcels arrays of this type.
            return new GetCommissionProtocolBean[size];
        }
    };
}
