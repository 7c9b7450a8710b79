/*
 * Carries one read-only flag telling receivers whether the new work is a cover work.
 */
package com.nordelin.tjmy.event;

/**
 * 新建作品后发送的事件
 */
public class NewProjectEvent {
    /*是否为封面作品*/
    private final boolean coverWork;

    public NewProjectEvent(boolean coverWork) {
        this.coverWork = coverWork;
    }

    public boolean isCoverWork() {
        return coverWork;
    }
}
