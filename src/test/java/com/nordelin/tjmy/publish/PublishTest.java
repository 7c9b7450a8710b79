/*
 * Exercises the works-management screens under Robolectric. It covers the my-works list and its
 * operation sheet, the settings editor with its tags and cover children, the space-resource
 * browser with folder creation and document import, choosing the recommended work, and listing a
 * work on the market through to an unpaid order. Helpers read BackendStub's works table directly,
 * so each screen action is checked against stored rows. work501OrFirst returns the first work
 * owned by 1001 in table order, and tests treat it as the first work in on-screen lists. Fragment
 * tests host MineWorksFragment in a bare FragmentActivity, start its load with a MineRefreshEvent
 * on the default EventBus and unregister it at the end.
 */
package com.nordelin.tjmy.publish;

import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.pause;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.nordelin.tjmy.TestSupport;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.event.MineRefreshEvent;
import com.nordelin.tjmy.ui.activity.AddMainProjectActivity;
import com.nordelin.tjmy.ui.activity.MarketProjectDetailActivity;
import com.nordelin.tjmy.ui.activity.OrderPaymentActivity;
import com.nordelin.tjmy.ui.activity.PlusActivity;
import com.nordelin.tjmy.ui.activity.ProjectSendToMarketActivity;
import com.nordelin.tjmy.ui.activity.ProjectEditCoverActivity;
import com.nordelin.tjmy.ui.activity.ProjectEditTagsActivity;
import com.nordelin.tjmy.ui.activity.ProjectSettingActivity;
import com.nordelin.tjmy.ui.activity.SpaceResourceActivity;
import com.nordelin.tjmy.ui.activity.SpaceResourceNewFolderActivity;
import com.nordelin.tjmy.ui.fragment.MineWorksFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * My works, editing a work's settings, the space resources and selling a work on the market, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    /**
     * Looks up the works row whose uid field matches.
     */
    private static JsonObject work(long uid) {
        return BackendStub.find("works", "uid", uid);
    }

    /**
     * Counts works rows by ownerUid; every row must carry ownerUid, or getAsLong fails on the
     * missing field.
     */
    private static int myWorkCount(long ownerUid) {
        int n = 0;
        for (JsonElement e : BackendStub.table("works"))
            if (e.getAsJsonObject().get("ownerUid").getAsLong() == ownerUid) n++;
        return n;
    }

    @Test
    public void myWorksListsOwnWorksAndClosesOneFromItsMenu() {
        login(1001);
        // commitNow attaches the fragment synchronously, so getView is non-null on the next lines.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineWorksFragment fragment = new MineWorksFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Posting the refresh event starts the fragment's list load.
        EventBus.getDefault().post(new MineRefreshEvent());
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        // The expected count comes from the table, so the test follows whatever works are seeded.
        int works = myWorkCount(1001);
        // row 0 is the recommended work, then one row per work
        waitFor("works", () -> list.getAdapter().getItemCount() >= 1 + works);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        // Position 1 is the first work, because row 0 holds the recommended work.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertNotNull(first);
        long uid = work501OrFirst();
        // Recording the state first lets the test pass whichever state is seeded; a work that was
        // online expects the close message, otherwise the open message.
        boolean wasOnline = work(uid).get("onLined").getAsBoolean();
        first.itemView.findViewById(R.id.iv_project_operation).performClick();
        // The latest dialog is the sheet that the operation icon opened.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_up_line).performClick();
        waitFor("online flag", () -> work(uid).get("onLined").getAsBoolean() != wasOnline);
        waitFor("message", () -> (wasOnline ? "作品关闭成功" : "作品开启成功").equals(ShadowToast.getTextOfLatestToast()));
        // Unregistering stops events posted by later tests from reaching this detached fragment.
        EventBus.getDefault().unregister(fragment);
    }

    /** The first of user 1001's works in list order. */
    private static long work501OrFirst() {
        // Walks the works table in order and returns the first uid whose owner is 1001.
        for (JsonElement e : BackendStub.table("works")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("ownerUid").getAsLong() == 1001) return w.get("uid").getAsLong();
        }
        // Fails the test outright when the seed gives 1001 no works.
        throw new AssertionError("user 1001 has no works");
    }

    /** The intent as the system hands it on: written to a Parcel and read back. */
    private static Intent parcelled(Intent intent) {
        // Writing the intent to a Parcel and reading it back shows that its extras survive the
        // same round trip as between screens.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read must start from position 0, or createFromParcel reads past the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void editingAWorkSavesNameAndTagsInOrderAndReportsTheChange() {
        login(1001);
        long uid = work501OrFirst();
        ProjectSettingActivity setting = open(ProjectSettingActivity.class,
                new Intent().putExtra("modelUid", uid));
        String oldName = work(uid).get("modelName").getAsString();
        // Waiting for the stored name to load keeps the load from overwriting the edited name.
        waitFor("edit info", () -> oldName.equals(text(setting, R.id.tv_project_name)));
        ((EditText) setting.findViewById(R.id.tv_project_name)).setText("新的作品名");

        // the tags row opens once the work's categories have come
        waitFor("tags row", () -> {
            // The click is retried inside the wait, because the tags row does nothing until the
            // categories arrive.
            pause();
            setting.findViewById(R.id.ll_tags_edit).performClick();
            return shadowOf(setting).peekNextStartedActivity() != null;
        });
        Intent toTags = started(setting, ProjectEditTagsActivity.class);
        // The child screen gets the parcelled copy, so it must read its input from extras that
        // survived parcelling.
        ProjectEditTagsActivity tags = open(ProjectEditTagsActivity.class, parcelled(toTags));
        ((EditText) tags.findViewById(R.id.et_text)).setText("公园，夜景,公园");
        pause();
        // The input mixes full-width and ASCII commas and repeats a tag; the stored tags are the
        // two distinct names in first-seen order.
        tags.findViewById(R.id.tv_finish).performClick();
        assertEquals(ProjectEditTagsActivity.TAGS_EDIT_RESULT_CODE, shadowOf(tags).getResultCode());
        // The result intent is parcelled too, before it goes back to the settings screen.
        shadowOf(setting).receiveResult(toTags, shadowOf(tags).getResultCode(), parcelled(shadowOf(tags).getResultIntent()));

        pause();
        setting.findViewById(R.id.tv_save).performClick();
        waitFor("saved", setting::isFinishing);
        assertEquals("新的作品名", work(uid).get("modelName").getAsString());
        // The JSON array's text is compared exactly, so the tag order and the removal of the
        // duplicate are both checked.
        assertEquals("[\"公园\",\"夜景\"]", work(uid).get("tags").toString());
        assertEquals(ProjectSettingActivity.PROJECT_SETTING_RESULT_CODE, shadowOf(setting).getResultCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedCoverIsUploadedWithItsSize() throws Exception {
        login(1001);
        long uid = work501OrFirst();
        ProjectSettingActivity setting = open(ProjectSettingActivity.class, new Intent().putExtra("modelUid", uid));
        waitFor("edit info", () -> !text(setting, R.id.tv_project_name).isEmpty());
        pause();
        setting.findViewById(R.id.ll_cover_edit).performClick();
        Intent toCover = started(setting, ProjectEditCoverActivity.class);
        // A 40 by 30 image is written with ImageIO; NATIVE graphics mode lets the app's bitmap
        // decoding read its real size.
        File pic = File.createTempFile("cover", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", pic);
        // The cover path returns in the imgPath extra under EDIT_COVER_RESULT_CODE.
        shadowOf(setting).receiveResult(toCover, ProjectEditCoverActivity.EDIT_COVER_RESULT_CODE, new Intent().putExtra("imgPath", pic.getAbsolutePath()));
        pause();
        setting.findViewById(R.id.tv_save).performClick();
        // The has check avoids a null field while the upload is still pending; the width must come
        // through as 40 and the height as 30.
        waitFor("cover size", () -> work(uid).has("coverWidth") && work(uid).get("coverWidth").getAsInt() == 40);
        assertEquals(30, work(uid).get("coverHeight").getAsInt());
    }

    @Test
    public void savingWithNothingChangedSendsNothing() {
        login(1001);
        long uid = work501OrFirst();
        // A text snapshot of the whole row lets any stored change fail the test.
        String before = work(uid).toString();
        ProjectSettingActivity setting = open(ProjectSettingActivity.class, new Intent().putExtra("modelUid", uid));
        waitFor("edit info", () -> !text(setting, R.id.tv_project_name).isEmpty());
        pause();
        setting.findViewById(R.id.tv_save).performClick();
        // With nothing edited, the save finishes at once with RESULT_CANCELED, and the row stays
        // unchanged.
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setting).getResultCode());
        assertEquals(before, work(uid).toString());
    }

    @Test
    public void someoneElsesWorkCannotBeEdited() {
        // User 1002 opens a work owned by 1001.
        login(1002);
        long uid = work501OrFirst();
        String before = work(uid).toString();
        ProjectSettingActivity setting = open(ProjectSettingActivity.class, new Intent().putExtra("modelUid", uid));
        toasted("不是您的作品");
        // with no edit info the rows stay closed
        pause();
        // With no edit info loaded, tapping the phone row starts nothing.
        setting.findViewById(R.id.ll_phone_edit).performClick();
        assertEquals(null, shadowOf(setting).getNextStartedActivity());
        assertEquals(before, work(uid).toString());
    }

    @Test
    public void spaceResourcesShowFoldersAndFilesAndANewFolderAppears() {
        login(1001);
        // gotoMine is called from a throwaway activity, and the screen is then opened with its own
        // mine=true intent.
        SpaceResourceActivity.gotoMine(Robolectric.buildActivity(Activity.class).setup().get());
        SpaceResourceActivity space = open(SpaceResourceActivity.class, new Intent().putExtra("mine", true));
        RecyclerView grid = space.findViewById(R.id.rv_content);
        // the new-folder tile, then the root's folders and files
        waitFor("root", () -> grid.getAdapter().getItemCount() == 3);
        // The layout lets the grid create holders for all three tiles.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        // 门头.jpg previews the stand-in's own picture
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping the picture tile opens a preview whose path is a media URL on the backend.
        assertTrue(started(space, com.nordelin.tjmy.ui.activity.ImagePreviewActivity.class).getStringExtra("imagePath")
                .startsWith(BackendStub.baseUrl() + "media?key="));
        pause();
        // Tile 0 is the new-folder tile.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toNew = started(space, SpaceResourceNewFolderActivity.class);
        SpaceResourceNewFolderActivity newFolder = open(SpaceResourceNewFolderActivity.class, toNew);
        pause();
        // An empty folder name is refused with a toast.
        newFolder.findViewById(R.id.tv_confirm).performClick();
        toasted("文件夹名称不能为空");
        ((EditText) newFolder.findViewById(R.id.et_text)).setText("样板间");
        pause();
        newFolder.findViewById(R.id.tv_confirm).performClick();
        waitFor("created", newFolder::isFinishing);
        assertNotNull(BackendStub.find("diskFolders", "name", "样板间"));
        // RESULT_OK from the folder screen makes the grid reload, and it grows to four tiles.
        shadowOf(space).receiveResult(toNew, Activity.RESULT_OK, null);
        waitFor("reloaded", () -> grid.getAdapter().getItemCount() == 4);
        assertFalse(space.isFinishing());
    }
    @Test
    public void anImportedDocumentIsKeptAndOpensFromTheStandIn() throws Exception {
        login(1001);
        SpaceResourceActivity space = open(SpaceResourceActivity.class, new Intent().putExtra("mine", true));
        RecyclerView grid = space.findViewById(R.id.rv_content);
        waitFor("root", () -> grid.getAdapter().getItemCount() == 3);
        pause();
        // The add button opens a dialog, and the document option is found by its label.
        space.findViewById(R.id.iv_add).performClick();
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "Excel/Word/PPT/PDF文档").performClick();
        // The file-picker intent that the option started, later answered with the file's Uri.
        Intent toPicker = shadowOf(space).getNextStartedActivity();
        File pdf = new File(space.getCacheDir(), "报价单.pdf");
        // A small ASCII body, written to a cache file named as the upload.
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.1\n%%EOF\n".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        shadowOf(space).receiveResult(toPicker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(pdf)));
        toasted("上传完成");
        waitFor("listed", () -> grid.getAdapter().getItemCount() == 4);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        // The new document is at index 3, after the new-folder tile and the two root entries.
        assertEquals("报价单.pdf", text(grid.findViewHolderForAdapterPosition(3).itemView, R.id.tv_name));
        // its tile downloads the stored file from the stand-in and hands it to a PDF viewer
        pause();
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Opening downloads the file and then starts an ACTION_VIEW intent typed application/pdf;
        // the wait covers both steps.
        waitFor("opened", () -> {
            Intent view = shadowOf(space).peekNextStartedActivity();
            return view != null && Intent.ACTION_VIEW.equals(view.getAction()) && "application/pdf".equals(view.getType());
        });
    }

    @Test
    public void aChosenWorkBecomesTheRecommendedOne() {
        login(1001);
        AddMainProjectActivity add = open(AddMainProjectActivity.class);
        RecyclerView list = add.findViewById(R.id.projects_recyclerview);
        // This list has no recommended row, so its count equals the user's own works.
        waitFor("own works", () -> list.getAdapter().getItemCount() == myWorkCount(1001));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        pause();
        // Tapping a work opens a confirmation dialog, and its positive button confirms the choice.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("marked", add::isFinishing);
        assertEquals(AddMainProjectActivity.ADD_MAIN_PROJECT_RESULT_CODE, shadowOf(add).getResultCode());
        // The chosen work's uid is read back from the Parcelable bean in the result intent.
        long uid = ((com.nordelin.tjmy.bean.callback.ProjectShowBean) shadowOf(add).getResultIntent().getParcelableExtra("bean")).getUid();
        assertTrue(work(uid).get("mainWork").getAsBoolean());
    }

    @Test
    public void aWorkSentToTheMarketIsShownThereAndItsPaymentStaysUnpaid() {
        login(1001);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineWorksFragment fragment = new MineWorksFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        EventBus.getDefault().post(new MineRefreshEvent());
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        // At least two items are needed so that position 1, the first work, exists.
        waitFor("works", () -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        long uid = work501OrFirst();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_project_operation).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_on_down_market).performClick();
        // The fragment starts the screen through its host, so the intent is taken from the host.
        Intent toMarket = started(host, ProjectSendToMarketActivity.class);
        ProjectSendToMarketActivity send = open(ProjectSendToMarketActivity.class, toMarket);
        ((EditText) send.findViewById(R.id.et_price)).setText("88");
        pause();
        send.findViewById(R.id.tv_confirm).performClick();
        waitFor("on the market", send::isFinishing);
        assertTrue(work(uid).get("openInMarket").getAsBoolean());
        EventBus.getDefault().unregister(fragment);

        // the plus menu's market lists it; its detail offers it for sale
        PlusActivity plus = open(PlusActivity.class);
        pause();
        plus.findViewById(R.id.tv_plus_market).performClick();
        // The market label is the name, two spaces, then the price with two decimals; 88 becomes
        // ￥88.00.
        String item = work(uid).get("modelName").getAsString() + "  ￥88.00";
        // The market list loads asynchronously inside a dialog, so the wait checks for the label's
        // text there.
        waitFor("market list", () -> findText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), item) != null);
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), item).performClick();
        MarketProjectDetailActivity detail = open(MarketProjectDetailActivity.class, started(plus, MarketProjectDetailActivity.class));
        assertEquals("￥88.00", text(detail, R.id.tv_price));
        assertEquals(work(uid).get("owner").getAsString(), text(detail, R.id.tv_username));
        pause();
        detail.findViewById(R.id.tv_buy).performClick();
        Intent toPay = started(detail, OrderPaymentActivity.class);
        // The payment screen gets the same work's uid in its ProjectMarketBean extra.
        assertEquals(uid, ((com.nordelin.tjmy.bean.callback.ProjectMarketBean) toPay.getParcelableExtra("ProjectMarketBean")).getUid());

        // paid through WeChat: the billing stand-in answers unpaid and the order stays so
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers the package in Robolectric's package manager, so the payment screen sees it as
        // installed.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        OrderPaymentActivity pay = open(OrderPaymentActivity.class, toPay);
        assertEquals("￥88.00", text(pay, R.id.tv_price));
        pause();
        pay.findViewById(R.id.tv_pay).performClick();
        // A non-null private mOutTradeNo shows that the order has been created on the backend.
        waitFor("unified order", () -> outTradeNo(pay) != null);
        // The event reports success, yet the screen shows 未支付 and stays open, because the stored
        // trade_state remains NOTPAY.
        EventBus.getDefault().post(new com.nordelin.tjmy.event.PayFinishEvent(true));
        toasted("未支付");
        assertEquals("NOTPAY", BackendStub.find("rechargeOrders", "out_trade_no", outTradeNo(pay)).get("trade_state").getAsString());
        assertFalse(pay.isFinishing());
    }

    /**
     * Reads the private order number by reflection; any reflective failure becomes an
     * AssertionError.
     */
    private static String outTradeNo(OrderPaymentActivity pay) {
        try {
            java.lang.reflect.Field f = OrderPaymentActivity.class.getDeclaredField("mOutTradeNo");
            f.setAccessible(true);
            return (String) f.get(pay);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first view in the dialog's window whose text contains the string, ignoring case,
     * or null when there is no dialog or no match.
     */
    private static android.view.View findText(android.app.Dialog dialog, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        if (dialog != null) dialog.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
