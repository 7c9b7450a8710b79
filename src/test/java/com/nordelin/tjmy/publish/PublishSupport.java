package com.nordelin.tjmy.publish;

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
 * What the publishing job tests share: a fresh backend stand-in, a user logged in on both backends, and
 * waiting for answers that arrive on the IO threads.
 */
public final class PublishSupport {
    private PublishSupport() {
    }

    /** Starts the stand-in afresh and logs user uid in, with the given menu ids, on both backends. */
    public static JsonObject login(long uid, Integer... menus) {
        BackendStub.start();
        BackendStub.reset();
        JsonObject user = BackendStub.find("users", "uid", uid);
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
            // so is ButterKnife's debouncer, whose re-enabling post dies with the last test's looper
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SealsApplication.NORDELIN_TOKEN = token;
        return user;
    }

    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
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
