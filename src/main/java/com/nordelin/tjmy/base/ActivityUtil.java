/*
 * Adds a fragment to the container with the given id in one transaction; the commit runs
 * asynchronously, so the fragment's views exist only after the fragment manager executes it.
 */
package com.nordelin.tjmy.base;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 把页面的 Fragment 放进布局中的容器
 */
public class ActivityUtil {

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }
}
