/*
 * Extends BaseBean with the login token, member id and phone number from a login or registration
 * response.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;

/**
 * 登录/注册的返回；保存在 SPUtil "Login" 的 "UserLoginBean" 下，token 非空即视为已登录。
 */
public class UserLoginBean extends BaseBean {
    private String token;    //登录令牌
    /**
     * An int, unlike the long uids used by other beans in this package.
     */
    private int memberId;    //会员标识
    /**
     * Phone kept as text so leading zeros survive.
     */
    private String phone;    //手机号

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
