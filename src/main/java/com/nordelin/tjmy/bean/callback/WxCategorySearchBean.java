/*
 * Holds one category search hit: its id, name, full path text, level and the chain of Cat entries
 * that lead to it.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.wxstore.Cat;

import java.util.ArrayList;

/**
 * 类目搜索结果（微信小店类目、联盟库类目）
 */
public class WxCategorySearchBean {
    private long catId;//类目ID
    private String name;//类目名称
    private String fullName;//完整类目路径
    private int level;//类目层级
    private ArrayList<Cat> cats;//从一级到本级的类目路径

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this bean.
     */
    public ArrayList<Cat> getCats() {
        return cats;
    }

    public void setCats(ArrayList<Cat> cats) {
        this.cats = cats;
    }
}
