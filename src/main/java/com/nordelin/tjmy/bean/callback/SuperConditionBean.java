/*
 * Adds to BaseBean one requirement for becoming a super member: a met flag and its description
 * text.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;

/**
 * 开通超级会员的条件：reached 为是否已满足，desc 为说明
 */
public class SuperConditionBean extends BaseBean {
    private boolean reached;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
