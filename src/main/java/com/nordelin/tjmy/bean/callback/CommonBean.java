package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;

/**
 * 旧后台只返回 code 与提示信息的通用结果（发送验证码、重置密码、删除消息等）。
 */
public class CommonBean extends BaseBean {
}
