package com.nordelin.tjmy.bean.callback;

/**
 * 个人主页的微信小店入口：字段同微信小程序商城信息
 */
public class WeixinStoreBean extends WxStoreBean {
}
