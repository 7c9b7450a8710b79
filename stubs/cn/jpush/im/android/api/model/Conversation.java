/*
 * Stand-in for JMessage's Conversation (cn.jpush.im, not served): the messages between the
 * logged-in account and one other, kept in memory for the life of the process.
 */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {

    /** Every account's single conversations, by owner then peer user name. */
    private static final Map<String, Map<String, Conversation>> SINGLE = new HashMap<>();

    private final ConversationType type;
    private final UserInfo owner;
    private final UserInfo targetInfo;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(ConversationType type, UserInfo owner, UserInfo targetInfo) {
        this.type = type;
        this.owner = owner;
        this.targetInfo = targetInfo;
    }

    /** The logged-in account's conversation with userName, made when new; null when logged out. */
    public static Conversation createSingleConversation(String userName) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : single(me.getUserName(), userName);
    }

    private static synchronized Conversation single(String owner, String peer) {
        Map<String, Conversation> mine = SINGLE.get(owner);
        if (mine == null) {
            mine = new HashMap<>();
            SINGLE.put(owner, mine);
        }
        Conversation c = mine.get(peer);
        if (c == null) {
            c = new Conversation(ConversationType.single, new UserInfo(owner), new UserInfo(peer));
            mine.put(peer, c);
        }
        return c;
    }

    public ConversationType getType() {
        return type;
    }

    /** The other side: a UserInfo in a single conversation. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    /** The messages so far, oldest first. */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** The latest message, or null when there is none. */
    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** A text message from the owner; it joins the conversation when sent. */
    public Message createSendTextMessage(String text) {
        return new Message(this, owner, new TextContent(text));
    }

    /**
     * Delivers a sent message: it joins this conversation and the peer's conversation with the
     * sender. For JMessageClient.sendMessage.
     */
    public static void deliver(Message message) {
        Conversation from = message.conversation;
        synchronized (from) {
            from.messages.add(message);
        }
        if (from.type == ConversationType.single) {
            Conversation to = single(from.targetInfo.getUserName(), from.owner.getUserName());
            synchronized (to) {
                to.messages.add(message);
            }
        }
    }
}
