/*
 * Robolectric tests that drive the people-related screens: a person's homepage, the follows and
 * fans lists, profile editing with an avatar crop, the nickname input, the liked-works page and
 * the business card. Each test begins from AccountSupport.freshStart, usually logs in with a phone
 * and password, and builds real activities with Robolectric. Because loading is asynchronous, each
 * test polls with waitFor until the text or drawable it needs appears. Multi-screen flows are
 * chained by hand: the intent an activity started is read from its shadow and used to build the
 * next activity, and results travel back through receiveResult. Outcomes are checked both on
 * screen and in the records BackendStub holds.
 */
package com.nordelin.tjmy.people;

import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.account.AccountSupport.click;
import static com.nordelin.tjmy.account.AccountSupport.logIn;
import static com.nordelin.tjmy.account.AccountSupport.shows;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.account.AccountSupport;
import com.nordelin.tjmy.ui.activity.BusinessCardDetailActivity;
import com.nordelin.tjmy.ui.activity.EditPersonalInfoActivity;
import com.nordelin.tjmy.ui.activity.GetPhotoActivity;
import com.nordelin.tjmy.ui.activity.MyFansActivity;
import com.nordelin.tjmy.ui.activity.MyFollowsActivity;
import com.nordelin.tjmy.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjmy.ui.activity.PersonalInfoInputActivity;
import com.nordelin.tjmy.ui.activity.SpaceImageMgtActivity;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.ui.fragment.MineLikedProjectsFragment;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * People jobs: a person's homepage with follow and unfollow, my follows and fans, editing my profile, and
 * liked works in the space tab, the business card from the space's share panel, and the nickname input that nothing
 * opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    /**
     * JUnit applies this TestSupport rule around every test in the class.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Before
    public void setUp() {
        // Runs before each test. Tests that need a session log in themselves, and the logged-out
        // follow test expects no session after this call.
        AccountSupport.freshStart();
    }

    /**
     * Reads the user record found by phone in BackendStub and scans its follows array linearly for
     * the uid. An empty array gives false.
     */
    private static boolean follows(String phone, long uid) {
        for (JsonElement e : BackendStub.find("users", "phone", phone).getAsJsonArray("follows")) {
            if (e.getAsLong() == uid) return true;
        }
        return false;
    }

    /**
     * Runs the homepage through create, start and resume. The person shown is chosen only by the
     * userUid extra, so each call loads that uid's profile and works.
     */
    private static Activity homepage(long uid) {
        Intent intent = new Intent().putExtra("userUid", uid);
        return Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup().get();
    }

    @Test
    public void homepageShowsTheProfileAndWorksAndFollowsAndUnfollows() {
        logIn("13800000002", "pass5678");
        // This account already follows uid 1001, so the button starts in its unfollow state.
        Activity home = homepage(1001);
        TextView name = home.findViewById(R.id.tv_username);
        TextView follow = home.findViewById(R.id.btn_follow);
        waitFor("profile", () -> "林一".equals(name.getText().toString()));
        assertEquals("拍全景的摄影师", ((TextView) home.findViewById(R.id.tv_profile)).getText().toString());
        assertEquals("取消关注", follow.getText().toString());
        waitFor("works", () -> shows(home.getWindow().getDecorView(), "北京路三房"));

        // unfollowing asks first
        click(follow);
        // The unfollow is sent only when the dialog's positive button is pressed. The toast, the
        // button text and the backend follow list are all checked afterwards.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toasted("取消关注成功");
        assertEquals("关注", follow.getText().toString());
        assertTrue(!follows("13800000002", 1001));

        // Following needs no confirmation dialog; one click changes both the label and the backend
        // list.
        click(follow);
        toasted("关注成功");
        assertEquals("取消关注", follow.getText().toString());
        assertTrue(follows("13800000002", 1001));
        // After the follow changes, the homepage sets this result code for the activity that
        // started it.
        assertEquals(PersonalHomepageActivity.PERSONAL_HOMEPAGE_RESULT_CODE, shadowOf(home).getResultCode());
    }

    @Test
    public void homepageRecommendedTabShowsThePersonsFootmarks() {
        // The footmark is written straight into user 1001's record before the homepage is built,
        // so the first load already includes it.
        JsonObject footmark = new JsonObject();
        footmark.addProperty("id", 1);
        footmark.addProperty("worksUid", 505);
        footmark.addProperty("worksName", "沙面欧式建筑群");
        footmark.addProperty("ownerUid", 1003);
        footmark.addProperty("address", "广州市荔湾区沙面大街");
        BackendStub.find("users", "uid", 1001).getAsJsonArray("footmarks").add(footmark);

        Activity home = homepage(1001);
        ViewPager pager = home.findViewById(R.id.vp_mine_fragment);
        // Page 0 holds the recommended tab. Idling the main looper runs the pending fragment work
        // before the text is polled.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("footmark", () -> shows(home.getWindow().getDecorView(), "沙面欧式建筑群"));
        assertTrue(shows(home.getWindow().getDecorView(), "广州市荔湾区沙面大街"));
    }

    @Test
    public void followingWhileLoggedOutOpensTheLogin() {
        Activity home = homepage(1003);
        TextView name = home.findViewById(R.id.tv_username);
        waitFor("profile", () -> "张三".equals(name.getText().toString()));
        // No session exists here, so the follow click is diverted to the login screen instead of
        // reaching the backend.
        click(home, R.id.btn_follow);
        assertEquals("请先登陆", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The diverted click must leave both seeded accounts without uid 1003 in their follow
        // lists.
        assertTrue(!follows("13800000001", 1003) && !follows("13800000002", 1003));
    }

    @Test
    public void myFollowsListUnfollowsAndMyFansListsTheFans() {
        logIn("13800000001", "pass1234");
        Activity list = Robolectric.buildActivity(MyFollowsActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        waitFor("follows", () -> shows(rv, "王二"));
        // The first row is the followed user. This account follows uid 1002, so the row's state
        // label reads as followed.
        View row = rv.getChildAt(0);
        TextView state = row.findViewById(R.id.tv_follow);
        assertEquals("已关注", state.getText().toString());
        click(state);
        toasted("取消关注成功");
        assertTrue(!follows("13800000001", 1002));
        // Unfollowing from the list keeps the row and flips its label, rather than removing the
        // row.
        waitFor("row shows not followed", () -> shows(rv, "关注"));

        Activity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView fansList = fans.findViewById(R.id.recyclerview);
        waitFor("fans", () -> shows(fansList, "王二"));
        // This account is expected to have exactly one fan, so the adapter holds one item.
        assertEquals(1, fansList.getAdapter().getItemCount());
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the string
     * exactly. It returns null when nothing matches. Dialog options that are reached without an id
     * are located this way.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAvatarIsUploadedOnSave() throws Exception {
        logIn("13800000001", "pass1234");
        Activity edit = Robolectric.buildActivity(EditPersonalInfoActivity.class).setup().get();
        EditText name = edit.findViewById(R.id.et_username);
        waitFor("overview", () -> "林一".equals(name.getText().toString()));

        click(edit, R.id.ll_avatar);
        // The avatar chooser's album option is located by its label inside the latest dialog.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(GetPhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        // on a fresh install: the album's picture is cropped into a folder not made yet
        File album = new File(edit.getCacheDir(), "album.png");
        // A blank 400 by 300 RGB PNG in the cache dir serves as the album picture returned to the
        // picker.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", album);
        // Storage permissions are granted before GetPhotoActivity is built, so the activity goes
        // on to start the album picker.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GetPhotoActivity photo = Robolectric.buildActivity(GetPhotoActivity.class, pick.intent).setup().get();
        // GetPhotoActivity's first started activity, the album picker, is answered with RESULT_OK
        // and the file Uri. That makes it start the crop screen read next.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
        Intent toCrop = shadowOf(photo).getNextStartedActivity();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, toCrop).setup().get();
        UCropView cropView = crop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        waitFor("album picture", () -> cropView.getCropImageView().getDrawable() != null);
        // The crop action is an options-menu item, so the activity fills a RoboMenu and the crop
        // item is selected directly.
        Menu menu = new RoboMenu(crop);
        crop.onCreateOptionsMenu(menu);
        crop.onOptionsItemSelected(menu.findItem(com.yalantis.ucrop.R.id.menu_crop));
        waitFor("cropped", crop::isFinishing);
        // The crop result goes back to GetPhotoActivity, and its result then goes to the edit
        // screen, in the order the framework would deliver them.
        shadowOf(photo).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(edit).receiveResult(pick.intent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        // The cropped file's bytes, found through the cropPath extra, are kept so the uploaded
        // copy can be compared byte for byte.
        byte[] picture = Files.readAllBytes(new File(shadowOf(photo).getResultIntent().getStringExtra("cropPath")).toPath());

        click(edit, R.id.ctv_save);
        waitFor("uploaded", edit::isFinishing);
        // The uploaded avatar is fetched back from BackendStub's asset endpoint by a key built
        // from uid 1001.
        HttpURLConnection get = (HttpURLConnection) new URL(BackendStub.baseUrl() + "oss/assets?key=panoramaClient/1001/avatar.jpg").openConnection();
        try (InputStream in = get.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            // With a non-empty buffer, read returns at least one byte or -1 at end of stream, so
            // the loop stops at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            assertArrayEquals(picture, bytes.toByteArray());
        }
        // the saved profile keeps it as its avatar
        assertTrue(BackendStub.find("users", "uid", 1001).get("avatarUrl").getAsString()
                .endsWith("&key=panoramaClient/1001/avatar.jpg"));
    }

    @Test
    public void editedNameAndProfileAreSavedAndShownOnTheMineTab() {
        logIn("13800000001", "pass1234");
        Activity edit = Robolectric.buildActivity(EditPersonalInfoActivity.class).setup().get();
        EditText name = edit.findViewById(R.id.et_username);
        EditText intro = edit.findViewById(R.id.et_introduce);
        waitFor("overview", () -> "林一".equals(name.getText().toString()));
        assertEquals("拍全景的摄影师", intro.getText().toString());

        name.requestFocus();
        name.setText("林一摄影");
        intro.requestFocus();
        intro.setText("专拍古镇");
        click(edit, R.id.ctv_save);
        waitFor("saved", edit::isFinishing);
        // Saving finishes the screen with its own result code and writes both the name and the
        // profile to user 1001.
        assertEquals(EditPersonalInfoActivity.EDIT_PERSONAL_INFO_RESULT_CODE, shadowOf(edit).getResultCode());
        assertEquals("林一摄影", BackendStub.find("users", "uid", 1001).get("name").getAsString());
        assertEquals("专拍古镇", BackendStub.find("users", "uid", 1001).get("profile").getAsString());

        // A freshly built MainActivity loads the mine tab from the backend, so seeing the new name
        // there shows the save was stored, not just kept on screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_mine);
        waitFor("mine tab shows the new name", () -> shows(main.getWindow().getDecorView(), "林一摄影"));
    }
    @Test
    public void nicknameInputSavesTheTrimmedNameAndRefusesAnEmptyOne() {
        logIn("13800000001", "pass1234");
        Activity input = Robolectric.buildActivity(PersonalInfoInputActivity.class,
                new Intent().putExtra("type", PersonalInfoInputActivity.TYPE_NAME).putExtra("text", "林一")).setup().get();
        assertEquals("设置昵称", ((TextView) input.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("林一", ((EditText) input.findViewById(R.id.et_text)).getText().toString());
        ((EditText) input.findViewById(R.id.et_text)).setText("   ");
        click(input, R.id.tv_finish);
        toasted("昵称不能为空");
        ((EditText) input.findViewById(R.id.et_text)).setText(" 林一摄影 ");
        click(input, R.id.tv_finish);
        waitFor("saved", input::isFinishing);
        assertEquals(PersonalInfoInputActivity.PERSONAL_INFO_INPUT_RESULT_CODE, shadowOf(input).getResultCode());
        assertEquals("林一摄影", shadowOf(input).getResultIntent().getStringExtra("text"));
        assertEquals("林一摄影", BackendStub.find("users", "phone", "13800000001").get("name").getAsString());
    }

    @Test
    public void likedWorksShowInTheSpaceTabsLikedPage() {
        logIn("13800000001", "pass1234");
        // Work 503 is added to the liked list before MainActivity builds, so the liked page's
        // first load contains it.
        BackendStub.find("users", "phone", "13800000001").getAsJsonArray("likedWorks").add(503);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_space);
        ViewPager pages = main.findViewById(R.id.vp_mine_fragment);
        // Page 3 of the space tab's pager is the liked-projects fragment. Its list is reached
        // through the adapter's item at the same index.
        pages.setCurrentItem(3);
        RecyclerView list = ((MineLikedProjectsFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(3)).getView().findViewById(R.id.recyclerview);
        // one work and the end-of-list statement
        waitFor("liked works", () -> list.getAdapter().getItemCount() == 2);
    }

    /** 林一 logged in from the log-in screen, on the 空间 tab once its overview has shown. */
    private static MainActivity linsSpaceTab() {
        logIn("13800000001", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_space);
        // Waiting for the overview name means callers click space-tab controls only after the
        // profile data has loaded.
        waitFor("overview", () -> "林一".equals(((TextView) main.findViewById(R.id.tv_username)).getText().toString()));
        return main;
    }

    @Test
    public void spaceBackgroundScreenOpensOnTheCurrentBackground() {
        MainActivity main = linsSpaceTab();
        // Tapping the profile line starts SpaceImageMgtActivity. That activity is then built from
        // the started intent and must show a cover drawable.
        click(main, R.id.tv_profile);
        Activity cover = Robolectric.buildActivity(SpaceImageMgtActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("background", () -> ((ImageView) cover.findViewById(R.id.iv_cover)).getDrawable() != null);
    }

    @Test
    public void businessCardFromTheSpaceSharePanelOpensItsSharePanelAndASharingIsReportedNotDone() {
        MainActivity main = linsSpaceTab();
        click(main, R.id.btn_share);
        // The share dialog's business card option renders the card to a local file and passes its
        // path as cardUrl. A non-empty file proves the render happened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_business_card));
        Intent toCard = shadowOf(main).getNextStartedActivity();
        assertTrue(new File(toCard.getStringExtra("cardUrl")).length() > 0);
        Activity card = Robolectric.buildActivity(BusinessCardDetailActivity.class, toCard).setup().get();
        // The card's own share panel starts hidden, appears on tapping the card, hides again when
        // the wechat option is picked, and the share reports failure in a toast.
        assertEquals(View.GONE, card.findViewById(R.id.ll_share_panel).getVisibility());
        click(card, R.id.iv_card);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_share_panel).getVisibility());
        click(card, R.id.tv_wechat);
        assertEquals(View.GONE, card.findViewById(R.id.ll_share_panel).getVisibility());
        toasted("分享失败");
    }
}
