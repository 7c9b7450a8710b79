/*
 * Holds one withdrawal record: id, partner trade number, amount, withdrawal way, state text and
 * creation time.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 提现记录
 */
public class WithdrawalRecordBean {
    private long id;
    /**
     * Trade number as text; callers can only read it.
     */
    private String partnerTradeNo;
    /**
     * Amount is text, so parse it before totaling records.
     */
    private String amount;
    private String withdrawalWay;
    private String stateDesc;
    /**
     * Creation time kept as received text, with no date parsing here.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPartnerTradeNo() {
        return partnerTradeNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWithdrawalWay() {
        return withdrawalWay;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
