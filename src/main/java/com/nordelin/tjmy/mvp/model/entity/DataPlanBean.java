/*
 * Describes one rental duration plan by id, month count and name, and parcels it as long, int,
 * String. The Parcel constructor must read in that same order, or the month and name would come
 * back wrong.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云商空间租赁时长套餐
 */
public class DataPlanBean implements Parcelable {
    private long id;
    /**
     * This field has a getter but no setter, so besides parceling only direct field access sets
     * it.
     */
    private int month;
    private String name;

    public DataPlanBean() {
    }

    protected DataPlanBean(Parcel in) {
        id = in.readLong();
        // The value is read as an int because writeToParcel writes it with writeInt; both calls
        // must change together.
        month = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(month);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates CREATOR by name to rebuild plans from a Parcel; newArray only allocates an
     * empty array.
     */
    public static final Creator<DataPlanBean> CREATOR = new Creator<DataPlanBean>() {
        @Override
        public DataPlanBean createFromParcel(Parcel in) {
            return new DataPlanBean(in);
        }

        @Override
        public DataPlanBean[] newArray(int size) {
            return new DataPlanBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
