/*
 * Holds one day's earnings as a total plus a breakdown into 13 named revenue strings. Every value
 * is text and is returned unchanged, so no total is computed here and nothing checks that the
 * parts add up to totalRevenue. Callers read and write the breakdown through plain getters and
 * setters.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 某日收益统计
 */
public class IncomeStatisticBean {
    private String tradeDate;
    /**
     * totalRevenue has a getter but no setter, so callers can read the day's total but cannot
     * overwrite it.
     */
    private String totalRevenue;
    /**
     * The breakdown fields are protected rather than private. Subclasses and classes in this
     * package can therefore reach them directly, bypassing the setters.
     */
    protected String projectRevenue;
    protected String projectPromotionRevenue;
    protected String flowPromotionRevenue;
    protected String receiptSaleRevenue;
    protected String middleSaleRevenue;
    protected String adTotalRevenue;
    protected String scanTgRevenue;
    protected String businessmanTotalRevenue;
    protected String businessmanSuperiorTotalRevenue;
    protected String consumerSuperiorTotalRevenue;
    protected String unionConsumerSuperiorTotalRevenue;
    /**
     * Like totalRevenue, this field has a getter only and is read-only to callers.
     */
    protected String enterpriseProjectTotalRevenue;
    protected String shopProductTotalRevenue;

    /**
     * Returns the string as stored, so parse it before any arithmetic, such as summing the parts
     * for a chart.
     */
    public String getTotalRevenue() {
        return totalRevenue;
    }

    public String getProjectRevenue() {
        return projectRevenue;
    }

    /**
     * The setters here only assign. No null or format check is made, so any string, including
     * null, is stored as given.
     */
    public void setProjectRevenue(String projectRevenue) {
        this.projectRevenue = projectRevenue;
    }

    public String getProjectPromotionRevenue() {
        return projectPromotionRevenue;
    }

    public void setProjectPromotionRevenue(String projectPromotionRevenue) {
        this.projectPromotionRevenue = projectPromotionRevenue;
    }

    public String getFlowPromotionRevenue() {
        return flowPromotionRevenue;
    }

    public void setFlowPromotionRevenue(String flowPromotionRevenue) {
        this.flowPromotionRevenue = flowPromotionRevenue;
    }

    public String getReceiptSaleRevenue() {
        return receiptSaleRevenue;
    }

    public void setReceiptSaleRevenue(String receiptSaleRevenue) {
        this.receiptSaleRevenue = receiptSaleRevenue;
    }

    public String getMiddleSaleRevenue() {
        return middleSaleRevenue;
    }

    public void setMiddleSaleRevenue(String middleSaleRevenue) {
        this.middleSaleRevenue = middleSaleRevenue;
    }

    public String getAdTotalRevenue() {
        return adTotalRevenue;
    }

    public void setAdTotalRevenue(String adTotalRevenue) {
        this.adTotalRevenue = adTotalRevenue;
    }

    public String getScanTgRevenue() {
        return scanTgRevenue;
    }

    public void setScanTgRevenue(String scanTgRevenue) {
        this.scanTgRevenue = scanTgRevenue;
    }

    public String getBusinessmanTotalRevenue() {
        return businessmanTotalRevenue;
    }

    public void setBusinessmanTotalRevenue(String businessmanTotalRevenue) {
        this.businessmanTotalRevenue = businessmanTotalRevenue;
    }

    public String getBusinessmanSuperiorTotalRevenue() {
        return businessmanSuperiorTotalRevenue;
    }

    public void setBusinessmanSuperiorTotalRevenue(String businessmanSuperiorTotalRevenue) {
        this.businessmanSuperiorTotalRevenue = businessmanSuperiorTotalRevenue;
    }

    public String getConsumerSuperiorTotalRevenue() {
        return consumerSuperiorTotalRevenue;
    }

    public void setConsumerSuperiorTotalRevenue(String consumerSuperiorTotalRevenue) {
        this.consumerSuperiorTotalRevenue = consumerSuperiorTotalRevenue;
    }

    public String getUnionConsumerSuperiorTotalRevenue() {
        return unionConsumerSuperiorTotalRevenue;
    }

    public void setUnionConsumerSuperiorTotalRevenue(String unionConsumerSuperiorTotalRevenue) {
        this.unionConsumerSuperiorTotalRevenue = unionConsumerSuperiorTotalRevenue;
    }

    public String getEnterpriseProjectTotalRevenue() {
        return enterpriseProjectTotalRevenue;
    }

    /**
     * A null return means the value was either never set or was set to null.
     */
    public String getShopProductTotalRevenue() {
        return shopProductTotalRevenue;
    }

    public void setShopProductTotalRevenue(String shopProductTotalRevenue) {
        this.shopProductTotalRevenue = shopProductTotalRevenue;
    }
}
