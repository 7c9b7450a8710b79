/*
 * Holds one earnings transaction: the goods, the parties to the trade, amounts and a ratio, ids, a
 * time and a breakdown of shoot charges. It can be passed between Android components as a Parcel.
 * The Parcel constructor and writeToParcel move all 21 fields in one fixed order of strings and
 * doubles, and CREATOR connects them for the platform. Some fields have getters only and are
 * read-only to callers, while the rest also have setters.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收益流水记录
 */
public class IncomeRecordBean implements Parcelable {
    /**
     * goodsName and goodsNames are separate fields; goodsNames has only a getter.
     */
    private String goodsName;
    private String goodsNames;
    private double tradeFee;
    /**
     * buyerName and customerName have setters, while sellerName and demanderName are read-only to
     * callers.
     */
    private String buyerName;
    private String sellerName;
    private String demanderName;
    private String customerName;
    private double returnAmount;
    private String returnDesc;
    /**
     * A raw double with no scaling to a percentage applied here, so format it when it is
     * displayed.
     */
    private double returnRatio;
    private String transactionId;
    private String outTradeNo;
    private String tradeTime;
    /**
     * takerTradeFee is a second trade amount beside tradeFee and has no setter.
     */
    private double takerTradeFee;
    private double worksPromotion1stReturnAmount;
    private String discountRateDesc;
    /**
     * shootTotal sits next to two parts, and each part pairs a detail string with a double total.
     * This class does not check that the parts add up to shootTotal.
     */
    private double shootTotal;
    private String shootVersionDetail;
    private double shootVersionTotal;
    private String shootSynthetiseDetail;
    private double shootSynthetiseTotal;

    /**
     * A no-arg constructor for building a record field by field through the setters.
     */
    public IncomeRecordBean() {
    }

    protected IncomeRecordBean(Parcel in) {
        // The reads mirror writeToParcel line for line: string, string, double, four strings,
        // double, string, double, three strings, two doubles, string, double, string, double,
        // string, double. Any change on one side must be made on the other at the same position,
        // or every later field reads the wrong bytes.
        goodsName = in.readString();
        goodsNames = in.readString();
        tradeFee = in.readDouble();
        buyerName = in.readString();
        sellerName = in.readString();
        demanderName = in.readString();
        customerName = in.readString();
        returnAmount = in.readDouble();
        returnDesc = in.readString();
        returnRatio = in.readDouble();
        transactionId = in.readString();
        outTradeNo = in.readString();
        tradeTime = in.readString();
        takerTradeFee = in.readDouble();
        worksPromotion1stReturnAmount = in.readDouble();
        discountRateDesc = in.readString();
        shootTotal = in.readDouble();
        shootVersionDetail = in.readString();
        shootVersionTotal = in.readDouble();
        shootSynthetiseDetail = in.readString();
        shootSynthetiseTotal = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel keeps no field names, only order. To add a field, append a write here and add a
        // read at the same position in the Parcel constructor.
        dest.writeString(goodsName);
        dest.writeString(goodsNames);
        dest.writeDouble(tradeFee);
        dest.writeString(buyerName);
        dest.writeString(sellerName);
        dest.writeString(demanderName);
        dest.writeString(customerName);
        dest.writeDouble(returnAmount);
        dest.writeString(returnDesc);
        dest.writeDouble(returnRatio);
        dest.writeString(transactionId);
        dest.writeString(outTradeNo);
        dest.writeString(tradeTime);
        dest.writeDouble(takerTradeFee);
        dest.writeDouble(worksPromotion1stReturnAmount);
        dest.writeString(discountRateDesc);
        dest.writeDouble(shootTotal);
        dest.writeString(shootVersionDetail);
        dest.writeDouble(shootVersionTotal);
        dest.writeString(shootSynthetiseDetail);
        dest.writeDouble(shootSynthetiseTotal);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * The platform finds this field by name when it unparcels, so its name and its public static
     * final modifiers must stay.
     */
    public static final Creator<IncomeRecordBean> CREATOR = new Creator<IncomeRecordBean>() {
        @Override
        public IncomeRecordBean createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the fields in write
            // order.
            return new IncomeRecordBean(in);
        }

        @Override
        public IncomeRecordBean[] newArray(int size) {
            // Returns an empty typed array of the requested size.
            return new IncomeRecordBean[size];
        }
    };

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the multi-name field as stored; it is never derived from goodsName.
     */
    public String getGoodsNames() {
        return goodsNames;
    }

    public double getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(double tradeFee) {
        this.tradeFee = tradeFee;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getDemanderName() {
        return demanderName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    /**
     * Returns the stored ratio unchanged; a value of 0.0 may mean unset or a real zero ratio.
     */
    public double getReturnRatio() {
        return returnRatio;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public double getTakerTradeFee() {
        return takerTradeFee;
    }

    /**
     * Read-only to callers; like the other doubles, it is 0.0 when absent.
     */
    public double getWorksPromotion1stReturnAmount() {
        return worksPromotion1stReturnAmount;
    }

    public String getDiscountRateDesc() {
        return discountRateDesc;
    }

    public void setDiscountRateDesc(String discountRateDesc) {
        this.discountRateDesc = discountRateDesc;
    }

    /**
     * The three shoot totals are read-only here and come back exactly as they were set or
     * unparcelled.
     */
    public double getShootTotal() {
        return shootTotal;
    }

    public String getShootVersionDetail() {
        return shootVersionDetail;
    }

    public double getShootVersionTotal() {
        return shootVersionTotal;
    }

    public String getShootSynthetiseDetail() {
        return shootSynthetiseDetail;
    }

    public double getShootSynthetiseTotal() {
        return shootSynthetiseTotal;
    }
}
