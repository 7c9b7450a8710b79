package com.nordelin.tjmy.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.nordelin.tjmy.utils.ToolUtils;

import java.lang.reflect.Field;
import java.time.Duration;

/** Waiting for the stand-in's answers and tapping as a user, for the start and settings tests. */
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
     * A user's tap. The app's double-click guard (ToolUtils.isInvalidClick) keeps its last click time in a static
     * field that outlives a test while the test clock starts again, so it is cleared first, and time moves on.
     */
    static void tap(View view) {
        try {
            Field last = ToolUtils.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
