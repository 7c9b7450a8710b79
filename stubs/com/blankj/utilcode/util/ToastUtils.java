/*
 * Stand-in for utilcode's ToastUtils (com.blankj:utilcode): a short toast, shown on the main thread.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        final CharSequence shown = text == null ? "null" : text;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(shown);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(shown));
        }
    }

    private static void show(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(Utils.app(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
