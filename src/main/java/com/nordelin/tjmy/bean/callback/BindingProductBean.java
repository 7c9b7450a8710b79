/*
 * Parcelable holder for a store product, so it can travel between Android components in an Intent
 * or Bundle. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order and with the same types. CREATOR is what Android uses to rebuild the object from a parcel.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;
import com.nordelin.tjmy.mvp.model.entity.wxstore.SKU;
import java.util.ArrayList;
import java.util.List;

/**
 * 可绑定到作品的小店商品
 */
public class BindingProductBean implements Parcelable {
    /**
     * Snake_case names match the response keys if the bean is parsed by a field-name JSON
     * converter, so renaming a field changes which key is read.
     */
    private long product_id;
    private String title;
    private String cover_url;
    private int status;
    private String path;
    private String listing_time;
    private String delisting_time;
    private List<SKU> skus;

    public BindingProductBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: a long, two strings, an int, three strings,
     * then the SKU list. Adding a field means inserting it at the same position in both.
     */
    protected BindingProductBean(Parcel in) {
        product_id = in.readLong();
        title = in.readString();
        cover_url = in.readString();
        status = in.readInt();
        path = in.readString();
        listing_time = in.readString();
        delisting_time = in.readString();
        // This needs SKU.CREATOR, so SKU must be Parcelable; a null list written by writeTypedList
        // comes back as null, not as an empty list.
        skus = in.createTypedArrayList(SKU.CREATOR);
    }

    public static final Creator<BindingProductBean> CREATOR = new Creator<BindingProductBean>() {
        @Override
        public BindingProductBean createFromParcel(Parcel in) {
            return new BindingProductBean(in);
        }

        @Override
        public BindingProductBean[] newArray(int size) {
            return new BindingProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(product_id);
        dest.writeString(title);
        dest.writeString(cover_url);
        dest.writeInt(status);
        dest.writeString(path);
        dest.writeString(listing_time);
        dest.writeString(delisting_time);
        dest.writeTypedList(skus);
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getListing_time() {
        return listing_time;
    }

    public String getDelisting_time() {
        return delisting_time;
    }

    public List<SKU> getSkus() {
        return skus;
    }

    public void setSkus(List<SKU> skus) {
        this.skus = skus;
    }
}
