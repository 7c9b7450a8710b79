/*
 * A named parameter with its value and a description, all strings with getters and setters.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 保留参数（名称与值）
 */
public class RetainedParamBean {
    private String name;
    /**
     * The value is a string, so callers convert it to numbers or flags themselves.
     */
    private String value;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
