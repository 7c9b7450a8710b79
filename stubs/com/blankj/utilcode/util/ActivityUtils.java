/*
 * Stand-in for utilcode's ActivityUtils (com.blankj:utilcode): the stack of live activities that
 * Utils tracks, and finishing down to one of them.
 */
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Live activities, bottom of the stack first. */
    public static List<Activity> getActivityList() {
        Utils.app();
        return new ArrayList<>(Utils.ACTIVITIES);
    }

    /**
     * Finishes the activities above the topmost one of the given class, and that one too when
     * isIncludeSelf. Returns false, finishing nothing, when no such activity is open.
     */
    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        List<Activity> list = getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(clz)) {
                for (int j = list.size() - 1; j > i; j--) {
                    list.get(j).finish();
                }
                if (isIncludeSelf) {
                    list.get(i).finish();
                }
                return true;
            }
        }
        return false;
    }
}
