/*
 * Represents one node of the shop category tree together with its children. subCategories nests
 * the same type, so a whole tree can hang from one root list.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 小店类目（含下级类目）
 */
public class WxCategoryGetListBean {
    private long cat_id;
    /**
     * Parent category id. The list request treats a parent id of 0 as asking for the top level.
     */
    private long f_cat_id;
    private String name;
    private int level;
    /**
     * Stays null until set, so code walking the tree must check it before iterating.
     */
    private List<WxCategoryGetListBean> subCategories;

    public long getCat_id() {
        return cat_id;
    }

    public void setCat_id(long cat_id) {
        this.cat_id = cat_id;
    }

    public long getF_cat_id() {
        return f_cat_id;
    }

    public void setF_cat_id(long f_cat_id) {
        this.f_cat_id = f_cat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<WxCategoryGetListBean> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<WxCategoryGetListBean> subCategories) {
        this.subCategories = subCategories;
    }
}
