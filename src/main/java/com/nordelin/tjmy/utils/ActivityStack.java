/*
 * Keeps one process-wide stack of activities, adding and removing entries on request.
 */
package com.nordelin.tjmy.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 已创建的 BaseActivity 栈，栈顶为最后创建的页面
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final Stack<Activity> mActivities = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Stack.remove deletes the first matching entry wherever it is, not only the top, and does
     * nothing if the activity is absent.
     */
    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }
}
