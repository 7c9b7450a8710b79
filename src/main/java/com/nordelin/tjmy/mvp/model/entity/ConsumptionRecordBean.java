/*
 * Read-only monthly record holding a date label, a traffic amount kept as text, and a fee; it has
 * no setters.
 */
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

    public String getFlow() {
        return flow;
    }

    public double getFee() {
        return fee;
    }
}
