/*
 * Pairs a tag name with a selected flag and implements Serializable, so instances can be passed
 * through Java serialization, such as in an Android Bundle.
 */
package com.nordelin.tjmy.bean.callback;

import java.io.Serializable;

/**
 * 分类下的标签，selected 表示作品已选中
 */
public class TagBean implements Serializable {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
