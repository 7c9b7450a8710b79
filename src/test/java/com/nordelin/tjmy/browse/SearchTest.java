/*
 * Drives the browse screens under Robolectric against BackendStub. Each test builds an activity,
 * performs the search, click or returned result a user would, then polls with waitFor until the
 * fetched lists reach the expected counts. setUp empties the search history and sticky EventBus
 * events before each test, and tearDown clears the events again and logs out, so no test sees
 * words, filters or a session left by another. The helpers pick a fragment by type and order,
 * count a fragment's recycler rows and submit a word the way the keyboard's search key does.
 */
package com.nordelin.tjmy.browse;

import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.event.ProjectSearchEvent;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.ui.activity.LookAround2Activity;
import com.nordelin.tjmy.ui.activity.ProjectSearchActivity;
import com.nordelin.tjmy.ui.activity.ProjectSearchResultActivity;
import com.nordelin.tjmy.ui.activity.SearchSuggestActivity;
import com.nordelin.tjmy.ui.activity.TagDetailActivity;
import com.nordelin.tjmy.ui.activity.TypeDetailActivity;
import com.nordelin.tjmy.ui.fragment.LookAroundFragment;
import com.nordelin.tjmy.ui.fragment.ProjectSearchResultAllFragment;
import com.nordelin.tjmy.ui.fragment.ProjectSearchResultUserFragment;
import com.nordelin.tjmy.ui.fragment.TagDetailCompFragment;
import com.nordelin.tjmy.ui.fragment.TypeDetailFragment;
import com.nordelin.tjmy.utils.SearchHistoryUtils;
import com.nordelin.tjmy.view.FlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedList;

/**
 * Browse: search with history and suggestions, the all and users results, a tag's page and
 * looking around a category with its tag filter, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * JUnit applies this rule around each test method of the class.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Before
    public void setUp() {
        // The returned application is not kept; the call is only made before the stub is started.
        org.robolectric.RuntimeEnvironment.getApplication();
        BackendStub.start();
        // Reset follows start on every test, so each test begins from the stub's reset data and
        // the counts asserted below, such as three works tagged 风景, do not depend on test order.
        BackendStub.reset();
        // Must start empty: the first two tests assert exactly 1 and then 10 chips in fl_history.
        SearchHistoryUtils.getInstance().clear();
        // Sticky events stay on the default bus between tests, and the tag and filter tests read
        // the latest ProjectSearchEvent, so stale ones are dropped first.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // Cleared again after each test and the session ended, so a login or filter made by one
        // test cannot reach the next.
        EventBus.getDefault().removeAllStickyEvents();
        BrowseTestSupport.logout();
    }

    private static int itemCount(Fragment fragment) {
        // Throws NullPointerException while the fragment has no view yet, which is why several
        // waits below check getView() before calling this.
        RecyclerView rv = fragment.getView().findViewById(R.id.recyclerview);
        return rv.getAdapter().getItemCount();
    }

    /**
     * Returns the zero-based index-th fragment of the given type, in the support fragment
     * manager's list order and counting only matches; with fragments [A, Tag, B, Tag] and index 1
     * it skips the first Tag and returns the second.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int index) {
        int seen = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // seen is incremented only on a match, and the post-increment compares the old value,
            // so the first match is index 0.
            if (type.isInstance(f) && seen++ == index) return type.cast(f);
        }
        // Failing as an assertion reports a missing page as a test failure at this point instead
        // of a null dereference later.
        throw new AssertionError("no " + type.getSimpleName() + " #" + index);
    }

    private static void search(EditText et, String word) {
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the tasks queued on the main looper, so work posted by the search action, such as
        // starting the next activity, has happened when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchShowsHotWordsKeepsHistoryAndListsMatchingWorksAndUsers() {
        ProjectSearchActivity search = Robolectric.buildActivity(ProjectSearchActivity.class,
                new Intent().putExtra("remoteLngLat", "113.27,23.13")).setup().get();
        GridLayout hot = search.findViewById(R.id.gl_hottest_search);
        // Hot words arrive asynchronously; the grid must reach exactly eight cells before the
        // first one is read.
        waitFor("hot words", () -> hot.getChildCount() == 8);
        assertEquals("公园", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_word)).getText().toString());

        search(search.findViewById(R.id.et_search), "风景");
        // One search does three things checked here: it starts the result screen with the word as
        // searchWord, puts the word first in history and adds one chip.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ProjectSearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("风景", next.getStringExtra("searchWord"));
        assertEquals("风景", SearchHistoryUtils.getInstance().get().getFirst());
        assertEquals(1, ((FlowLayout) search.findViewById(R.id.fl_history)).getChildCount());

        // Built from the very intent the search screen started, so it gets the same extras.
        ProjectSearchResultActivity result = Robolectric.buildActivity(ProjectSearchResultActivity.class, next).setup().get();
        ProjectSearchResultAllFragment all = fragment(result, ProjectSearchResultAllFragment.class, 0);
        waitFor("works tagged 风景", () -> itemCount(all) == 3);

        // a new word from the result screen reaches both tabs: the user 王二 and his four online works
        search(result.findViewById(R.id.et_search), "王二");
        // The user tab is fetched only after the second search, while the all fragment from before
        // is reused, so its count moves from 3 to 4 for the new word.
        ProjectSearchResultUserFragment users = fragment(result, ProjectSearchResultUserFragment.class, 0);
        waitFor("user 王二", () -> itemCount(users) == 1);
        waitFor("online works of 王二", () -> itemCount(all) == 4);
    }

    @Test
    public void historyKeepsTheTenNewestWordsOnceEachAndOfflineSearchesNothing() {
        ProjectSearchActivity search = Robolectric.buildActivity(ProjectSearchActivity.class).setup().get();
        EditText et = search.findViewById(R.id.et_search);
        // Eleven distinct words and then 词5 again. History becomes 词11 down to 词2 with 词1 dropped,
        // and the repeated 词5 is neither added twice nor moved to the front, since the first stays
        // 词11 and the last 词2.
        for (int i = 1; i <= 11; i++) search(et, "词" + i);
        search(et, "词5");
        LinkedList<String> saved = SearchHistoryUtils.getInstance().get();
        assertEquals(10, saved.size());
        assertEquals("词11", saved.getFirst());
        assertEquals("词2", saved.getLast());
        assertEquals(10, ((FlowLayout) search.findViewById(R.id.fl_history)).getChildCount());

        // whitespace is no word: nothing opens and nothing is saved
        ShadowActivity shadow = shadowOf(search);
        while (shadow.getNextStartedActivity() != null) ;
        // The empty while loop just above drains every intent already started, so the check below
        // sees only what this blank search starts.
        search(et, "   ");
        assertEquals(null, shadow.getNextStartedActivity());
        // The blank word also leaves the saved size at 10.
        assertEquals(10, SearchHistoryUtils.getInstance().get().size());

        // a new screen shows the saved history
        ProjectSearchActivity again = Robolectric.buildActivity(ProjectSearchActivity.class).setup().get();
        // The new screen reads the same singleton history, so it renders ten chips without any
        // search of its own.
        assertEquals(10, ((FlowLayout) again.findViewById(R.id.fl_history)).getChildCount());
    }

    @Test
    public void suggestionsFollowTheTypedTextAndTheChosenOneGoesBack() {
        SearchSuggestActivity suggest = Robolectric.buildActivity(SearchSuggestActivity.class).setup().get();
        EditText et = suggest.findViewById(R.id.et_search);
        ListView list = suggest.findViewById(R.id.lv_suggestions);
        et.setText("公");
        // Suggestions load asynchronously for each text change, so the test waits for the list to
        // fill.
        waitFor("suggestions of 公", () -> list.getAdapter().getCount() > 0);
        assertEquals("公园", list.getAdapter().getItem(0));
        et.setText("");
        // Checked without waiting: clearing the text empties the list at once.
        assertEquals(0, list.getAdapter().getCount());

        et.setText("早茶");
        waitFor("suggestions of 早茶", () -> list.getAdapter().getCount() > 0);
        // Clicking row 0 returns that row's text as keyword with RESULT_CODE_KEYWORD and finishes
        // the screen, as the three asserts below check.
        list.performItemClick(null, 0, 0);
        assertEquals(SearchSuggestActivity.RESULT_CODE_KEYWORD, shadowOf(suggest).getResultCode());
        assertEquals(list.getAdapter().getItem(0), shadowOf(suggest).getResultIntent().getStringExtra("keyword"));
        assertTrue(suggest.isFinishing());
    }

    @Test
    public void tagPageListsNewestWorksOfTheTagAndAKeywordNarrowsThem() {
        TagDetailActivity tag = Robolectric.buildActivity(TagDetailActivity.class,
                new Intent().putExtra("tag", "风景")).setup().get();
        assertEquals("风景", ((TextView) tag.findViewById(R.id.tv_title)).getText().toString());
        // Index 1 takes the second TagDetailCompFragment, the one the wait below counts as the
        // newest works.
        TagDetailCompFragment newest = fragment(tag, TagDetailCompFragment.class, 1);
        // getView() is tested first because the page may not be created yet and itemCount would
        // throw.
        waitFor("newest works of 风景", () -> newest.getView() != null && itemCount(newest) == 3);
        // a keyword picked on the suggestion screen narrows the lists
        BrowseTestSupport.click(tag.findViewById(R.id.tv_search));
        Intent suggest = shadowOf(tag).getNextStartedActivity();
        assertEquals(SearchSuggestActivity.class.getName(), suggest.getComponent().getClassName());
        // Feeds back by hand the result the suggestion screen would return, here the keyword 白云山.
        shadowOf(tag).receiveResult(suggest, SearchSuggestActivity.RESULT_CODE_KEYWORD, new Intent().putExtra("keyword", "白云山"));
        waitFor("works of 白云山", () -> itemCount(newest) == 1);
        ProjectSearchEvent event = EventBus.getDefault().getStickyEvent(ProjectSearchEvent.class);
        assertEquals("白云山", event.getKeyword());
        // The sticky event carries both the chosen keyword and the page's tag, so the narrowed
        // list of one work is both 风景 and 白云山.
        assertEquals("风景", event.getTag());
    }

    @Test
    public void typePageListsTheGoodsOfTheOlderBackend() {
        TypeDetailActivity type = Robolectric.buildActivity(TypeDetailActivity.class).setup().get();
        // Index 0 takes the first TypeDetailFragment; its view is awaited before rows are counted.
        TypeDetailFragment goods = fragment(type, TypeDetailFragment.class, 0);
        waitFor("goods", () -> goods.getView() != null && itemCount(goods) == 3);
    }

    @Test
    public void lookAroundACategoryFiltersByTheChosenTags() throws Exception {
        // Gson fills id, name and the category flag from the JSON; id 1 is the category whose
        // three works and four tags are counted below.
        CategoryEntity category = new Gson().fromJson("{\"id\":1,\"name\":\"风景\",\"category\":true}", CategoryEntity.class);
        LookAround2Activity look = Robolectric.buildActivity(LookAround2Activity.class,
                new Intent().putExtra("category", category)).setup().get();
        LookAroundFragment newest = fragment(look, LookAroundFragment.class, 1);
        // category 1 holds 越秀公园全景, 沙面欧式建筑群 and 白云山山顶
        waitFor("works of category 1", () -> newest.getView() != null && itemCount(newest) == 3);
        TextView filter = look.findViewById(R.id.tv_filter);
        // The test waits for the filter label to become visible before clicking it.
        waitFor("category tags", () -> filter.getVisibility() == android.view.View.VISIBLE);

        BrowseTestSupport.click(filter);
        shadowOf(Looper.getMainLooper()).idle();
        // mTagsSelector is private, so reflection reads the popup that the click created; renaming
        // that field breaks this test.
        java.lang.reflect.Field f = LookAround2Activity.class.getDeclaredField("mTagsSelector");
        f.setAccessible(true);
        android.widget.PopupWindow popup = (android.widget.PopupWindow) f.get(look);
        assertNotNull(popup);
        RecyclerView tags = popup.getContentView().findViewById(R.id.recyclerview);
        assertEquals(4, tags.getAdapter().getItemCount());
        // check 登山 (the fourth tag of category 1) and confirm
        tags.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        // With the measure call above, 1080 wide and at most 1920 high, this gives the list
        // bounds; a RecyclerView binds holders during layout, so
        // findViewHolderForAdapterPosition(3) would otherwise find nothing.
        tags.layout(0, 0, 1080, tags.getMeasuredHeight());
        RecyclerView.ViewHolder holder = tags.findViewHolderForAdapterPosition(3);
        assertEquals("登山", ((TextView) holder.itemView.findViewById(R.id.tv_tag)).getText().toString());
        BrowseTestSupport.click(holder.itemView.findViewById(R.id.tv_tag));
        BrowseTestSupport.click(popup.getContentView().findViewById(R.id.tv_confirm));
        // Confirming narrows the list from 3 works to 1, sets the sticky event's tag to 登山 and
        // leaves the filter label unselected.
        waitFor("works tagged 登山", () -> itemCount(newest) == 1);
        assertEquals("登山", EventBus.getDefault().getStickyEvent(ProjectSearchEvent.class).getTag());
        assertFalse(filter.isSelected());
    }
}
