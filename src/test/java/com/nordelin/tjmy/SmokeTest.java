/*
 * Checks that Robolectric can start a bare activity, that the app name resource resolves to the
 * expected text, and that a support-library RecyclerView can be constructed in that activity.
 */
package com.nordelin.tjmy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Test
    public void appNameResolves() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("图景美宇", a.getString(R.string.app_name));
        new android.support.v7.widget.RecyclerView(a);
    }
}
