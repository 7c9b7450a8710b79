/*
 * Drives the express, identity, factory, poster, picture-share and join-agreement screens under
 * Robolectric, with each test logging in as a user and asserting on rows in BackendStub tables.
 * Each step opens an activity, acts on its views, takes the intent that the click started and
 * opens the next screen with it. Asynchronous loads and saves are awaited with waitFor before
 * anything is asserted. Results from child screens are handed back with receiveResult, because no
 * real activity stack carries them.
 */
package com.nordelin.tjmy.publish;

import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.pause;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.switchUser;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.ui.activity.CertificationOthersActivity;
import com.nordelin.tjmy.ui.activity.CityExpressMgtActivity;
import com.nordelin.tjmy.ui.activity.CityExpressMiniProgramActivity;
import com.nordelin.tjmy.ui.activity.CityExpressOrderAssistantActivity;
import com.nordelin.tjmy.ui.activity.FactoryExhibitActivity;
import com.nordelin.tjmy.ui.activity.FactoryListActivity;
import com.nordelin.tjmy.ui.activity.FactoryMenuActivity;
import com.nordelin.tjmy.ui.activity.GetPhotoActivity;
import com.nordelin.tjmy.ui.activity.JoinAgreementActivity;
import com.nordelin.tjmy.ui.activity.SignatureActivity;
import com.nordelin.tjmy.ui.activity.PictureShareActivity;
import com.nordelin.tjmy.ui.activity.PosterShareActivity;
import com.nordelin.tjmy.ui.activity.PostersActivity;
import com.nordelin.tjmy.ui.fragment.PostersFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The city express settings, an identity application, a factory's exhibition link, and posters
 * and picture sharing, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressCertificationPosterTest {
    /**
     * Applied around every test in the class.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Test
    public void cityExpressMiniProgramIsSavedAndShownAgain() {
        login(1001);
        // Seeds an existing store row for user 1001, so the mini-program screen must load it
        // rather than start blank.
        JsonObject old = new JsonObject();
        old.addProperty("ownerUid", 1001);
        old.addProperty("appId", "wx_old");
        BackendStub.table("wxStores").add(old);
        CityExpressMgtActivity mgt = open(CityExpressMgtActivity.class);
        mgt.findViewById(R.id.ll_mini_program).performClick();
        Intent toMini = started(mgt, CityExpressMiniProgramActivity.class);
        CityExpressMiniProgramActivity mini = open(CityExpressMiniProgramActivity.class, toMini);
        // Waiting for the loaded appId before typing keeps the late load from overwriting the
        // edited fields.
        waitFor("loaded", () -> "wx_old".equals(text(mini, R.id.et_app_id)));
        pause();
        ((EditText) mini.findViewById(R.id.et_app_id)).setText("wx1234");
        ((EditText) mini.findViewById(R.id.et_origin_id)).setText("gh_abcd");
        ((EditText) mini.findViewById(R.id.et_path)).setText("pages/index?from=app");
        mini.findViewById(R.id.tv_finish).performClick();
        waitFor("saved", mini::isFinishing);
        // The saved row replaces the seeded appId with the typed values.
        JsonObject store = BackendStub.find("wxStores", "ownerUid", 1001);
        assertEquals("wx1234", store.get("appId").getAsString());
        assertEquals("pages/index?from=app", store.get("path").getAsString());

        // Reopening with the same intent shows that the origin id, which is not checked in the
        // table, is loaded back from storage.
        CityExpressMiniProgramActivity again = open(CityExpressMiniProgramActivity.class, toMini);
        waitFor("shown", () -> "gh_abcd".equals(text(again, R.id.et_origin_id)));
    }

    @Test
    public void orderAssistantUploadsTheShopCodeAndDeletesIt() throws Exception {
        login(1001);
        CityExpressOrderAssistantActivity assistant = open(CityExpressOrderAssistantActivity.class);
        // no code yet: the guide shows
        waitFor("guide", () -> assistant.findViewById(R.id.sv_tips).getVisibility() == View.VISIBLE);
        // The file sits in the app cache directory and is returned as the cropPath extra, the way
        // the crop screen's result is read.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop_code.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        pause();
        assistant.findViewById(R.id.iv_tips1).performClick();
        Intent toPhoto = started(assistant, GetPhotoActivity.class);
        // The assistant reacts to GET_CROPPED_PHOTO_RESULT_CODE, not RESULT_OK, so this code is
        // needed for the upload to start.
        shadowOf(assistant).receiveResult(toPhoto, GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE,
                new Intent().putExtra("cropPath", png.getPath()));
        // Both the stored row and the visible content pane are required, so the wait covers the
        // upload and the screen's refresh.
        waitFor("uploaded", () -> BackendStub.find("orderAssistants", "ownerUid", 1001) != null
                && assistant.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        long id = BackendStub.find("orderAssistants", "ownerUid", 1001).get("id").getAsLong();
        // Calls the presenter directly with the stored id and skips any confirmation UI.
        assistant.presenter.deleteOrderAssistantPic(id);
        // After deletion, the row is gone and the guide shows again in place of the content.
        waitFor("deleted", () -> BackendStub.find("orderAssistants", "ownerUid", 1001) == null
                && assistant.findViewById(R.id.sv_tips).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anIdentityApplicationIsCheckedSubmittedAndNotRepeatedWhileUnderReview() {
        login(1001);
        CertificationOthersActivity form = open(CertificationOthersActivity.class);
        // On an empty form, the name is checked first.
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("林一");
        pause();
        // With a name set, the industry check comes next, so the validation order is fixed.
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入您的行业", ShadowToast.getTextOfLatestToast());
        // Counted after the failed clicks, so the successful submit must append its row at index
        // seeded.
        int seeded = BackendStub.table("authApplies").size();

        ((EditText) form.findViewById(R.id.et_industry)).setText("摄影");
        pause();
        form.findViewById(R.id.tv_commit).performClick();
        waitFor("submitted", form::isFinishing);
        // The form reports success to its caller through CERTIFICATION_OTHERS_RESULT_CODE.
        assertEquals(CertificationOthersActivity.CERTIFICATION_OTHERS_RESULT_CODE, shadowOf(form).getResultCode());
        JsonObject app = BackendStub.table("authApplies").get(seeded).getAsJsonObject();
        assertEquals(7, app.get("identityId").getAsInt());
        assertEquals("pending", app.get("applyStatus").getAsString());
        // extras is a JSON string, so the industry key and value are matched as a substring.
        assertTrue(app.get("extras").getAsString().contains("\"行业\":\"摄影\""));

        // A second attempt while the first is still pending is refused: it shows a toast, adds no
        // row and leaves the form open.
        CertificationOthersActivity again = open(CertificationOthersActivity.class);
        ((EditText) again.findViewById(R.id.et_name)).setText("林一");
        ((EditText) again.findViewById(R.id.et_industry)).setText("摄影");
        pause();
        again.findViewById(R.id.tv_commit).performClick();
        toasted("申请正在审核中");
        assertEquals(seeded + 1, BackendStub.table("authApplies").size());
        assertTrue(!again.isFinishing());
    }

    @Test
    public void aFactoryWorkJoinsTheExhibitionFromTheFactoryMenu() {
        login(1001);
        FactoryMenuActivity menu = open(FactoryMenuActivity.class);
        menu.findViewById(R.id.ll_factory_exhibit).performClick();
        // Opens the list with the intent that the menu click started.
        FactoryListActivity factories = open(FactoryListActivity.class, started(menu, FactoryListActivity.class));
        RecyclerView list = factories.findViewById(R.id.recyclerview);
        // The seeded data gives this user exactly one factory row.
        waitFor("factories", () -> TestSupport.count(list) == 1);
        TestSupport.row(list, 0).findViewById(R.id.ll_exhibit).performClick();
        FactoryExhibitActivity exhibit = open(FactoryExhibitActivity.class, started(factories, FactoryExhibitActivity.class));
        pause();
        // Submitting an empty link is rejected before any request is made.
        exhibit.findViewById(R.id.tv_commit).performClick();
        toasted("请填写定向计划链接");
        ((EditText) exhibit.findViewById(R.id.et_link)).setText("https://union.example/plan/502");
        pause();
        exhibit.findViewById(R.id.tv_commit).performClick();
        toasted("提交成功");
        // The link is stored on the works row with uid 502, the work behind the single factory
        // row.
        assertEquals("https://union.example/plan/502", BackendStub.find("works", "uid", 502).get("planInvitationUrl").getAsString());
    }

    @Test
    public void postersOfAllowedCategoriesMakeAQrPosterToShare() {
        // 王二 lacks menu 355: no poster category
        login(1002);
        // A plain activity serves only as the launcher for startForQrCode.
        Activity from = open(Activity.class);
        PostersActivity.startForQrCode(from, "推广海报", "model", 501, "https://m.example/works/501");
        // For user 1002 the pager gets an adapter with zero pages.
        ViewPager none = open(PostersActivity.class, started(from, PostersActivity.class)).findViewById(R.id.vp_fragment);
        waitFor("no categories", () -> none.getAdapter() != null && none.getAdapter().getCount() == 0);

        // 林一 holds 355 and 356-358: every category, in the stand-in's order
        switchUser(1001);
        // The same launch is repeated after switching user, so only the permissions differ.
        PostersActivity.startForQrCode(from, "推广海报", "model", 501, "https://m.example/works/501");
        Intent toPosters = started(from, PostersActivity.class);
        PostersActivity posters = open(PostersActivity.class, toPosters);
        ViewPager pager = posters.findViewById(R.id.vp_fragment);
        // Three categories appear; the first two titles are checked in order.
        waitFor("categories", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("人才营销物料", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("推广营销物料", pager.getAdapter().getPageTitle(1).toString());
        // Idling the main looper lets the ViewPager attach its fragments, so get(0) is the first
        // page's fragment.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PostersFragment page = (PostersFragment) posters.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        waitFor("posters", () -> list.getAdapter().getItemCount() == 1);
        // A fixed measure and layout make the RecyclerView create its holders; without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        pause();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Making the poster is asynchronous, so the test waits for any started activity before
        // taking the share intent.
        waitFor("poster made", () -> shadowOf(posters).peekNextStartedActivity() != null);
        Intent toShare = started(posters, PosterShareActivity.class);
        String url = toShare.getStringExtra("url");
        assertNotNull(url);
        // The poster URL is served from the backend's files/poster/ path, so the image was stored
        // on the backend.
        assertTrue(url.startsWith(BackendStub.baseUrl() + "files/poster/"));
    }

    @Test
    public void aSharedPictureCopiesItsLink() {
        login(1001);
        Activity from = open(Activity.class);
        // Starting with bytes and a link makes the copy-link button visible.
        PictureShareActivity.start(from, new byte[]{1, 2, 3}, "https://m.example/works/501");
        PictureShareActivity share = open(PictureShareActivity.class, started(from, PictureShareActivity.class));
        assertEquals(View.VISIBLE, share.findViewById(R.id.tv_copy_link).getVisibility());
        pause();
        share.findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the link in the clipboard as the first clip item and finishes the share
        // screen.
        assertEquals("https://m.example/works/501", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(share.isFinishing());

        // Starting with only an image URL hides the copy-link button.
        PictureShareActivity.start(from, "https://m.example/p.png");
        PictureShareActivity noLink = open(PictureShareActivity.class, started(from, PictureShareActivity.class));
        assertEquals(View.GONE, noLink.findViewById(R.id.tv_copy_link).getVisibility());
    }
    @Test
    public void theJoinAgreementIsSignedAndItsPictureSaved() {
        login(1001);
        JoinAgreementActivity agreement = open(JoinAgreementActivity.class);
        // nothing signed yet: the blank agreement asks for a signature
        waitFor("blank", () -> agreement.findViewById(R.id.tv_signature).getVisibility() == View.VISIBLE);
        pause();
        // Committing before signing is refused with a toast.
        agreement.findViewById(R.id.tv_commit).performClick();
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        pause();
        agreement.findViewById(R.id.tv_signature).performClick();
        Intent toSign = started(agreement, SignatureActivity.class);
        SignatureActivity sign = open(SignatureActivity.class, toSign);
        View pad = sign.findViewById(R.id.signature_view);
        // A down, move and up sequence at times 0, 10 and 20 ms draws one stroke, so the pad has a
        // signature to confirm.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 40, 0));
        sign.findViewById(R.id.tv_confirm).performClick();
        // Hands the signature screen's own result code and intent back to the agreement screen.
        shadowOf(agreement).receiveResult(toSign, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        pause();
        agreement.findViewById(R.id.tv_commit).performClick();
        waitFor("saved", agreement::isFinishing);
        JsonObject saved = BackendStub.find("joinAgreements", "uid", 1001);
        // The agreement is saved under bizType agent, with its picture URL on the backend.
        assertEquals("agent", saved.get("bizType").getAsString());
        assertTrue(saved.get("picUrl").getAsString().startsWith(BackendStub.baseUrl()));
    }
}
