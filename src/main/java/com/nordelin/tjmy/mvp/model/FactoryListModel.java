package com.nordelin.tjmy.mvp.model;

/**
 * 源头工厂列表；作品请求都走 MineWorksModel
 */
public class FactoryListModel {
}
