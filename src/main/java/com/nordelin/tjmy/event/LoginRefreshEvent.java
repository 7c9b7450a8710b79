package com.nordelin.tjmy.event;

/**
 * 登录状态改变（登录、退出登录）后发送的事件
 */
public class LoginRefreshEvent {
}
