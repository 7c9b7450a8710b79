/*
 * Holds one specification row while it is being edited. Its text inputs are kept as raw strings,
 * and its image moves from a local path to an uploaded address while progress climbs. The fields
 * are public and mutable, so the code holding a list of rows can update them in place. Reads in
 * the Parcel constructor follow the writes in writeToParcel field by field.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 编辑中的一条商品规格：属性名与值、价格与库存（输入框文本），图片的本地路径、上传进度与上传后的地址。
 */
public class EditableSku implements Parcelable {
    /** 在规格列表中的序号 */
    public int index;
    /** 已有 SKU 的 id，新建的为 0 */
    public long skuId;
    public String attrKey;
    public String attrValue;
    /**
     * Prices and stock stay as the typed text, so they may be empty or not numeric; convert and
     * check them before any arithmetic.
     */
    public String salePrice;
    public String marketPrice;
    public String inventory;
    /** 本地图片路径 */
    public String path;
    /** 上传完成后的图片地址 */
    public String ossPath;
    /** 上传进度 0~100 */
    public int progress;

    /**
     * Only index is set here; skuId starts at 0, which the field comment marks as a new entry, and
     * the other fields start as null or 0.
     */
    public EditableSku(int index) {
        this.index = index;
    }

    protected EditableSku(Parcel in) {
        index = in.readInt();
        skuId = in.readLong();
        attrKey = in.readString();
        attrValue = in.readString();
        salePrice = in.readString();
        marketPrice = in.readString();
        inventory = in.readString();
        path = in.readString();
        ossPath = in.readString();
        progress = in.readInt();
    }

    public static final Creator<EditableSku> CREATOR = new Creator<EditableSku>() {
        @Override
        public EditableSku createFromParcel(Parcel in) {
            return new EditableSku(in);
        }

        @Override
        public EditableSku[] newArray(int size) {
            return new EditableSku[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the constructor's reads: int, long, seven strings, int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeLong(skuId);
        dest.writeString(attrKey);
        dest.writeString(attrValue);
        dest.writeString(salePrice);
        dest.writeString(marketPrice);
        dest.writeString(inventory);
        dest.writeString(path);
        dest.writeString(ossPath);
        dest.writeInt(progress);
    }
}
