/*
 * Holds one cost line of a shooting order: a name, a formatted amount text, a description and a
 * numeric amount. Only the three text fields have getters, and there are no setters.
 */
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

    public String getCostTotalPriceTag() {
        return costTotalPriceTag;
    }

    public String getCostDesc() {
        return costDesc;
    }
}
