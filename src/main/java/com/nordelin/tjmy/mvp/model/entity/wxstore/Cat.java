/*
 * One category entry, an id and a level, that can be passed between Android components as a
 * Parcelable. writeToParcel writes the id as a long and then the level as an int, and the Parcel
 * constructor reads them back in that same order.
 */
package com.nordelin.tjmy.mvp.model.entity.wxstore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品类目的一级：类目 id 与其层级（1~3）
 */
public class Cat implements Parcelable {
    private long cat_id;
    private int level;

    public Cat() {
    }

    public Cat(long cat_id, int level) {
        this.cat_id = cat_id;
        this.level = level;
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping the two reads would put the
     * level into the id and misread the stream.
     */
    protected Cat(Parcel in) {
        cat_id = in.readLong();
        level = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild Cat objects from a Parcel.
     */
    public static final Creator<Cat> CREATOR = new Creator<Cat>() {
        @Override
        public Cat createFromParcel(Parcel in) {
            return new Cat(in);
        }

        @Override
        public Cat[] newArray(int size) {
            return new Cat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(cat_id);
        dest.writeInt(level);
    }

    public long getCat_id() {
        return cat_id;
    }

    public void setCat_id(long cat_id) {
        this.cat_id = cat_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
