package com.nordelin.tjmy.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.utils.ToolUtils;

import org.robolectric.Robolectric;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the mall, shop, WeChat store and merchandise tests share beyond MoneySupport: switching the logged-in user
 * without resetting the stand-in, rows of a list, and the confirm dialog.
 */
final class MallSupport {
    private MallSupport() {
    }

    /** Logs user uid in on both backends, keeping the stand-in's state. */
    static JsonObject switchUser(long uid) {
        JsonObject user = BackendStub.find("users", "uid", uid);
        String token = "token-" + uid;
        user.addProperty("token", token);
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", uid);
        profile.addProperty("name", user.get("name").getAsString());
        profile.addProperty("phone", user.get("phone").getAsString());
        profile.addProperty("inviteCode", user.get("inviteCode").getAsString());
        NordelinLoginManager.getInstance().saveNordelinLoginStatus(new Gson().fromJson(profile, ProfileBean.class), token);
        SealsApplication.TOKEN = token;
        SealsApplication.NORDELIN_TOKEN = token;
        resetClickGuard();
        return user;
    }

    /** Starts the stand-in afresh and logs user uid in. */
    static JsonObject login(long uid) {
        BackendStub.start();
        BackendStub.reset();
        return switchUser(uid);
    }

    /** The click guard's last time is static; a fresh screen starts the guard afresh. */
    static void resetClickGuard() {
        try {
            java.lang.reflect.Field last = ToolUtils.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            // ButterKnife's debouncer re-enables itself by a post that a finished test's looper never runs.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void waitFor(String what, BooleanSupplier done) {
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

    /** Lets the main looper's clock run on. */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks within a short time of the last are refused; tests click as users do. */
    static void pause() {
        advance(1100);
        resetClickGuard();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The extras of the activity started next from a, which must be of type next. */
    static Intent started(Activity a, Class<?> next) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null || !next.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + next.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    static Intent intent(Class<?> type) {
        return new Intent().setClassName("com.nordelin.tjmy", type.getName());
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + count(list));
        return holder.itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Presses OK on the confirm dialog showing last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
