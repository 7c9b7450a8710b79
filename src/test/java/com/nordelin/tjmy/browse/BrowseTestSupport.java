package com.nordelin.tjmy.browse;

import static com.nordelin.tjmy.TestSupport.resetClickGuard;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.ProfileBean;

/**
 * Helpers of the browse tests (issues 5, 6, 8): signing a user of the stand-in in (keeping its state) and
 * tapping as a user.
 */
final class BrowseTestSupport {
    private BrowseTestSupport() {
    }

    /** Signs the stand-in's user uid in, with the extra menus (e.g. 252 shows comments). */
    static JsonObject login(long uid, int... extraMenus) {
        JsonObject user = BackendStub.find("users", "uid", uid);
        String token = "token-" + uid;
        user.addProperty("token", token);
        ProfileBean profile = new ProfileBean();
        profile.setUid(uid);
        profile.setName(user.get("name").getAsString());
        profile.setInviteCode(user.get("inviteCode").getAsString());
        JsonArray menus = user.getAsJsonArray("menus");
        for (int i = 0; i < menus.size(); i++) profile.getMenus().add(menus.get(i).getAsInt());
        for (int m : extraMenus) profile.getMenus().add(m);
        NordelinLoginManager.getInstance().saveNordelinLoginStatus(profile, token);
        return user;
    }

    /** A tap as a user makes it, after the double-tap guard's interval has passed. */
    static void click(android.view.View view) {
        resetClickGuard();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void logout() {
        NordelinLoginManager.getInstance().logout();
    }
}
