/*
 * Stand-in for AMap location's AMapLocation (com.amap.api.location, not served): one location fix
 * with its address, as AMapLocationClient reports it.
 */
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the AMap SDK's class, which extends android.location.Location, this one is a plain
 * Parcelable with a package-private constructor, so code outside this package cannot build one or
 * pass it where a Location is expected.
 */
public class AMapLocation implements Parcelable {

    private double latitude;
    private double longitude;
    private String address;
    private String poiName;
    private String province;
    private String city;
    private String cityCode;
    private String adCode;
    private int errorCode;
    private String errorInfo = "success";

    AMapLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /** 0 for a fix; otherwise getErrorInfo says why there is none. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void set(String address, String province, String city, String cityCode, String adCode) {
        this.address = address;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeString(poiName);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(adCode);
        dest.writeInt(errorCode);
        dest.writeString(errorInfo);
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            AMapLocation l = new AMapLocation();
            l.latitude = in.readDouble();
            l.longitude = in.readDouble();
            l.address = in.readString();
            l.poiName = in.readString();
            l.province = in.readString();
            l.city = in.readString();
            l.cityCode = in.readString();
            l.adCode = in.readString();
            l.errorCode = in.readInt();
            l.errorInfo = in.readString();
            return l;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
