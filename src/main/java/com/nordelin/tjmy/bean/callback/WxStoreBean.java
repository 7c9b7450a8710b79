/*
 * Identifies a mini program store by app id, origin id and a page path. It implements Parcelable
 * so WorkExpressBean can nest it inside its own parcel. The three strings are written and read in
 * one fixed order, and the nested read in WorkExpressBean depends on that layout staying in step.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信小程序商城信息
 */
public class WxStoreBean implements Parcelable {
    private String appId;
    private String originId;
    private String path;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public WxStoreBean() {
    }

    /**
     * Reads appId, originId and path in the order writeToParcel wrote them; null strings come back
     * as null.
     */
    protected WxStoreBean(Parcel in) {
        appId = in.readString();
        originId = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(originId);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WxStoreBean> CREATOR = new Creator<WxStoreBean>() {
        @Override
        public WxStoreBean createFromParcel(Parcel in) {
            return new WxStoreBean(in);
        }

        @Override
        public WxStoreBean[] newArray(int size) {
            return new WxStoreBean[size];
        }
    };
}
