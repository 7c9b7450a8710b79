/*
 * Serializable holder for a category's id, its name and its TagBean list.
 */
package com.nordelin.tjmy.bean.callback;

import java.io.Serializable;

import java.util.List;

/**
 * 作品类目及其下的标签
 */
public class CategoryBean implements Serializable {
    private long id;
    private String name;
    /**
     * Java serialization of a CategoryBean writes the tags too, so each TagBean must also be
     * Serializable, or a NotSerializableException is thrown.
     */
    private List<TagBean> tags;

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

    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }
}
