/*
 * Robolectric tests drive the settings screen, the help centre, the information pages and
 * MainActivity's handling of view links against BackendStub's records. Each test starts and resets
 * BackendStub, and most store a logged-in user through logIn before building MineSettingActivity
 * and idling the main looper so startup work finishes. Taps go through StartSupport.tap, which
 * resets the click guard and moves the clock on before clicking, and confirmLatestDialog presses
 * the confirm button of whichever dialog was shown last. Results are read from views, shared
 * preferences, SealsApplication's static login state, started intents and BackendStub's records.
 */
package com.nordelin.tjmy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.ui.activity.AboutActivity;
import com.nordelin.tjmy.ui.activity.BusinessCooperationActivity;
import com.nordelin.tjmy.ui.activity.ContactUsActivity;
import com.nordelin.tjmy.ui.activity.CooperationActivity;
import com.nordelin.tjmy.ui.activity.HelperCenterActivity;
import com.nordelin.tjmy.ui.activity.MineSettingActivity;
import com.nordelin.tjmy.ui.activity.OnlineServiceActivity;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityJD;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjmy.ui.activity.TutorialsActivity;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.utils.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings and information pages and opening the app through its scheme link.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Before
    public void setUp() {
        // start comes before reset in every test, so the stub is running and changes an earlier
        // test made to its records, such as a removed token or a logged-off user, are cleared
        // first.
        BackendStub.start();
        BackendStub.reset();
    }

    /** The seeded user 张三 logged in as the login screen leaves it: the Seals login bean and both backends' token. */
    private static void logIn() {
        UserLoginBean login = new UserLoginBean();
        // switchUser(1003) hands back the user's JsonObject, and its token string is copied into
        // the bean.
        login.setToken(TestSupport.switchUser(1003).get("token").getAsString());
        // The bean goes into the "Login" SPUtil file under the name and key "UserLoginBean", the
        // same place StartTest's tab tests write, so screens built afterwards find a logged-in
        // user.
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", login);
    }

    private static void confirmLatestDialog() {
        // NordelinDialogs' confirm dialog: its positive button
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // A missing dialog fails here with a clear assertion instead of a NullPointerException at
        // the tap.
        assertNotNull(d);
        // Two dialog kinds are handled: a platform AlertDialog is confirmed through its positive
        // button, and any other dialog through its tv_confirm view.
        if (d instanceof android.app.AlertDialog) {
            StartSupport.tap(((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        } else {
            StartSupport.tap(d.findViewById(R.id.tv_confirm));
        }
        // Idling after the tap runs whatever the confirmation posted to the main looper before the
        // caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        logIn();
        Context app = RuntimeEnvironment.getApplication();
        // A file of 2048 zero bytes in Glide's photo cache directory gives the cache a known size
        // to display.
        File cached = new File(Glide.getPhotoCacheDir(app), "some-image.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Activity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView size = settings.findViewById(R.id.tv_minesetting_cache);
        // 2048 bytes are shown as 2048 / 1024 = 2 kilobytes with two decimals, which gives
        // "2.00KB".
        assertEquals("2.00KB", size.getText().toString());

        StartSupport.tap(settings.findViewById(R.id.ll_minesetting_clear));
        // The label is polled until it reads "0B", and only then must the written file be gone
        // from disk.
        TestSupport.waitFor("cache cleared", () -> "0B".equals(size.getText().toString()));
        assertFalse(cached.exists());
    }

    @Test
    public void noticeSwitchIsTheSettingMainActivityReads() {
        logIn();
        Activity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox notice = settings.findViewById(R.id.cb_minesetting_notice);
        // getBoolean defaults to true, so the assertion below passes only if the tap actually
        // wrote false under "isPush" in the "JPush" file.
        assertTrue(notice.isChecked());
        StartSupport.tap(notice);
        assertFalse(settings.getSharedPreferences("JPush", Context.MODE_PRIVATE).getBoolean("isPush", true));
    }

    @Test
    public void logOutForgetsTheLoginAndTellsMine() {
        logIn();
        ActivityController<MineSettingActivity> c = Robolectric.buildActivity(MineSettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        StartSupport.tap(c.get().findViewById(R.id.tv_minesetting_loginout));
        // Log out waits for confirmation, so nothing changes until the dialog's confirm button is
        // pressed.
        confirmLatestDialog();

        assertTrue(c.get().isFinishing());
        // The finishing screen hands result code 3009 back to its caller. The three checks that
        // follow show that the login status, NordelinLoginManager's token and NORDELIN_TOKEN are
        // all cleared.
        assertEquals(3009, shadowOf(c.get()).getResultCode());
        assertFalse(SealsApplication.getLoginStatus());
        assertNull(NordelinLoginManager.getInstance().getToken());
        assertEquals("", SealsApplication.NORDELIN_TOKEN);
    }

    @Test
    public void logOffAccountIsDoneByTheBackend() {
        logIn();
        ActivityController<MineSettingActivity> c = Robolectric.buildActivity(MineSettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        StartSupport.tap(c.get().findViewById(R.id.ll_minesetting_logoffaccount));
        confirmLatestDialog();
        // Log off completes only after a backend answer, so the test waits for the activity to
        // finish before reading records.
        TestSupport.waitFor("log off", () -> c.get().isFinishing());

        // BackendStub's record for uid 1003 must now carry loggedOff true and no token at all.
        JsonObject user = BackendStub.find("users", "uid", 1003);
        assertTrue(user.get("loggedOff").getAsBoolean());
        assertFalse(user.has("token"));
        assertFalse(SealsApplication.getLoginStatus());

        // the same phone and password log in no more
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_password)).setText("pass0003");
        // Logging in again with the same credentials is refused with a toast, and the login screen
        // stays open.
        StartSupport.tap(login.findViewById(R.id.tv_login));
        TestSupport.toasted("该账号已注销");
        assertFalse(login.isFinishing());
        assertFalse(SealsApplication.getLoginStatus());
    }

    @Test
    public void logOffRefusedWithoutValidTokenKeepsTheLogin() {
        logIn();
        // Removing the token from the backend record makes the log-off request fail. settle gives
        // that answer time to arrive, so the checks that nothing finished mean something.
        BackendStub.find("users", "uid", 1003).remove("token");
        ActivityController<MineSettingActivity> c = Robolectric.buildActivity(MineSettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        StartSupport.tap(c.get().findViewById(R.id.ll_minesetting_logoffaccount));
        confirmLatestDialog();
        StartSupport.settle();
        assertFalse(c.get().isFinishing());
        assertTrue(SealsApplication.getLoginStatus());
    }

    @Test
    public void settingsAndHelpCentreOpenTheInformationPages() {
        logIn();
        Activity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so after each tap the intent
        // checked is the one that tap started.
        StartSupport.tap(settings.findViewById(R.id.ll_minesetting_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        StartSupport.tap(settings.findViewById(R.id.ll_contact_service));
        assertEquals(OnlineServiceActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        Activity help = Robolectric.buildActivity(HelperCenterActivity.class).setup().get();
        // rows and pages are parallel arrays: tapping the i-th help row must start the i-th
        // activity class.
        int[] rows = {R.id.ll_help_tutorials, R.id.ll_help_cooperation, R.id.ll_help_business, R.id.ll_help_contact, R.id.ll_help_service};
        Class<?>[] pages = {TutorialsActivity.class, CooperationActivity.class, BusinessCooperationActivity.class, ContactUsActivity.class, OnlineServiceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            StartSupport.tap(help.findViewById(rows[i]));
            Intent next = shadowOf(help).getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
            // Each started page is also built from its own intent, so a page that fails during
            // setup fails the test.
            Robolectric.buildActivity(pages[i].asSubclass(Activity.class), next).setup();
        }
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("版本 v1.0.15", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        // The about text arrives after a request, so it is polled until it is non-empty and then
        // must mention the newer version.
        TestSupport.waitFor("about detail", () -> ((TextView) about.findViewById(R.id.tv_about_content)).getText().length() > 0);
        assertTrue(((TextView) about.findViewById(R.id.tv_about_content)).getText().toString().contains("发现新版本 v1.0.16"));
    }

    @Test
    public void schemeLinkOpensTheGoodsDetailOfItsType() {
        // type=2 selects the Pdd detail page; goodsId 88 fills both productId and
        // platformProductId, and sortId passes through as "3".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tjmy://app/goodsDetail?type=2&goodsId=88&sortId=3"));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity main = c.get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivityPdd.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("productId"));
        assertEquals("88", next.getStringExtra("platformProductId"));
        assertEquals("3", next.getStringExtra("sortId"));

        // a later link reaches the running activity
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tjmy://app/goodsDetail?type=1&goodsId=5")));
        // newIntent delivers the second link to the running activity; type=1 selects the Tb page
        // and adds needLoadDetail "1".
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivityTb.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("needLoadDetail"));

        // startApp and unknown types open nothing
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tjmy://app/startApp")));
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tjmy://app/goodsDetail?type=9&goodsId=5")));
        // Both links above queue no intent, so a single null check covers the startApp path and
        // the unknown type 9.
        assertNull(shadowOf(main).getNextStartedActivity());

        // the documented form names goodsDetail as host; a recreated activity does not open its link again
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tjmy://goodsDetail/?type=3&goodsId=6")));
        // The form with goodsDetail as host and type 3 opens the JD page.
        assertEquals(ProductDetailActivityJD.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        c.recreate();
        // recreate builds a new activity from the same intent, and the empty queue shows the link
        // is not handled a second time.
        assertNull(shadowOf(c.get()).getNextStartedActivity());

        // the schema link opens its page with the back bar and web view bound
        Activity schema = Robolectric.buildActivity(com.nordelin.tjmy.ui.activity.SchemaDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("tjmy://schema/detail?system=android&id=7"))).setup().get();
        // The schema page has its web view bound and stays open after setup.
        assertNotNull(schema.findViewById(R.id.wv_agreeservice));
        assertFalse(schema.isFinishing());
    }
}
