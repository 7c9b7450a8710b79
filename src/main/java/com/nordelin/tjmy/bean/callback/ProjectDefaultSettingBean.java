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

    public void setGyEnabled(boolean gyEnabled) {
        this.gyEnabled = gyEnabled;
    }

    public boolean isThumbEnabled() {
        return thumbEnabled;
    }

    public void setThumbEnabled(boolean thumbEnabled) {
        this.thumbEnabled = thumbEnabled;
    }

    public boolean isAutoRotateEnabled() {
        return autoRotateEnabled;
    }

    public void setAutoRotateEnabled(boolean autoRotateEnabled) {
        this.autoRotateEnabled = autoRotateEnabled;
    }

    public boolean isAutoMoveEnabled() {
        return autoMoveEnabled;
    }

    public void setAutoMoveEnabled(boolean autoMoveEnabled) {
        this.autoMoveEnabled = autoMoveEnabled;
    }

}
