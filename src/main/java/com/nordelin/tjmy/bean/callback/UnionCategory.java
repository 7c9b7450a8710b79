/*
 * Pairs a top-level category id with its name; the id is text, so compare it with equals rather
 * than as a number.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 联盟库一级类目
 */
public class UnionCategory {
    private String catId;//类目ID
    private String catName;//类目名称

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
