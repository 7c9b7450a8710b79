/*
 * Holds the full detail of a shooting order the user published. It covers the id, situation text,
 * status and stage strings, a summary, the list of process stages, an optional evaluation, cost
 * items with a total, and an optional taker. Two static nested classes carry the summary and the
 * evaluation, while Stage, Cost and Taker come from the shootingorder entity package. The summary,
 * lists, evaluation and taker have getters only, so code using this class can read them but not
 * replace them.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.shootingorder.Cost;
import com.nordelin.tjmy.mvp.model.entity.shootingorder.Stage;
import com.nordelin.tjmy.mvp.model.entity.shootingorder.Taker;

import java.util.List;

/**
 * 我发布的拍摄订单详情：概要、流程、评价、费用与接单人
 */
public class OrderDetailReleasedBean {
    private long id;//服务单id
    private String demandSituation;//当前情况描述
    /**
     * Status and stage are plain strings drawn from the values listed in their comments. Match
     * them with equals(), and expect null when unset.
     */
    private String currentStatus;//当前状态：published、cancelled、rejected…
    private String currentStage;//当前阶段：allocated、paid、offline_paid_reviewing…
    private DemandSummary demandSummary;//订单概要
    private List<Stage> stages;//订单流程
    private Evaluation evaluation;//评价，未评价时为空
    private List<Cost> costList;//费用明细
    /**
     * The total is stored as sent, not summed from costList here. With items 100 and 50.5 the
     * shown total is whatever value was stored, such as 150.5.
     */
    private double costTotal;//费用合计
    private Taker taker;//接单人，未安排时为空

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDemandSituation() {
        return demandSituation;
    }

    public void setDemandSituation(String demandSituation) {
        this.demandSituation = demandSituation;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(String currentStage) {
        this.currentStage = currentStage;
    }

    public DemandSummary getDemandSummary() {
        return demandSummary;
    }

    /**
     * Returns the stage list itself, not a copy, so changes made through it alter this bean. It is
     * null until filled.
     */
    public List<Stage> getStages() {
        return stages;
    }

    /**
     * Returns null while there is no evaluation, so check before reading the star rating or
     * content.
     */
    public Evaluation getEvaluation() {
        return evaluation;
    }

    public List<Cost> getCostList() {
        return costList;
    }

    public double getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(double costTotal) {
        this.costTotal = costTotal;
    }

    /**
     * Returns null until a taker is assigned, so null-check it before use.
     */
    public Taker getTaker() {
        return taker;
    }

    /**
     * Being static, the summary holds no reference to the outer bean and can be created and used
     * on its own.
     */
    public static class DemandSummary {
        private String outTradeNo;//订单编号
        private String demandAddress;//拍摄地址
        private String poiName;//地点名称
        /**
         * The coordinates are boxed Double values and may be null. Unboxing a null into a double
         * throws NullPointerException, so check before passing them to map code.
         */
        private Double longitude;//经度
        private Double latitude;//纬度
        private String shootVersionName;//拍摄版本
        private String customer;//联系人
        private String commitTime;//提交时间
        private String demandDesc;//情况描述

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getDemandAddress() {
            return demandAddress;
        }

        public void setDemandAddress(String demandAddress) {
            this.demandAddress = demandAddress;
        }

        public String getPoiName() {
            return poiName;
        }

        public void setPoiName(String poiName) {
            this.poiName = poiName;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public String getShootVersionName() {
            return shootVersionName;
        }

        public void setShootVersionName(String shootVersionName) {
            this.shootVersionName = shootVersionName;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }

        public String getDemandDesc() {
            return demandDesc;
        }

        public void setDemandDesc(String demandDesc) {
            this.demandDesc = demandDesc;
        }
    }

    /**
     * The setter stores any int, so the 1–5 range given in the field comment is not enforced here.
     * Callers showing stars must handle values outside it.
     */
    public static class Evaluation {
        private int evaluationStarRating;//评分（1-5星）
        private String evaluationContent;//评价内容

        public int getEvaluationStarRating() {
            return evaluationStarRating;
        }

        public void setEvaluationStarRating(int evaluationStarRating) {
            this.evaluationStarRating = evaluationStarRating;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }
    }
}
