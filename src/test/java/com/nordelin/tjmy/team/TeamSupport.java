package com.nordelin.tjmy.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.ui.activity.GaroupDetailActivity;
import com.nordelin.tjmy.ui.activity.SpaceManagementActivity;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.mvp.model.entity.cluster.Cluster;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterOverlay;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the team, shooting-order and house tests share: a fresh backend stand-in with a user logged in on both
 * backends, waiting for answers from the IO threads, lists laid out and clicked as a user taps them, the confirm
 * dialog's OK and taps on the map.
 */
final class TeamSupport {
    private TeamSupport() {
    }

    /** Starts the stand-in afresh and logs user uid in, with the given menu ids, on both backends. */
    static JsonObject login(long uid, Integer... menus) {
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
        profile.add("menus", menuIds);
        NordelinLoginManager.getInstance().saveNordelinLoginStatus(new Gson().fromJson(profile, ProfileBean.class), token);
        SealsApplication.TOKEN = token;
        SealsApplication.NORDELIN_TOKEN = token;
        try {
            // the guard against double taps keeps its last time across tests, whose clocks start afresh
            java.lang.reflect.Field last = ToolUtils.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return user;
    }

    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what
                    + " (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the clock run past the guard against double taps (ToolUtils.isInvalidClick). */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The latest toast's text, once the main looper has shown what was posted. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The activity started next from a, which must be of type next. */
    static Intent started(Activity a, Class<?> next) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null || !next.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + next.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Lays the list out at a phone's size and returns the row at position. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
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

    /** Taps the item with this text on the sheet or dialog showing last. */
    static void choose(String item) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) throw new AssertionError("no item " + item);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The team as the user reaches it: space management, 我的团队, the list of direct members. */
    static GaroupDetailActivity team() {
        SpaceManagementActivity space = open(SpaceManagementActivity.class);
        space.findViewById(R.id.ll_my_team).performClick();
        GaroupDetailActivity team = open(GaroupDetailActivity.class, started(space, GaroupDetailActivity.class));
        waitFor("members", () -> count(team.findViewById(R.id.recyclerview)) == 2);
        return team;
    }

    /** Taps the member at position on the team's list and chooses action; the screen it opens, for that member. */
    static Intent memberAction(GaroupDetailActivity team, int position, String action, Class<?> screen) {
        pause();
        row(team.findViewById(R.id.recyclerview), position).performClick();
        choose(action);
        return started(team, screen);
    }

    /** The clusters on the map of a screen that keeps its overlay in mClusterOverlay. */
    static List<Cluster> clusters(Object screen) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField("mClusterOverlay");
            f.setAccessible(true);
            ClusterOverlay overlay = (ClusterOverlay) f.get(screen);
            return overlay == null ? java.util.Collections.emptyList() : overlay.getClusters();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the map where the cluster's marker sits, as a finger would. */
    static void tap(MapView map, Cluster cluster) {
        Point p = map.getMap().getProjection().toScreenLocation(cluster.getCenterLatLng());
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
