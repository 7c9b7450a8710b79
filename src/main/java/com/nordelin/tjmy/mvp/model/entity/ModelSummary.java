/*
 * Holds a work's title and major text and parcels them as two strings, title first. Only title has
 * a setter, so major is filled only from a Parcel or by direct field access.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作品概要（标题与主要内容）
 */
public class ModelSummary implements Parcelable {
    private String title;
    private String major;

    public ModelSummary() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMajor() {
        return major;
    }

    /**
     * Reads must follow the writeToParcel order, title then major, or the two values would swap.
     */
    protected ModelSummary(Parcel in) {
        title = in.readString();
        major = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(major);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModelSummary> CREATOR = new Creator<ModelSummary>() {
        @Override
        public ModelSummary createFromParcel(Parcel in) {
            return new ModelSummary(in);
        }

        @Override
        public ModelSummary[] newArray(int size) {
            return new ModelSummary[size];
        }
    };
}
