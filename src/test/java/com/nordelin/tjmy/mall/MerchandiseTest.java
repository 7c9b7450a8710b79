/*
 * Drives a merchant's merchandise screens and the commodity-order detail screen under Robolectric,
 * checking each outcome both on screen and in the BackendStub tables. A test logs in as user 1001,
 * who opens orders with isSeller true, or as 1002, who opens them as the buyer. It then opens a
 * screen directly or follows the intent that a click started, and waits for each asynchronous load
 * before asserting. The tests rely on seeded ids: commodity 3001 on offer, commodity 3003 sold
 * out, order 9001 ready for pickup and order 9002 unpaid.
 */
package com.nordelin.tjmy.mall;

import static com.nordelin.tjmy.TestSupport.confirm;
import static com.nordelin.tjmy.TestSupport.count;
import static com.nordelin.tjmy.TestSupport.row;
import static com.nordelin.tjmy.TestSupport.switchUser;
import static com.nordelin.tjmy.TestSupport.advance;
import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.pause;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.event.PayFinishEvent;
import com.nordelin.tjmy.ui.activity.MerchandiseDetailActivity;
import com.nordelin.tjmy.ui.activity.MerchandiseMgtActivity;
import com.nordelin.tjmy.ui.activity.MerchandiseOrderDetailActivity;
import com.nordelin.tjmy.ui.activity.MerchandiseReleaseActivity;
import com.nordelin.tjmy.ui.activity.MerchantMgtActivity;
import com.nordelin.tjmy.ui.activity.PurchaseNotesActivity;
import com.nordelin.tjmy.ui.activity.SpaceManagementActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A merchant's merchandise (counts, lists, delisting, editing) and commodity orders through pickup,
 * sending and receipt, with payment answered unpaid, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchandiseTest {
    /**
     * JUnit only accepts a rule field that is public; the rule TestSupport.screens() builds wraps
     * every test method of this class.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    /**
     * Looks up a commodity row by commodityId; the delete check below expects null once the row is
     * gone.
     */
    private static JsonObject commodity(long id) {
        return BackendStub.find("commodities", "commodityId", id);
    }

    /**
     * Dereferences the lookup directly, so an order id that is not in the table throws and fails
     * the test instead of returning null.
     */
    private static String orderState(long id) {
        return BackendStub.find("commodityOrders", "orderId", id).get("orderState").getAsString();
    }

    @Test
    public void merchantDelistsAndEditsMerchandise() {
        login(1001);
        SpaceManagementActivity space = open(SpaceManagementActivity.class);
        space.findViewById(R.id.ll_merchant_mgt).performClick();
        MerchantMgtActivity mgt = open(MerchantMgtActivity.class, started(space, MerchantMgtActivity.class));
        // The counts arrive asynchronously, so the test waits until on-offer reads "1" before
        // asserting the other two, one commodity in each state.
        waitFor("counts", () -> "1".equals(text(mgt, R.id.tv_on_offer_count)));
        assertEquals("1", text(mgt, R.id.tv_in_warehouse_count));
        assertEquals("1", text(mgt, R.id.tv_sold_out_count));

        mgt.findViewById(R.id.ll_on_offer).performClick();
        MerchandiseMgtActivity onOffer = open(MerchandiseMgtActivity.class, started(mgt, MerchandiseMgtActivity.class));
        RecyclerView list = onOffer.findViewById(R.id.recyclerview);
        // The on-offer list loads after the screen opens; exactly one row is expected, commodity
        // 3001.
        waitFor("on offer", () -> count(list) == 1);
        View first = row(list, 0);
        assertEquals("双人下午茶套餐", ((android.widget.TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // 上架/下架, 编辑 and 删除 each have a share of the row
        for (int id : new int[]{R.id.tv_listing, R.id.tv_edit, R.id.tv_delete}) assertTrue(first.findViewById(id).getWidth() > 0);
        // Clicking the listing action on an on-offer row delists it: the row leaves this list and
        // commodity 3001's online flag turns false in the backend.
        first.findViewById(R.id.tv_listing).performClick();
        waitFor("delisted", () -> count(list) == 0);
        assertFalse(commodity(3001).get("online").getAsBoolean());

        // Opens the edit form straight from an explicit intent carrying the commodity id under
        // "id" as a long, not from the list row.
        MerchandiseReleaseActivity edit = open(MerchandiseReleaseActivity.class,
                new Intent().putExtra("id", 3001L).setClassName("com.nordelin.tjmy", MerchandiseReleaseActivity.class.getName()));
        EditText title = edit.findViewById(R.id.et_title);
        // The form is filled from the backend, so the new title is typed only after the loaded
        // title has appeared.
        waitFor("edit info", () -> "双人下午茶套餐".equals(title.getText().toString()));
        title.setText("周末双人下午茶");
        pause();
        edit.findViewById(R.id.tv_confirm).performClick();
        // confirm() answers the save prompt; success shows as the new title stored on commodity
        // 3001 and the form finishing.
        confirm();
        waitFor("saved", () -> "周末双人下午茶".equals(commodity(3001).get("title").getAsString()));
        waitFor("closed", edit::isFinishing);
    }

    @Test
    public void editRefusedWhenDiscountAboveOriginalPrice() {
        login(1001);
        MerchandiseReleaseActivity edit = open(MerchandiseReleaseActivity.class,
                new Intent().putExtra("id", 3001L).setClassName("com.nordelin.tjmy", MerchandiseReleaseActivity.class.getName()));
        EditText discounted = edit.findViewById(R.id.et_discounted_price);
        // The discounted price loads formatted to two decimals, so 99 reads "99.00".
        waitFor("edit info", () -> "99.00".equals(discounted.getText().toString()));
        discounted.setText("250");
        pause();
        edit.findViewById(R.id.tv_confirm).performClick();
        confirm();
        // 250 is refused because it is above the original price; the stored discount stays 99.0
        // and the form stays open.
        toasted("优惠价须大于0且不高于原价");
        assertEquals(99.0, commodity(3001).get("discountedPrice").getAsDouble(), 0.001);
        assertFalse(edit.isFinishing());
    }

    @Test
    public void orderGoesFromPickupThroughSendingToReceipt() {
        login(1002);
        MerchandiseOrderDetailActivity buyer = openOrder(9001, false);
        // The buyer's view of order 9001 starts as 待使用, and its action button offers pickup
        // (发起提货).
        waitFor("order", () -> "待使用".equals(text(buyer, R.id.tv_state)));
        assertEquals("发起提货", text(buyer, R.id.tv_confirm));
        buyer.findViewById(R.id.tv_confirm).performClick();
        confirm();
        // Confirming pickup moves the backend state to PICKING, and the buyer's screen then reads
        // 待发货 with the whole action bar hidden, because the next step is the seller's.
        waitFor("picked", () -> "PICKING".equals(orderState(9001)));
        waitFor("shown", () -> "待发货".equals(text(buyer, R.id.tv_state)));
        assertEquals(View.GONE, buyer.findViewById(R.id.rl_action_confirm).getVisibility());

        // The same order opened with isSeller true shows the seller's 发货 action; confirming it
        // moves the state to SENT.
        switchUser(1001);
        MerchandiseOrderDetailActivity seller = openOrder(9001, true);
        waitFor("seller view", () -> "发货".equals(text(seller, R.id.tv_confirm)));
        seller.findViewById(R.id.tv_confirm).performClick();
        confirm();
        waitFor("sent", () -> "SENT".equals(orderState(9001)));

        switchUser(1002);
        // Reopened as the buyer, the order offers 确认收货, which ends in FINISHED, completing
        // PICKING, SENT, FINISHED in that order.
        MerchandiseOrderDetailActivity again = openOrder(9001, false);
        waitFor("receivable", () -> "确认收货".equals(text(again, R.id.tv_confirm)));
        again.findViewById(R.id.tv_confirm).performClick();
        confirm();
        waitFor("received", () -> "FINISHED".equals(orderState(9001)));
    }

    @Test
    public void unpaidOrderStaysUnpaidAfterWechatReturns() {
        login(1002);
        MerchandiseOrderDetailActivity detail = openOrder(9002, false);
        // The pay bar shows only once order 9002 has loaded as unpaid, with its total of 59.00.
        waitFor("payable", () -> detail.findViewById(R.id.ll_action_pay).getVisibility() == View.VISIBLE);
        assertEquals("59.00", text(detail, R.id.tv_total));
        pause();
        detail.findViewById(R.id.tv_pay).performClick();
        // With no WeChat client installed on the Robolectric device, tapping pay stops at this
        // toast.
        toasted("请先安装微信客户端");

        // a payment cancelled in WeChat starts no query
        EventBus.getDefault().post(new PayFinishEvent(false));
        toasted("支付未完成");
        // WeChat comes back to the app; the stand-in still answers the order unpaid, so it is polled again.
        EventBus.getDefault().post(new PayFinishEvent(true));
        // The two advance calls give the repeated status query time to run; the order still
        // answers NOTPAY, so the pay bar stays visible.
        advance(2500);
        advance(2500);
        assertEquals("NOTPAY", orderState(9002));
        assertTrue(detail.findViewById(R.id.ll_action_pay).getVisibility() == View.VISIBLE);
        // A buyer may not pick up an order that is not paid.
        detail.presenter.pickMerchandiseOrder(9002);
        toasted("当前订单不能提货");
        assertEquals("NOTPAY", orderState(9002));
    }

    @Test
    public void releasedMerchandiseIsListedOnOffer() throws Exception {
        login(1001);
        MerchantMgtActivity mgt = open(MerchantMgtActivity.class);
        waitFor("counts", () -> "1".equals(text(mgt, R.id.tv_on_offer_count)));
        // 美甲单色 (sold out, ordered as 9002) is deleted first
        mgt.findViewById(R.id.ll_sold_out).performClick();
        MerchandiseMgtActivity soldOut = open(MerchandiseMgtActivity.class, started(mgt, MerchandiseMgtActivity.class));
        RecyclerView soldOutList = soldOut.findViewById(R.id.recyclerview);
        waitFor("sold out", () -> count(soldOutList) == 1);
        // Deleting commodity 3003 from the sold-out list needs the confirm prompt; the row then
        // disappears from the commodities table.
        row(soldOutList, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor("deleted", () -> commodity(3003) == null);
        pause();
        mgt.findViewById(R.id.ll_release_merchant).performClick();
        Intent toRelease = started(mgt, MerchandiseReleaseActivity.class);
        MerchandiseReleaseActivity release = open(MerchandiseReleaseActivity.class, toRelease);
        ((EditText) release.findViewById(R.id.et_title)).setText("亲子摄影套餐");
        ((EditText) release.findViewById(R.id.et_original_price)).setText("300");
        ((EditText) release.findViewById(R.id.et_discounted_price)).setText("199");
        ((EditText) release.findViewById(R.id.et_inventory)).setText("20");

        // A cover picture and a detail picture, both uploaded on release.
        java.io.File pic = java.io.File.createTempFile("cover", ".jpg");
        // Writes a few bytes so the picture file exists and is not empty.
        java.nio.file.Files.write(pic.toPath(), new byte[]{1, 2, 3});
        android.widget.GridView covers = release.findViewById(R.id.gv_covers);
        // The cover grid's first cell is built through its adapter to reach the add control, whose
        // click starts GetPhotoActivity.
        covers.getAdapter().getView(0, null, covers).findViewById(R.id.item_add).performClick();
        Intent toPhoto = started(release, com.nordelin.tjmy.ui.activity.GetPhotoActivity.class);
        // Hands back the picker's result as the picker returns it: GET_CROPPED_PHOTO_RESULT_CODE
        // with the file path under "cropPath".
        shadowOf(release).receiveResult(toPhoto, com.nordelin.tjmy.ui.activity.GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE, new Intent().putExtra("cropPath", pic.getAbsolutePath()));
        pause();
        release.findViewById(R.id.ll_detail).performClick();
        Intent toDetail = started(release, com.nordelin.tjmy.ui.activity.MerchandiseDetailEditActivity.class);
        java.util.ArrayList<String> detailPics = new java.util.ArrayList<>();
        detailPics.add(pic.getAbsolutePath());
        // The detail editor hands back its pictures as a string list under "images"; the same file
        // is used again.
        shadowOf(release).receiveResult(toDetail, com.nordelin.tjmy.ui.activity.MerchandiseDetailEditActivity.MERCHANDISE_DETAIL_EDIT_RESULT_CODE, new Intent().putStringArrayListExtra("images", detailPics));

        // Type and purchase limit from their pickers, the valid time from its dialog.
        pause();
        release.findViewById(R.id.ll_type).performClick();
        // Each picker is accepted with its current choice through pickerConfirm.
        pickerConfirm();
        pause();
        release.findViewById(R.id.ll_purchase_limited_num).performClick();
        pickerConfirm();
        pause();
        release.findViewById(R.id.ll_valid_time).performClick();
        android.app.Dialog time = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.findViewById(R.id.ll_end_time).performClick();
        // The year wheel is the first child of the dialog's date_picker_view.
        android.widget.NumberPicker year = (android.widget.NumberPicker) ((android.view.ViewGroup) time.findViewById(R.id.date_picker_view)).getChildAt(0);
        // setValueInternal is private in NumberPicker; calling it with notify true fires the
        // value-change listener as a user's scroll does, which the public setValue does not.
        java.lang.reflect.Method spin = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        spin.setAccessible(true);
        spin.invoke(year, year.getValue() + 1, true);
        time.findViewById(R.id.tv_confirm).performClick();
        // The valid-time text ends its range with "~" followed by the year chosen, one year on
        // from the wheel's start.
        assertTrue(text(release, R.id.tv_valid_time).contains("~" + year.getValue()));

        // Purchase notes: refused when empty, then written.
        pause();
        release.findViewById(R.id.ll_purchase_notes).performClick();
        Intent toNotes = started(release, PurchaseNotesActivity.class);
        PurchaseNotesActivity notes = open(PurchaseNotesActivity.class, toNotes);
        // Confirming empty notes is refused with a toast and the notes screen stays open.
        notes.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写购买须知", ShadowToast.getTextOfLatestToast());
        ((EditText) notes.findViewById(R.id.et_notes)).setText("  需提前一天预约 ");
        notes.findViewById(R.id.tv_confirm).performClick();
        assertTrue(notes.isFinishing());
        // Robolectric does not deliver results between activities, so the notes screen's result is
        // handed to the release form by hand; the form then shows 已填写.
        shadowOf(release).receiveResult(toNotes, shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        assertEquals("已填写", text(release, R.id.tv_purchase_notes));

        // Confirm is enabled only after every field above has been filled.
        assertTrue(release.findViewById(R.id.tv_confirm).isEnabled());
        pause();
        release.findViewById(R.id.tv_confirm).performClick();
        confirm();
        waitFor("released", release::isFinishing);
        JsonObject added = BackendStub.find("commodities", "title", "亲子摄影套餐");
        assertEquals("需提前一天预约", added.get("notes").getAsString());
        // a new id, not the deleted goods' one; the order keeps what was bought
        assertEquals(3004, added.get("commodityId").getAsLong());
        // Order 9002 still shows its deleted commodity's title and price, so the order does not
        // depend on the commodity row.
        MerchandiseOrderDetailActivity order = openOrder(9002, true);
        waitFor("order", () -> "美甲单色".equals(text(order, R.id.tv_title)));
        assertEquals("￥59.00", text(order, R.id.tv_price));
        // Handing the release result back to the merchant screen makes it reload its counts, which
        // should reach two on offer.
        shadowOf(mgt).receiveResult(toRelease, shadowOf(release).getResultCode(), shadowOf(release).getResultIntent());
        waitFor("listed", () -> "2".equals(text(mgt, R.id.tv_on_offer_count)));
        mgt.findViewById(R.id.ll_on_offer).performClick();
        MerchandiseMgtActivity onOffer = open(MerchandiseMgtActivity.class, started(mgt, MerchandiseMgtActivity.class));
        RecyclerView list = onOffer.findViewById(R.id.recyclerview);
        waitFor("on offer", () -> count(list) == 2);
        // its detail shows the notes saved at release, and the detail's picture drawn, not its markup
        int released = "亲子摄影套餐".equals(text(row(list, 0), R.id.tv_title)) ? 0 : 1;
        row(list, released).performClick();
        MerchandiseDetailActivity detail = open(MerchandiseDetailActivity.class, started(onOffer, MerchandiseDetailActivity.class));
        waitFor("notes", () -> "需提前一天预约".equals(text(detail, R.id.tv_notes)));
        android.widget.TextView shown = detail.findViewById(R.id.tv_detail);
        // The detail text becomes a Spanned only once its markup has been rendered; until then the
        // wait keeps polling.
        waitFor("detail", () -> shown.getText() instanceof android.text.Spanned);
        // Exactly one ImageSpan is expected, for the one detail picture, and its drawable must be
        // Glide's bitmap drawable; no "<" may remain in the text.
        android.text.style.ImageSpan[] pictures = ((android.text.Spanned) shown.getText()).getSpans(0, shown.length(), android.text.style.ImageSpan.class);
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
        assertFalse(text(detail, R.id.tv_detail).contains("<"));
        // each caption stays above its text
        java.util.ArrayList<View> captions = new java.util.ArrayList<>();
        // findViewsWithText adds to the same list, so two hits in total are expected across both
        // caption texts.
        detail.getWindow().getDecorView().findViewsWithText(captions, "购买须知", View.FIND_VIEWS_WITH_TEXT);
        detail.getWindow().getDecorView().findViewsWithText(captions, "商品详情", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, captions.size());
        // the seed's detail reads as words
        row(list, 1 - released).performClick();
        MerchandiseDetailActivity seed = open(MerchandiseDetailActivity.class, started(onOffer, MerchandiseDetailActivity.class));
        // The seed's detail has no markup and reads "双人份" once trimmed.
        waitFor("detail words", () -> "双人份".equals(text(seed, R.id.tv_detail).trim()));
    }

    /** Presses 确定 on the bottom picker showing last. */
    private static void pickerConfirm() {
        // Clicks the first view whose text contains 确定 in the latest dialog; if none matches,
        // get(0) throws and the test fails there.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Builds an explicit intent for the order screen; the orderId and isSeller extras choose the
     * order and whether the seller's or the buyer's actions show.
     */
    private static MerchandiseOrderDetailActivity openOrder(long orderId, boolean seller) {
        return open(MerchandiseOrderDetailActivity.class, new Intent()
                .setClassName("com.nordelin.tjmy", MerchandiseOrderDetailActivity.class.getName())
                .putExtra("orderId", orderId).putExtra("isSeller", seller));
    }
}
