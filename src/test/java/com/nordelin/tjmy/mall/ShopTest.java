/*
 * Exercises the shop-management screens under Robolectric: the menu reached from the main screen's
 * "mine" tab, the shop list and its keyword search, and a shop's goods pages by category with
 * sorting, shelving and deletion. It also covers adding goods from the whole-network catalogue,
 * the visitors log, shop sharing and the goods detail. Every test logs in as user 1001, and most
 * open a screen with shop uid 501 under the "uid" extra or follow the intent that a click started.
 * Outcomes are awaited with waitFor and checked on views, on dialogs through ShadowDialog, and in
 * the BackendStub table shopkeeperProducts.
 */
package com.nordelin.tjmy.mall;

import static com.nordelin.tjmy.TestSupport.confirm;
import static com.nordelin.tjmy.TestSupport.count;
import static com.nordelin.tjmy.TestSupport.intent;
import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.pause;
import static com.nordelin.tjmy.TestSupport.row;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.ui.activity.SM_AddGoodsActivity;
import com.nordelin.tjmy.ui.activity.SM_GoodsDetailActivity;
import com.nordelin.tjmy.ui.activity.SM_GoodsMgtActivity;
import com.nordelin.tjmy.ui.activity.SM_ShopDetailActivity;
import com.nordelin.tjmy.ui.activity.SM_MenuActivity;
import com.nordelin.tjmy.ui.activity.SM_ShopListActivity;
import com.nordelin.tjmy.ui.activity.SM_VisitorsLogActivity;
import com.nordelin.tjmy.ui.fragment.SM_GoodsMgtSubFragment;
import com.nordelin.tjmy.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shop management: the menu, my shops with search, a shop's goods by category with taking goods off
 * the shelf, and the visitors log, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * JUnit only accepts a rule field that is public; TestSupport.screens() supplies the rule that
     * wraps each test.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Test
    public void menuLeadsToShopsWhichFilterByKeyword() {
        login(1001);
        // Saves an empty UserLoginBean under the "Login" preferences before MainActivity opens, so
        // that a stored login object is present alongside login(1001).
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", new UserLoginBean());
        MainActivity main = open(MainActivity.class);
        // The shop-manager entry sits on the "mine" tab, so that tab is selected first.
        main.findViewById(R.id.tv_main_mine).performClick();
        pause();
        main.findViewById(R.id.tv_shop_manager).performClick();
        // Works tagged as an experience store are the user's shops: 林一's 501 (the seed).
        SM_MenuActivity menu = open(SM_MenuActivity.class, started(main, SM_MenuActivity.class));
        assertEquals("店铺管理", text(menu, R.id.tv_title));
        menu.findViewById(R.id.ll_shop_management).performClick();
        SM_ShopListActivity shops = open(SM_ShopListActivity.class, started(menu, SM_ShopListActivity.class));
        RecyclerView list = shops.findViewById(R.id.recyclerview);
        // One shop is expected for user 1001, shown under the name 越秀公园全景.
        waitFor("shops", () -> count(list) == 1);
        View shop = row(list, 0);
        assertEquals("越秀公园全景", text(shop, R.id.tv_project_name));
        // Each action's label is the first child of its layout, so the label is read from child 0.
        assertEquals("商品管理", ((TextView) ((ViewGroup) shop.findViewById(R.id.ll_goods_mgt)).getChildAt(0)).getText().toString());
        assertEquals("编辑", ((TextView) ((ViewGroup) shop.findViewById(R.id.ll_edit)).getChildAt(0)).getText().toString());
        assertEquals("分享", ((TextView) ((ViewGroup) shop.findViewById(R.id.ll_share)).getChildAt(0)).getText().toString());

        EditText search = shops.findViewById(R.id.et_search);
        search.setText("白云山");
        // Sending IME_ACTION_SEARCH runs the search as the keyboard's search key would; a keyword
        // with no match empties the list and shows the rl_empty view.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no match", () -> count(list) == 0);
        assertEquals(View.VISIBLE, shops.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void shopGoodsAreShownByCategoryAndTakenOffTheShelf() {
        login(1001);
        SM_GoodsMgtActivity goods = open(SM_GoodsMgtActivity.class, intent(SM_GoodsMgtActivity.class).putExtra("uid", 501L));
        // One page fragment is created per category only after the categories load; the first
        // fragment is the first category's page.
        waitFor("categories", () -> !goods.getSupportFragmentManager().getFragments().isEmpty());
        Fragment page = goods.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof SM_GoodsMgtSubFragment);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // Shop 501's first category holds two goods, 实木餐桌 first.
        waitFor("goods", () -> count(list) == 2);
        View first = row(list, 0);
        assertEquals("实木餐桌", text(first, R.id.tv_title));
        pause();
        // Clicking tv_exhibit on the first row changes shopkeeper product 1, and the test waits
        // for its canOnline flag to read true.
        first.findViewById(R.id.tv_exhibit).performClick();
        JsonObject product = BackendStub.find("shopkeeperProducts", "shopkeeperProductDbId", 1);
        waitFor("off the shelf", () -> product.get("canOnline").getAsBoolean());
        // The next click waits for the loading dialog of the previous request to close.
        waitFor("loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());

        // 利润 sorts the most profitable first (布艺沙发 2599 - 1800), 价格 then the cheapest first
        pause();
        // After sorting by profit, 布艺沙发 (2599 - 1800) must come first.
        page.getView().findViewById(R.id.tv_sort_by_profit).performClick();
        waitFor("by profit", () -> "布艺沙发".equals(text(row(list, 0), R.id.tv_title)));
        pause();
        // Sorting by price puts 实木餐桌 first and 布艺沙发 second.
        page.getView().findViewById(R.id.tv_sort_by_price).performClick();
        waitFor("by price", () -> "实木餐桌".equals(text(row(list, 0), R.id.tv_title)));
        assertEquals("布艺沙发", text(row(list, 1), R.id.tv_title));

        // 置顶, 上架/下架 and 删除 each have their share of the half-screen cell; 删除 takes the goods away
        for (int id : new int[]{R.id.tv_stick, R.id.tv_exhibit, R.id.tv_delete}) assertTrue(row(list, 1).findViewById(id).getWidth() > 0);
        pause();
        // Row 1 is 布艺沙发 after the price sort; once the delete is confirmed, only 实木餐桌 remains.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor("deleted", () -> count(list) == 1);
        waitFor("loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("实木餐桌", text(row(list, 0), R.id.tv_title));
    }

    @Test
    public void visitorsLogListsWhoVisited() {
        login(1001);
        SM_MenuActivity menu = open(SM_MenuActivity.class);
        menu.findViewById(R.id.ll_visitors_log).performClick();
        SM_VisitorsLogActivity log = open(SM_VisitorsLogActivity.class, started(menu, SM_VisitorsLogActivity.class));
        RecyclerView list = log.findViewById(R.id.recyclerview);
        // the visits to 林一's shop only, not those to 张三's
        waitFor("visitors", () -> count(list) == 2);
        // The first row is 访客小王, whose event reads 浏览了实木餐桌.
        assertEquals("访客小王", text(row(list, 0), R.id.tv_name));
        assertEquals("浏览了实木餐桌", text(row(list, 0), R.id.tv_event));
    }

    @Test
    public void shopPageSharesTheShop() {
        login(1001);
        SM_ShopDetailActivity shop = open(SM_ShopDetailActivity.class, intent(SM_ShopDetailActivity.class).putExtra("uid", 501L));
        pause();
        shop.findViewById(R.id.iv_share).performClick();
        // getLatestDialog can be null before any dialog has opened, so the wait checks for null
        // before asking whether it is showing.
        waitFor("share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addedGoodsShowInTheShopsTabs() {
        login(1001);
        SM_GoodsMgtActivity goods = open(SM_GoodsMgtActivity.class, intent(SM_GoodsMgtActivity.class).putExtra("uid", 501L));
        ViewPager tabs = goods.findViewById(R.id.vp_fragment);
        waitFor("categories", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 0);
        // The tab count is noted before adding, so the later check counts one more tab than this.
        int before = tabs.getAdapter().getCount();
        goods.findViewById(R.id.tv_add).performClick();
        SM_AddGoodsActivity add = open(SM_AddGoodsActivity.class, started(goods, SM_AddGoodsActivity.class));
        ViewPager all = add.findViewById(R.id.vp_fragment);
        // 推荐, 家居, 数码
        waitFor("whole network categories", () -> all.getAdapter() != null && all.getAdapter().getCount() == 3);
        // advance(10) lets the pager build the third page before instantiateItem is used to get
        // that page's fragment.
        all.setCurrentItem(2);
        TestSupport.advance(10);
        Fragment digital = (Fragment) all.getAdapter().instantiateItem(all, 2);
        RecyclerView list = digital.getView().findViewById(R.id.recyclerview);
        waitFor("goods", () -> count(list) == 1);
        assertEquals("全景相机", text(row(list, 0), R.id.tv_title));
        pause();
        row(list, 0).findViewById(R.id.tv_add).performClick();
        // The add screen signals success by setting RESULT_OK; its loading dialog must be closed
        // by then.
        waitFor("added", () -> shadowOf(add).getResultCode() == Activity.RESULT_OK);
        assertFalse("loading closed", ShadowDialog.getLatestDialog().isShowing());
        // The new shopkeeperProducts row for catalogue product 201 belongs to shop 501.
        assertEquals(501L, BackendStub.find("shopkeeperProducts", "productDbId", 201).get("worksUid").getAsLong());
        // The result is handed back by hand with a freshly built intent and no data; the goods
        // screen then reloads and shows one tab more than before.
        shadowOf(goods).receiveResult(intent(SM_AddGoodsActivity.class), Activity.RESULT_OK, null);
        waitFor("new category tab", () -> tabs.getAdapter().getCount() == before + 1);
    }

    @Test
    public void goodsDetailShowsTheShopsProduct() {
        login(1001);
        SM_GoodsMgtActivity goods = open(SM_GoodsMgtActivity.class, intent(SM_GoodsMgtActivity.class).putExtra("uid", 501L));
        waitFor("categories", () -> !goods.getSupportFragmentManager().getFragments().isEmpty());
        Fragment page = goods.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        waitFor("goods", () -> count(list) == 2);
        pause();
        // Tapping 实木餐桌 opens its detail, which shows the shop name 南山体验店 and the 下架 action.
        row(list, 0).performClick();
        SM_GoodsDetailActivity detail = open(SM_GoodsDetailActivity.class, started(goods, SM_GoodsDetailActivity.class));
        waitFor("detail", () -> "实木餐桌".equals(text(detail, R.id.tv_productdetail_title)));
        assertEquals("南山体验店", text(detail, R.id.tv_productdetail_shopname));
        assertEquals("下架", text(detail, R.id.tv_exhibit));
    }
}
