/*
 * Read-only holder for one chat conversation: the other side's id, phone, name and avatar, and the
 * last message with its time, both as strings. No field has a setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * im/c/conversations 的一个会话；targetPhone 即对方的聊天账号。
 */
public class ConversationBean {
    private long targetUid;    //对方id
    private String targetPhone;    //对方手机号（聊天账号）
    private String targetName;    //对方昵称
    private String targetAvatarUrl;    //对方头像
    private String lastMessage;    //最后一条消息
    /**
     * lastTime is a string as received, so sorting conversations by it needs parsing first.
     */
    private String lastTime;    //最后消息时间

    public long getTargetUid() {
        return targetUid;
    }

    public String getTargetPhone() {
        return targetPhone;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetAvatarUrl() {
        return targetAvatarUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastTime() {
        return lastTime;
    }
}
