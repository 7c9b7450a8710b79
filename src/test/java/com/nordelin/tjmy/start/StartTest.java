/*
 * Robolectric tests walk through the app's start: LoadingActivity's two consent dialogs and its
 * preload of the first page of works, MainActivity's bottom tabs and their login gating, the
 * version check with its installer download, and the home fragment's recommended and nearby pages.
 * setUp starts and resets BackendStub and clears SealsApplication.preloadedFirstPageData, the
 * static list LoadingActivity fills and the home page consumes. Tests that set static token fields
 * on SealsApplication reset them in finally blocks, so a later test does not begin logged in.
 * Helpers collect titles from work lists, click dialog views, find a home sub-page's RecyclerView
 * and read its adapter list by reflection.
 */
package com.nordelin.tjmy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.ui.activity.LoadingActivity;
import com.nordelin.tjmy.ui.activity.PlusActivity;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.ui.fragment.GoodStaffFragment;
import com.nordelin.tjmy.ui.fragment.HomeFragment;
import com.nordelin.tjmy.utils.SDCardHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: consent, preload, the main tabs, the home works and the update check, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Before
    public void setUp() {
        BackendStub.start();
        BackendStub.reset();
        // The field is static, so a list left by an earlier test would look like a fresh preload.
        // The home test also relies on it starting null.
        SealsApplication.preloadedFirstPageData = null;
    }

    private static List<String> titles(List<ProjectShowBean> works) {
        List<String> out = new ArrayList<>();
        // Works are compared by model name, so the assertions hold in order and count but ignore
        // every other field.
        for (ProjectShowBean w : works) out.add(w.getModelName());
        return out;
    }

    /**
     * The click is followed by an idle so the handler's posted work, such as showing the next
     * dialog, runs before the caller reads ShadowDialog.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunAsksBothConsentsThenPreloadsWorksAndOpensMain() {
        ActivityController<LoadingActivity> c = Robolectric.buildActivity(LoadingActivity.class).setup();
        LoadingActivity loading = c.get();

        Dialog privacy = ShadowDialog.getLatestDialog();
        // The first dialog is identified by its title text, not by its class.
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        click(privacy, R.id.tv_agree);
        // nothing is stored before the second consent
        assertFalse(loading.getSharedPreferences("agreement", Context.MODE_PRIVATE).getBoolean("user_agreement", false));

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        click(agreement, R.id.tv_agree);
        // Only the second consent sets user_agreement, which is the flag laterRunSkipsTheDialogs
        // sets directly.
        assertTrue(loading.getSharedPreferences("agreement", Context.MODE_PRIVATE).getBoolean("user_agreement", false));

        // The preload finishes asynchronously. peekNextStartedActivity is polled without removing
        // the intent, and getNextStartedActivity then takes it.
        TestSupport.waitFor("MainActivity", () -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());

        // the first page holds a page of the stand-in's online works, the draft left out
        List<String> titles = titles(SealsApplication.preloadedFirstPageData);
        // Exactly 10 titles are expected. Every one must belong to a BackendStub work whose
        // onLined is true, and passing t as the message names any title that fails.
        assertEquals(10, titles.size());
        for (String t : titles) assertTrue(t, BackendStub.find("works", "modelName", t).get("onLined").getAsBoolean());
        assertFalse(titles.contains("未上线的草稿"));
    }

    @Test
    public void laterRunSkipsTheDialogs() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the activity reads it during
        // setup.
        app.getSharedPreferences("agreement", Context.MODE_PRIVATE).edit().putBoolean("user_agreement", true).commit();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // No dialog is shown at all once the flag is set.
        assertNull(ShadowDialog.getLatestDialog());
        TestSupport.waitFor("MainActivity", () -> shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());

        // without a network the splash says so and still opens the main screen
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The active network was set to null just above, and the splash must still start
        // MainActivity.
        LoadingActivity offline = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        TestSupport.waitFor("MainActivity offline", () -> shadowOf(offline).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        // The no-network toast is checked after the start, so the missing network delays nothing.
        TestSupport.toasted("网络不可用");
    }

    @Test
    public void refusingTheUserAgreementExits() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The privacy consent is accepted first, so the latest dialog below is the user-agreement
        // one.
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        Dialog agreement = ShadowDialog.getLatestDialog();
        SecurityManager before = System.getSecurityManager();
        // ExitTrap turns the exit into a SecurityException that records the status instead of
        // ending the test JVM.
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            agreement.findViewById(R.id.tv_refuse).performClick();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // The previous manager is restored in finally, so later tests run without the trap
            // even if the click throws something else.
            System.setSecurityManager(before);
        }
        // Exit status 0 was requested. The checks that follow show that no consent was stored and
        // that no screen was started.
        assertEquals(Integer.valueOf(0), trap.status);
        assertFalse(loading.getSharedPreferences("agreement", Context.MODE_PRIVATE).getBoolean("user_agreement", false));
        assertNull(shadowOf(loading).peekNextStartedActivity());
    }

    /**
     * checkExit records the status and throws, so execution returns to the test. checkPermission
     * is overridden empty so every other permission check passes, including the one
     * System.setSecurityManager makes when the old manager is put back.
     */
    static final class ExitTrap extends SecurityManager {
        Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }

    @Test
    public void bottomBarSwitchesTabsAndAsksLoginForMessagesAndPlus() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView mall2 = main.findViewById(R.id.tv_main_panorama_mall2);
        TextView mall = main.findViewById(R.id.tv_main_panorama_mall);
        // The second mall tab is the one selected when MainActivity opens.
        assertTrue(mall2.isSelected());

        mall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mall.isSelected());
        assertFalse(mall2.isSelected());
        // Switching tabs adds GoodStaffFragment under its class name as tag, which is how the test
        // finds it.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(GoodStaffFragment.class.getName()));

        // logged out: messages and the plus button open the login screen and the tab stays
        main.findViewById(R.id.tv_main_panorama_message).performClick();
        // Without a token, the messages tab only opens the login screen, and the selection stays
        // on the mall tab.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mall.isSelected());

        // A non-empty NORDELIN_TOKEN is all this test sets for the plus button and the messages
        // tab to count as logged in.
        SealsApplication.NORDELIN_TOKEN = "token-of-test";
        try {
            main.findViewById(R.id.btn_main_panorama_plus).performClick();
            assertEquals(PlusActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            main.findViewById(R.id.tv_main_panorama_message).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((TextView) main.findViewById(R.id.tv_main_panorama_message)).isSelected());
        } finally {
            SealsApplication.NORDELIN_TOKEN = "";
        }

        // back twice exits; once only warns
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press leaves the activity running, and the second one finishes it.
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void spaceTabAsksLoginThenShowsTheUsersOverview() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_space).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String token = "tok-space";
        // The same token goes into uid 1001's backend record, the saved login bean and both
        // SealsApplication token fields, so requests from the space tab are accepted for that
        // user.
        BackendStub.find("users", "uid", 1001).addProperty("token", token);
        com.nordelin.tjmy.bean.callback.UserLoginBean login = new com.nordelin.tjmy.bean.callback.UserLoginBean();
        login.setToken(token);
        new com.nordelin.tjmy.utils.SPUtil(main, "Login").saveObject("UserLoginBean", "UserLoginBean", login);
        SealsApplication.TOKEN = token;
        SealsApplication.NORDELIN_TOKEN = token;
        try {
            // This second tap on the same tab goes through StartSupport.tap, which resets the
            // click guard first.
            StartSupport.tap(main.findViewById(R.id.tv_main_space));
            assertTrue(main.findViewById(R.id.tv_main_space).isSelected());
            TextView name = main.findViewById(R.id.tv_username);
            // The user name arrives through a request, so the label is polled until it matches the
            // user's name.
            TestSupport.waitFor("overview", () -> "林一".equals(name.getText().toString()));
        } finally {
            SealsApplication.TOKEN = "";
            SealsApplication.NORDELIN_TOKEN = "";
        }
    }

    @Test
    public void mineTabAsksLoginThenShowsTheUserFromTheStandIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_mine).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // logged in as 林一 (level 1): the member header shows the stand-in's user
        String token = "tok-mine";
        BackendStub.find("users", "uid", 1001).addProperty("token", token);
        com.nordelin.tjmy.bean.callback.UserLoginBean login = new com.nordelin.tjmy.bean.callback.UserLoginBean();
        login.setToken(token);
        new com.nordelin.tjmy.utils.SPUtil(main, "Login").saveObject("UserLoginBean", "UserLoginBean", login);
        // Only TOKEN is set in this test, and the mine tab still shows the user.
        SealsApplication.TOKEN = token;
        try {
            main.findViewById(R.id.tv_main_mine).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((TextView) main.findViewById(R.id.tv_main_mine)).isSelected());
            TextView nick = main.findViewById(R.id.tv_mine_nick_svip);
            TestSupport.waitFor("user info", () -> "林一".equals(nick.getText().toString()));
            // Once logged in, the member header is visible and the code label carries the "途景号:"
            // prefix before the user's code.
            assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.rl_mine_hander_svip).getVisibility());
            assertEquals("途景号:LIN001", ((TextView) main.findViewById(R.id.tv_mine_incode_svip)).getText().toString());
        } finally {
            SealsApplication.TOKEN = "";
        }
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedFromTheStandIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update dialog appears after a request. The predicate requires a showing dialog with
        // a tv_version view, which tells it apart from any other dialog.
        TestSupport.waitFor("update dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_version) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本号：1.0.16", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();

        // the installer comes from the stand-in; installing first asks for the unknown-sources permission
        TestSupport.waitFor("install permission request", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, request.getAction());
        File apk = new File(SDCardHelper.getSDCardPrivateCacheDir(main) + "download/tjmy-1.0.16.apk");
        // The downloaded file holds exactly the bytes BackendStub serves for version 1.0.16, read
        // back as UTF-8.
        assertEquals("PK installer of version 1.0.16", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void sameVersionIsNotOffered() {
        // With BackendStub's versionCode set to 16, the version check must offer no update. settle
        // gives its answer time to arrive.
        BackendStub.db().getAsJsonObject("appVersion").addProperty("versionCode", 16);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartSupport.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Either no dialog or one without a tv_version view is accepted, so an unrelated dialog
        // does not fail the test.
        assertTrue(d == null || d.findViewById(R.id.tv_version) == null);
        assertFalse(main.isFinishing());
    }

    /** The RecyclerView of the home page's sub page (0 recommended, 1 nearby), once the pager has made it. */
    private static RecyclerView recycler(HomeFragment home, int page) {
        for (android.support.v4.app.Fragment f : home.getChildFragmentManager().getFragments()) {
            // A sub page counts only when its pageType argument matches and its view exists. Until
            // the pager creates it this returns null, so callers poll.
            if (f.getArguments() != null && f.getArguments().getInt("pageType") == page && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<ProjectShowBean> adapterItems(RecyclerView rv) {
        try {
            // The adapter's mList field is read by reflection. Any ReflectiveOperationException is
            // rethrown as an AssertionError, so the test fails with the cause.
            java.lang.reflect.Field f = rv.getAdapter().getClass().getDeclaredField("mList");
            f.setAccessible(true);
            return (List<ProjectShowBean>) f.get(rv.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeShowsThePreloadedWorksThenNearbyByDistance() {
        // the preload of the start, as LoadingActivity leaves it
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        // Both consents are accepted above, and the test then waits until the static preload list
        // is filled.
        TestSupport.waitFor("preload", () -> SealsApplication.preloadedFirstPageData != null);
        List<String> preloaded = titles(SealsApplication.preloadedFirstPageData);

        // the home tab of MainActivity
        Intent next = shadowOf(loading).getNextStartedActivity();
        // MainActivity is built from the intent LoadingActivity started, as it is on a real start.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartSupport.tap(main.findViewById(R.id.tv_main_home));
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        TestSupport.waitFor("recommended page", () -> recycler(home, 0) != null);
        RecyclerView recommended = recycler(home, 0);
        // the recommended page shows the preloaded page in its order, without asking again
        TestSupport.waitFor("recommended works", () -> recommended.getAdapter().getItemCount() >= preloaded.size());
        List<String> shown = new ArrayList<>();
        for (ProjectShowBean w : adapterItems(recommended)) shown.add(w.getModelName());
        assertEquals(preloaded, shown);
        // The static list is null again, which shows the home page took it.
        assertNull(SealsApplication.preloadedFirstPageData);

        // the nearby page lists the same works, nearest to the located place (人民公园) first
        TestSupport.waitFor("nearby page", () -> recycler(home, 1) != null && adapterItems(recycler(home, 1)).size() == 10);
        // All 10 works are listed, nearest to the located place first; the first and tenth titles
        // fix the two ends of that order.
        List<ProjectShowBean> nearby = adapterItems(recycler(home, 1));
        assertEquals("中山六路精装一室", nearby.get(0).getModelName());
        assertEquals("天河公寓两房", nearby.get(9).getModelName());
    }
}
