/*
 * Drives the music screens under Robolectric against BackendStub, which setUp starts and resets.
 * tearDown releases the shared AudioPlayer and logs out, so playback and sign-in do not carry into
 * the next test. Rows are found after forcing a RecyclerView layout, and most taps go through
 * BrowseTestSupport.click so the double-tap guard lets them through. Choices travel back as
 * activity results, which the tests relay by hand with receiveResult. Each outcome is checked both
 * on screen and in the stub's bgms and works tables.
 */
package com.nordelin.tjmy.browse;

import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.ui.activity.MusicLibraryActivity;
import com.nordelin.tjmy.ui.activity.MusicProjectsActivity;
import com.nordelin.tjmy.ui.activity.MusicSearchActivity;
import com.nordelin.tjmy.ui.activity.MusicTagDetailActivity;
import com.nordelin.tjmy.ui.activity.MyMusicMgtActivity;
import com.nordelin.tjmy.ui.activity.ProjectSettingActivity;
import com.nordelin.tjmy.ui.activity.SpaceManagementActivity;
import com.nordelin.tjmy.ui.fragment.MusicLibraryTopFragment;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.utils.mediaplay.ManagedMediaPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Music: the library's tags and recommended music, listening before choosing, music found by
 * search set as a work's music, a tag's music, and managing one's own music, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Before
    public void setUp() {
        // Fetched first so the application exists before the stub is started and reset.
        org.robolectric.RuntimeEnvironment.getApplication();
        BackendStub.start();
        BackendStub.reset();
    }

    @After
    public void tearDown() {
        // AudioPlayer is a single shared instance; releasing it keeps one test's track out of the
        // next test's URL and status checks.
        AudioPlayer.getInstance().release();
        BrowseTestSupport.logout();
    }

    /**
     * Lays the list out 1080 px wide and up to 4000 px tall before returning it. Until a layout
     * pass runs, the RecyclerView has no attached rows and findViewHolderForAdapterPosition
     * returns null.
     */
    private static RecyclerView list(Fragment fragment) {
        RecyclerView rv = fragment.getView().findViewById(R.id.recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /**
     * Returns the first MusicLibraryTopFragment in the activity's fragment manager; both the
     * library and a tag page host one, and a screen without it fails at once.
     */
    private static MusicLibraryTopFragment topFragment(android.support.v4.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicLibraryTopFragment) return (MusicLibraryTopFragment) f;
        }
        throw new AssertionError("no music list");
    }

    @Test
    public void libraryShowsTagsAndMusicAndAListenedMusicIsChosen() {
        MusicLibraryActivity library = Robolectric.buildActivity(MusicLibraryActivity.class).setup().get();
        ViewPager tags = library.findViewById(R.id.vp_bgms);
        // One tag page and seven recommended tracks are the counts of the reset seed. The second
        // wait also needs the fragment's view to exist before list can measure it.
        waitFor("tags", () -> tags.getAdapter().getCount() == 1);
        MusicLibraryTopFragment top = topFragment(library);
        waitFor("recommended music", () -> top.getView() != null && list(top).getAdapter().getItemCount() == 7);

        // a first tap listens, the use button then appears and chooses the music
        RecyclerView rv = list(top);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        BrowseTestSupport.click(row.findViewById(R.id.rl_body));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudioPlayer.getInstance().getUrl().startsWith(BackendStub.baseUrl() + "media?key=bgm/"));
        // Row 0 is fetched again after a fresh layout instead of reusing row, so the check sees
        // the view as it stands after the tap.
        View use = list(top).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use);
        assertEquals(View.VISIBLE, use.getVisibility());
        BrowseTestSupport.click(use);
        // The result is checked against the stub row it names: musicUid selects the bgms entry,
        // whose song name and resource URL must come back as musicName and url.
        assertEquals(MusicLibraryActivity.MUSIC_EDIT_RESULT_CODE, shadowOf(library).getResultCode());
        Intent result = shadowOf(library).getResultIntent();
        long uid = result.getLongExtra("musicUid", -1);
        JsonObject bgm = BackendStub.find("bgms", "uid", uid);
        assertEquals(bgm.get("bgmSongName").getAsString(), result.getStringExtra("musicName"));
        assertEquals(bgm.get("bgmResourceUrl").getAsString(), result.getStringExtra("url"));
        assertTrue(library.isFinishing());
    }

    @Test
    public void musicFoundBySearchBecomesTheWorksMusic() {
        BrowseTestSupport.login(1001);
        ProjectSettingActivity setting = Robolectric.buildActivity(ProjectSettingActivity.class,
                new Intent().putExtra("modelUid", 501L)).setup().get();
        // the music row opens the library once the work's edit info has come
        waitFor("music row", () -> {
            BrowseTestSupport.click(setting.findViewById(R.id.ll_music_edit));
            return shadowOf(setting).peekNextStartedActivity() != null;
        });
        Intent toLibrary = shadowOf(setting).getNextStartedActivity();
        MusicLibraryActivity library = Robolectric.buildActivity(MusicLibraryActivity.class, toLibrary).setup().get();
        BrowseTestSupport.click(library.findViewById(R.id.iv_search));
        Intent toSearch = shadowOf(library).getNextStartedActivity();
        assertEquals(MusicSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        MusicSearchActivity search = Robolectric.buildActivity(MusicSearchActivity.class, toSearch).setup().get();
        RecyclerView rv = search.findViewById(R.id.recyclerview);
        // Waiting for more than two rows first makes sure the full list has loaded, so the later
        // count of exactly two can only come from the search filter.
        waitFor("the whole library", () -> rv.getAdapter().getItemCount() > 2);
        EditText et = search.findViewById(R.id.et_search);
        et.setText("林");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 竹林听风 and 林间鸟鸣: the user's own 林一的录音 is not in the library
        waitFor("search result", () -> rv.getAdapter().getItemCount() == 2);
        layout(rv);
        // Row 1 is laid out again between the taps, so the use button is read from the row as it
        // stands after the listen tap.
        BrowseTestSupport.click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_body));
        layout(rv);
        BrowseTestSupport.click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_use));
        assertEquals(MusicLibraryActivity.MUSIC_EDIT_RESULT_CODE, shadowOf(search).getResultCode());

        // the library hands the choice on to the work's settings, which save it
        shadowOf(library).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(library.isFinishing());
        shadowOf(setting).receiveResult(toLibrary, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        long uid = shadowOf(library).getResultIntent().getLongExtra("musicUid", -1);
        String name = BackendStub.find("bgms", "uid", uid).get("bgmSongName").getAsString();
        assertTrue(name.contains("林"));
        assertEquals(name, ((android.widget.TextView) setting.findViewById(R.id.tv_music)).getText().toString());
        BrowseTestSupport.click(setting.findViewById(R.id.tv_save));
        waitFor("saved", setting::isFinishing);
        // Saving writes the chosen uid and name onto work 501 in the stub, which these two checks
        // read back.
        assertEquals(uid, BackendStub.find("works", "uid", 501).get("bgmUid").getAsLong());
        assertEquals(name, BackendStub.find("works", "uid", 501).get("bgmName").getAsString());
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }

    @Test
    public void aTagPageListsItsMusicAndHandsTheChoiceBack() {
        MusicTagDetailActivity tag = Robolectric.buildActivity(MusicTagDetailActivity.class,
                new Intent().putExtra("tag", "古风")).setup().get();
        MusicLibraryTopFragment tagList = topFragment(tag);
        // The tag extra selects the tag; two seeded tracks carry it, and row 1 holds the one with
        // uid 5.
        waitFor("music of 古风", () -> tagList.getView() != null && list(tagList).getAdapter().getItemCount() == 2);
        BrowseTestSupport.click(list(tagList).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_body));
        BrowseTestSupport.click(list(tagList).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_use));
        assertEquals(MusicLibraryActivity.MUSIC_EDIT_RESULT_CODE, shadowOf(tag).getResultCode());
        assertEquals(5, shadowOf(tag).getResultIntent().getLongExtra("musicUid", -1));
    }

    @Test
    public void myMusicIsListedRenamedAndDeletedAndOthersMusicIsRefused() {
        BrowseTestSupport.login(1001);
        SpaceManagementActivity space = Robolectric.buildActivity(SpaceManagementActivity.class).setup().get();
        space.findViewById(R.id.ll_my_music_mgt).performClick();
        MyMusicMgtActivity mgt = Robolectric.buildActivity(MyMusicMgtActivity.class, shadowOf(space).getNextStartedActivity()).setup().get();
        RecyclerView rv = mgt.findViewById(R.id.recyclerview);
        waitFor("my music", () -> rv.getAdapter().getItemCount() == 1);

        // The presenter is called directly with list position 0 and track uid 101, the signed-in
        // user's own recording; the rename is checked in the stub row, not on screen.
        mgt.presenter.updateMusicInfo(0, 101, "海边录音", null);
        waitFor("renamed", () -> "海边录音".equals(BackendStub.find("bgms", "uid", 101).get("bgmSongName").getAsString()));

        mgt.presenter.deleteMyMusic(0, 101);
        waitFor("deleted", () -> rv.getAdapter().getItemCount() == 0);
        // Deleting only flags the stub row: uid 101 is still found with deleted set, while the
        // list drops it.
        assertTrue(BackendStub.find("bgms", "uid", 101).get("deleted").getAsBoolean());

        // the library's music belongs to nobody: renaming it is refused and it keeps its name
        mgt.presenter.updateMusicInfo(0, 1, "改名", null);
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting for the refusal's toast makes sure the answer has arrived before the name and
        // the player status are checked.
        waitFor("refusal", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("清晨散步", BackendStub.find("bgms", "uid", 1).get("bgmSongName").getAsString());
        assertFalse(AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED);
    }

    @Test
    public void importedMusicIsListedUnderItsFilesNameAndPlaysItsFile() throws Exception {
        BrowseTestSupport.login(1001);
        MyMusicMgtActivity mgt = TestSupport.open(MyMusicMgtActivity.class);
        RecyclerView rv = mgt.findViewById(R.id.recyclerview);
        waitFor("my music", () -> rv.getAdapter().getItemCount() == 1);
        java.io.File song = new java.io.File(mgt.getCacheDir(), "晨曲.mp3");
        // A few bytes are enough, since the test only compares them with what the stub serves
        // back.
        byte[] bytes = "ID3 晨曲".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.nio.file.Files.write(song.toPath(), bytes);
        TestSupport.resetClickGuard();
        mgt.findViewById(R.id.tv_add_music_form_local).performClick();
        Intent toPicker = TestSupport.started(mgt, com.nordelin.tjmy.ui.activity.LocalMusicPickerActivity.class);
        // The picker is never run. Its OK result carrying the file's path is handed straight to
        // the management screen, which is expected to add the file as a second row.
        shadowOf(mgt).receiveResult(toPicker, android.app.Activity.RESULT_OK, new Intent().putExtra("path", song.getPath()));
        waitFor("imported", () -> rv.getAdapter().getItemCount() == 2);

        View row = TestSupport.row(rv, 0);
        assertEquals("晨曲", TestSupport.text(row, R.id.tv_name));
        row.findViewById(R.id.rl_body).performClick();
        // the player is given the stand-in's address of the uploaded file
        try (java.io.InputStream in = new java.net.URL(AudioPlayer.getInstance().getUrl()).openStream()) {
            assertTrue(java.util.Arrays.equals(bytes, in.readAllBytes()));
        }
    }

    @Test
    public void theWorksUsingMyMusicOpenFromItsRow() {
        // Work 502 is pointed at track 101 before the screen loads, so the row's count of works
        // reads one.
        BackendStub.find("works", "uid", 502).addProperty("bgmUid", 101);
        BrowseTestSupport.login(1001);
        MyMusicMgtActivity mgt = TestSupport.open(MyMusicMgtActivity.class);
        RecyclerView rv = mgt.findViewById(R.id.recyclerview);
        waitFor("my music", () -> rv.getAdapter().getItemCount() == 1);
        View row = TestSupport.row(rv, 0);
        assertEquals("1 个作品使用", TestSupport.text(row, R.id.tv_projects));
        TestSupport.resetClickGuard();
        row.findViewById(R.id.tv_projects).performClick();

        // The intent queued by the tap opens the works list, which should hold just the one work
        // using the track.
        MusicProjectsActivity works = TestSupport.open(MusicProjectsActivity.class, TestSupport.started(mgt, MusicProjectsActivity.class));
        RecyclerView list = works.findViewById(R.id.recyclerview);
        waitFor("works", () -> TestSupport.count(list) == 1);
        assertEquals("北京路步行街", TestSupport.text(TestSupport.row(list, 0), R.id.tv_title));
    }
}
