/*
 * Abstract base holding the id and name shared by its subclasses; it cannot be created directly
 * and adds no behaviour.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 空间资源中的一项：文件夹或文件
 */
public abstract class BaseFileBean {
    private long id;
    private String name;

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
}
