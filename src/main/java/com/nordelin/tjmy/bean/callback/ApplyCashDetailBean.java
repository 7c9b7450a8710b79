/*
 * Response bean adding amount, account, state text and apply time strings to BaseBean; account has
 * a getter only, and the rest have getters and setters.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;

/**
 * 正在处理的提现申请（旧后台）
 */
public class ApplyCashDetailBean extends BaseBean {
    /**
     * The amount is a string as received, and no number format is assumed here.
     */
    private String amount;
    private String account;
    private String stateDesc;
    private String applyTime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAccount() {
        return account;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}
