/*
 * The inviter's nickname, avatar, phone and invite code, looked up from an invite code. The class
 * extends BaseBean, and all four fields have getters and setters.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;

/**
 * 邀请码对应的邀请人，注册前展示给用户确认。
 */
public class RegisterInputInviteBean extends BaseBean {
    private String nickName;    //邀请人昵称
    /**
     * The avatar address is stored as a string, and nothing here checks that it is a valid URL.
     */
    private String headFace;    //邀请人头像
    /**
     * The phone is plain text, and this class does no format check on it.
     */
    private String phone;    //邀请人电话
    private String inviteCode;    //邀请码

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadFace() {
        return headFace;
    }

    public void setHeadFace(String headFace) {
        this.headFace = headFace;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
