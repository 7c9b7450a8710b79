/*
 * Parcelable tag with a name and a checked flag; equality and hashing use only the name, so two
 * tags that differ only in isChecked are equal, and the flag travels through a Parcel as one byte.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

public class TagEntity implements Parcelable {

    public String name;
    public boolean isChecked;

    public TagEntity(String name) {
        this.name = name;
    }

    public TagEntity(String name, boolean isChecked) {
        this.name = name;
        this.isChecked = isChecked;
    }

    /**
     * Reads fields in the order writeToParcel writes them: name first, then a byte where any
     * nonzero value means checked.
     */
    protected TagEntity(Parcel in) {
        name = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<TagEntity> CREATOR = new Creator<TagEntity>() {
        @Override
        public TagEntity createFromParcel(Parcel in) {
            return new TagEntity(in);
        }

        @Override
        public TagEntity[] newArray(int size) {
            return new TagEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }


    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof TagEntity) {
            return name != null && ((TagEntity) obj).name != null ?
                    name.equals(((TagEntity) obj).name) :
                    name == null && ((TagEntity) obj).name == null;
        } else {
            return super.equals(obj);
        }
    }
}
