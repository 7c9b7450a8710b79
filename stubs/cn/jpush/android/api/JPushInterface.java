/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android, not served). init gives this install a
 * registration id and announces it to the app's receivers with the
 * "cn.jpush.android.intent.REGISTRATION" broadcast; stop/resume and the alias are kept in memory,
 * where JPushServer reads them to deliver pushes to this install.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class JPushInterface {

    static boolean debug;
    static String registrationId;
    static boolean stopped;
    static String alias;
    static Context context;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
            intent.setPackage(context.getPackageName());
            intent.putExtra("cn.jpush.android.REGISTRATION_ID", registrationId);
            context.sendBroadcast(intent);
        }
    }

    /** The id init gave this install, or "" before init. */
    public static String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
