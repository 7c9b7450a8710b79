/*
 * Enumerates project types, each carrying a display description; getDescriptionList turns them
 * into a string array in declaration order.
 */
package com.nordelin.tjmy.mvp.model.entity;

/**
 * @Description: 项目类型
 */
public enum ProjectType {
    PROJECT_TYPE_MASTER("Master"),
    PROJECT_TYPE_SIMPLIFIED("标准漫游版"),
    PROJECT_TYPE_SKY("空中漫游版"),
    PROJECT_TYPE_DEEP_SIMPLIFIED("精简漫游版");

    private String mDescription;

    ProjectType(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Builds a new array on each call, so index i matches ordinal i; reordering the constants
     * changes both.
     */
    public static String[] getDescriptionList() {
        ProjectType[] projectTypes = values();
        String[] strings = new String[projectTypes.length];
        for (int i = 0; i < projectTypes.length; i++) strings[i] = projectTypes[i].getDescription();
        return strings;
    }
}
