/*
 * Stand-in for Alibaba Baichuan's AlibcTradeSDK (com.alibaba.baichuan, not served): there is
 * nothing to set up here, so init reports success on the main thread. The trades themselves (the
 * Taobao login) report not done.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public final class AlibcTradeSDK {

    private AlibcTradeSDK() {
    }

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }
}
