package com.nordelin.tjmy.mvp.model.entity.shootingorder;

/**
 * 拍摄订单的一项费用
 */
public class Cost {
    private String costName;//费用名称
    private String costTotalPriceTag;//费用金额（已格式化）
    private String costDesc;//费用说明
    private double costTotalPrice;//费用金额

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostTotalPriceTag() {
        return costTotalPriceTag;
    }

    public void setCostTotalPriceTag(String costTotalPriceTag) {
        this.costTotalPriceTag = costTotalPriceTag;
    }

    public String getCostDesc() {
        return costDesc;
    }

    public void setCostDesc(String costDesc) {
        this.costDesc = costDesc;
    }

    public double getCostTotalPrice() {
        return costTotalPrice;
    }

    public void setCostTotalPrice(double costTotalPrice) {
        this.costTotalPrice = costTotalPrice;
    }
}
