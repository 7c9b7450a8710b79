package com.nordelin.tjmy.browse;

import static com.nordelin.tjmy.TestSupport.resetClickGuard;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.base.NordelinLoginManager;

/**
 * Helpers of the browse tests: signing a user of the stand-in in (keeping its state) and
 * tapping as a user.
 */
final class BrowseTestSupport {
    private BrowseTestSupport() {
    }

    /** Signs the stand-in's user uid in, with the menus and identities of the seed, keeping its state. */
    static JsonObject login(long uid) {
        return TestSupport.switchUser(uid);
    }

    /** A tap as a user makes it, after the double-tap guard's interval has passed. */
    static void click(android.view.View view) {
        resetClickGuard();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void logout() {
        NordelinLoginManager.getInstance().logout();
    }
}
