/*
 * Describes one goods entry tied to a work: join and listing flags, product identifiers, titles,
 * head images, stock and sold counts, and price figures held both as longs and as strings. It
 * moves between Android components as a Parcelable. The protected Parcel constructor and
 * writeToParcel walk the same 25 fields in declaration order. Getters and setters expose each
 * field without checks or conversion.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SMGoodBean implements Parcelable {
    private boolean canJoin;
    /**
     * Boxed Long so that an absent id can be null; the parcel marks it with a presence byte before
     * the value.
     */
    private Long shopkeeperProductDbId;
    private long worksUid;
    private String worksName;
    private String poiName;
    private boolean isVR;
    private String link;
    private long productDbId;
    private String planId;
    private String productId;
    private String title;
    private String subTitle;
    private List<String> headImg;
    private long totalStockNum;
    private long totalSoldNum;
    /**
     * Numeric price, kept next to the string minPriceValue. The two are set independently, and
     * nothing here keeps them consistent.
     */
    private long minPrice;
    private String minPriceValue;
    private long maxPrice;
    private String maxPriceValue;
    /**
     * The retail price, prime cost and profit bounds are stored only as strings and are passed
     * through unchanged.
     */
    private String maxRetailPrice;
    private String minRetailPrice;
    private String minPrimeCosts;
    private String maxPrimeCosts;
    private String profit;
    private boolean canOnline;

    /**
     * Reads the 25 fields in the same order writeToParcel writes them; changing either method
     * alone misaligns every later field.
     */
    protected SMGoodBean(Parcel in) {
        canJoin = in.readByte() != 0;
        // Presence byte for the nullable id: 0 leaves it null, and otherwise a long follows, for
        // example byte 1 then 42.
        if (in.readByte() == 0) {
            shopkeeperProductDbId = null;
        } else {
            shopkeeperProductDbId = in.readLong();
        }
        worksUid = in.readLong();
        worksName = in.readString();
        poiName = in.readString();
        isVR = in.readByte() != 0;
        link = in.readString();
        productDbId = in.readLong();
        planId = in.readString();
        productId = in.readString();
        title = in.readString();
        subTitle = in.readString();
        // A null head image list written by writeStringList comes back as null, not empty.
        headImg = in.createStringArrayList();
        // The stock, sold and price longs are read back exactly as written, with no range check,
        // so negative values survive the round trip.
        totalStockNum = in.readLong();
        totalSoldNum = in.readLong();
        minPrice = in.readLong();
        minPriceValue = in.readString();
        maxPrice = in.readLong();
        maxPriceValue = in.readString();
        maxRetailPrice = in.readString();
        minRetailPrice = in.readString();
        minPrimeCosts = in.readString();
        maxPrimeCosts = in.readString();
        profit = in.readString();
        canOnline = in.readByte() != 0;
    }

    public boolean isCanJoin() {
        return canJoin;
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }

    public Long getShopkeeperProductDbId() {
        return shopkeeperProductDbId;
    }

    public void setShopkeeperProductDbId(Long shopkeeperProductDbId) {
        this.shopkeeperProductDbId = shopkeeperProductDbId;
    }

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public boolean isVR() {
        return isVR;
    }

    public void setVR(boolean VR) {
        isVR = VR;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getProductDbId() {
        return productDbId;
    }

    public void setProductDbId(long productDbId) {
        this.productDbId = productDbId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<String> getHeadImg() {
        return headImg;
    }

    public void setHeadImg(List<String> headImg) {
        this.headImg = headImg;
    }

    public long getTotalStockNum() {
        return totalStockNum;
    }

    public void setTotalStockNum(long totalStockNum) {
        this.totalStockNum = totalStockNum;
    }

    public long getTotalSoldNum() {
        return totalSoldNum;
    }

    public void setTotalSoldNum(long totalSoldNum) {
        this.totalSoldNum = totalSoldNum;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public String getMinPriceValue() {
        return minPriceValue;
    }

    public void setMinPriceValue(String minPriceValue) {
        this.minPriceValue = minPriceValue;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMaxPriceValue() {
        return maxPriceValue;
    }

    public void setMaxPriceValue(String maxPriceValue) {
        this.maxPriceValue = maxPriceValue;
    }

    public String getMaxRetailPrice() {
        return maxRetailPrice;
    }

    public void setMaxRetailPrice(String maxRetailPrice) {
        this.maxRetailPrice = maxRetailPrice;
    }

    public String getMinRetailPrice() {
        return minRetailPrice;
    }

    public void setMinRetailPrice(String minRetailPrice) {
        this.minRetailPrice = minRetailPrice;
    }

    public String getMinPrimeCosts() {
        return minPrimeCosts;
    }

    public void setMinPrimeCosts(String minPrimeCosts) {
        this.minPrimeCosts = minPrimeCosts;
    }

    public String getMaxPrimeCosts() {
        return maxPrimeCosts;
    }

    public void setMaxPrimeCosts(String maxPrimeCosts) {
        this.maxPrimeCosts = maxPrimeCosts;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public boolean isCanOnline() {
        return canOnline;
    }

    public void setCanOnline(boolean canOnline) {
        this.canOnline = canOnline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte as true.
        dest.writeByte((byte) (canJoin ? 1 : 0));
        // Null writes byte 0 alone; a value writes byte 1 and then the long, matching the
        // constructor's check.
        if (shopkeeperProductDbId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(shopkeeperProductDbId);
        }
        dest.writeLong(worksUid);
        dest.writeString(worksName);
        dest.writeString(poiName);
        dest.writeByte((byte) (isVR ? 1 : 0));
        dest.writeString(link);
        dest.writeLong(productDbId);
        dest.writeString(planId);
        dest.writeString(productId);
        dest.writeString(title);
        dest.writeString(subTitle);
        // Writes the count and then each string, or -1 when headImg is null.
        dest.writeStringList(headImg);
        dest.writeLong(totalStockNum);
        dest.writeLong(totalSoldNum);
        dest.writeLong(minPrice);
        dest.writeString(minPriceValue);
        dest.writeLong(maxPrice);
        dest.writeString(maxPriceValue);
        dest.writeString(maxRetailPrice);
        dest.writeString(minRetailPrice);
        dest.writeString(minPrimeCosts);
        dest.writeString(maxPrimeCosts);
        dest.writeString(profit);
        dest.writeByte((byte) (canOnline ? 1 : 0));
    }

    /**
     * CREATOR must be public, static and named exactly so for Android to unparcel this class; it
     * delegates to the protected constructor.
     */
    public static final Creator<SMGoodBean> CREATOR = new Creator<SMGoodBean>() {
        @Override
        public SMGoodBean createFromParcel(Parcel in) {
            return new SMGoodBean(in);
        }

        @Override
        public SMGoodBean[] newArray(int size) {
            return new SMGoodBean[size];
        }
    };
}
