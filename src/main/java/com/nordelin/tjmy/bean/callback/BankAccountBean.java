package com.nordelin.tjmy.bean.callback;

/**
 * 提现账户（银行卡）信息
 */
public class BankAccountBean {
    private String agentArea;
    private String realName;
    private String realPhone;
    private String idCard;
    private String icbcCard;
    private String icbcBank;

    public String getAgentArea() {
        return agentArea;
    }

    public void setAgentArea(String agentArea) {
        this.agentArea = agentArea;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIcbcCard() {
        return icbcCard;
    }

    public void setIcbcCard(String icbcCard) {
        this.icbcCard = icbcCard;
    }

    public String getIcbcBank() {
        return icbcBank;
    }

    public void setIcbcBank(String icbcBank) {
        this.icbcBank = icbcBank;
    }
}
