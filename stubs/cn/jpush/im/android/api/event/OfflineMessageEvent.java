/*
 * Stand-in for JMessage's OfflineMessageEvent (cn.jpush.im, not served): messages of a
 * conversation that came in while offline.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

public class OfflineMessageEvent {

    private final Conversation conversation;

    public OfflineMessageEvent(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
