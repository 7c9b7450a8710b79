/*
 * Models a category tree: each node has an id, a name and a list of child nodes of the same type,
 * so depth is limited only by the data.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 空间说明分类
 */
public class SpaceInstructionCategoryBean {
    private long id;
    private String name;
    /**
     * Null until set, and possibly empty at a leaf; code walking the tree should check both before
     * recursing.
     */
    private List<SpaceInstructionCategoryBean> subCategories;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SpaceInstructionCategoryBean> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SpaceInstructionCategoryBean> subCategories) {
        this.subCategories = subCategories;
    }
}
