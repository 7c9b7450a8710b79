/*
 * Holds one ad category entry and makes it Parcelable so it can be passed in Intents or Bundles.
 * The entry has a name, intro, picture, ad code, address, POI name, optional coordinates, an
 * effective flag, tags and a list of AdPositionBean. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. A nullable Double is stored as a presence byte,
 * followed by the value only when it is present. positions has a getter but no setter.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告位（行业类别）
 */
public class AdCategoryBean implements Parcelable {
    private long id;
    private String name;
    private String intro;
    private String picUrl;
    private String adCode;
    private String address;
    private String poiName;
    /**
     * Boxed so an entry can lack coordinates; writeToParcel keeps null through a marker byte, and
     * latitude below is handled the same way.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Parcelled as a single byte: 1 for true, 0 for false.
     */
    private boolean effective;
    /**
     * Declared as ArrayList so the result of createStringArrayList can be assigned without
     * conversion.
     */
    private ArrayList<String> tags;
    /**
     * Parcelled with AdPositionBean.CREATOR, so AdPositionBean must itself be Parcelable.
     */
    private List<AdPositionBean> positions;

    public AdCategoryBean() {
    }

    /**
     * Reads each field in the order writeToParcel wrote it; reading one field out of order shifts
     * every later read and corrupts the object.
     */
    protected AdCategoryBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        intro = in.readString();
        picUrl = in.readString();
        adCode = in.readString();
        address = in.readString();
        poiName = in.readString();
        // A presence byte of 0 restores null; otherwise a double follows. For example, byte 1
        // followed by 120.15 restores 120.15.
        longitude = in.readByte() == 0 ? null : in.readDouble();
        latitude = in.readByte() == 0 ? null : in.readDouble();
        // Any nonzero byte restores true.
        effective = in.readByte() != 0;
        // A null list written by writeStringList comes back as null rather than an empty list.
        tags = in.createStringArrayList();
        positions = in.createTypedArrayList(AdPositionBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeString(picUrl);
        dest.writeString(adCode);
        dest.writeString(address);
        dest.writeString(poiName);
        // Writes 0 for null, otherwise 1 and then the value, so the reader knows whether a double
        // follows; latitude below uses the same scheme.
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        dest.writeByte((byte) (effective ? 1 : 0));
        // tags and then positions must stay last and in this order, to match the constructor's
        // reads.
        dest.writeStringList(tags);
        dest.writeTypedList(positions);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor. It is also what other
     * Parcelables need in order to read a nested AdCategoryBean.
     */
    public static final Creator<AdCategoryBean> CREATOR = new Creator<AdCategoryBean>() {
        @Override
        public AdCategoryBean createFromParcel(Parcel in) {
            return new AdCategoryBean(in);
        }

        @Override
        public AdCategoryBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new AdCategoryBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public boolean isEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    /**
     * Returns the stored list itself, so the caller's edits change this bean.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * No setter exists in this class; the Parcel constructor is the only code shown here that
     * assigns this field.
     */
    public List<AdPositionBean> getPositions() {
        return positions;
    }
}
