/*
 * Extends the income statistics with two withdrawal totals and, for each revenue source, a string
 * of revenue ids, and makes the whole set Parcelable. The Parcel constructor and writeToParcel
 * move 34 strings in one fixed order: the two totals, then 13 amount fields inherited from
 * IncomeStatisticBean, then the 19 id strings declared here. CREATOR uses that constructor to
 * rebuild instances, so any field added to the parcel must go in at the same position on both
 * sides.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可提现（待提现）收益统计，金额为字符串，*Ids 为提现时提交的收益id列表
 */
public class WithdrawalStatisticBean extends IncomeStatisticBean implements Parcelable {
    /**
     * Totals are strings, like the inherited amounts read with readString below; parse them before
     * any arithmetic.
     */
    private String accumulatedRevenue;
    private String hasWithdrawalAccumulatedRevenue;
    /**
     * Each of these 19 fields holds the ids for one revenue source as a single string; this class
     * never splits or checks them.
     */
    private String projectRevenueIds;
    private String projectPromotionRevenueIds;
    private String worksPromotionRevenueIds;
    private String flowPromotionRevenueIds;
    private String receiptSaleRevenueIds;
    private String middleSaleRevenueIds;
    private String adSaleFcRevenueIds;
    private String adMgtFcRevenueIds;
    private String adTgRevenueIds;
    private String scanTgRevenueIds;
    private String businessmanTotalRevenueIds;
    private String businessmanSuperiorTotalRevenueIds;
    private String consumerSuperiorTotalRevenueIds;
    private String unionConsumerSuperiorTotalRevenueIds;
    private String salesmanRevenueIds;
    private String salesmanSuperior1stRevenueIds;
    private String salesmanSuperior2ndRevenueIds;
    private String salesmanSuperior3rdRevenueIds;
    private String shopProductTotalRevenueIds;

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public WithdrawalStatisticBean() {
    }

    /**
     * Parcel data is positional, so this must read in exactly the order writeToParcel writes; no
     * superclass Parcel constructor is called, so inherited fields are filled here directly.
     */
    protected WithdrawalStatisticBean(Parcel in) {
        accumulatedRevenue = in.readString();
        hasWithdrawalAccumulatedRevenue = in.readString();
        // Thirteen inherited amount fields come next, in the same order writeToParcel uses.
        projectRevenue = in.readString();
        projectPromotionRevenue = in.readString();
        flowPromotionRevenue = in.readString();
        receiptSaleRevenue = in.readString();
        middleSaleRevenue = in.readString();
        adTotalRevenue = in.readString();
        scanTgRevenue = in.readString();
        businessmanTotalRevenue = in.readString();
        businessmanSuperiorTotalRevenue = in.readString();
        consumerSuperiorTotalRevenue = in.readString();
        unionConsumerSuperiorTotalRevenue = in.readString();
        enterpriseProjectTotalRevenue = in.readString();
        shopProductTotalRevenue = in.readString();
        // Then the 19 id strings declared in this class, in declaration order; readString returns
        // null where null was written, so an absent id list stays null after a round trip.
        projectRevenueIds = in.readString();
        projectPromotionRevenueIds = in.readString();
        worksPromotionRevenueIds = in.readString();
        flowPromotionRevenueIds = in.readString();
        receiptSaleRevenueIds = in.readString();
        middleSaleRevenueIds = in.readString();
        adSaleFcRevenueIds = in.readString();
        adMgtFcRevenueIds = in.readString();
        adTgRevenueIds = in.readString();
        scanTgRevenueIds = in.readString();
        businessmanTotalRevenueIds = in.readString();
        businessmanSuperiorTotalRevenueIds = in.readString();
        consumerSuperiorTotalRevenueIds = in.readString();
        unionConsumerSuperiorTotalRevenueIds = in.readString();
        salesmanRevenueIds = in.readString();
        salesmanSuperior1stRevenueIds = in.readString();
        salesmanSuperior2ndRevenueIds = in.readString();
        salesmanSuperior3rdRevenueIds = in.readString();
        shopProductTotalRevenueIds = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same 34 strings the Parcel constructor reads, in the same order; flags is not
        // used.
        dest.writeString(accumulatedRevenue);
        dest.writeString(hasWithdrawalAccumulatedRevenue);
        dest.writeString(projectRevenue);
        dest.writeString(projectPromotionRevenue);
        dest.writeString(flowPromotionRevenue);
        dest.writeString(receiptSaleRevenue);
        dest.writeString(middleSaleRevenue);
        dest.writeString(adTotalRevenue);
        dest.writeString(scanTgRevenue);
        dest.writeString(businessmanTotalRevenue);
        dest.writeString(businessmanSuperiorTotalRevenue);
        dest.writeString(consumerSuperiorTotalRevenue);
        dest.writeString(unionConsumerSuperiorTotalRevenue);
        // For example, dropping this write alone would make the reader put the shop product amount
        // into enterpriseProjectTotalRevenue and shift each id string one field earlier.
        dest.writeString(enterpriseProjectTotalRevenue);
        dest.writeString(shopProductTotalRevenue);
        dest.writeString(projectRevenueIds);
        dest.writeString(projectPromotionRevenueIds);
        dest.writeString(worksPromotionRevenueIds);
        dest.writeString(flowPromotionRevenueIds);
        dest.writeString(receiptSaleRevenueIds);
        dest.writeString(middleSaleRevenueIds);
        dest.writeString(adSaleFcRevenueIds);
        dest.writeString(adMgtFcRevenueIds);
        dest.writeString(adTgRevenueIds);
        dest.writeString(scanTgRevenueIds);
        dest.writeString(businessmanTotalRevenueIds);
        dest.writeString(businessmanSuperiorTotalRevenueIds);
        dest.writeString(consumerSuperiorTotalRevenueIds);
        dest.writeString(unionConsumerSuperiorTotalRevenueIds);
        dest.writeString(salesmanRevenueIds);
        dest.writeString(salesmanSuperior1stRevenueIds);
        dest.writeString(salesmanSuperior2ndRevenueIds);
        dest.writeString(salesmanSuperior3rdRevenueIds);
        dest.writeString(shopProductTotalRevenueIds);
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, no file descriptors.
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor and
     * newArray for typed arrays.
     */
    public static final Creator<WithdrawalStatisticBean> CREATOR = new Creator<WithdrawalStatisticBean>() {
        @Override
        public WithdrawalStatisticBean createFromParcel(Parcel in) {
            return new WithdrawalStatisticBean(in);
        }

        @Override
        public WithdrawalStatisticBean[] newArray(int size) {
            return new WithdrawalStatisticBean[size];
        }
    };

    public String getAccumulatedRevenue() {
        return accumulatedRevenue;
    }

    public void setAccumulatedRevenue(String accumulatedRevenue) {
        this.accumulatedRevenue = accumulatedRevenue;
    }

    public String getHasWithdrawalAccumulatedRevenue() {
        return hasWithdrawalAccumulatedRevenue;
    }

    public void setHasWithdrawalAccumulatedRevenue(String hasWithdrawalAccumulatedRevenue) {
        this.hasWithdrawalAccumulatedRevenue = hasWithdrawalAccumulatedRevenue;
    }

    /**
     * Id getters return the stored strings as they are; any splitting is left to callers.
     */
    public String getProjectRevenueIds() {
        return projectRevenueIds;
    }

    public String getProjectPromotionRevenueIds() {
        return projectPromotionRevenueIds;
    }

    public String getWorksPromotionRevenueIds() {
        return worksPromotionRevenueIds;
    }

    public String getFlowPromotionRevenueIds() {
        return flowPromotionRevenueIds;
    }

    /**
     * The only id field with a public setter; the others change only through this class's own
     * code, such as the Parcel constructor, or through reflection.
     */
    public void setFlowPromotionRevenueIds(String flowPromotionRevenueIds) {
        this.flowPromotionRevenueIds = flowPromotionRevenueIds;
    }

    public String getReceiptSaleRevenueIds() {
        return receiptSaleRevenueIds;
    }

    public String getMiddleSaleRevenueIds() {
        return middleSaleRevenueIds;
    }

    public String getAdSaleFcRevenueIds() {
        return adSaleFcRevenueIds;
    }

    public String getAdMgtFcRevenueIds() {
        return adMgtFcRevenueIds;
    }

    public String getAdTgRevenueIds() {
        return adTgRevenueIds;
    }

    public String getScanTgRevenueIds() {
        return scanTgRevenueIds;
    }

    public String getBusinessmanTotalRevenueIds() {
        return businessmanTotalRevenueIds;
    }

    public String getBusinessmanSuperiorTotalRevenueIds() {
        return businessmanSuperiorTotalRevenueIds;
    }

    public String getConsumerSuperiorTotalRevenueIds() {
        return consumerSuperiorTotalRevenueIds;
    }

    public String getUnionConsumerSuperiorTotalRevenueIds() {
        return unionConsumerSuperiorTotalRevenueIds;
    }

    public String getSalesmanRevenueIds() {
        return salesmanRevenueIds;
    }

    public String getSalesmanSuperior1stRevenueIds() {
        return salesmanSuperior1stRevenueIds;
    }

    public String getSalesmanSuperior2ndRevenueIds() {
        return salesmanSuperior2ndRevenueIds;
    }

    public String getSalesmanSuperior3rdRevenueIds() {
        return salesmanSuperior3rdRevenueIds;
    }

    public String getShopProductTotalRevenueIds() {
        return shopProductTotalRevenueIds;
    }
}
