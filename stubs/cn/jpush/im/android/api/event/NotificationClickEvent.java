/*
 * Stand-in for JMessage's NotificationClickEvent (cn.jpush.im, not served): the user opened the
 * notification of a message.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {

    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
