package com.nordelin.tjmy.bean.callback;

import java.util.List;

public class UnionProductBean {
    private String planId;//规划ID
    /**
     * worksUid is a boxed Long and may be null, unlike productDbId. Unboxing a null into a long
     * throws NullPointerException.
     */
    private Long worksUid;//作品uid
    private String worksName;//作品名称
    /**
     * Because the field is named isVR, the accessors are isVR() and setVR(), not isIsVR().
     */
    private boolean isVR;//是否VR
    private String poiName;//门店名称
    /**
     * linearDist is display text, not a number, so it cannot be compared or sorted numerically as
     * is.
     */
    private String linearDist;//门店直线距离
    private String productId;//商品ID
    private long productDbId;//商品数据库ID
    private String title;//商品标题
    private String subTitle;//商品副标题
    /**
     * Lists show only the first image. The list may be null or empty, so check it before get(0).
     */
    private List<String> headImg;//图集,列表只展示首张图片
    private String onlineDiscountFee;//在线优惠
    /**
     * Each price exists twice, as a raw long and as a display string beside it. Set both sides of
     * a pair together or they disagree.
     */
    private long minPrice;//最小价格
    private String minPriceValue;//最小价格
    private long maxPrice;//最大价格
    private String maxPriceValue;//最大价格
    /**
     * retailPrice is a string only and has no numeric counterpart.
     */
    private String retailPrice;//中间价格
    /**
     * Null when the product carries no share data.
     */
    private UnionShareInfoBean shareInfo;//分享信息

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public Long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(Long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public boolean isVR() {
        return isVR;
    }

    public void setVR(boolean VR) {
        isVR = VR;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getLinearDist() {
        return linearDist;
    }

    public void setLinearDist(String linearDist) {
        this.linearDist = linearDist;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public long getProductDbId() {
        return productDbId;
    }

    public void setProductDbId(long productDbId) {
        this.productDbId = productDbId;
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

    public String getOnlineDiscountFee() {
        return onlineDiscountFee;
    }

    public void setOnlineDiscountFee(String onlineDiscountFee) {
        this.onlineDiscountFee = onlineDiscountFee;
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

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public UnionShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(UnionShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }
}
