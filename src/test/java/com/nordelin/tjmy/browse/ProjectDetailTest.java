/*
 * Drives the work detail screen and the viewers reached from it under Robolectric against
 * BackendStub. setUp starts and resets the stub, and tearDown logs out. The open helper waits
 * until a work's title has loaded, send fills and sends the latest comment dialog, and commentsOf
 * counts a work's rows in the stub's comments table. Each action is therefore checked both on
 * screen and in the stub's data. Sign-in goes through BrowseTestSupport.login, whose returned user
 * object keeps reflecting the stub's state, and taps go through click so the double-tap guard lets
 * each one through.
 */
package com.nordelin.tjmy.browse;

import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.ui.activity.ImagePreviewActivity;
import com.nordelin.tjmy.ui.activity.ProjectDetailActivity;
import com.nordelin.tjmy.ui.activity.SpaceManagementActivity;
import com.nordelin.tjmy.ui.activity.SpaceResourceActivity;
import com.nordelin.tjmy.ui.activity.TujingkaActivity;
import com.nordelin.tjmy.ui.activity.TujingxiuViewerActivity;
import com.nordelin.tjmy.ui.activity.RecordShareActivity;
import com.nordelin.tjmy.ui.activity.ScreenshotActivity;

import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.ui.activity.ModelDetailActivity;
import com.nordelin.tjmy.ui.fragment.ModelFullscreenFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * View a work: the detail page with its owner, like, follow, comment and reply, its record
 * share, and the embedded and special viewers, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Before
    public void setUp() {
        org.robolectric.RuntimeEnvironment.getApplication();
        BackendStub.start();
        BackendStub.reset();
    }

    @After
    public void tearDown() {
        BrowseTestSupport.logout();
    }

    /**
     * The title is filled only once the detail answer has arrived, so a non-empty title signals
     * that the page is ready for checks.
     */
    private static ProjectDetailActivity open(long modelUid) {
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class,
                new Intent().putExtra("modelUid", modelUid)).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        waitFor("detail of " + modelUid, () -> title.getText().length() > 0);
        return detail;
    }

    private static void send(String text) {
        // Uses whichever dialog was shown last, so callers must open the comment or reply dialog
        // just before calling this.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        BrowseTestSupport.click(dialog.findViewById(R.id.tv_send));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts every top-level comment row of the work, whoever wrote it; replies sit inside a
     * comment's subComments and are not counted.
     */
    private static int commentsOf(long modelUid) {
        int n = 0;
        for (JsonElement e : BackendStub.table("comments")) {
            if (e.getAsJsonObject().get("modelUid").getAsLong() == modelUid) n++;
        }
        return n;
    }

    @Test
    public void detailShowsTheWorkAndLikeFollowCommentAndReplyChangeTheStandIn() {
        // The returned object is the stub's record for user 1003, so its likedWorks and follows
        // arrays show the effect of the taps below.
        JsonObject me = BrowseTestSupport.login(1003);
        ProjectDetailActivity detail = open(501);
        assertEquals("越秀公园全景", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("林一", ((TextView) detail.findViewById(R.id.tv_username)).getText().toString());
        // 张三 lacks menu 252: no comments
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.ll_comment).getVisibility());

        // like, then unlike
        ImageView like = detail.findViewById(R.id.iv_like_icon);
        TextView likeNum = detail.findViewById(R.id.tv_like_num);
        assertFalse(like.isSelected());
        BrowseTestSupport.click(like);
        waitFor("liked", like::isSelected);
        // Work 501 is seeded with 36 likes: liking shows 37 on screen and in the stub, and
        // unliking brings the stub back to 36.
        assertEquals("37", likeNum.getText().toString());
        assertEquals(37, BackendStub.find("works", "uid", 501).get("likeNum").getAsInt());
        assertTrue(me.getAsJsonArray("likedWorks").toString().contains("501"));
        BrowseTestSupport.click(detail.findViewById(R.id.iv_like_icon));
        waitFor("unliked", () -> !like.isSelected());
        assertEquals(36, BackendStub.find("works", "uid", 501).get("likeNum").getAsInt());

        // follow the owner
        ImageView follow = detail.findViewById(R.id.iv_follow);
        assertFalse(follow.isSelected());
        BrowseTestSupport.click(follow);
        waitFor("followed", follow::isSelected);
        // The follow is recorded as the owner's uid, 1001, in the viewer's follows.
        assertTrue(me.getAsJsonArray("follows").toString().contains("1001"));

        // 林一 holds menu 252: the comments, a comment, then a reply to the first comment
        BrowseTestSupport.login(1001);
        ProjectDetailActivity own = open(501);
        TextView count = own.findViewById(R.id.tv_comment_count);
        // Signed in as the owner, the count text confirms the comments have loaded: two comments,
        // the first with one reply.
        waitFor("comments", () -> "共 2 条评论".equals(count.getText().toString()));
        ExpandableListView comments = own.findViewById(R.id.elv_comments);
        assertEquals(2, comments.getExpandableListAdapter().getGroupCount());
        assertEquals(1, comments.getExpandableListAdapter().getChildrenCount(0));
        BrowseTestSupport.click(own.findViewById(R.id.iv_comment_icon));
        send("很美的地方");
        // The new comment appears as a third group, and the stub's table agrees.
        waitFor("new comment", () -> comments.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals(3, commentsOf(501));
        // Clicking group 0 without a view opens the reply dialog for the first comment, which send
        // then fills.
        comments.performItemClick(null, 0, 0);
        send("同意");
        waitFor("reply", () -> comments.getExpandableListAdapter().getChildrenCount(0) == 2);
        JsonObject first = BackendStub.find("comments", "id", 1);
        // The reply is appended as the second entry of comment 1's subComments, addressed with
        // toUid 1002.
        JsonObject reply = first.getAsJsonArray("subComments").get(1).getAsJsonObject();
        assertEquals("同意", reply.get("content").getAsString());
        assertEquals(1002, reply.get("toUid").getAsLong());
    }

    @Test
    public void signedOutViewerSeesNoCommentsAndALikeIsRefused() {
        // Nobody is signed in here, since tearDown logs out after every test.
        ProjectDetailActivity detail = open(503);
        assertEquals("江景两房样板间", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.ll_comment).getVisibility());
        ImageView like = detail.findViewById(R.id.iv_like_icon);
        BrowseTestSupport.click(like);
        // the stand-in answers 401; the work keeps its count and the button stays off
        waitFor("refusal", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // Idling after the toast lets any remaining main-thread work run, so the unselected icon
        // is the final state and not one still awaiting an update.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(like.isSelected());
        assertEquals(12, BackendStub.find("works", "uid", 503).get("likeNum").getAsInt());
    }

    /**
     * Builds a list entry from the stub's row for a work, copying only the fields the fullscreen
     * viewer is given here.
     */
    private static ModelFullScreenBean work(long uid) {
        JsonObject w = BackendStub.find("works", "uid", uid);
        ModelFullScreenBean bean = new ModelFullScreenBean();
        bean.setUid(uid);
        bean.setOwnerUid(w.get("ownerUid").getAsLong());
        bean.setModelName(w.get("modelName").getAsString());
        bean.setLink(w.get("link").getAsString());
        bean.setPoiName(w.get("poiName").getAsString());
        return bean;
    }

    @Test
    public void fullscreenPagesFurtherWorksFromTheStandIn() throws Exception {
        BrowseTestSupport.login(1001);
        ArrayList<ModelFullScreenBean> first = new ArrayList<>();
        first.add(work(501));
        first.add(work(502));
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "2");
        // The extras describe page 1 of the user's own works at two per page, opened at index 0;
        // the load-more below is expected to continue from pageNum and pageSize.
        Intent intent = new Intent().putExtra("fullscreen", true).putParcelableArrayListExtra("projectList", first)
                .putExtra("index", 0).putExtra("modelSource", "mine_works").putExtra("params", params);
        ModelDetailActivity activity = Robolectric.buildActivity(ModelDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ModelFullscreenFragment full = null;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModelFullscreenFragment) full = (ModelFullscreenFragment) f;
        }
        assertNotNull(full);
        ModelFullscreenFragment fullscreen = full;

        // pulling up asks the stand-in for page 2 of my works: 白云山山顶 and 人民公园旁三房
        SmartRefreshLayout refresh = fullscreen.getView().findViewById(R.id.refreshLayout);
        // The load-more listener is read from SmartRefreshLayout's private field by reflection and
        // called directly, in place of a pull-up gesture. If that field were renamed,
        // getDeclaredField would throw.
        Field listener = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        // getIncreasedItems stays null until the next page arrives; it then holds page 2 with two
        // works, and the first is checked by name.
        waitFor("page 2", () -> fullscreen.getIncreasedItems() != null);
        assertEquals(2, fullscreen.getCurrPage());
        assertEquals(2, fullscreen.getIncreasedItems().size());
        assertEquals("白云山山顶", fullscreen.getIncreasedItems().get(0).getModelName());
    }

    @Test
    public void aScreenRecordOfTheWorkIsSharedAndTheStandInReportsItNotDone() {
        BrowseTestSupport.login(1003);
        ProjectDetailActivity detail = open(501);
        BrowseTestSupport.click(detail.findViewById(R.id.btn_share));
        BrowseTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_record));
        // The record entry starts the screenshot screen, which finishes at once and passes on the
        // path of a file that must exist.
        Intent toShot = shadowOf(detail).getNextStartedActivity();
        assertEquals(ScreenshotActivity.class.getName(), toShot.getComponent().getClassName());
        ScreenshotActivity shot = Robolectric.buildActivity(ScreenshotActivity.class, toShot).setup().get();
        assertTrue(shot.isFinishing());
        Intent toShare = shadowOf(shot).getNextStartedActivity();
        assertEquals(RecordShareActivity.class.getName(), toShare.getComponent().getClassName());
        assertTrue(new java.io.File(toShare.getStringExtra("path")).exists());

        RecordShareActivity share = Robolectric.buildActivity(RecordShareActivity.class, toShare).setup().get();
        assertEquals("拍照分享", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(android.view.View.VISIBLE, share.findViewById(R.id.iv_screenshot).getVisibility());
        BrowseTestSupport.click(share.findViewById(R.id.tv_wechat));
        // The share platform's client is not installed, so its button only shows a toast naming
        // the platform, and the share screen stays open.
        toasted("没有安装" + com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN + "客户端");
        assertFalse(share.isFinishing());
        BrowseTestSupport.click(share.findViewById(R.id.tv_cancel));
        assertTrue(share.isFinishing());
    }

    @Test
    public void theEmbeddedAndSpecialViewersOpenFromTheirEntries() {
        BrowseTestSupport.login(1001);
        // the embedded viewer lays the panorama over the detail; back takes it away
        ProjectDetailActivity detail = open(501);
        android.view.ViewGroup decor = (android.view.ViewGroup) detail.getWindow().getDecorView();
        // The decor's child count before the tap is the baseline: the embedded viewer adds exactly
        // one layer, and back removes it without finishing the detail.
        int layers = decor.getChildCount();
        BrowseTestSupport.click(detail.findViewById(R.id.btn_fullscreen));
        assertEquals(layers + 1, decor.getChildCount());
        detail.onBackPressed();
        assertEquals(layers, decor.getChildCount());
        assertFalse(detail.isFinishing());

        // space management lists the user's Tujingxiu templates and opens the Tujingka
        SpaceManagementActivity space = Robolectric.buildActivity(SpaceManagementActivity.class).setup().get();
        BrowseTestSupport.click(space.findViewById(R.id.ll_tujingxiu));
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // The templates come up in a dialog; each poll searches the latest dialog's views for the
        // template title, and the first match is tapped next.
        waitFor("templates", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null) d.getWindow().getDecorView().findViewsWithText(found, "越秀公园春景秀", android.view.View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        BrowseTestSupport.click(found.get(0));
        TujingxiuViewerActivity show = Robolectric.buildActivity(TujingxiuViewerActivity.class,
                shadowOf(space).getNextStartedActivity()).setup().get();
        assertEquals("越秀公园春景秀", ((TextView) show.findViewById(R.id.tv_title)).getText().toString());
        BrowseTestSupport.click(space.findViewById(R.id.ll_tujingka));
        TujingkaActivity card = Robolectric.buildActivity(TujingkaActivity.class, shadowOf(space).getNextStartedActivity()).setup().get();
        // The card screen is checked only by its orders section being shown.
        assertEquals(android.view.View.VISIBLE, card.findViewById(R.id.ll_orders).getVisibility());

        // an image among the space resources opens the preview
        SpaceResourceActivity resources = Robolectric.buildActivity(SpaceResourceActivity.class, new Intent().putExtra("mine", true)).setup().get();
        android.support.v7.widget.RecyclerView grid = resources.findViewById(R.id.rv_content);
        // Three entries sit at the root of the user's space. Entry 2 is an image, and the stub's
        // file_path for it must be the path handed to the preview.
        waitFor("root", () -> grid.getAdapter().getItemCount() == 3);
        // measure(0, 0) passes UNSPECIFIED specs; the explicit 1080 by 5000 layout then attaches
        // rows, so position 2 has a view holder.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        BrowseTestSupport.click(grid.findViewHolderForAdapterPosition(2).itemView);
        Intent toPreview = shadowOf(resources).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        assertEquals(BackendStub.find("diskFiles", "id", 2).get("file_path").getAsString(), toPreview.getStringExtra("imagePath"));
        // The preview is built only to confirm that it sets up from that intent without throwing.
        Robolectric.buildActivity(ImagePreviewActivity.class, toPreview).setup();
    }
}
