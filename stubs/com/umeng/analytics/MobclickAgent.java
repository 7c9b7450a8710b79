/*
 * Stand-in for Umeng analytics' MobclickAgent (served inside com.umeng.umsdk:common, but it reports
 * to the vendor's servers, which a run here must not reach): counts the sessions resumed and paused
 * in memory.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    static int resumed;
    static int paused;

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        paused++;
    }
}
