package com.nordelin.tjmy.team;

import static com.nordelin.tjmy.TestSupport.waitFor;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.pause;
import static com.nordelin.tjmy.TestSupport.row;
import static com.nordelin.tjmy.TestSupport.count;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.MapView;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.ui.activity.GaroupDetailActivity;
import com.nordelin.tjmy.ui.activity.SpaceManagementActivity;
import com.nordelin.tjmy.mvp.model.entity.cluster.Cluster;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterOverlay;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the team, shooting-order and house tests share beyond TestSupport: the team and a member's actions as a user
 * reaches them, items of a sheet, and taps on the map.
 */
final class TeamSupport {
    private TeamSupport() {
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
