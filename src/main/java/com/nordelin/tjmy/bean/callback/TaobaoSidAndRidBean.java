/*
 * Keeps both Taobao ids as strings under snake_case field names; because special_id is text, the
 * not-yet-authorized check must compare it with "0" rather than the number 0.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 淘宝渠道授权信息：special_id 为 0 时尚未授权
 */
public class TaobaoSidAndRidBean {
    private String special_id;//会员运营ID
    private String relation_id;//渠道关系ID

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }
}
