package com.nordelin.tjmy.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.utils.ToolUtils;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the wallet, plan and ad job tests share: a fresh backend stand-in, a user logged in on both backends, and
 * waiting for answers that arrive on the IO threads.
 */
public final class MoneySupport {
    private MoneySupport() {
    }

    /** Starts the stand-in afresh and logs user uid in, with the given menu ids, on both backends. */
    public static JsonObject login(long uid, Integer... menus) {
        BackendStub.start();
        BackendStub.reset();
        JsonObject user = user(uid);
        String token = "token-" + uid;
        user.addProperty("token", token);
        JsonArray menuIds = new JsonArray();
        for (Integer m : menus) menuIds.add(m);
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", uid);
        profile.addProperty("name", user.get("name").getAsString());
        profile.addProperty("phone", user.get("phone").getAsString());
        profile.addProperty("inviteCode", user.get("inviteCode").getAsString());
        profile.add("menus", menuIds);
        NordelinLoginManager.getInstance().saveNordelinLoginStatus(new Gson().fromJson(profile, ProfileBean.class), token);
        SealsApplication.TOKEN = token;
        try {
            // The click guard's last time is static; a fresh test starts the guard afresh.
            java.lang.reflect.Field last = ToolUtils.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SealsApplication.NORDELIN_TOKEN = token;
        return user;
    }

    public static JsonObject user(long uid) {
        return BackendStub.find("users", "uid", uid);
    }

    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " (latest toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks as a user does: after what is queued has run (ButterKnife re-enables clicks by a post). */
    public static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, e.g. to the next poll of an order. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The latest toast, once the main looper has shown what was queued. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

    /** Clicks of ToolUtils.isInvalidClick are refused within a short time of the last; tests click as users do. */
    public static void pause() {
        advance(1100);
    }
}
