package com.nordelin.tjmy.event;

/**
 * 个人信息刷新后通知首页作品列表重新加载
 */
public class HomeProjectRefreshEvent {
}
