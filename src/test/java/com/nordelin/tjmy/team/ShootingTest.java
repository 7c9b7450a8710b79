/*
 * Drives the shooting-order screens end to end with Robolectric against BackendStub tables. The
 * tests cover placing a VR order on a member's behalf and assigning a cameraman, a user's own
 * visiting shooting with a chosen version and cameraman, and the released-order detail with its
 * pay, coupon, reject, cancel, reorder, evaluate and works actions. Each flow fills in views,
 * clicks, waits for asynchronous updates with waitFor, and forwards results between screens by
 * hand through receiveResult. Outcomes are checked both on screen and in the stored JSON rows. The
 * prices asserted follow area → sites, then sites × per-site price, then coupon rate.
 */
package com.nordelin.tjmy.team;

import static com.nordelin.tjmy.TestSupport.confirm;
import static com.nordelin.tjmy.TestSupport.count;
import static com.nordelin.tjmy.TestSupport.row;
import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.team.TeamSupport.memberAction;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.pause;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.team.TeamSupport.team;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.toast;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjmy.ui.activity.AssignOrderTakerActivity;
import com.nordelin.tjmy.ui.activity.DataPlanDiscountCouponActivity;
import com.nordelin.tjmy.ui.activity.DiscountCouponActivity;
import com.nordelin.tjmy.ui.activity.OrderAddedWorksActivity;
import com.nordelin.tjmy.ui.activity.OrderDetailReleasedActivity;
import com.nordelin.tjmy.ui.activity.PayForShootingActivity;
import com.nordelin.tjmy.ui.activity.ReleaseHouseShootingDemandActivity;
import com.nordelin.tjmy.ui.activity.ShootingRequirementsActivity;
import com.nordelin.tjmy.ui.activity.ShootingVersionActivity;
import com.nordelin.tjmy.ui.activity.SpaceManagementActivity;
import com.nordelin.tjmy.ui.activity.TeamAssignCameristActivity;
import com.nordelin.tjmy.ui.activity.TeamVrOrderPlaceActivity;
import com.nordelin.tjmy.ui.activity.VisitingShootingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shooting orders: a VR order placed for a member and given a cameraman, a visiting shooting with a chosen version and
 * cameraman, a customer's house shooting demand registered from space management, the released order's detail with payment (WeChat answers unpaid, offline waits for review),
 * a coupon on it, cancel and reorder, and the order's works, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShootingTest {
    /**
     * Set up by TestSupport.screens() and applied around every test in the class.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    /**
     * Takes the last entry of shootDemands, assuming that a demand created during the test is
     * appended at the end of the table.
     */
    private static JsonObject lastDemand() {
        return BackendStub.table("shootDemands").get(BackendStub.table("shootDemands").size() - 1).getAsJsonObject();
    }

    /**
     * An explicit intent built on the Robolectric application lets a test open a screen directly,
     * with chosen extras, without clicking through the screen that would normally start it.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void vrOrderForAMemberIsPricedBySitesAndPlacedForThatMember() {
        login(1001);
        // The orders screen is reached through the team's member at index 0; the placed demand's
        // uid of 1002 shows that this member is user 1002.
        TeamAssignCameristActivity orders = open(TeamAssignCameristActivity.class,
                memberAction(team(), 0, "VR订单", TeamAssignCameristActivity.class));
        RecyclerView orderRows = orders.findViewById(R.id.recyclerview);
        // With no orders for this member, the empty view must show before any order is placed.
        waitFor("no orders yet", () -> orders.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        orders.findViewById(R.id.tv_place_order).performClick();
        // toPlace is kept so that the place screen's result can be routed back to the orders list
        // later.
        Intent toPlace = started(orders, TeamVrOrderPlaceActivity.class);
        TeamVrOrderPlaceActivity place = open(TeamVrOrderPlaceActivity.class, toPlace);
        // The name field starts filled with the chosen member's name, not the session user's.
        assertEquals("王二", text(place, R.id.et_name));
        // version 2 is taken by default, the address from locating
        waitFor("version", () -> "上门拍摄版".equals(text(place, R.id.tv_shooting_version)));
        // The address is filled asynchronously, so the test waits for it to be non-empty.
        waitFor("address", () -> !text(place, R.id.tv_address).isEmpty());

        // 100 ㎡ is 15 sites at (30 + 10) 元
        ((EditText) place.findViewById(R.id.et_area)).setText("100");
        assertEquals(View.VISIBLE, place.findViewById(R.id.tv_tips_calculation).getVisibility());
        // 15 sites × 40 元 = 600.00, and that total appears at the end of the tip.
        assertTrue(text(place, R.id.tv_tips_calculation).endsWith("=600.00元"));
        ((EditText) place.findViewById(R.id.et_area)).setText(".");
        // An area that does not parse as a number hides the tip; no total is shown.
        assertEquals(View.GONE, place.findViewById(R.id.tv_tips_calculation).getVisibility());

        ((RadioButton) place.findViewById(R.id.rb_site_num)).setChecked(true);
        // Switching to site-count pricing shows the site-count field in place of the area.
        assertEquals(View.VISIBLE, place.findViewById(R.id.rl_site_num).getVisibility());
        ((EditText) place.findViewById(R.id.et_site_num)).setText("0");
        // Zero sites also hides the tip, just as an unparseable area does.
        assertEquals(View.GONE, place.findViewById(R.id.tv_tips_calculation).getVisibility());
        ((EditText) place.findViewById(R.id.et_site_num)).setText("12");
        // 12 sites × 40 元 = 480.00.
        assertTrue(text(place, R.id.tv_tips_calculation).endsWith("=480.00元"));

        // a coupon of 0.8 takes the price to eight tenths
        DiscountCouponBean coupon = new DiscountCouponBean();
        coupon.setCouponCode("SHOOT80");
        coupon.setCouponRate(0.8f);
        coupon.setCouponRateDesc("8折");
        place.findViewById(R.id.rl_discount).performClick();
        Intent toCoupon = started(place, DataPlanDiscountCouponActivity.class);
        // The coupon picker is opened with a type extra of 2 for this VR order.
        assertEquals(2, toCoupon.getIntExtra("type", 0));
        // The coupon comes back under DISCOUNT_COUPON_RESULT_CODE, with the bean in the "bean"
        // extra.
        shadowOf(place).receiveResult(toCoupon, DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE, new Intent().putExtra("bean", coupon));
        // 480.00 × 0.8 = 384.00, and the rate description shows in the formula.
        assertTrue(text(place, R.id.tv_tips_calculation).endsWith("*8折=384.00元"));

        pause();
        place.findViewById(R.id.tv_commit).performClick();
        waitFor("placed", place::isFinishing);
        // The place screen reports TEAM_VR_ORDER_PLACE_RESULT_CODE, which the orders list reacts
        // to below.
        assertEquals(TeamVrOrderPlaceActivity.TEAM_VR_ORDER_PLACE_RESULT_CODE, shadowOf(place).getResultCode());
        JsonObject demand = lastDemand();
        // The demand belongs to the member, 1002, and records the session user, 1001, as the one
        // who placed it.
        assertEquals(1002, demand.get("uid").getAsLong());
        assertEquals(1001, demand.get("placedByUid").getAsLong());
        assertEquals("12", demand.get("expectSiteNum").getAsString());
        // Site-count mode sends the site number, a string "12", and leaves the area null.
        assertTrue(demand.get("expectArea").isJsonNull());
        // A 0.8 rate is stored as a discount of 8.
        assertEquals(8.0, Double.parseDouble(demand.get("expectDiscount").getAsString()), 0.01);
        // Version 2 was never changed on screen, so the default is what is stored.
        assertEquals(2, demand.get("shootVersionId").getAsInt());

        // back on the member's orders: the new order gets a cameraman
        shadowOf(orders).receiveResult(toPlace, shadowOf(place).getResultCode(), null);
        // Once the result is delivered, the list reloads and shows the new order.
        waitFor("the order", () -> count(orderRows) == 1);
        assertEquals("未分配摄影师", ((TextView) row(orderRows, 0).findViewById(R.id.tv_taker)).getText().toString());
        pause();
        row(orderRows, 0).findViewById(R.id.tv_assign).performClick();
        // The takers come up in a support AlertDialog, and the test waits until it is both created
        // and showing.
        waitFor("takers", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor("assigned", () -> "张三".equals(((TextView) row(orderRows, 0).findViewById(R.id.tv_taker)).getText().toString()));
        // Once an order has a taker, its button changes from assigning to reassigning.
        assertEquals("改派", ((TextView) row(orderRows, 0).findViewById(R.id.tv_assign)).getText().toString());
        assertEquals(1003, lastDemand().get("takerUid").getAsLong());
    }

    @Test
    public void vrOrderNeedsNameAndPhone() {
        login(1001);
        TeamVrOrderPlaceActivity place = open(TeamVrOrderPlaceActivity.class, intent(TeamVrOrderPlaceActivity.class).putExtra("uid", 1002L));
        waitFor("version", () -> "上门拍摄版".equals(text(place, R.id.tv_shooting_version)));
        int before = BackendStub.table("shootDemands").size();
        place.findViewById(R.id.tv_commit).performClick();
        assertEquals("姓名不能为空", toast());
        ((EditText) place.findViewById(R.id.et_name)).setText("王二");
        place.findViewById(R.id.tv_commit).performClick();
        assertEquals("电话不能为空", toast());
        assertFalse(place.isFinishing());
        assertEquals(before, BackendStub.table("shootDemands").size());
    }

    @Test
    public void visitingShootingWithAChosenVersionAndCameramanIsAllocatedAndListed() {
        login(1001);
        VisitingShootingActivity visit = open(VisitingShootingActivity.class);
        waitFor("address", () -> !text(visit, R.id.tv_address).isEmpty());
        // On a user's own visiting shooting, the name starts filled with the session user's name.
        assertEquals("林一", text(visit, R.id.et_name));

        visit.findViewById(R.id.ll_shooting_type).performClick();
        Intent toVersion = started(visit, ShootingVersionActivity.class);
        ShootingVersionActivity versions = open(ShootingVersionActivity.class, toVersion);
        RecyclerView versionRows = versions.findViewById(R.id.recyclerview);
        // Three versions are offered; row 2, the third, is stored below as shootVersionId 3.
        waitFor("versions", () -> count(versionRows) == 3);
        row(versionRows, 2).performClick();
        // Choosing a row finishes the version screen at once, so the result intent is ready to
        // forward.
        assertTrue(versions.isFinishing());
        shadowOf(visit).receiveResult(toVersion, shadowOf(versions).getResultCode(), shadowOf(versions).getResultIntent());
        assertEquals("高清商业版", text(visit, R.id.tv_shooting_version));

        visit.findViewById(R.id.ll_cameraman).performClick();
        Intent toTaker = started(visit, AssignOrderTakerActivity.class);
        AssignOrderTakerActivity takers = open(AssignOrderTakerActivity.class, toTaker);
        RecyclerView takerRows = takers.findViewById(R.id.recyclerview);
        // Two takers are listed before any search.
        waitFor("takers", () -> count(takerRows) == 2);
        ((EditText) takers.findViewById(R.id.et_search)).setText("张");
        ((EditText) takers.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Searching narrows the list to the one matching taker.
        waitFor("filtered", () -> count(takerRows) == 1);
        assertEquals("张三", ((TextView) row(takerRows, 0).findViewById(R.id.tv_name)).getText().toString());
        row(takerRows, 0).performClick();
        // Both the result code and the result intent are forwarded, because the cameraman's name
        // comes from the intent.
        shadowOf(visit).receiveResult(toTaker, shadowOf(takers).getResultCode(), shadowOf(takers).getResultIntent());
        assertEquals("张三", text(visit, R.id.tv_cameraman));

        ((EditText) visit.findViewById(R.id.et_area)).setText("50");
        // 50 ㎡ is 8 sites at (50 + 10) 元
        assertTrue(text(visit, R.id.tv_tips_calculation).endsWith("=480.00元"));
        visit.findViewById(R.id.tv_commit).performClick();
        waitFor("committed", visit::isFinishing);
        JsonObject demand = lastDemand();
        assertEquals(1003, demand.get("takerUid").getAsLong());
        // Since a taker was chosen, the stored stage is already allocated and not published.
        assertEquals("allocated", demand.get("currentStage").getAsString());
        assertEquals(3, demand.get("shootVersionId").getAsInt());

        // Committing also starts the user's demand list, which is opened with that intent.
        ShootingRequirementsActivity mine = open(ShootingRequirementsActivity.class, started(visit, ShootingRequirementsActivity.class));
        RecyclerView rows = mine.findViewById(R.id.recyclerview);
        // The two seeded demands plus the new one make three, with the new one in row 0.
        waitFor("my demands", () -> count(rows) == 3);
        assertEquals("摄影师已安排，等待拍摄", ((TextView) row(rows, 0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("高清商业版", ((TextView) row(rows, 0).findViewById(R.id.tv_version)).getText().toString());
    }

    /**
     * Opens the user's demand list directly and clicks the row for the given id. Only the two
     * seeded demands are expected: 9002 sits at row 0 and any other id is taken as row 1. The
     * method checks that the started intent carries that id, then opens the detail with it.
     */
    private static OrderDetailReleasedActivity detailFromList(long id) {
        ShootingRequirementsActivity mine = open(ShootingRequirementsActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerview);
        waitFor("my demands", () -> count(rows) == 2);
        int position = id == 9002 ? 0 : 1;
        row(rows, position).performClick();
        Intent toDetail = started(mine, OrderDetailReleasedActivity.class);
        assertEquals(id, toDetail.getLongExtra("id", -1));
        return open(OrderDetailReleasedActivity.class, toDetail);
    }

    @Test
    public void shotOrderIsPaidOfflineAfterWechatStaysUnpaidThenEvaluated() {
        login(1001);
        OrderDetailReleasedActivity detail = detailFromList(9001);
        // Demand 9001 is seeded as shot but not yet paid.
        waitFor("detail", () -> "拍摄完成，待支付".equals(text(detail, R.id.tv_order_info_state)));
        assertEquals("SD202612010001", text(detail, R.id.tv_order_info_num));
        // 80 ㎡ is 12 sites at (30 + 10) 元
        assertEquals("￥480.00元", text(detail, R.id.tv_cost_total));
        assertEquals("王二", text(detail, R.id.tv_photographer_name));
        // Step 3 is marked as reached, but step 4 is not.
        assertTrue(detail.findViewById(R.id.tv_step_3).isSelected());
        assertFalse(detail.findViewById(R.id.tv_step_4).isSelected());

        pause();
        detail.findViewById(R.id.tv_cost_pay).performClick();
        Intent toPay = started(detail, PayForShootingActivity.class);
        PayForShootingActivity pay = open(PayForShootingActivity.class, toPay);
        waitFor("amount", () -> "￥480.00元".equals(text(pay, R.id.tv_cost_total)));
        // a coupon on the order: the amount is read again and the order's detail is told to reload
        pause();
        pay.findViewById(R.id.tv_use_coupon).performClick();
        Intent toCoupon = started(pay, DiscountCouponActivity.class);
        DiscountCouponActivity coupon = open(DiscountCouponActivity.class, toCoupon);
        ((EditText) coupon.findViewById(R.id.et_coupon_num)).setText("SHOOT90");
        pause();
        coupon.findViewById(R.id.tv_confirm).performClick();
        // The coupon screen finishes once the code is applied.
        waitFor("coupon used", coupon::isFinishing);
        shadowOf(pay).receiveResult(toCoupon, shadowOf(coupon).getResultCode(), null);
        // 480.00 × 0.9 = 432.00, read again from the backend after the coupon.
        waitFor("amount with coupon", () -> "￥432.00元".equals(text(pay, R.id.tv_cost_total)));
        // The pay screen sets its own result to DISCOUNT_COUPON_RESULT_CODE, which is how the
        // detail is told to reload.
        assertEquals(DiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE, shadowOf(pay).getResultCode());
        pause();
        pay.findViewById(R.id.tv_pay_wechat).performClick();
        // no WeChat here: nothing is paid
        assertEquals("请先安装微信客户端", toast());
        // The failed WeChat attempt leaves the stage at completed.
        assertEquals("completed", BackendStub.find("shootDemands", "id", 9001).get("currentStage").getAsString());

        pause();
        pay.findViewById(R.id.tv_pay_offline).performClick();
        // Offline payment asks for confirmation before sending.
        confirm();
        waitFor("offline", pay::isFinishing);
        // The result intent reports payMode 2 for offline.
        assertEquals(2, shadowOf(pay).getResultIntent().getIntExtra("payMode", 0));
        // The whole result is forwarded so the detail can show the review state.
        shadowOf(detail).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitFor("reviewing", () -> "线下支付审核中".equals(text(detail, R.id.tv_order_info_state)));
        // While the payment is under review, the verifying label replaces the pay button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cost_verifying).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cost_pay).getVisibility());

        // the platform approves the payment; the user rates the shooting
        BackendStub.find("shootDemands", "id", 9001).addProperty("currentStage", "offline_paid");
        // A fresh detail screen reads the stage just written into the table.
        OrderDetailReleasedActivity paid = open(OrderDetailReleasedActivity.class, intent(OrderDetailReleasedActivity.class).putExtra("id", 9001L));
        waitFor("paid", () -> "已支付，待评价".equals(text(paid, R.id.tv_order_info_state)));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_evaluation).getVisibility());
        pause();
        // The evaluation is sent without choosing stars, and the check below only needs a stored
        // rating of at least 1.
        paid.findViewById(R.id.tv_evaluation_commit).performClick();
        waitFor("evaluated", () -> "已完成".equals(text(paid, R.id.tv_order_info_state)));
        assertTrue(BackendStub.find("shootDemands", "id", 9001).getAsJsonObject("evaluation").get("evaluationStarRating").getAsInt() >= 1);
        // Step 4 is marked once the order is evaluated.
        assertTrue(paid.findViewById(R.id.tv_step_4).isSelected());
    }

    @Test
    public void publishedOrderIsCancelledThenReorderedAndAShotOneListsItsWorks() {
        login(1001);
        OrderDetailReleasedActivity detail = detailFromList(9002);
        // Demand 9002 is seeded as published and still waiting for a cameraman.
        waitFor("detail", () -> "正在为您分配摄影师".equals(text(detail, R.id.tv_order_info_state)));
        // A published order shows neither the cost block nor the reorder action.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_cost).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_reorder).getVisibility());

        detail.findViewById(R.id.ll_cancel_order).performClick();
        confirm();
        waitFor("cancelled", () -> "订单已取消".equals(text(detail, R.id.tv_order_info_state)));
        assertEquals("订单取消成功", toast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_reorder).getVisibility());
        // Cancelling sets ORDER_DETAIL_RELEASE_RESULT_CODE so the list that opened the detail can
        // refresh.
        assertEquals(OrderDetailReleasedActivity.ORDER_DETAIL_RELEASE_RESULT_CODE, shadowOf(detail).getResultCode());

        detail.findViewById(R.id.ll_reorder).performClick();
        waitFor("reordered", () -> "正在为您分配摄影师".equals(text(detail, R.id.tv_order_info_state)));
        // Reordering stores currentStatus as published on the same demand; no new demand is added.
        assertEquals("published", BackendStub.find("shootDemands", "id", 9002).get("currentStatus").getAsString());

        OrderDetailReleasedActivity shot = open(OrderDetailReleasedActivity.class, intent(OrderDetailReleasedActivity.class).putExtra("id", 9001L));
        waitFor("shot", () -> "拍摄完成，待支付".equals(text(shot, R.id.tv_order_info_state)));
        // Viewing the project starts the works list for this order.
        shot.findViewById(R.id.tv_cost_view_project).performClick();
        OrderAddedWorksActivity works = open(OrderAddedWorksActivity.class, started(shot, OrderAddedWorksActivity.class));
        RecyclerView rows = works.findViewById(R.id.recyclerview);
        // Demand 9001 has one work attached.
        waitFor("works", () -> count(rows) == 1);
        assertEquals("江景两房样板间", ((TextView) row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void shotOrderIsRejectedOnce() {
        login(1001);
        OrderDetailReleasedActivity detail = detailFromList(9001);
        waitFor("detail", () -> "拍摄完成，待支付".equals(text(detail, R.id.tv_order_info_state)));
        pause();
        detail.findViewById(R.id.tv_cost_rejection).performClick();
        confirm();
        // The first rejection succeeds, and the state changes to rejected.
        toasted("拒收成功");
        waitFor("rejected", () -> "订单已拒收".equals(text(detail, R.id.tv_order_info_state)));
        pause();
        detail.findViewById(R.id.tv_cost_rejection).performClick();
        confirm();
        // A rejected order cannot be rejected again, and the backend answers with this toast.
        toasted("订单当前不能拒收");
        // as the detail says, a rejected order may still be paid
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tips).getVisibility());
        pause();
        detail.findViewById(R.id.tv_cost_pay).performClick();
        PayForShootingActivity pay = open(PayForShootingActivity.class, started(detail, PayForShootingActivity.class));
        // Paying a rejected order still shows the original 480.00 total.
        waitFor("amount", () -> "￥480.00元".equals(text(pay, R.id.tv_cost_total)));
    }

    @Test
    public void anotherUsersOrderIsNotShown() {
        login(1003);
        // User 1003 is not the owner of demand 9001.
        Activity detail = open(OrderDetailReleasedActivity.class, intent(OrderDetailReleasedActivity.class).putExtra("id", 9001L));
        toasted("订单不存在");
        // Nothing from the order is shown; the number field stays empty.
        assertEquals("", text(detail, R.id.tv_order_info_num));
    }

    @Test
    public void houseShootingDemandIsRegisteredOnlyWithNameAndPhone() {
        login(1001);
        SpaceManagementActivity space = open(SpaceManagementActivity.class);
        space.findViewById(R.id.ll_release_house_shooting_demand).performClick();
        ReleaseHouseShootingDemandActivity demand = open(ReleaseHouseShootingDemandActivity.class, started(space, ReleaseHouseShootingDemandActivity.class));
        ((EditText) demand.findViewById(R.id.et_address)).setText("天河路 1 号 2 栋");
        ((EditText) demand.findViewById(R.id.et_description)).setText("三房全景");
        demand.findViewById(R.id.tv_commit).performClick();
        // Address and description alone are not enough; name and phone are both required, so the
        // screen stays open.
        toasted("请填写联系人与电话");
        assertFalse(demand.isFinishing());

        ((EditText) demand.findViewById(R.id.et_name)).setText("陈先生");
        ((EditText) demand.findViewById(R.id.et_phone_num)).setText("13800000000");
        demand.findViewById(R.id.tv_commit).performClick();
        waitFor("registered", demand::isFinishing);
        // Entry 0 is read, so the table must hold this registration as its first entry.
        JsonObject saved = BackendStub.table("agentShootDemands").get(0).getAsJsonObject();
        assertEquals("天河路 1 号 2 栋", saved.get("demandAddress").getAsString());
        assertEquals("13800000000", saved.get("customerContact").getAsString());
    }
}
