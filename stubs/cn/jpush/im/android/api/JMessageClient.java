/*
 * Stand-in for JMessage's JMessageClient (cn.jpush.im, not served). The IM server is this class, in
 * memory: an account is made by its first login and later logins must give the same password; a
 * sent message is stored in both sides' conversations and announced as a MessageEvent (there is one
 * client here, so the sender hears it too). Events go to the registered receivers'
 * onEvent(EventType) methods on a thread of their own, as the library's onEvent runs off the main thread.
 */
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public final class JMessageClient {

    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static final List<Object> RECEIVERS = new ArrayList<>();
    private static UserInfo myInfo;
    static boolean debug;

    private JMessageClient() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context, boolean msgRoaming) {
    }

    /** The logged-in account, or null. */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void login(final String userName, String password, final BasicCallback callback) {
        final int code;
        final String msg;
        synchronized (PASSWORDS) {
            if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
                code = 871301;
                msg = "用户名或密码不能为空";
            } else if (PASSWORDS.containsKey(userName) && !PASSWORDS.get(userName).equals(password)) {
                code = 801004;
                msg = "密码错误";
            } else {
                PASSWORDS.put(userName, password);
                myInfo = new UserInfo(userName);
                code = 0;
                msg = "Success";
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, msg));
    }

    public static void logout() {
        myInfo = null;
    }

    /** The logged-in account's conversation with userName, or null when it holds no message. */
    public static Conversation getSingleConversation(String userName) {
        Conversation c = Conversation.createSingleConversation(userName);
        return c == null || c.getLatestMessage() == null ? null : c;
    }

    /** Delivers the message at once (this machine is the IM server) and tells the receivers. */
    public static void sendMessage(Message message) {
        Conversation.deliver(message);
        post(new MessageEvent(message));
    }

    public static void registerEventReceiver(Object receiver) {
        synchronized (RECEIVERS) {
            if (!RECEIVERS.contains(receiver)) {
                RECEIVERS.add(receiver);
            }
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        synchronized (RECEIVERS) {
            RECEIVERS.remove(receiver);
        }
    }

    /** Hands an event to every receiver with an onEvent method for its type, off the main thread. */
    private static void post(final Object event) {
        new Thread(() -> {
            List<Object> receivers;
            synchronized (RECEIVERS) {
                receivers = new ArrayList<>(RECEIVERS);
            }
            for (Object r : receivers) {
                try {
                    Method m = r.getClass().getMethod("onEvent", event.getClass());
                    m.invoke(r, event);
                } catch (NoSuchMethodException ignored) {
                    // this receiver does not take this kind of event
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }).start();
    }
}
