/*
 * Walks the app under Robolectric from a launcher start, through the consent dialogs, to
 * MainActivity and then each bottom tab, printing the visible texts of every screen reached and
 * saving a numbered PNG of it. The main looper only runs when idle or waitForStart drives it, so
 * each click or launch is followed by idling while replies from other threads come back. When a
 * tab opens another screen, that screen is rendered instead; if it is the login screen, the run
 * logs in once and clicks the same tab again.
 */
package com.nordelin.tjmy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.ui.activity.LoadingActivity;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): runs the app under Robolectric as a user would, from the launcher through consent and the
 * preload to MainActivity and each of its tabs (logging in as the seeded user 林一 where a tab asks for it), printing each screen's visible texts and writing a PNG screenshot
 * of it to target/screens/. Not a test of its own: surefire runs it only when asked with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Tears down every activity the run opened once the test ends.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    /**
     * Counts screenshots so that file names sort in the order the screens were shown.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + BackendStub.start());

        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcherIntent()).setup().get();
        show("LoadingActivity", loading.getWindow().getDecorView());
        // Accepts up to two dialogs shown one after another, and stops as soon as no dialog is
        // showing.
        for (int i = 0; i < 2 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Dialog consent = ShadowDialog.getLatestDialog();
            show("AgreementDialog", consent.getWindow().getDecorView());
            System.out.println("-> agree");
            consent.findViewById(R.id.tv_agree).performClick();
            idle();
        }
        // Waits for whatever the loading screen starts, then builds MainActivity from that intent
        // so its extras carry over.
        Intent next = waitForStart(loading);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        Activity main = controller.get();
        idle();
        show("MainActivity", main.getWindow().getDecorView());

        int[] tabs = {R.id.tv_main_home, R.id.tv_main_space, R.id.tv_main_panorama_mall, R.id.tv_main_panorama_message, R.id.tv_main_mine, R.id.tv_main_panorama_mall2};
        boolean loggedIn = false;
        for (int i = 0; i < tabs.length; i++) {
            View v = main.findViewById(tabs[i]);
            System.out.println("-> tab " + ((TextView) v).getText());
            v.performClick();
            idle();
            // getNextStartedActivity consumes the intent, so each tab click sees only what that
            // click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null) {
                System.out.println("   (opens " + started.getComponent().getShortClassName() + ")");
                Activity other = Robolectric.buildActivity(activityClass(started), started).setup().get();
                idle();
                show(started.getComponent().getShortClassName(), other.getWindow().getDecorView());
                if (!loggedIn && other instanceof UserLoginActivity) {
                    // as the seeded user 林一 (README), then the same tab again
                    System.out.println("-> log in as 13800000001");
                    ((EditText) other.findViewById(R.id.et_phone)).setText("13800000001");
                    ((EditText) other.findViewById(R.id.et_password)).setText("pass1234");
                    other.findViewById(R.id.tv_login).performClick();
                    TestSupport.waitFor("logged in", other::isFinishing);
                    // Runs MainActivity through pause and resume as returning from the login
                    // screen would, and clears the click guard so the repeated click on the same
                    // tab is not refused.
                    controller.pause().resume();
                    TestSupport.resetClickGuard();
                    loggedIn = true;
                    // Repeats this tab now that the user is logged in; loggedIn stops a second
                    // login screen from looping forever.
                    i--;
                }
            } else {
                show("MainActivity (" + ((TextView) v).getText() + ")", main.getWindow().getDecorView());
            }
        }
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static Intent waitForStart(Activity from) throws InterruptedException {
        // Gives the loading screen up to 20 seconds; peek leaves the intent queued, and the final
        // get takes it off.
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(from).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) throw new IllegalStateException("nothing started from " + from);
            idle();
            Thread.sleep(20);
        }
        return shadowOf(from).getNextStartedActivity();
    }

    private static void idle() {
        // Twenty-five rounds of idling with 20ms sleeps allow about half a second for work on
        // other threads to post results; an interrupt ends the wait early.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void show(String title, View root) throws IOException {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title + " ==");
        for (String t : texts) System.out.println("   " + t);
        // A view not yet laid out has a width or height of 0, so a 480 by 800 bitmap is used
        // instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Every run of characters other than ASCII letters and digits becomes one underscore; a
        // third shot titled "MainActivity (x y)" is saved as 03-MainActivity_x_y_.png.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, title.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   [screenshot " + png.getPath() + "]");
    }

    private static void collect(View v, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so its children add no text.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Blank texts are skipped, and line breaks become spaces so each text prints on one
            // line.
            if (t != null && t.toString().trim().length() > 0) texts.add(t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }
}
