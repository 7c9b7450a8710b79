/*
 * Wraps the received PushBean in a final field for subscribers.
 */
package com.nordelin.tjmy.event;

import com.nordelin.tjmy.mvp.model.entity.PushBean;

/**
 * 收到推送消息后发送的事件
 */
public class NordelinPushEvent {
    /*收到的推送*/
    public final PushBean bean;

    public NordelinPushEvent(PushBean bean) {
        this.bean = bean;
    }
}
