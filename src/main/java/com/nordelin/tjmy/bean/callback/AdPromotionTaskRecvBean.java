/*
 * Read-only holder for the two ids returned when a task is taken; only recvId has accessors.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 领取推广任务的结果
 */
public class AdPromotionTaskRecvBean {
    private long recvId;
    private long taskId;

    public long getRecvId() {
        return recvId;
    }

    public void setRecvId(long recvId) {
        this.recvId = recvId;
    }
}
