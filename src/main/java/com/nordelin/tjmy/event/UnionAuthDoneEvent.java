package com.nordelin.tjmy.event;

/**
 * 联盟（淘宝）授权完成，商品详情页收到后继续之前的操作
 */
public class UnionAuthDoneEvent {
}
