/*
 * Reports whether a withdrawal can be requested, along with the withdrawal ceiling, the account
 * binding state and a message.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;

/**
 * 是否可以申请提现：isApplication 1 可申请，0 有申请处理中，2 不可申请（retMsg 说明）
 */
public class IsAppyCashBean extends BaseBean {
    /**
     * All four fields have getters but no setters, so they are read-only to callers.
     */
    private int isApplication;
    /**
     * maxWithdraw and isBindAccount are strings, so parse them or compare them as text.
     */
    private String maxWithdraw;
    private String isBindAccount;
    private String retMsg;

    public int getIsApplication() {
        return isApplication;
    }

    public String getMaxWithdraw() {
        return maxWithdraw;
    }

    public String getIsBindAccount() {
        return isBindAccount;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
