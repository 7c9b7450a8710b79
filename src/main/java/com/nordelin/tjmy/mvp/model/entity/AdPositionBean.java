/*
 * Carries one ad placement slot (its id, category, name, intro, charge and two flags) and moves it
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so the two must change together. The no-argument constructor
 * and setters let other code build an instance directly.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告位中的投放位置
 */
public class AdPositionBean implements Parcelable {
    private long id;
    private long categoryId;
    private String name;
    private String intro;
    private double charge;
    private boolean effective;
    private boolean checked;

    public AdPositionBean() {
    }

    protected AdPositionBean(Parcel in) {
        id = in.readLong();
        categoryId = in.readLong();
        name = in.readString();
        intro = in.readString();
        charge = in.readDouble();
        // This Parcel code has no boolean read, so each flag travels as one byte, and any nonzero
        // byte reads back as true.
        effective = in.readByte() != 0;
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(categoryId);
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeDouble(charge);
        // The write order must stay in step with the reads in the Parcel constructor: long, long,
        // String, String, double, byte, byte.
        dest.writeByte((byte) (effective ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field the Android framework looks up by name to rebuild instances;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<AdPositionBean> CREATOR = new Creator<AdPositionBean>() {
        @Override
        public AdPositionBean createFromParcel(Parcel in) {
            return new AdPositionBean(in);
        }

        @Override
        public AdPositionBean[] newArray(int size) {
            return new AdPositionBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public boolean isEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
