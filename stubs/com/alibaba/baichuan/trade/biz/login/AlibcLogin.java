/*
 * Stand-in for Alibaba Baichuan's AlibcLogin (com.alibaba.baichuan, not served): the Taobao
 * sign-in service cannot be reached from this machine, so a login reports failure on the main
 * thread.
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
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(-1, "淘宝登录不可用"));
    }
}
