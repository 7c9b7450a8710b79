/*
 * Carries a work's express-delivery entry (an integer type, a logo image URL and a nested
 * WxStoreBean) and implements Parcelable so it can be put into a Bundle. The Parcel constructor
 * and writeToParcel must handle the same three values in the same order. CREATOR links the two for
 * the framework.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作品的同城快送入口：类型（1预约 2店铺 3快送）、二维码图片、小程序
 */
public class WorkExpressBean implements Parcelable {
    /**
     * Not range-checked; any int set here round-trips through the parcel unchanged.
     */
    private int expressType;
    private String expressLogoUrl;
    private WxStoreBean wxStore;

    public WorkExpressBean() {
    }

    public int getExpressType() {
        return expressType;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }

    public String getExpressLogoUrl() {
        return expressLogoUrl;
    }

    public void setExpressLogoUrl(String expressLogoUrl) {
        this.expressLogoUrl = expressLogoUrl;
    }

    public WxStoreBean getWxStore() {
        return wxStore;
    }

    public void setWxStore(WxStoreBean wxStore) {
        this.wxStore = wxStore;
    }

    /**
     * Reads in exactly the order writeToParcel wrote: int, String, then the nested store. wxStore
     * is read with WxStoreBean's class loader so its CREATOR can be found, and a null store comes
     * back null.
     */
    protected WorkExpressBean(Parcel in) {
        expressType = in.readInt();
        expressLogoUrl = in.readString();
        wxStore = in.readParcelable(WxStoreBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expressType);
        dest.writeString(expressLogoUrl);
        dest.writeParcelable(wxStore, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkExpressBean> CREATOR = new Creator<WorkExpressBean>() {
        @Override
        public WorkExpressBean createFromParcel(Parcel in) {
            return new WorkExpressBean(in);
        }

        @Override
        public WorkExpressBean[] newArray(int size) {
            return new WorkExpressBean[size];
        }
    };
}
