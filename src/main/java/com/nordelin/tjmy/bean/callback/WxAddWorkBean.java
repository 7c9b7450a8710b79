/*
 * Describes a work that goods can be bound to (its uid, model name and cover URL) and implements
 * Parcelable so instances can be put into a Bundle. writeToParcel and the Parcel constructor share
 * one fixed order (long, String, String). Any new field must be added to both in the same
 * position.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可绑定商品的作品
 */
public class WxAddWorkBean implements Parcelable {
    private long worksUid;
    private String modelName;
    private String coverUrl;

    public WxAddWorkBean() {
    }

    /**
     * The order here must mirror writeToParcel exactly, or the two strings would land in each
     * other's fields.
     */
    protected WxAddWorkBean(Parcel in) {
        worksUid = in.readLong();
        modelName = in.readString();
        coverUrl = in.readString();
    }

    /**
     * Required by Parcelable. The framework calls createFromParcel to rebuild one item and
     * newArray to size typed arrays.
     */
    public static final Creator<WxAddWorkBean> CREATOR = new Creator<WxAddWorkBean>() {
        @Override
        public WxAddWorkBean createFromParcel(Parcel in) {
            return new WxAddWorkBean(in);
        }

        @Override
        public WxAddWorkBean[] newArray(int size) {
            return new WxAddWorkBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(worksUid);
        dest.writeString(modelName);
        dest.writeString(coverUrl);
    }

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
