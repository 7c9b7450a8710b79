package com.nordelin.tjmy.start;

import static com.nordelin.tjmy.TestSupport.resetClickGuard;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

/** Letting answers settle and tapping as a user, for the start and settings tests. */
final class StartSupport {
    private StartSupport() {
    }

    /** Lets pending answers arrive for a while, for checks that something did not happen. */
    static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A user's tap. The app's double-click guard (ToolUtils.isInvalidClick) outlives a test while the test clock
     * starts again, so it is reset first, and time moves on.
     */
    static void tap(View view) {
        resetClickGuard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
