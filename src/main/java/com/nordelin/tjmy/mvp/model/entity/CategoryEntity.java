/*
 * Read-only entry with an id, name, icon address and a category flag, parcelable between Android
 * components. It declares no public constructor or setters, so the only shown way to get an
 * instance is through CREATOR from a Parcel.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作品分类；首页混合列表中 category 为 false 的项是热门标签
 */
public class CategoryEntity implements Parcelable {
    private int id;
    private String name;
    private String iconUrl;
    private boolean category;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isCategory() {
        return category;
    }

    protected CategoryEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        iconUrl = in.readString();
        // The flag travels as one byte, and any nonzero value reads back as true.
        category = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: int, String, String, byte.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeByte((byte) (category ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel in) {
            return new CategoryEntity(in);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
}
