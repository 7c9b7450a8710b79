/*
 * Stand-in for JMessage's Message (cn.jpush.im, not served): one message of a conversation.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Message {

    private final ConversationType targetType;
    private final Object targetInfo;
    private final UserInfo fromUser;
    private final MessageContent content;
    final Conversation conversation;
    private final long createTime = System.currentTimeMillis();

    Message(Conversation conversation, UserInfo fromUser, MessageContent content) {
        this.conversation = conversation;
        this.targetType = conversation.getType();
        this.targetInfo = conversation.getTargetInfo();
        this.fromUser = fromUser;
        this.content = content;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    /** The other side of the sender's conversation: a UserInfo in a single conversation. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
