package com.nordelin.tjmy.mvp.model.entity;

/**
 * 按月汇总的 CDN/OSS 消费记录
 */
public class ConsumptionRecordBean {
    private String recordDate;
    private String flow;
    private double fee;

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }
}
