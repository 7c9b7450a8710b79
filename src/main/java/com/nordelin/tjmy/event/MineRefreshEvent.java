package com.nordelin.tjmy.event;

/**
 * 个人信息刷新事件
 */
public class MineRefreshEvent {
}
