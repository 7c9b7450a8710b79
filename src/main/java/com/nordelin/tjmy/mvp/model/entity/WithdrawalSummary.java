/*
 * Holds a revenue summary as plain bean fields, with a getter and a setter for each field and no
 * logic beyond assignment. Most revenue kinds come as a pair: a String amount and a long count
 * whose name ends in Cnt. Amounts stay as text, so no rounding or parsing happens here; an unset
 * amount reads back as null and an unset count or id as zero. Setters take any value, including
 * negatives and null, without checks.
 */
package com.nordelin.tjmy.mvp.model.entity;

public class WithdrawalSummary {

    /**
     * The field shares the class's name and starts in uppercase; getWithdrawalSummary and
     * setWithdrawalSummary are its accessors.
     */
    private long WithdrawalSummary;
    /**
     * Amount fields hold whatever text was set; parse them before comparing or summing, since
     * string order differs from numeric order ("9" sorts after "10").
     */
    private String accumulatedRevenue;
    /**
     * Each Cnt field counts entries for the amount field just above it; the two are set
     * separately, so nothing keeps them consistent.
     */
    private long accumulatedRevenueCnt;
    private String adTotalRevenue;
    private long adTotalRevenueCnt;
    private String businessmanSuperiorTotalRevenue;
    private long businessmanSuperiorTotalRevenueCnt;
    private String businessmanTotalRevenue;
    private long businessmanTotalRevenueCnt;
    private String consumerSuperiorTotalRevenue;
    private long consumerSuperiorTotalRevenueCnt;
    private String enterpriseProjectSalesmanSuperiorTotalRevenue;
    private long enterpriseProjectSalesmanSuperiorTotalRevenueCnt;
    private String flowPromotionRevenue;
    private long flowPromotionRevenueCnt;
    private String middleSaleRevenue;
    private long middleSaleRevenueCnt;
    private String projectPromotionRevenue;
    private long projectPromotionRevenueCnt;
    private String projectRevenue;
    private long projectRevenueCnt;
    private String receiptSaleRevenue;
    private long receiptSaleRevenueCnt;
    private String scanTgRevenue;
    private long scanTgRevenueCnt;
    private String shopProductTotalRevenue;
    private long shopProductTotalRevenueCnt;
    /**
     * Besides the class-named field, this is the only long without a matching String amount.
     */
    private long toUid;
    private String unionConsumerSuperiorTotalRevenue;
    private long unionConsumerSuperiorTotalRevenueCnt;

    /**
     * Returns the long held in the class-named field, or 0 until it is set.
     */
    public long getWithdrawalSummary() {
        return WithdrawalSummary;
    }

    /**
     * Plain assignment; the parameter differs from the field only by case, so nothing is shadowed
     * and no this. is needed.
     */
    public void setWithdrawalSummary(long withdrawalSummary) {
        WithdrawalSummary = withdrawalSummary;
    }

    /**
     * Returns 0 when never set, since long fields default to zero.
     */
    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    /**
     * Returns the stored text as is, or null if never set; callers that format it must handle
     * null.
     */
    public String getAccumulatedRevenue() {
        return accumulatedRevenue;
    }

    public void setAccumulatedRevenue(String accumulatedRevenue) {
        this.accumulatedRevenue = accumulatedRevenue;
    }

    public long getAccumulatedRevenueCnt() {
        return accumulatedRevenueCnt;
    }

    /**
     * Stores the count without validation; a negative count is kept unchanged.
     */
    public void setAccumulatedRevenueCnt(long accumulatedRevenueCnt) {
        this.accumulatedRevenueCnt = accumulatedRevenueCnt;
    }

    public String getProjectRevenue() {
        return projectRevenue;
    }

    public void setProjectRevenue(String projectRevenue) {
        this.projectRevenue = projectRevenue;
    }

    public long getProjectRevenueCnt() {
        return projectRevenueCnt;
    }

    public void setProjectRevenueCnt(long projectRevenueCnt) {
        this.projectRevenueCnt = projectRevenueCnt;
    }

    public String getProjectPromotionRevenue() {
        return projectPromotionRevenue;
    }

    public void setProjectPromotionRevenue(String projectPromotionRevenue) {
        this.projectPromotionRevenue = projectPromotionRevenue;
    }

    public long getProjectPromotionRevenueCnt() {
        return projectPromotionRevenueCnt;
    }

    public void setProjectPromotionRevenueCnt(long projectPromotionRevenueCnt) {
        this.projectPromotionRevenueCnt = projectPromotionRevenueCnt;
    }

    public String getFlowPromotionRevenue() {
        return flowPromotionRevenue;
    }

    public void setFlowPromotionRevenue(String flowPromotionRevenue) {
        this.flowPromotionRevenue = flowPromotionRevenue;
    }

    public long getFlowPromotionRevenueCnt() {
        return flowPromotionRevenueCnt;
    }

    public void setFlowPromotionRevenueCnt(long flowPromotionRevenueCnt) {
        this.flowPromotionRevenueCnt = flowPromotionRevenueCnt;
    }

    public String getReceiptSaleRevenue() {
        return receiptSaleRevenue;
    }

    /**
     * The receipt-sale amount and count are separate fields; setting one leaves the other at its
     * earlier value.
     */
    public void setReceiptSaleRevenue(String receiptSaleRevenue) {
        this.receiptSaleRevenue = receiptSaleRevenue;
    }

    public long getReceiptSaleRevenueCnt() {
        return receiptSaleRevenueCnt;
    }

    public void setReceiptSaleRevenueCnt(long receiptSaleRevenueCnt) {
        this.receiptSaleRevenueCnt = receiptSaleRevenueCnt;
    }

    public String getMiddleSaleRevenue() {
        return middleSaleRevenue;
    }

    public void setMiddleSaleRevenue(String middleSaleRevenue) {
        this.middleSaleRevenue = middleSaleRevenue;
    }

    public long getMiddleSaleRevenueCnt() {
        return middleSaleRevenueCnt;
    }

    public void setMiddleSaleRevenueCnt(long middleSaleRevenueCnt) {
        this.middleSaleRevenueCnt = middleSaleRevenueCnt;
    }

    /**
     * Like the other amount getters, returns the String reference that was set.
     */
    public String getAdTotalRevenue() {
        return adTotalRevenue;
    }

    public void setAdTotalRevenue(String adTotalRevenue) {
        this.adTotalRevenue = adTotalRevenue;
    }

    public long getAdTotalRevenueCnt() {
        return adTotalRevenueCnt;
    }

    public void setAdTotalRevenueCnt(long adTotalRevenueCnt) {
        this.adTotalRevenueCnt = adTotalRevenueCnt;
    }

    /**
     * The accessors follow the field name exactly, including the abbreviation.
     */
    public String getScanTgRevenue() {
        return scanTgRevenue;
    }

    public void setScanTgRevenue(String scanTgRevenue) {
        this.scanTgRevenue = scanTgRevenue;
    }

    public long getScanTgRevenueCnt() {
        return scanTgRevenueCnt;
    }

    public void setScanTgRevenueCnt(long scanTgRevenueCnt) {
        this.scanTgRevenueCnt = scanTgRevenueCnt;
    }

    /**
     * The businessman total and its Superior variant are separate fields, each with its own count;
     * neither is computed from the other.
     */
    public String getBusinessmanTotalRevenue() {
        return businessmanTotalRevenue;
    }

    public void setBusinessmanTotalRevenue(String businessmanTotalRevenue) {
        this.businessmanTotalRevenue = businessmanTotalRevenue;
    }

    public long getBusinessmanTotalRevenueCnt() {
        return businessmanTotalRevenueCnt;
    }

    public void setBusinessmanTotalRevenueCnt(long businessmanTotalRevenueCnt) {
        this.businessmanTotalRevenueCnt = businessmanTotalRevenueCnt;
    }

    public String getBusinessmanSuperiorTotalRevenue() {
        return businessmanSuperiorTotalRevenue;
    }

    public void setBusinessmanSuperiorTotalRevenue(String businessmanSuperiorTotalRevenue) {
        this.businessmanSuperiorTotalRevenue = businessmanSuperiorTotalRevenue;
    }

    public long getBusinessmanSuperiorTotalRevenueCnt() {
        return businessmanSuperiorTotalRevenueCnt;
    }

    public void setBusinessmanSuperiorTotalRevenueCnt(long businessmanSuperiorTotalRevenueCnt) {
        this.businessmanSuperiorTotalRevenueCnt = businessmanSuperiorTotalRevenueCnt;
    }

    /**
     * The consumer superior and union consumer superior amounts are stored separately; nothing
     * here adds them together.
     */
    public String getConsumerSuperiorTotalRevenue() {
        return consumerSuperiorTotalRevenue;
    }

    public void setConsumerSuperiorTotalRevenue(String consumerSuperiorTotalRevenue) {
        this.consumerSuperiorTotalRevenue = consumerSuperiorTotalRevenue;
    }

    public long getConsumerSuperiorTotalRevenueCnt() {
        return consumerSuperiorTotalRevenueCnt;
    }

    public void setConsumerSuperiorTotalRevenueCnt(long consumerSuperiorTotalRevenueCnt) {
        this.consumerSuperiorTotalRevenueCnt = consumerSuperiorTotalRevenueCnt;
    }

    public String getUnionConsumerSuperiorTotalRevenue() {
        return unionConsumerSuperiorTotalRevenue;
    }

    public void setUnionConsumerSuperiorTotalRevenue(String unionConsumerSuperiorTotalRevenue) {
        this.unionConsumerSuperiorTotalRevenue = unionConsumerSuperiorTotalRevenue;
    }

    public long getUnionConsumerSuperiorTotalRevenueCnt() {
        return unionConsumerSuperiorTotalRevenueCnt;
    }

    public void setUnionConsumerSuperiorTotalRevenueCnt(long unionConsumerSuperiorTotalRevenueCnt) {
        this.unionConsumerSuperiorTotalRevenueCnt = unionConsumerSuperiorTotalRevenueCnt;
    }

    /**
     * Longest accessor pair; it follows the same get and set pattern with no extra logic.
     */
    public String getEnterpriseProjectSalesmanSuperiorTotalRevenue() {
        return enterpriseProjectSalesmanSuperiorTotalRevenue;
    }

    public void setEnterpriseProjectSalesmanSuperiorTotalRevenue(String enterpriseProjectSalesmanSuperiorTotalRevenue) {
        this.enterpriseProjectSalesmanSuperiorTotalRevenue = enterpriseProjectSalesmanSuperiorTotalRevenue;
    }

    public long getEnterpriseProjectSalesmanSuperiorTotalRevenueCnt() {
        return enterpriseProjectSalesmanSuperiorTotalRevenueCnt;
    }

    /**
     * Count setter for the enterprise project amount; the long parameter takes any value without
     * range checks.
     */
    public void setEnterpriseProjectSalesmanSuperiorTotalRevenueCnt(long enterpriseProjectSalesmanSuperiorTotalRevenueCnt) {
        this.enterpriseProjectSalesmanSuperiorTotalRevenueCnt = enterpriseProjectSalesmanSuperiorTotalRevenueCnt;
    }

    /**
     * Shop product amount, the last of the amount and count pairs; null until set, like every
     * other String field.
     */
    public String getShopProductTotalRevenue() {
        return shopProductTotalRevenue;
    }

    public void setShopProductTotalRevenue(String shopProductTotalRevenue) {
        this.shopProductTotalRevenue = shopProductTotalRevenue;
    }

    public long getShopProductTotalRevenueCnt() {
        return shopProductTotalRevenueCnt;
    }

    /**
     * Adding a new revenue kind means adding its String field, its long Cnt field and all four
     * accessors in this same pattern.
     */
    public void setShopProductTotalRevenueCnt(long shopProductTotalRevenueCnt) {
        this.shopProductTotalRevenueCnt = shopProductTotalRevenueCnt;
    }
}
