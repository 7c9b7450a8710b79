/*
 * Holds a discount coupon's code, rate, rate description and a write-off flag, and parcels them
 * between Android components. Reads and writes follow one order: String, float, String, byte.
 * Code, rate and description have setters, but the write-off flag can only be read.
 */
package com.nordelin.tjmy.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 折扣优惠券，couponRate 为折扣率（0.8 即八折）
 */
public class DiscountCouponBean implements Parcelable {
    private String couponCode;
    private float couponRate;
    private String couponRateDesc;
    /**
     * This flag has a getter but no setter; a Parcel or direct field access are the only shown
     * ways to set it.
     */
    private boolean writeOff;

    public DiscountCouponBean() {
    }

    protected DiscountCouponBean(Parcel in) {
        couponCode = in.readString();
        couponRate = in.readFloat();
        couponRateDesc = in.readString();
        // The flag travels as one byte, and any nonzero value reads back as true.
        writeOff = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponCode);
        dest.writeFloat(couponRate);
        dest.writeString(couponRateDesc);
        dest.writeByte((byte) (writeOff ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds CREATOR by name to rebuild coupons from a Parcel; newArray returns an array of
     * nulls.
     */
    public static final Creator<DiscountCouponBean> CREATOR = new Creator<DiscountCouponBean>() {
        @Override
        public DiscountCouponBean createFromParcel(Parcel in) {
            return new DiscountCouponBean(in);
        }

        @Override
        public DiscountCouponBean[] newArray(int size) {
            return new DiscountCouponBean[size];
        }
    };

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public float getCouponRate() {
        return couponRate;
    }

    public void setCouponRate(float couponRate) {
        this.couponRate = couponRate;
    }

    public String getCouponRateDesc() {
        return couponRateDesc;
    }

    public void setCouponRateDesc(String couponRateDesc) {
        this.couponRateDesc = couponRateDesc;
    }

    public boolean isWriteOff() {
        return writeOff;
    }
}
