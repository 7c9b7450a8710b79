/*
 * Drives the ad screens under Robolectric against BackendStub and checks both the text on screen
 * and the rows the stub keeps in its tables. Every test logs in user 1001 and opens activities
 * through TestSupport.open. Moving between screens is replayed by hand: started() takes the intent
 * a screen launched, open() starts the target with that intent, and results go back only through
 * shadowOf(...).receiveResult. Balances are changed by writing onto the JsonObject that login
 * returns, and the next request sees the new value. The two static list helpers give RecyclerViews
 * real row views so that rows can be clicked.
 */
package com.nordelin.tjmy.money;

import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.money.MoneySupport.click;
import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.pause;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.toast;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.ui.activity.AdCategoryEditActivity;
import com.nordelin.tjmy.ui.activity.AdCategoryMgtActivity;
import com.nordelin.tjmy.ui.activity.AdClickPriceActivity;
import com.nordelin.tjmy.ui.activity.AdMarketActivity;
import com.nordelin.tjmy.ui.activity.AdOrderPlaceMarketDetailActivity;
import com.nordelin.tjmy.ui.activity.AdOrderPlaceSuccessActivity;
import com.nordelin.tjmy.ui.activity.AdPromotionTaskDetailActivity;
import com.nordelin.tjmy.ui.activity.AdTaskHallActivity;
import com.nordelin.tjmy.ui.activity.AdPurchaseHistoryActivity;
import com.nordelin.tjmy.ui.activity.AdWalletActivity;
import com.nordelin.tjmy.ui.activity.ExchangeAdCouponActivity;
import com.nordelin.tjmy.ui.activity.MyMerchandiseMgtActivity;
import com.nordelin.tjmy.ui.activity.WxAddWorksActivity;
import com.nordelin.tjmy.ui.activity.WxMerchantMgtActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad wallet and its coupons, ad categories, click prices, task hall and task detail, and placing an
 * ad order paid from the ad balance, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    /**
     * A RecyclerView creates its row views only during layout, so until this exact 1080×1920
     * measure and layout pass runs, getChildAt(i) returns null. The method returns the same list
     * so callers can chain it, as in laidOut(list).getChildAt(1).
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void adCouponRaisesTheAdBalanceOnce() {
        login(1001);
        AdWalletActivity wallet = open(AdWalletActivity.class);
        // The balance loads asynchronously, so the check is retried until the view shows 0.00.
        // This fixes the starting point for the 100.00 asserted at the end.
        waitFor("balance", () -> "0.00".equals(text(wallet, R.id.tv_balance)));
        pause();
        click(wallet, R.id.ll_ad_coupon_exchange);
        // The intent is kept because receiveResult below must be handed this same request.
        Intent toExchange = started(wallet, ExchangeAdCouponActivity.class);
        ExchangeAdCouponActivity exchange = open(ExchangeAdCouponActivity.class, toExchange);
        ((EditText) exchange.findViewById(R.id.et_coupon_num)).setText("ADUSED");
        click(exchange, R.id.tv_exchange);
        // A code the stub marks as used is refused with a toast, and the exchange screen stays
        // open for another attempt.
        toasted("兑换码已被使用");
        assertFalse(exchange.isFinishing());
        ((EditText) exchange.findViewById(R.id.et_coupon_num)).setText("AD100");
        click(exchange, R.id.tv_exchange);
        // With a valid code the screen finishes, and finishing is the only sign of success the
        // test waits for.
        waitFor("exchanged", exchange::isFinishing);
        // The child's result code is passed back by hand with no data intent. The wallet then
        // reloads: 0.00 plus the 100 from this code gives 100.00.
        shadowOf(wallet).receiveResult(toExchange, shadowOf(exchange).getResultCode(), null);
        waitFor("new balance", () -> "100.00".equals(text(wallet, R.id.tv_balance)));
    }

    @Test
    public void expenseRecordSumsTodaysAndYesterdaysClicks() {
        login(1001);
        AdWalletActivity wallet = open(AdWalletActivity.class);
        click(wallet, R.id.ll_expense_record);
        AdPurchaseHistoryActivity history = open(AdPurchaseHistoryActivity.class, started(wallet, AdPurchaseHistoryActivity.class));
        // Only the prefix is matched, so any text after the two daily sums does not affect the
        // test. The 0.50 and 1.30 come from click records the stub already holds.
        waitFor("summary", () -> text(history, R.id.tv_summary).startsWith("今日0.50元  昨日1.30元"));
    }

    @Test
    public void categoryIsCreatedAndSwitchedOffLine() {
        login(1001);
        AdCategoryMgtActivity mgt = open(AdCategoryMgtActivity.class);
        RecyclerView list = mgt.findViewById(R.id.recyclerview);
        // The stub starts this user with one category, which is why two are expected after the one
        // created below.
        waitFor("categories", () -> list.getAdapter().getItemCount() == 1);

        AdCategoryEditActivity edit = open(AdCategoryEditActivity.class);
        // Confirm stays disabled with an empty name. The next assertion shows that typing enables
        // it at once, without any wait.
        assertFalse(edit.findViewById(R.id.tv_confirm).isEnabled());
        ((EditText) edit.findViewById(R.id.et_name)).setText("写字楼大堂");
        assertTrue(edit.findViewById(R.id.tv_confirm).isEnabled());
        pause();
        click(edit, R.id.tv_confirm);
        waitFor("created", edit::isFinishing);
        // The edit screen finishes with its own result code. The new stub row is then looked up by
        // name and must hold a tags array of 9 entries.
        assertEquals(AdCategoryEditActivity.AD_CATEGORY_EDIT_RESULT_CODE, shadowOf(edit).getResultCode());
        JsonObject created = BackendStub.find("adCategories", "name", "写字楼大堂");
        assertNotNull(created);
        assertEquals(9, created.getAsJsonArray("tags").size());

        // A fresh management screen is opened rather than feeding a result back, so the list comes
        // from a new load.
        AdCategoryMgtActivity again = open(AdCategoryMgtActivity.class);
        RecyclerView list2 = again.findViewById(R.id.recyclerview);
        waitFor("two categories", () -> list2.getAdapter().getItemCount() == 2);
        laidOut(list2);
        pause();
        // The test expects the first row to be the category with id 1. Clicking its on/off control
        // sets effective to false in the stub, and the row's label then changes to the text that
        // offers to bring it back.
        list2.getChildAt(0).findViewById(R.id.ll_on_off_line).performClick();
        waitFor("off line", () -> !BackendStub.find("adCategories", "id", 1).get("effective").getAsBoolean());
        waitFor("row", () -> "上线".equals(((android.widget.TextView) list2.getChildAt(0).findViewById(R.id.tv_on_off_line)).getText().toString()));
    }

    @Test
    public void clickPriceIsLoadedAndSaved() {
        login(1001);
        AdClickPriceActivity price = open(AdClickPriceActivity.class, new Intent().putExtra("modelUid", 5001L));
        // The works uid 5001 comes in through the intent, and the field loads as 0.0 before any
        // price is saved.
        waitFor("price", () -> "0.0".equals(text(price, R.id.et_price)));
        ((EditText) price.findViewById(R.id.et_price)).setText("abc");
        pause();
        click(price, R.id.tv_confirm);
        // Non-numeric input is refused on the screen itself, so the toast can be read straight
        // away without waiting.
        assertEquals("无效的价格，请检查后重试", toast());
        ((EditText) price.findViewById(R.id.et_price)).setText("0.8");
        pause();
        click(price, R.id.tv_confirm);
        waitFor("saved", price::isFinishing);
        // The saved 0.8 is read from the clickPrices row keyed by worksUid 5001 and compared
        // within 0.001 because it is a double.
        assertEquals(0.8, BackendStub.find("clickPrices", "worksUid", 5001).get("clickPrice").getAsDouble(), 0.001);
    }

    @Test
    public void taskHallTaskIsReceivedAndItsDetailShowsTheCode() {
        login(1001);
        AdTaskHallActivity hall = open(AdTaskHallActivity.class);
        // The hall's list is found by visibility rather than by id. The lambda allows a null
        // result while no list is shown yet.
        waitFor("tasks", () -> {
            RecyclerView l = firstShownList(hall.getWindow().getDecorView());
            return l != null && l.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = laidOut(firstShownList(hall.getWindow().getDecorView()));
        pause();
        // Clicking the row's action button records a receipt in adTaskRecvs and opens the detail
        // screen. The two waits check each effect separately.
        list.getChildAt(0).findViewById(R.id.tv_action).performClick();
        waitFor("received", () -> BackendStub.table("adTaskRecvs").size() == 1);
        waitFor("detail opened", () -> shadowOf(hall).peekNextStartedActivity() != null);
        Intent toDetail = started(hall, AdPromotionTaskDetailActivity.class);
        AdPromotionTaskDetailActivity detail = open(AdPromotionTaskDetailActivity.class, toDetail);
        // Each detail field is formatted with its unit: 0.50元 per click, 80次 left in the budget
        // and 2.50km of range.
        waitFor("detail", () -> "万达周末扫码".equals(text(detail, R.id.tv_title)));
        assertEquals("0.50元", text(detail, R.id.tv_click_price));
        assertEquals("80次", text(detail, R.id.tv_budget_surplus_num));
        assertEquals("2.50km", text(detail, R.id.tv_range));
        // The QR image appears asynchronously, so the test waits until the ImageView holds a
        // drawable.
        waitFor("code", () -> ((android.widget.ImageView) detail.findViewById(R.id.iv_qr_code)).getDrawable() != null);
    }

    /**
     * Searches depth-first from v and returns the first RecyclerView for which isShown() is true,
     * so a hidden list found earlier in the tree is passed over. It returns null when no visible
     * list exists, and callers inside waitFor must allow for that.
     */
    static RecyclerView firstShownList(View v) {
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstShownList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void adOrderOnAWorkAddedInGoodsPromotionIsPaidFromTheAdBalanceOnlyWhenItSuffices() {
        // The returned user object is kept so that its adBalance can be raised partway through the
        // test.
        JsonObject user = login(1001);
        // 商户助手 → 商品推广管理 → 添加作品 → 投放广告 → 投放
        WxMerchantMgtActivity menu = open(WxMerchantMgtActivity.class);
        menu.findViewById(R.id.ll_goods_promotion_mgt).performClick();
        MyMerchandiseMgtActivity mgt = open(MyMerchandiseMgtActivity.class, started(menu, MyMerchandiseMgtActivity.class));
        pause();
        mgt.findViewById(R.id.rl_work).performClick();
        Intent toWorks = started(mgt, WxAddWorksActivity.class);
        WxAddWorksActivity works = open(WxAddWorksActivity.class, toWorks);
        RecyclerView workRows = works.findViewById(R.id.recyclerview);
        waitFor("works", () -> workRows.getAdapter().getItemCount() > 0);
        pause();
        // Clicking a works row sets the works screen's result. That code and its intent are then
        // delivered to the management screen, which shows the chosen work.
        TestSupport.row(workRows, 0).performClick();
        shadowOf(mgt).receiveResult(toWorks, shadowOf(works).getResultCode(), shadowOf(works).getResultIntent());
        pause();
        mgt.findViewById(R.id.tv_ad_place_order).performClick();
        AdMarketActivity market = open(AdMarketActivity.class, started(mgt, AdMarketActivity.class));
        RecyclerView categories = market.findViewById(R.id.recyclerview);
        // Two categories are expected from the stub's data before the first one's place button is
        // tried.
        waitFor("categories", () -> categories.getAdapter().getItemCount() == 2);
        // 投放 waits for the chosen work to be found among the promotable works
        waitFor("promotable", () -> {
            // Each retry clears TestSupport's click guard and clicks again until a screen has been
            // started. peekNextStartedActivity leaves that intent in place so that started() can
            // take it below.
            TestSupport.resetClickGuard();
            TestSupport.row(categories, 0).findViewById(R.id.tv_action).performClick();
            return shadowOf(market).peekNextStartedActivity() != null;
        });
        AdOrderPlaceMarketDetailActivity place = open(AdOrderPlaceMarketDetailActivity.class, started(market, AdOrderPlaceMarketDetailActivity.class));
        pause();
        RecyclerView positions = laidOut(place.findViewById(R.id.locations_recyclerview));
        // Two locations are ticked, and their prices add up to 30.50. With a period of 3 the total
        // is 30.50 × 3 = 91.50, as both the total and the formula line show.
        positions.getChildAt(0).findViewById(R.id.ctv_name).performClick();
        positions.getChildAt(1).findViewById(R.id.ctv_name).performClick();
        ((EditText) place.findViewById(R.id.et_period)).setText("3");
        assertEquals("91.50", text(place, R.id.tv_total_cost));
        assertEquals("总价=位置价格之和30.50*周期3", text(place, R.id.tv_tips));
        // The start date as the date picker would set it.
        click(place, R.id.ll_time);
        // The date dialog opened by the click is driven directly. updateDate takes a zero-based
        // month, so 0 is January, and the positive button applies the date.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 0, 6);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        toast();
        assertEquals("1月6日", text(place, R.id.tv_date));
        assertEquals("周日", text(place, R.id.tv_week));

        pause();
        // With the user's starting balance, paying is refused with the insufficient-balance toast
        // and no adOrders row is written.
        click(place, R.id.tv_pay);
        toasted("广告余额不足，请先充值");
        assertEquals(0, BackendStub.table("adOrders").size());

        // Setting adBalance to 100 lets the same tap succeed. 100 − 91.50 leaves 8.50, which is
        // checked on the stub's user record at the end.
        user.addProperty("adBalance", 100.0);
        pause();
        click(place, R.id.tv_pay);
        waitFor("ordered", place::isFinishing);
        started(place, AdOrderPlaceSuccessActivity.class);
        JsonObject order = BackendStub.table("adOrders").get(0).getAsJsonObject();
        // The order must carry the work name shown on the management screen, and the total as the
        // string 91.50, matching the screen's two-decimal format.
        assertEquals(text(mgt, R.id.tv_project_name), order.get("worksName").getAsString());
        assertEquals("91.50", order.get("totalFee").getAsString());
        assertEquals("2030-01-06", order.get("startDate").getAsString());
        assertEquals(8.5, TestSupport.user(1001).get("adBalance").getAsDouble(), 0.001);
    }
    @Test
    public void releasedTaskTakesItsBudgetFromTheAdBalance() {
        JsonObject user = login(1001);
        // A balance of 10 is below the 20.00 budget worked out later, so the first release attempt
        // must fail.
        user.addProperty("adBalance", 10.0);
        com.nordelin.tjmy.ui.activity.AdPositionMgtActivity positions = open(com.nordelin.tjmy.ui.activity.AdPositionMgtActivity.class,
                new Intent().putExtra("categoryId", 1L));
        RecyclerView list = positions.findViewById(R.id.recyclerview);
        waitFor("positions", () -> list.getAdapter().getItemCount() == 2);
        // The second position row is ticked, and the intent checked next shows that it is position
        // 12.
        laidOut(list).getChildAt(1).findViewById(R.id.ctv_name).performClick();
        click(positions, R.id.tv_release_promotion);
        Intent toRelease = started(positions, com.nordelin.tjmy.ui.activity.AdReleaseTaskActivity.class);
        assertEquals(12L, toRelease.getLongExtra("positionId", -1));
        com.nordelin.tjmy.ui.activity.AdReleaseTaskActivity release = open(com.nordelin.tjmy.ui.activity.AdReleaseTaskActivity.class, toRelease);
        ((EditText) release.findViewById(R.id.et_name)).setText("电梯扫码");
        ((EditText) release.findViewById(R.id.et_click_price)).setText("0.5");
        ((EditText) release.findViewById(R.id.et_click_num)).setText("40");
        // Budget = click price × click count = 0.5 × 40 = 20.00.
        assertEquals("20.00", text(release, R.id.tv_budget));
        // The end date as its picker returns it; the region chosen from the places around (人民公园, 中山六路).
        ((android.widget.TextView) release.findViewById(R.id.tv_end_time)).setText("");
        setField(release, "endTime", "2030-12-31");
        pause();
        click(release, R.id.ll_region);
        Intent toPlace = started(release, com.nordelin.tjmy.ui.activity.PlaceChooseActivity.class);
        com.nordelin.tjmy.ui.activity.PlaceChooseActivity place = open(com.nordelin.tjmy.ui.activity.PlaceChooseActivity.class, toPlace);
        RecyclerView places = place.findViewById(R.id.recyclerview);
        waitFor("places", () -> TestSupport.count(places) > 0);
        TestSupport.row(places, 0).performClick();
        // The chosen place is delivered back by hand. After that the release button must be
        // enabled, meaning every required input is present.
        shadowOf(release).receiveResult(toPlace, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertTrue(release.findViewById(R.id.tv_release).isEnabled());
        pause();
        click(release, R.id.tv_release);
        // With 10 in the balance, the 20.00 budget is refused and no task owned by 1001 exists.
        toasted("广告余额不足，请先充值");
        assertEquals(0, countOwnTasks());
        // At 30 the release goes through and the budget is taken out: 30 − 20 leaves the 10
        // asserted below.
        user.addProperty("adBalance", 30.0);
        pause();
        click(release, R.id.tv_release);
        waitFor("released", release::isFinishing);
        assertEquals(1, countOwnTasks());
        // The task's address comes from the place row chosen above.
        assertEquals("广州市越秀区中山六路", BackendStub.find("adTasks", "taskName", "电梯扫码").get("address").getAsString());
        assertEquals(10.0, TestSupport.user(1001).get("adBalance").getAsDouble(), 0.001);
        // After releasing, the screen opens the promotion task list, and started() checks that
        // intent.
        started(release, com.nordelin.tjmy.ui.activity.AdPromotionTasksActivity.class);
    }

    /**
     * Counts the adTasks rows whose ownerUid is 1001. Every row must have an ownerUid member,
     * because get() returns null for a missing one and getAsLong then fails.
     */
    private static int countOwnTasks() {
        int n = 0;
        for (com.google.gson.JsonElement e : BackendStub.table("adTasks")) {
            if (e.getAsJsonObject().get("ownerUid").getAsLong() == 1001) n++;
        }
        return n;
    }

    /**
     * Writes a field declared on the target's own runtime class, whether private or not.
     * getDeclaredField does not find fields inherited from a superclass. Any reflection failure is
     * rethrown as an AssertionError, so the test fails instead of going on with the field unset.
     */
    private static void setField(Object target, String name, Object value) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
