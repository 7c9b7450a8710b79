/*
 * Data holder for one ad placement order: its id, the work it promotes, the position names, the
 * start date, the length in weeks, the total fee and a state description.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 广告投放订单
 */
public class AdOrderBean {
    private long id;
    private long worksUid;
    private String worksName;
    /**
     * All position names arrive as one string, not a list.
     */
    private String positionNames;
    private String startDate;
    private int weeks;
    private String totalFee;
    /**
     * State comes as a string; there is no numeric state field to branch on.
     */
    private String stateDesc;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getPositionNames() {
        return positionNames;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getWeeks() {
        return weeks;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
