/*
 * Drives the data plan, coupon, discount, member and super VIP screens under Robolectric against
 * BackendStub, checking the prices the screens compute and the rows the stub stores. Totals are
 * read straight after grid item clicks, while anything loaded goes through waitFor. Results from
 * child screens are passed back with receiveResult, using the child's own result code and intent.
 * The payment path ends at the missing WeChat client, so the checks there confirm that no order,
 * coupon write-off or plan row appears.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjmy.ui.activity.DataPlanActivity;
import com.nordelin.tjmy.ui.activity.DataPlanDiscountCouponActivity;
import com.nordelin.tjmy.ui.activity.DataPlanPayActivity;
import com.nordelin.tjmy.ui.activity.DiscountsManagementActivity;
import com.nordelin.tjmy.ui.activity.ExchangeCouponActivity;
import com.nordelin.tjmy.ui.activity.ExchangeCouponResultActivity;
import com.nordelin.tjmy.ui.activity.MemberActivity;
import com.nordelin.tjmy.ui.activity.SuperVipActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data plan's price, its coupon and its payment (answered unpaid), coupon codes, the discount
 * description, the member centre and super VIP, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Test
    public void dataPlanTotalFollowsDurationModeAndCouponAndPaymentStaysUnpaid() {
        login(1001);
        DataPlanActivity plan = open(DataPlanActivity.class);
        // By area, the last duration (12 months): 120 ㎡ * 2 元 * 12.
        waitFor("price", () -> "2880.00".equals(text(plan, R.id.tv_cost_total)));
        assertEquals("尚未开通", text(plan, R.id.tv_end_time));
        GridView durations = plan.findViewById(R.id.gv_duration);
        // Position 1 picks the second duration. The total drops to 720.00, which is 120 × 2 × 3,
        // matching the three months named on the pay screen later.
        durations.performItemClick(null, 1, 1);
        assertEquals("720.00", text(plan, R.id.tv_cost_total));
        GridView modes = plan.findViewById(R.id.gv_mode);
        // The second pricing mode gives 300.00 for the same three months.
        modes.performItemClick(null, 1, 1);
        assertEquals("300.00", text(plan, R.id.tv_cost_total));

        click(plan, R.id.ll_discounts);
        Intent toCoupon = started(plan, DataPlanDiscountCouponActivity.class);
        DataPlanDiscountCouponActivity couponScreen = open(DataPlanDiscountCouponActivity.class, toCoupon);
        ((EditText) couponScreen.findViewById(R.id.et_coupon_num)).setText("SPACEUSED");
        click(couponScreen, R.id.tv_confirm);
        // A used coupon is refused with a toast, and the coupon screen stays open.
        toasted("此优惠券已被使用, 请重新输入");
        assertFalse(couponScreen.isFinishing());
        ((EditText) couponScreen.findViewById(R.id.et_coupon_num)).setText("SPACE80");
        click(couponScreen, R.id.tv_confirm);
        waitFor("coupon", couponScreen::isFinishing);
        // The coupon's result intent is delivered by hand. An 8折 coupon turns 300.00 into 300 ×
        // 0.8 = 240.00, and the discount description shows 8折.
        shadowOf(plan).receiveResult(toCoupon, shadowOf(couponScreen).getResultCode(), shadowOf(couponScreen).getResultIntent());
        assertEquals("240.00", text(plan, R.id.tv_cost_total));
        assertEquals("8折", text(plan, R.id.tv_discount_desc));

        click(plan, R.id.tv_pay);
        Intent toPay = started(plan, DataPlanPayActivity.class);
        // The pay screen receives the discounted amount as a double extra, not the undiscounted
        // 300.
        assertEquals(240.0, toPay.getDoubleExtra("amount", 0), 0.001);
        DataPlanPayActivity pay = open(DataPlanPayActivity.class, toPay);
        assertEquals("云商空间租赁（3个月）", text(pay, R.id.tv_package_duration));
        // Pay stays disabled until the agreement box is checked.
        assertFalse(pay.findViewById(R.id.tv_pay).isEnabled());
        click(pay, R.id.cb_agreement);
        assertTrue(pay.findViewById(R.id.tv_pay).isEnabled());
        click(pay, R.id.tv_pay);
        // No WeChat here: no order is made and nothing is paid or written off.
        assertEquals("请先安装微信客户端", toast());
        assertEquals(0, BackendStub.table("dataPlanOrders").size());
        assertFalse(BackendStub.find("discountCoupons", "couponCode", "SPACE80").get("writeOff").getAsBoolean());
        assertNull(BackendStub.find("dataPlans", "uid", 1001));
    }

    @Test
    public void couponCodeCreditsTheWalletOnceAndShowsTheAmount() {
        // The wallet is seeded at 1.0 so that the credit shows as 1 + 20 = 21.
        login(1001).addProperty("walletBalance", 1.0);
        ExchangeCouponActivity exchange = open(ExchangeCouponActivity.class);
        click(exchange, R.id.tv_exchange);
        // An empty code is refused on the screen, so the toast is there straight after the click.
        assertEquals("兑换码不能为空", toast());
        ((EditText) exchange.findViewById(R.id.et_coupon_num)).setText("NDL2024");
        click(exchange, R.id.tv_exchange);
        waitFor("result", () -> shadowOf(exchange).peekNextStartedActivity() != null);
        Intent toResult = started(exchange, ExchangeCouponResultActivity.class);
        ExchangeCouponResultActivity result = open(ExchangeCouponResultActivity.class, toResult);
        assertEquals("20", text(result, R.id.tv_amount));
        assertEquals(21.0, TestSupport.user(1001).get("walletBalance").getAsDouble(), 0.001);
        click(result, R.id.tv_continue);
        // Continuing from the result screen returns to the exchange screen. That screen must stay
        // open with its code field cleared for another entry.
        shadowOf(exchange).receiveResult(toResult, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertFalse(exchange.isFinishing());
        assertEquals("", text(exchange, R.id.et_coupon_num));

        ((EditText) exchange.findViewById(R.id.et_coupon_num)).setText("NDL2024");
        click(exchange, R.id.tv_exchange);
        // Reusing the code is refused: no result screen starts and the balance stays at 21, so the
        // credit was applied only once.
        toasted("兑换码已被使用");
        assertNull(shadowOf(exchange).getNextStartedActivity());
        assertEquals(21.0, TestSupport.user(1001).get("walletBalance").getAsDouble(), 0.001);
    }

    @Test
    public void discountDescriptionIsSavedAndReadBack() {
        login(1001);
        DiscountsManagementActivity edit = open(DiscountsManagementActivity.class);
        ((EditText) edit.findViewById(R.id.et_discount_desc)).setText("  会员九折  ");
        click(edit, R.id.tv_finish);
        waitFor("saved", edit::isFinishing);
        // The saved description has its surrounding spaces trimmed, and reopening the screen reads
        // the trimmed value back.
        assertEquals("会员九折", TestSupport.user(1001).get("discountDesc").getAsString());
        DiscountsManagementActivity again = open(DiscountsManagementActivity.class);
        waitFor("read", () -> "会员九折".equals(text(again, R.id.et_discount_desc)));
    }

    @Test
    public void memberCentreLeadsToSuperVipAndItsCondition() {
        login(1001);
        // Setting user 1002's superiorPhone links it to the logged-in user. It is the single
        // invitation that the condition dialog counts.
        TestSupport.user(1002).addProperty("superiorPhone", "13800000001");
        MemberActivity member = open(MemberActivity.class);
        waitFor("member", () -> "林一".equals(text(member, R.id.tv_nickname)));
        // The level text is built from the stub user's level field rather than from a fixed
        // number.
        assertEquals("会员等级 V" + TestSupport.user(1001).get("level").getAsInt(), text(member, R.id.tv_level));
        click(member, R.id.tv_super_vip);
        SuperVipActivity vip = open(SuperVipActivity.class, started(member, SuperVipActivity.class));
        pause();
        click(vip, R.id.tv_open);
        // The condition appears in a dialog, so the wait first checks that a dialog exists and
        // then searches its views for the exact sentence.
        waitFor("condition", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "邀请满10位好友即可开通超级会员，您已邀请1位"));
    }

    /**
     * Searches depth-first for a TextView whose whole text equals the given string. Partial
     * matches do not count, and it returns false when nothing matches.
     */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
