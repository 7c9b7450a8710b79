/*
 * Stand-in for utilcode's ScreenUtils (com.blankj:utilcode): the screen's height in pixels.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) Utils.app().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return Utils.app().getResources().getDisplayMetrics().heightPixels;
        }
        Point size = new Point();
        // getRealSize at any API level; utilcode uses getSize below 17.
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }
}
