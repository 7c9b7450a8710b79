/*
 * Four read-only flags for a work's default viewer settings. There are no setters, so each flag is
 * false until the fields are filled directly.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 作品默认设置：陀螺仪、场景缩略图、自动旋转、自动漫游
 */
public class ProjectDefaultSettingBean {
    private boolean gyEnabled;
    private boolean thumbEnabled;
    private boolean autoRotateEnabled;
    private boolean autoMoveEnabled;

    public boolean isGyEnabled() {
        return gyEnabled;
    }

    public boolean isThumbEnabled() {
        return thumbEnabled;
    }

    public boolean isAutoRotateEnabled() {
        return autoRotateEnabled;
    }

    public boolean isAutoMoveEnabled() {
        return autoMoveEnabled;
    }
}
