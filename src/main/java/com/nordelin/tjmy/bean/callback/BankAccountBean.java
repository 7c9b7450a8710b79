/*
 * Read-only holder for the withdrawal account owner's name, phone and ID card number, the card
 * number and bank, plus an area field. With no setters or constructor, it can only be filled by
 * reflection.
 */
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

    public String getRealName() {
        return realName;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIcbcCard() {
        return icbcCard;
    }

    public String getIcbcBank() {
        return icbcBank;
    }
}
