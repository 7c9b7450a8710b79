/*
 * Stand-in for the JPush push service (its server and its delivery to a device; not served). The
 * backend stand-in pushes to an alias; the push reaches this install when the alias set with
 * JPushInterface.setAlias is that alias and push is not stopped: on the main looper it posts the
 * notification and sends the app's receivers "cn.jpush.android.intent.NOTIFICATION_RECEIVED" and,
 * for the message part, "cn.jpush.android.intent.MESSAGE_RECEIVED"; opening the notification sends
 * "cn.jpush.android.intent.NOTIFICATION_OPENED". All carry the title, content and extras (JSON).
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public final class JPushServer {
    private static final String CHANNEL = "jpush";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private JPushServer() {
    }

    /** Pushes a notification and a message with these extras (a JSON object) to the install with this alias. */
    public static void push(String alias, String title, String content, String extras) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(alias, title, content, extras));
    }

    private static void deliver(String alias, String title, String content, String extras) {
        Context context = JPushInterface.context;
        if (context == null || JPushInterface.stopped || alias == null || !alias.equals(JPushInterface.alias)) return;
        int id = NEXT_ID.getAndIncrement();
        Bundle b = new Bundle();
        b.putInt("cn.jpush.android.NOTIFICATION_ID", id);
        b.putString("cn.jpush.android.MSG_ID", String.valueOf(id));
        b.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title);
        b.putString("cn.jpush.android.ALERT", content);
        b.putString("cn.jpush.android.TITLE", title);
        b.putString("cn.jpush.android.MESSAGE", content);
        b.putString("cn.jpush.android.EXTRA", extras);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent open = PendingIntent.getBroadcast(context, id, broadcast(context, "cn.jpush.android.intent.NOTIFICATION_OPENED", b),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;
        nm.notify(id, new Notification.Builder(context, CHANNEL).setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title).setContentText(content).setContentIntent(open).setAutoCancel(true).build());
        context.sendBroadcast(broadcast(context, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", b));
        context.sendBroadcast(broadcast(context, "cn.jpush.android.intent.MESSAGE_RECEIVED", b));
    }

    private static Intent broadcast(Context context, String action, Bundle extras) {
        return new Intent(action).setPackage(context.getPackageName()).putExtras(extras);
    }
}
