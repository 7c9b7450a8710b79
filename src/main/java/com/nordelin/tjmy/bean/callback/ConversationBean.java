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
    private String lastTime;    //最后消息时间

    public long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetPhone() {
        return targetPhone;
    }

    public void setTargetPhone(String targetPhone) {
        this.targetPhone = targetPhone;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetAvatarUrl() {
        return targetAvatarUrl;
    }

    public void setTargetAvatarUrl(String targetAvatarUrl) {
        this.targetAvatarUrl = targetAvatarUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
