package com.nordelin.tjmy.mvp.model;

/**
 * 我的店铺列表：店铺即带“体验店”标签的作品，请求都经 MineWorksModel
 */
public class SM_ShopListModel {
}
