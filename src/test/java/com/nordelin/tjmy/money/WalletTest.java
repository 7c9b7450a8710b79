/*
 * Drives the wallet, recharge, withdrawal, bank card, income, profit and consumption screens under
 * Robolectric against BackendStub. Most tests log in user 1001, open a screen, wait for figures
 * that load asynchronously, then act and check both the screen and the stub's tables or user
 * record. One test signs in through the login form instead and builds MainActivity with an
 * ActivityController so it can pause and resume it. Where no view exposes an activity's private
 * state, it is reached through reflection: the recharge order number and the type popup. Results
 * between screens are passed back by hand with receiveResult.
 */
package com.nordelin.tjmy.money;

import static com.nordelin.tjmy.TestSupport.advance;
import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.money.MoneySupport.click;
import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.pause;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.switchUser;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.toast;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjmy.event.PayFinishEvent;
import com.nordelin.tjmy.ui.activity.ApplyCashActivity;
import com.nordelin.tjmy.ui.activity.ApplyCashDetailActivity;
import com.nordelin.tjmy.ui.activity.BindBankCardActivity;
import com.nordelin.tjmy.ui.activity.CanWithdrawalSoonActivity;
import com.nordelin.tjmy.ui.activity.CanWithdrawalSoonRecordsActivity;
import com.nordelin.tjmy.ui.activity.EditBankCardInfoActivity;
import com.nordelin.tjmy.ui.activity.IncomeDetailActivity;
import com.nordelin.tjmy.ui.activity.IncomesActivity;
import com.nordelin.tjmy.ui.activity.MyProfitActivity;
import com.nordelin.tjmy.ui.activity.MyWalletActivity;
import com.nordelin.tjmy.ui.activity.SM_MenuActivity;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.ui.activity.WalletRechargeActivity;
import com.nordelin.tjmy.ui.activity.WithdrawalActivity;
import com.nordelin.tjmy.ui.activity.WithdrawalApplyActivity;
import com.nordelin.tjmy.ui.activity.WithdrawalRecordsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wallet and its recharge (answered unpaid), withdrawal with its balance check, the bank card,
 * incomes and profits, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Test
    public void rechargeStaysUnpaidAndPollsTheOrderUntilItIsPaid() {
        login(1001);
        MyWalletActivity wallet = open(MyWalletActivity.class);
        // The stub holds a wallet balance of 12.50 for this user, and the recharge screen repeats
        // the same figure.
        waitFor("balance", () -> "12.50".equals(text(wallet, R.id.tv_balance)));
        click(wallet, R.id.tv_recharge);
        Intent toRecharge = started(wallet, WalletRechargeActivity.class);

        WalletRechargeActivity recharge = open(WalletRechargeActivity.class, toRecharge);
        assertEquals("12.50", text(recharge, R.id.tv_balance));
        GridView grid = recharge.findViewById(R.id.gv_packages);
        // Three packages are loaded, and item 1 costs 50.00. That is what the wallet gains once
        // the order is paid: 12.50 + 50 = 62.50.
        waitFor("packages", () -> grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 1, 1);
        assertEquals("50.00", text(recharge, R.id.tv_total));
        // Selection is drawn by activating the grid cell, so the test waits until cell 1 is
        // activated and cell 0 is not.
        waitFor("shown as chosen", () -> grid.getChildAt(1) != null && grid.getChildAt(1).isActivated() && !grid.getChildAt(0).isActivated());
        // No WeChat on this device: paying goes no further than the message.
        click(recharge, R.id.tv_pay);
        assertEquals("请先安装微信客户端", toast());

        // The unified order as the WeChat authorisation would ask for it, then WeChat's answer.
        recharge.presenter.getWechatUnifiedOrder(102, 1001, "openid-1001");
        // The order number is a private field read by reflection. It becomes non-null once the
        // unified order request has returned, and only then does the stub's rechargeOrders table
        // hold the row read next.
        waitFor("order", () -> outTradeNo(recharge) != null);
        JsonObject order = BackendStub.table("rechargeOrders").get(0).getAsJsonObject();
        // Posting PayFinishEvent(true) on the default EventBus starts the screen polling the
        // order's state in the stub. The polls member counts the stub's answers.
        EventBus.getDefault().post(new PayFinishEvent(true));
        waitFor("first poll", () -> polls(order) == 1);
        // Each retry calls advance(100) and then reads the poll count again, until it reaches 2.
        // An unpaid order leaves the screen open and the balance at 12.5.
        waitFor("second poll", () -> {
            advance(100);
            return polls(order) == 2;
        });
        assertFalse("an unpaid order keeps the screen open", recharge.isFinishing());
        assertEquals(12.5, TestSupport.user(1001).get("walletBalance").getAsDouble(), 0.001);

        // Only a paid order (set so by the test) ends the polling and credits the wallet.
        order.addProperty("trade_state", "SUCCESS");
        // Once trade_state is SUCCESS, a later poll finishes the screen with
        // RESULT_CODE_RECHARGE_SUCCESS and credits 50: 12.5 + 50 = 62.5.
        waitFor("paid", () -> {
            advance(300);
            return recharge.isFinishing();
        });
        assertEquals(WalletRechargeActivity.RESULT_CODE_RECHARGE_SUCCESS, shadowOf(recharge).getResultCode());
        assertEquals(62.5, TestSupport.user(1001).get("walletBalance").getAsDouble(), 0.001);
        // The success code is delivered to the wallet, which reloads and shows 62.50.
        shadowOf(wallet).receiveResult(toRecharge, WalletRechargeActivity.RESULT_CODE_RECHARGE_SUCCESS, new Intent());
        waitFor("new balance", () -> "62.50".equals(text(wallet, R.id.tv_balance)));
    }

    /**
     * Reads the recharge screen's private outTradeNo, which is null until an order has been
     * created. Reflection failures become an AssertionError so the test fails plainly.
     */
    private static String outTradeNo(WalletRechargeActivity recharge) {
        try {
            java.lang.reflect.Field f = WalletRechargeActivity.class.getDeclaredField("outTradeNo");
            f.setAccessible(true);
            return (String) f.get(recharge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the poll count the stub keeps on the order row, or 0 while the member is absent, so
     * checks made before any poll do not throw.
     */
    private static int polls(JsonObject order) {
        return order.has("polls") ? order.get("polls").getAsInt() : 0;
    }

    @Test
    public void withdrawalTakesTheWithdrawableIncomesAndShowsTheRecord() {
        login(1001);
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        // Of the 50.00 total, 45.00 is withdrawable. Both figures come from the seeded revenue
        // rows.
        waitFor("statistic", () -> "45.00".equals(text(withdrawal, R.id.tv_withdrawable_income)));
        assertEquals("50.00", text(withdrawal, R.id.tv_total_withdrawal));
        pause();
        click(withdrawal, R.id.tv_withdraw);
        Intent toApply = started(withdrawal, WithdrawalApplyActivity.class);

        // A bank account for uid 1001 is added before the apply screen opens, so the screen finds
        // it when it loads.
        JsonObject account = new JsonObject();
        account.addProperty("uid", 1001);
        account.addProperty("realName", "林一");
        account.addProperty("realPhone", "13800000001");
        account.addProperty("idCard", "330100199005030011");
        account.addProperty("icbcCard", "6222000011112222");
        account.addProperty("icbcBank", "工商银行杭州分行");
        BackendStub.table("bankAccounts").add(account);
        WithdrawalApplyActivity apply = open(WithdrawalApplyActivity.class, toApply);
        assertEquals("本次共提现 45.00元", text(apply, R.id.tv_total_withdrawal));
        // The way chosen in the bottom sheet: bank card, whose form holds the saved account.
        apply.findViewById(R.id.ll_by_bank).setVisibility(View.VISIBLE);
        // Making the bank layout visible directly takes the place of choosing it in the bottom
        // sheet. The card field then fills in from the saved account.
        waitFor("saved account", () -> "6222000011112222".equals(text(apply, R.id.et_credit_card_num)));
        pause();
        click(apply, R.id.tv_commit);
        waitFor("submitted", apply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        // Revenue rows with id 1 to 3 must all be marked withdrawn after the submission. These are
        // the rows this withdrawal is expected to take.
        for (JsonElement e : BackendStub.table("revenues")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsLong() <= 3) assertEquals("withdrawn", r.get("state").getAsString());
        }

        shadowOf(withdrawal).receiveResult(toApply, Activity.RESULT_OK, new Intent());
        // Passing RESULT_OK back makes the withdrawal screen reload, and 0.00 is left to withdraw.
        waitFor("statistic after", () -> "0.00".equals(text(withdrawal, R.id.tv_withdrawable_income)));
        WithdrawalRecordsActivity records = open(WithdrawalRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // Two records are expected, and the first laid-out row must show this 45.00 withdrawal.
        // measure(0, 0) passes UNSPECIFIED specs, and the layout call is what creates the rows.
        waitFor("records", () -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("45.00", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void withdrawalBelowOneYuanIsRefusedOnBothSides() {
        login(1001);
        // Every revenue row still marked can is set to withdrawn, so row 99 at 0.5 becomes the
        // only withdrawable income.
        for (JsonElement e : BackendStub.table("revenues")) {
            JsonObject r = e.getAsJsonObject();
            if ("can".equals(r.get("state").getAsString())) r.addProperty("state", "withdrawn");
        }
        JsonObject small = new JsonObject();
        small.addProperty("id", 99);
        small.addProperty("uid", 1001);
        small.addProperty("category", "flowPromotion");
        small.addProperty("state", "can");
        small.addProperty("returnAmount", 0.5);
        small.addProperty("tradeTime", "2026-12-05 10:00:00");
        BackendStub.table("revenues").add(small);

        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        // 0.50 is below the one-yuan minimum, so the withdraw tap starts no screen and shows a
        // dialog instead.
        waitFor("statistic", () -> "0.50".equals(text(withdrawal, R.id.tv_withdrawable_income)));
        pause();
        click(withdrawal, R.id.tv_withdraw);
        assertNull(shadowOf(withdrawal).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());

        // The stand-in holds the same rule for a request that gets past the screen.
        WithdrawalStatisticBean bean = new WithdrawalStatisticBean();
        // The bean is filled by reflection without the statistic screen: each declared String
        // field is set, then the revenue 0.50 and the id list 99, so the request names only row
        // 99.
        for (java.lang.reflect.Field f : WithdrawalStatisticBean.class.getDeclaredFields()) {
            if (f.getType() == String.class) {
                f.setAccessible(true);
                try {
                    f.set(bean, "");
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        bean.setAccumulatedRevenue("0.50");
        bean.setFlowPromotionRevenueIds("99");
        WithdrawalApplyActivity apply = open(WithdrawalApplyActivity.class, new Intent().putExtra("bean", bean));
        apply.findViewById(R.id.ll_by_wechat).setVisibility(View.VISIBLE);
        ((EditText) apply.findViewById(R.id.et_real_name)).setText("林一");
        pause();
        click(apply, R.id.tv_commit);
        // The stub refuses the request with the one-yuan message. The screen stays open, row 99
        // stays withdrawable and the withdrawals table holds exactly one row.
        toasted("可提现收入低于1元无法提现");
        assertFalse(apply.isFinishing());
        assertEquals("can", small.get("state").getAsString());
        assertEquals(1, BackendStub.table("withdrawals").size());
    }

    @Test
    public void bankCardIsCheckedSavedAndShownAgain() {
        login(1001);
        EditBankCardInfoActivity edit = open(EditBankCardInfoActivity.class);
        // Checks run field by field, so an empty form reports the name first. Once name, phone and
        // ID are filled, the card number is the next missing field, and no account row has been
        // written yet.
        click(edit, R.id.tv_finish);
        assertEquals("地区协议人姓名不能为空", toast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("林一");
        ((EditText) edit.findViewById(R.id.et_phone_num)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.et_id_num)).setText("330100199005030011");
        click(edit, R.id.tv_finish);
        assertEquals("工行卡号不能为空", toast());
        assertEquals(0, BackendStub.table("bankAccounts").size());
        ((EditText) edit.findViewById(R.id.et_credit_card_num)).setText("6222000011112222");
        ((EditText) edit.findViewById(R.id.et_opening_bank)).setText("工商银行杭州分行");
        click(edit, R.id.tv_finish);
        waitFor("saved", edit::isFinishing);
        // Saving writes an account row for uid 1001 with the card and bank, and reopening the
        // screen loads both back into the form.
        JsonObject account = BackendStub.find("bankAccounts", "uid", 1001);
        assertEquals("6222000011112222", account.get("icbcCard").getAsString());
        assertEquals("工商银行杭州分行", account.get("icbcBank").getAsString());

        EditBankCardInfoActivity again = open(EditBankCardInfoActivity.class);
        waitFor("shown", () -> "6222000011112222".equals(text(again, R.id.et_credit_card_num)));
        assertEquals("林一", text(again, R.id.et_name));
    }

    @Test
    public void incomesListFlowPromotionRecordsAndOpenTheirDetail() {
        login(1001);
        MyProfitActivity profit = open(MyProfitActivity.class);
        // The profit summary shows 109.80 accumulated, 45.00 withdrawable and 14.80 pending.
        waitFor("cumulation", () -> "109.80".equals(text(profit, R.id.tv_accumulated)));
        assertEquals("45.00", text(profit, R.id.tv_can_withdrawal));
        assertEquals("14.80", text(profit, R.id.tv_soon_can_withdrawal));
        pause();
        click(profit, R.id.tv_incomes);

        IncomesActivity incomes = open(IncomesActivity.class, started(profit, IncomesActivity.class));
        // 今日 and 昨日 sum the rows traded on that day
        java.util.List<android.support.v4.app.Fragment> days = incomes.getSupportFragmentManager().getFragments();
        waitFor("today", () -> "12.50".equals(text(days.get(0).getView(), R.id.tv_income_flow_promotion)));
        assertEquals("8.80", text(days.get(0).getView(), R.id.tv_income_goods_sale));
        assertEquals("0.00", text(days.get(0).getView(), R.id.tv_income_project));
        waitFor("yesterday", () -> "30.00".equals(text(days.get(1).getView(), R.id.tv_income_project)));
        assertEquals("2.50", text(days.get(1).getView(), R.id.tv_income_flow_promotion));
        // showFlowPromotionIncomes is called directly to switch lists. After that the visible list
        // must hold the two flow-promotion rows.
        incomes.showFlowPromotionIncomes();
        TestSupport.advance(100);
        waitFor("flow incomes", () -> {
            RecyclerView l = findShownList(incomes);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 2;
        });
        RecyclerView shown = findShownList(incomes);
        shown.measure(0, 0);
        shown.layout(0, 0, 1080, 1920);
        // Clicking the first flow-promotion row opens its detail, which shows that row's income,
        // price and name.
        shown.getChildAt(0).performClick();
        IncomeDetailActivity detail = open(IncomeDetailActivity.class, started(incomes, IncomeDetailActivity.class));
        assertEquals("+12.50元", text(detail, R.id.tv_income));
        assertEquals("100.00元", text(detail, R.id.tv_price));
        assertEquals("王小明", text(detail, R.id.tv_name));
    }

    /**
     * Searches the activity's whole window for the first visible list.
     */
    private static RecyclerView findShownList(Activity a) {
        return findList(a.getWindow().getDecorView());
    }

    /**
     * Depth-first from v: returns the first RecyclerView that is shown, skipping hidden ones, or
     * null when there is none.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findList(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void pendingIncomesShowTheirStatisticAndRecords() {
        login(1001);
        CanWithdrawalSoonActivity soon = open(CanWithdrawalSoonActivity.class);
        // The pending total is 14.80, of which goods sales make up 8.80. That line is visible, so
        // it can be clicked.
        waitFor("statistic", () -> "14.80".equals(text(soon, R.id.tv_can_withdrawal_soon)));
        assertEquals("8.80", text(soon, R.id.tv_income_goods_sale));
        assertTrue(soon.findViewById(R.id.ll_income_goods_sale).isShown());
        pause();
        click(soon, R.id.ll_income_goods_sale);
        CanWithdrawalSoonRecordsActivity records = open(CanWithdrawalSoonRecordsActivity.class, started(soon, CanWithdrawalSoonRecordsActivity.class));
        // The records screen is titled for goods-sale income and lists one row.
        assertEquals("我的商品销售收入", text(records, R.id.tv_title));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor("records", () -> list.getAdapter().getItemCount() == 1);

        // 王二 lacks the income menus: no rows
        switchUser(1002);
        // After switching to user 1002, the total is 0.00 and both income lines are hidden, not
        // merely empty.
        CanWithdrawalSoonActivity other = open(CanWithdrawalSoonActivity.class);
        waitFor("statistic", () -> "0.00".equals(text(other, R.id.tv_can_withdrawal_soon)));
        assertFalse(other.findViewById(R.id.ll_income_goods_sale).isShown());
        assertFalse(other.findViewById(R.id.ll_income_merchant_promotion).isShown());
    }

    @Test
    public void mineTabShowsTheMoneyAndWithdrawalOpensOnceACardIsBound() {
        // The stub is started and reset here because this test signs in through the login form
        // rather than login().
        BackendStub.start();
        BackendStub.reset();
        UserLoginActivity form = open(UserLoginActivity.class);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_password)).setText("pass1234");
        click(form, R.id.tv_login);
        waitFor("logged in", form::isFinishing);
        // MainActivity is built through an ActivityController, which is kept so the test can pause
        // and resume the activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.tv_main_mine);
        // The mine tab shows the 12.50 balance and 14.80 for today, each prefixed with ¥.
        waitFor("figures", () -> "¥12.50".equals(text(main, R.id.tv_mine_accountmoney)));
        assertEquals("¥14.80", text(main, R.id.tv_mine_today));
        assertTrue(text(main, R.id.tv_svip_thisearn).startsWith("本月自购享受20%佣金"));
        // 林一 holds identity 68: 商户管理 opens the shop menu
        pause();
        click(main, R.id.tv_shop_manager);
        started(main, SM_MenuActivity.class);

        // no card bound yet: 提现 offers to bind one; once bound it opens the withdrawal form
        pause();
        click(main, R.id.ll_withdraw);
        // With no card bound, the withdraw tap shows a dialog, and its button leads to the
        // bind-card screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_look).performClick();
        BindBankCardActivity bind = open(BindBankCardActivity.class, started(main, BindBankCardActivity.class));
        ((EditText) bind.findViewById(R.id.et_name)).setText("林一");
        ((EditText) bind.findViewById(R.id.et_phone_num)).setText("13800000001");
        ((EditText) bind.findViewById(R.id.et_id_num)).setText("330100199005030011");
        ((EditText) bind.findViewById(R.id.et_credit_card_num)).setText("6222000011112222");
        ((EditText) bind.findViewById(R.id.et_opening_bank)).setText("工商银行杭州分行");
        click(bind, R.id.tv_finish);
        waitFor("bound", bind::isFinishing);
        // MainActivity is paused and resumed, and the test then waits until
        // SealsApplication.applyAccount holds the card number just bound.
        controller.pause().resume();
        waitFor("account", () -> "6222000011112222".equals(SealsApplication.applyAccount));
        pause();
        click(main, R.id.ll_withdraw);
        waitFor("form", () -> shadowOf(main).peekNextStartedActivity() != null);
        // With a card bound, the second tap opens the cash form. Its maxWithdraw is the 12.50
        // balance, passed as a string.
        assertEquals("12.50", started(main, ApplyCashActivity.class).getStringExtra("maxWithdraw"));
    }

    @Test
    public void applyCashChecksTheAmountAgainstTheBalance() {
        login(1001);
        ApplyCashActivity apply = open(ApplyCashActivity.class, new Intent().putExtra("maxWithdraw", "12.5").putExtra("balance", "12.5"));
        ((EditText) apply.findViewById(R.id.et_amount)).setText("20");
        click(apply, R.id.tv_submit);
        // 20 is more than the 12.5 maximum given in the intent, so the screen refuses on its own.
        assertEquals("提现金额不能超过可提现金额", toast());
        // Without a bank card the stand-in refuses.
        ((EditText) apply.findViewById(R.id.et_amount)).setText("10");
        pause();
        click(apply, R.id.tv_submit);
        // 10 is within the limit, but the stub refuses because no bank account exists, and the
        // screen stays open.
        toasted("请先绑定提现银行卡");
        assertFalse(apply.isFinishing());

        JsonObject account = new JsonObject();
        account.addProperty("uid", 1001);
        account.addProperty("icbcBank", "工商银行");
        account.addProperty("icbcCard", "6222000011112222");
        BackendStub.table("bankAccounts").add(account);
        pause();
        // After a minimal account is added, the same 10 goes through: 12.5 − 10 leaves 2.5, and
        // the detail screen shows 10.00 in progress.
        click(apply, R.id.tv_submit);
        waitFor("applied", apply::isFinishing);
        assertEquals(2.5, TestSupport.user(1001).get("walletBalance").getAsDouble(), 0.001);
        ApplyCashDetailActivity detail = open(ApplyCashDetailActivity.class, started(apply, ApplyCashDetailActivity.class));
        waitFor("detail", () -> "10.00".equals(text(detail, R.id.tv_amount)));
        assertEquals("处理中", text(detail, R.id.tv_state));
    }
    @Test
    public void consumptionRecordsAreShownByMonthAndType() {
        login(1001);
        // Formats the current date as yyyy-MM, so the two rows below fall in the current month.
        String month = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.CHINA).format(new java.util.Date());
        // Records of this month, whenever the test runs.
        BackendStub.db().add("consumptionRecords", new com.google.gson.JsonArray());
        for (String[] r : new String[][]{{"oss", "存储 3GB", "0.45"}, {"cdn", "流量 8GB", "1.60"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", 1001);
            o.addProperty("type", r[0]);
            o.addProperty("recordDate", month + "-02 00:00:00");
            o.addProperty("flow", r[1]);
            o.addProperty("fee", Double.parseDouble(r[2]));
            BackendStub.table("consumptionRecords").add(o);
        }
        com.nordelin.tjmy.ui.activity.ConsumptionRecordActivity records = open(com.nordelin.tjmy.ui.activity.ConsumptionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // Only the oss row is listed at first, showing that the screen starts on that type.
        waitFor("oss", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("存储 3GB", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(records, R.id.tv_type);
        // The type radio group sits inside a popup and is reached through findIn. Checking CDN
        // changes the type label and reloads the list.
        android.widget.RadioGroup types = (android.widget.RadioGroup) findIn(records, R.id.rg_type);
        types.check(R.id.rb_cdn);
        assertEquals("CDN", text(records, R.id.tv_type));
        // Each retry measures and lays out the list again, because new rows become child views
        // only after layout.
        waitFor("cdn", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 1 && "流量 8GB".equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        });
    }

    /**
     * Reads the private mTypeSelector PopupWindow and looks up the id in its content view. The
     * popup must already exist, which is why the type control is clicked before this is called.
     */
    private static View findIn(Activity a, int id) {
        try {
            java.lang.reflect.Field f = a.getClass().getDeclaredField("mTypeSelector");
            f.setAccessible(true);
            return ((android.widget.PopupWindow) f.get(a)).getContentView().findViewById(id);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
