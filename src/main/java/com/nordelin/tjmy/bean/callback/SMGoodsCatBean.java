/*
 * Holds a goods category as three strings (id, name and level) and passes it through Android
 * parcels. The public no-argument constructor lets callers build one and fill it through setters.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class SMGoodsCatBean implements Parcelable {
    private String catId;
    private String catName;
    private String catLevel;

    public SMGoodsCatBean(){}

    /**
     * Reads catId, catName and catLevel in the order writeToParcel writes them; any of the three
     * may be null.
     */
    protected SMGoodsCatBean(Parcel in) {
        catId = in.readString();
        catName = in.readString();
        catLevel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catId);
        dest.writeString(catName);
        dest.writeString(catLevel);
    }

    /**
     * Android's unparceling looks up this field by name; newArray returns an all-null array of the
     * requested size.
     */
    public static final Creator<SMGoodsCatBean> CREATOR = new Creator<SMGoodsCatBean>() {
        @Override
        public SMGoodsCatBean createFromParcel(Parcel in) {
            return new SMGoodsCatBean(in);
        }

        @Override
        public SMGoodsCatBean[] newArray(int size) {
            return new SMGoodsCatBean[size];
        }
    };

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatLevel() {
        return catLevel;
    }

    public void setCatLevel(String catLevel) {
        this.catLevel = catLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
