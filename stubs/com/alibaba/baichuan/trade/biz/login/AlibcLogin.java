/*
 * Stand-in for Alibaba Baichuan's AlibcLogin (com.alibaba.baichuan, not served): the Taobao
 * sign-in service cannot be reached from this machine, so a login succeeds at once, on the main
 * thread, and the authorisation that follows is the backend stand-in's page.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public final class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(0, "", ""));
    }
}
