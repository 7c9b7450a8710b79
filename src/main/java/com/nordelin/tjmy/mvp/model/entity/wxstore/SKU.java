/*
 * One product SKU of a store item: product and SKU ids with their external ids, a thumbnail, sale
 * and market price as numbers and as text, a stock count, one attribute key and value, and a
 * status. As a Parcelable, writeToParcel and the Parcel constructor handle the same thirteen
 * fields in the same order. Every field except the two external ids has a getter and a setter.
 */
package com.nordelin.tjmy.mvp.model.entity.wxstore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信小店商品规格（SKU）：价格以分为单位，*_value 为元的文本
 */
public class SKU implements Parcelable {
    private long product_id;
    private String out_product_id;
    private long sku_id;
    private String out_sku_id;
    private String thumb_img;
    /**
     * Integer amounts held as long, so no floating-point rounding enters the stored prices.
     */
    private long sale_price;
    private long market_price;
    private String sale_price_value;
    private String market_price_value;
    private int stock_num;
    private String attr_key;
    private String attr_value;
    private int status;

    /**
     * Leaves numbers at 0 and strings null until the setters fill them.
     */
    public SKU() {
    }

    /**
     * Reads in the exact order writeToParcel writes: long, string, long, string, string, long,
     * long, string, string, int, string, string, int. Adding a field means adding it at the same
     * position in both places.
     */
    protected SKU(Parcel in) {
        product_id = in.readLong();
        out_product_id = in.readString();
        sku_id = in.readLong();
        out_sku_id = in.readString();
        thumb_img = in.readString();
        sale_price = in.readLong();
        market_price = in.readLong();
        sale_price_value = in.readString();
        market_price_value = in.readString();
        stock_num = in.readInt();
        attr_key = in.readString();
        attr_value = in.readString();
        status = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild SKU objects; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<SKU> CREATOR = new Creator<SKU>() {
        @Override
        public SKU createFromParcel(Parcel in) {
            return new SKU(in);
        }

        @Override
        public SKU[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new SKU[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract the Parcel constructor relies on.
        dest.writeLong(product_id);
        dest.writeString(out_product_id);
        dest.writeLong(sku_id);
        dest.writeString(out_sku_id);
        dest.writeString(thumb_img);
        dest.writeLong(sale_price);
        dest.writeLong(market_price);
        dest.writeString(sale_price_value);
        dest.writeString(market_price_value);
        dest.writeInt(stock_num);
        dest.writeString(attr_key);
        dest.writeString(attr_value);
        dest.writeInt(status);
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public long getSale_price() {
        return sale_price;
    }

    public void setSale_price(long sale_price) {
        this.sale_price = sale_price;
    }

    public long getMarket_price() {
        return market_price;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    public String getSale_price_value() {
        return sale_price_value;
    }

    public void setSale_price_value(String sale_price_value) {
        this.sale_price_value = sale_price_value;
    }

    public String getMarket_price_value() {
        return market_price_value;
    }

    public void setMarket_price_value(String market_price_value) {
        this.market_price_value = market_price_value;
    }

    public int getStock_num() {
        return stock_num;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    public String getAttr_key() {
        return attr_key;
    }

    public void setAttr_key(String attr_key) {
        this.attr_key = attr_key;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
