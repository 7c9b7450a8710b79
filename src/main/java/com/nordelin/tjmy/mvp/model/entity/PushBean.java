/*
 * Wraps one push message: a business type, title, content, unread flag, display time and a typed
 * extras payload. The type parameter lets this one class carry any of the extras classes, such as
 * comment, like, follow or notification data. It is Serializable, but serializing it also needs
 * the chosen extras object to be Serializable at run time, or Java throws
 * NotSerializableException.
 */
package com.nordelin.tjmy.mvp.model.entity;

import java.io.Serializable;

/**
 * 一条推送消息；列表接口里 extras 携带各业务的附加字段，推送接收时由 NordelinPushMessageHelper 组装并保存最近一条。
 */
public class PushBean<T> implements Serializable {
    private String bizType;    //业务类型
    private String title;    //标题
    private String content;    //内容
    private boolean unread;    //是否未读
    private String formatTime;    //时间
    /**
     * Because of type erasure, T is unknown at run time, so code that builds this object must
     * supply the concrete extras type itself.
     */
    private T extras;    //附加信息

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public T getExtras() {
        return extras;
    }

    public void setExtras(T extras) {
        this.extras = extras;
    }
}
