package com.nordelin.tjmy.mall;

import static com.nordelin.tjmy.mall.MallSupport.count;
import static com.nordelin.tjmy.mall.MallSupport.intent;
import static com.nordelin.tjmy.mall.MallSupport.login;
import static com.nordelin.tjmy.mall.MallSupport.open;
import static com.nordelin.tjmy.mall.MallSupport.pause;
import static com.nordelin.tjmy.mall.MallSupport.row;
import static com.nordelin.tjmy.mall.MallSupport.started;
import static com.nordelin.tjmy.mall.MallSupport.text;
import static com.nordelin.tjmy.mall.MallSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.ui.activity.SM_GoodsMgtActivity;
import com.nordelin.tjmy.ui.activity.SM_MenuActivity;
import com.nordelin.tjmy.ui.activity.SM_ShopListActivity;
import com.nordelin.tjmy.ui.activity.SM_VisitorsLogActivity;
import com.nordelin.tjmy.ui.fragment.SM_GoodsMgtSubFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 12: shop management: the menu, my shops with search, a shop's goods by category with taking goods off
 * the shelf, and the visitors log, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void menuLeadsToShopsWhichFilterByKeyword() {
        login(1001);
        // Works tagged as an experience store are the user's shops.
        BackendStub.find("works", "uid", 501).getAsJsonArray("tags").add("体验店");
        SM_MenuActivity menu = open(SM_MenuActivity.class);
        assertEquals("店铺管理", text(menu, R.id.tv_title));
        menu.findViewById(R.id.ll_shop_management).performClick();
        SM_ShopListActivity shops = open(SM_ShopListActivity.class, started(menu, SM_ShopListActivity.class));
        RecyclerView list = shops.findViewById(R.id.recyclerview);
        waitFor("shops", () -> count(list) == 1);
        assertEquals("越秀公园全景", text(row(list, 0), R.id.tv_project_name));

        EditText search = shops.findViewById(R.id.et_search);
        search.setText("白云山");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no match", () -> count(list) == 0);
        assertEquals(View.VISIBLE, shops.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void shopGoodsAreShownByCategoryAndTakenOffTheShelf() {
        login(1001);
        SM_GoodsMgtActivity goods = open(SM_GoodsMgtActivity.class, intent(SM_GoodsMgtActivity.class).putExtra("uid", 9001L));
        waitFor("categories", () -> !goods.getSupportFragmentManager().getFragments().isEmpty());
        Fragment page = goods.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof SM_GoodsMgtSubFragment);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        waitFor("goods", () -> count(list) == 1);
        View first = row(list, 0);
        assertEquals("实木餐桌", text(first, R.id.tv_title));
        pause();
        first.findViewById(R.id.tv_exhibit).performClick();
        JsonObject product = BackendStub.find("shopkeeperProducts", "shopkeeperProductDbId", 1);
        waitFor("off the shelf", () -> product.get("canOnline").getAsBoolean());
    }

    @Test
    public void visitorsLogListsWhoVisited() {
        login(1001);
        SM_MenuActivity menu = open(SM_MenuActivity.class);
        menu.findViewById(R.id.ll_visitors_log).performClick();
        SM_VisitorsLogActivity log = open(SM_VisitorsLogActivity.class, started(menu, SM_VisitorsLogActivity.class));
        RecyclerView list = log.findViewById(R.id.recyclerview);
        waitFor("visitors", () -> count(list) == 2);
        assertEquals("访客小王", text(row(list, 0), R.id.tv_name));
        assertEquals("浏览了实木餐桌", text(row(list, 0), R.id.tv_event));
    }
}
