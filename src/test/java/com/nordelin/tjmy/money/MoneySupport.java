package com.nordelin.tjmy.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

/**
 * How the wallet, plan, ad and mall tests click (the rest they share is in TestSupport).
 */
public final class MoneySupport {
    private MoneySupport() {
    }

    /** Clicks as a user does: after what is queued has run (ButterKnife re-enables clicks by a post). */
    public static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
