/*
 * Describes one shooting version with its per-station price and compositing price, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor move
 * the same six fields in the same order, and CREATOR rebuilds instances from that stream.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拍摄版本：站点单价与合成费用（单价为字符串，按站计费）
 */
public class ShootingVersionBean implements Parcelable {
    private long id;//版本id
    private String versionName;//版本名称
    /**
     * Held as text, so billing per station means parsing first; e.g. 3 stations at "50" gives 150
     * only after conversion to a number.
     */
    private String versionUnitPrice;//版本站点单价（元/站）
    private String synthetiseName;//合成项目名称
    private String synthetiseUnitPrice;//合成单价（元/站）
    private String versionDesc;//版本说明

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public ShootingVersionBean() {
    }

    /**
     * Reads the long id first, then five strings, in exactly the order writeToParcel writes them;
     * reordering one side alone shifts every later value into the wrong field.
     */
    protected ShootingVersionBean(Parcel in) {
        id = in.readLong();
        versionName = in.readString();
        versionUnitPrice = in.readString();
        synthetiseName = in.readString();
        synthetiseUnitPrice = in.readString();
        versionDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(versionName);
        dest.writeString(versionUnitPrice);
        dest.writeString(synthetiseName);
        dest.writeString(synthetiseUnitPrice);
        dest.writeString(versionDesc);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild an instance through the
     * protected constructor and newArray for typed arrays.
     */
    public static final Creator<ShootingVersionBean> CREATOR = new Creator<ShootingVersionBean>() {
        @Override
        public ShootingVersionBean createFromParcel(Parcel in) {
            return new ShootingVersionBean(in);
        }

        @Override
        public ShootingVersionBean[] newArray(int size) {
            return new ShootingVersionBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionUnitPrice() {
        return versionUnitPrice;
    }

    public String getSynthetiseName() {
        return synthetiseName;
    }

    public String getSynthetiseUnitPrice() {
        return synthetiseUnitPrice;
    }

    public String getVersionDesc() {
        return versionDesc;
    }
}
