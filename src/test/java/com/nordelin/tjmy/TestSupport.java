package com.nordelin.tjmy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.utils.ToolUtils;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: a fresh backend stand-in with a user logged in on both backends, waiting for answers
 * from the IO threads, screens opened and followed as a user goes, lists laid out at a phone's size, and the
 * confirm dialog's OK.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in afresh and logs user uid in on both backends, with the menus and identities of the seed. */
    public static JsonObject login(long uid) {
        BackendStub.start();
        BackendStub.reset();
        return switchUser(uid);
    }

    /** Logs user uid in on both backends, keeping the stand-in's state; the profile holds what c/profile answers. */
    public static JsonObject switchUser(long uid) {
        JsonObject user = user(uid);
        String token = "token-" + uid;
        user.addProperty("token", token);
        JsonObject profile = new JsonObject();
        for (String k : new String[]{"uid", "name", "phone", "avatarUrl", "inviteCode", "contact", "showContact", "menus", "authIdentityIds"}) {
            profile.add(k, user.get(k));
        }
        NordelinLoginManager.getInstance().saveNordelinLoginStatus(new Gson().fromJson(profile, ProfileBean.class), token);
        SealsApplication.TOKEN = token;
        SealsApplication.NORDELIN_TOKEN = token;
        resetClickGuard();
        return user;
    }

    public static JsonObject user(long uid) {
        return BackendStub.find("users", "uid", uid);
    }

    /**
     * The double-click guard keeps its last time in a static field that outlives a test while the test clock
     * starts again, and ButterKnife's debouncer re-enables itself by a post that a finished test's looper never runs.
     */
    public static void resetClickGuard() {
        try {
            java.lang.reflect.Field last = ToolUtils.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Tests of a class share a JVM: the screens a test opened (by the test or by the app) are destroyed when it ends,
     * so they unregister from EventBus as the app's onDestroy does and answer nothing in the next test.
     */
    public static TestRule screens() {
        Map<Activity, String> open = new LinkedHashMap<>();
        Application.ActivityLifecycleCallbacks track = new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { open.put(a, "created"); }
            public void onActivityStarted(Activity a) { open.put(a, "started"); }
            public void onActivityResumed(Activity a) { open.put(a, "resumed"); }
            public void onActivityPaused(Activity a) { open.put(a, "started"); }
            public void onActivityStopped(Activity a) { open.put(a, "created"); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { open.remove(a); }
        };
        return new ExternalResource() {
            @Override protected void before() {
                RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(track);
            }

            @Override protected void after() {
                for (Activity a : new ArrayList<>(open.keySet())) {
                    // ActivityController.of would attach the activity a second time; the controller is made unattached.
                    ActivityController<Activity> c = ReflectionHelpers.callConstructor(ActivityController.class,
                            ReflectionHelpers.ClassParameter.from(Activity.class, a), ReflectionHelpers.ClassParameter.from(Intent.class, a.getIntent()));
                    String state = open.get(a);
                    if ("resumed".equals(state)) c.pause();
                    if (!"created".equals(state)) c.stop();
                    c.destroy();
                }
                RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(track);
            }
        };
    }

    /** Waits until a toast with this text was shown, whatever other screens toast meanwhile. */
    public static void toasted(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Runs the main looper until done holds; the app's requests answer on other threads. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what
                    + " (latest toast: " + ShadowToast.getTextOfLatestToast() + ")");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, e.g. to the next poll of an order. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks within a short time of the last are refused (ToolUtils.isInvalidClick); tests click as users do. */
    public static void pause() {
        advance(1100);
        resetClickGuard();
    }

    /** The latest toast, once the main looper has shown what was queued. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The activity started next from a, which must be of type next. */
    public static Intent started(Activity a, Class<?> next) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null || !next.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + next.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    public static Intent intent(Class<?> type) {
        return new Intent().setClassName("com.nordelin.tjmy", type.getName());
    }

    /** Lays the list out at a phone's size and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + count(list));
        return holder.itemView;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Presses OK on the confirm dialog showing last. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
