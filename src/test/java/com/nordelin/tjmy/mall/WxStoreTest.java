/*
 * Drives the WeChat-store screens under Robolectric and checks results in the BackendStub tables
 * wxSpus, works, wxStores and commissionProtocols, and in the user object that login returns. The
 * tests cover: the goods list by status with sharing and delisting, editing and adding goods, and
 * the field checks of the goods and SKU editors. They also cover the mini-program share code, the
 * contact settings, binding goods to a work with a promotion time, and signing the cooperation
 * agreement. A child screen is opened from the intent its parent started, and its result is handed
 * back with receiveResult, since Robolectric does not deliver activity results by itself. Prices
 * are typed in yuan and stored in cents, so 129.00 is kept as 12900.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.ui.activity.CooperationAgreementActivity;
import com.nordelin.tjmy.ui.activity.GetPhotoActivity;
import com.nordelin.tjmy.ui.activity.MyMerchandiseMgtActivity;
import com.nordelin.tjmy.ui.activity.SignatureActivity;
import com.nordelin.tjmy.ui.activity.WechatManagementActivity;
import com.nordelin.tjmy.ui.activity.WxAddGoodsSkuV2Activity;
import com.nordelin.tjmy.ui.activity.WxAddWorksActivity;
import com.nordelin.tjmy.ui.activity.WxBindableGoodsActivity;
import com.nordelin.tjmy.ui.activity.WxAddGoodsSkuActivity;
import com.nordelin.tjmy.ui.activity.WxCategoriesSelectorActivity;
import com.nordelin.tjmy.ui.activity.WxEditGoodsActivity;
import com.nordelin.tjmy.ui.activity.WxGoodsListActivity;
import com.nordelin.tjmy.ui.activity.WxMerchantMgtActivity;
import com.nordelin.tjmy.ui.fragment.WxGoodsListFragment;
import com.nordelin.tjmy.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The WeChat store: goods lists by status with delisting, adding goods with category, picture and
 * price, the SKU editor's rules, and the contact settings, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WxStoreTest {
    /**
     * JUnit only accepts a rule field that is public; TestSupport.screens() supplies the rule that
     * wraps each test.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    /**
     * Finds a WeChat-store goods row by its product_id.
     */
    private static JsonObject spu(long id) {
        return BackendStub.find("wxSpus", "product_id", id);
    }

    /**
     * Takes the fragment at the given index as one status page of the goods list, asserts it is a
     * WxGoodsListFragment, and returns its list; index 0 is used as the on-sale page.
     */
    private static RecyclerView listOf(WxGoodsListActivity activity, int page) {
        Fragment f = activity.getSupportFragmentManager().getFragments().get(page);
        assertTrue(f instanceof WxGoodsListFragment);
        return f.getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void merchantSharesThenDelistsGoodsFromTheOnSaleList() {
        login(1001);
        WxMerchantMgtActivity menu = open(WxMerchantMgtActivity.class);
        menu.findViewById(R.id.ll_goods_list).performClick();
        WxGoodsListActivity goods = open(WxGoodsListActivity.class, started(menu, WxGoodsListActivity.class));
        RecyclerView onSale = listOf(goods, 0);
        // The on-sale list shows goods 7001 only, priced ￥129.00, with 下架 as its listing action
        // because it is on sale.
        waitFor("on sale", () -> count(onSale) == 1);
        View first = row(onSale, 0);
        assertEquals("全景相机支架", text(first, R.id.tv_title));
        assertEquals("￥129.00", text(first, R.id.tv_price));
        assertEquals("下架", text(first, R.id.tv_listing));
        // shared goods: the poster is made for this goods
        first.findViewById(R.id.tv_share).performClick();
        // The share click opens a dialog; advancing the clock lets it show before its poster
        // button is pressed.
        TestSupport.advance(10);
        pause();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_generate_goods_poster).performClick();
        // The poster is opened in PictureShareActivity, whose "url" extra must name product-7001.
        waitFor("poster", () -> shadowOf(goods).peekNextStartedActivity() != null);
        String poster = started(goods, com.nordelin.tjmy.ui.activity.PictureShareActivity.class).getStringExtra("url");
        assertTrue(poster, poster.contains("product-7001"));
        pause();
        // Delisting removes the row from the on-sale list and sets goods 7001's status to 11 in
        // the backend.
        first.findViewById(R.id.tv_listing).performClick();
        waitFor("delisted", () -> count(onSale) == 0);
        assertEquals(11, spu(7001).get("status").getAsInt());
        // Another user's goods never show in this store.
        assertEquals(5, spu(7003).get("status").getAsInt());
    }

    @Test
    public void editedGoodsKeepsItsCategoriesMarketPriceFreightNotesAndDetailPictures() {
        login(1001);
        // Saves an empty UserLoginBean under the "Login" preferences before MainActivity opens, so
        // that a stored login object is present alongside login(1001).
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", new UserLoginBean());
        MainActivity main = open(MainActivity.class);
        // The merchant assistant entry is on the space tab, so that tab is selected first.
        main.findViewById(R.id.tv_main_space).performClick();
        pause();
        main.findViewById(R.id.tv_merchant_assistant).performClick();
        WxMerchantMgtActivity menu = open(WxMerchantMgtActivity.class, started(main, WxMerchantMgtActivity.class));
        pause();
        menu.findViewById(R.id.ll_goods_list).performClick();
        WxGoodsListActivity goods = open(WxGoodsListActivity.class, started(menu, WxGoodsListActivity.class));
        RecyclerView onSale = listOf(goods, 0);
        waitFor("on sale", () -> count(onSale) == 1);
        // deepCopy takes a snapshot of the detail pictures before the save; if the backend changes
        // the same object in place, comparing with a plain reference would always pass.
        JsonElement detailPics = spu(7001).get("desc_imgs").deepCopy();
        View first = row(onSale, 0);
        // every action of the row has a share of its width
        for (int id : new int[]{R.id.tv_listing, R.id.tv_edit, R.id.tv_share, R.id.tv_delete}) {
            assertTrue(first.findViewById(id).getWidth() > 0);
        }
        first.findViewById(R.id.tv_edit).performClick();
        WxEditGoodsActivity edit = open(WxEditGoodsActivity.class, started(goods, WxEditGoodsActivity.class));
        // The edit screen fills the category path, price, freight template and notes marker from
        // goods 7001; each arrives asynchronously and is awaited on its own.
        waitFor("categories", () -> "数码/摄影配件".equals(text(edit, R.id.tv_category)));
        waitFor("price", () -> "129.00".equals(text(edit, R.id.et_price)));
        waitFor("freight template", () -> "按件计费".equals(text(edit, R.id.tv_freight_template)));
        assertEquals("已填写", text(edit, R.id.tv_add_notes));
        pause();
        // Saving without any change must keep every field, as the checks below show.
        edit.findViewById(R.id.tv_confirm).performClick();
        waitFor("saved", edit::isFinishing);
        JsonObject sku = spu(7001).getAsJsonArray("skus").get(0).getAsJsonObject();
        // The stored prices are in cents: 129.00 is kept as 12900 and the market price as 15900.
        assertEquals(12900, sku.get("sale_price").getAsLong());
        assertEquals(15900, sku.get("market_price").getAsLong());
        assertEquals(2, spu(7001).get("freight_template_id").getAsLong());
        assertEquals("拍下后48小时内发货", spu(7001).get("notes").getAsString());
        // The detail pictures must equal the snapshot taken before editing.
        assertEquals(detailPics, spu(7001).get("desc_imgs"));
    }

    @Test
    public void merchantAddsGoodsWithCategoryPictureAndPrice() throws Exception {
        login(1001);
        WxEditGoodsActivity edit = open(WxEditGoodsActivity.class);
        // For a new goods the freight template defaults to 全国包邮 once the templates load.
        waitFor("freight templates", () -> "全国包邮".equals(text(edit, R.id.tv_freight_template)));
        ((EditText) edit.findViewById(R.id.et_title)).setText("全景云台");
        // The counter counts the four characters of 全景云台 against the limit of 60.
        assertEquals("4/60", text(edit, R.id.tv_title_word_count));
        ((EditText) edit.findViewById(R.id.et_price)).setText("88.5");
        ((EditText) edit.findViewById(R.id.et_inventory)).setText("7");

        // Category: the selector's tree, down to a third-level category.
        edit.findViewById(R.id.ll_category).performClick();
        Intent toSelector = started(edit, WxCategoriesSelectorActivity.class);
        WxCategoriesSelectorActivity selector = open(WxCategoriesSelectorActivity.class, toSelector);
        RecyclerView others = selector.findViewById(R.id.rv_others);
        // The selector lists two top-level categories; the first child of the first row's
        // sub-layout is a third-level category, and clicking it closes the selector.
        waitFor("categories", () -> count(others) == 2);
        LinearLayout subs = row(others, 0).findViewById(R.id.ll_sub);
        pause();
        subs.getChildAt(0).performClick();
        assertTrue(selector.isFinishing());
        shadowOf(edit).receiveResult(toSelector, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // The chosen category shows as its full three-level path.
        assertEquals("数码/摄影配件/三脚架", text(edit, R.id.tv_category));

        // Picture: the photo picker's cropped file goes to OSS and then to the store.
        File pic = File.createTempFile("goods", ".jpg");
        // Writes a few bytes so the picture file exists and is not empty.
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        RecyclerView pics = edit.findViewById(R.id.rv_goods_pics);
        row(pics, 0).findViewById(R.id.item_add).performClick();
        Intent toPhoto = started(edit, GetPhotoActivity.class);
        shadowOf(edit).receiveResult(toPhoto, GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE, new Intent().putExtra("cropPath", pic.getAbsolutePath()));
        // Row 0 held only the add control; after the upload the list has two rows.
        waitFor("picture", () -> count(pics) == 2);

        pause();
        edit.findViewById(R.id.tv_confirm).performClick();
        // The seed holds three wxSpus rows, so the added goods is the fourth, at index 3.
        waitFor("added", () -> BackendStub.table("wxSpus").size() == 4);
        JsonObject added = BackendStub.table("wxSpus").get(3).getAsJsonObject();
        assertEquals("全景云台", added.get("title").getAsString());
        // A new goods starts with status 0, owned by the logged-in user 1001.
        assertEquals(0, added.get("status").getAsInt());
        assertEquals(1001, added.get("ownerUid").getAsLong());
        JsonObject sku = added.getAsJsonArray("skus").get(0).getAsJsonObject();
        // 88.5 yuan is stored as 8850 cents and the stock as 7; the three categories are the three
        // levels chosen.
        assertEquals(8850, sku.get("sale_price").getAsLong());
        assertEquals(7, sku.get("stock_num").getAsInt());
        assertEquals(3, added.getAsJsonArray("cats").size());
        // the picture the app stored at its bucket's address is kept at the stand-in's, which serves it
        String picture = added.getAsJsonArray("head_img").get(0).getAsString();
        assertTrue(picture.startsWith(BackendStub.baseUrl() + "oss/media-bucket?v=") && picture.contains("&key=wxStoreMedia/1001/"));
        waitFor("closed", edit::isFinishing);
        // The editor finishes with WX_EDIT_GOODS_RESULT_CODE after adding.
        assertEquals(WxEditGoodsActivity.WX_EDIT_GOODS_RESULT_CODE, shadowOf(edit).getResultCode());
    }

    @Test
    public void incompleteGoodsAreNotSent() {
        login(1001);
        WxEditGoodsActivity edit = open(WxEditGoodsActivity.class);
        ((EditText) edit.findViewById(R.id.et_price)).setText("0.01");
        ((EditText) edit.findViewById(R.id.et_inventory)).setText("3");
        pause();
        edit.findViewById(R.id.tv_confirm).performClick();
        // All missing fields are reported together in one warning, and nothing is sent: the table
        // keeps its three rows and the screen stays open.
        String warning = text(edit, R.id.tv_warning);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_warning).getVisibility());
        assertTrue(warning.contains("商品标题不能为空"));
        assertTrue(warning.contains("请添加商品图片"));
        assertTrue(warning.contains("请选择商品类目"));
        assertTrue(warning.contains("价格须大于0.01"));
        assertEquals(3, BackendStub.table("wxSpus").size());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void skuEditorListsEveryProblemAndKeepsThePageOpen() {
        login(1001);
        // Opened with no extras, the SKU editor starts with one empty row.
        WxAddGoodsSkuActivity skus = open(WxAddGoodsSkuActivity.class);
        RecyclerView rows = skus.findViewById(R.id.recyclerview);
        View first = row(rows, 0);
        ((EditText) first.findViewById(R.id.et_attr_value)).setText("黑色");
        ((EditText) first.findViewById(R.id.et_sale_price)).setText("0.01");
        ((EditText) first.findViewById(R.id.et_market_price)).setText("20");
        ((EditText) first.findViewById(R.id.et_inventory)).setText("1.5");
        pause();
        skus.findViewById(R.id.tv_save).performClick();
        // Each problem is on its own line, prefixed "· ", with row problems naming the row
        // (商品规格1). The attribute name was left empty, the sale price of 0.01 is not above 0.01,
        // the stock of 1.5 is refused, and no picture was added.
        assertEquals("· 自定义属性名不能为空\n· 商品规格1中，销售价必须是大于0.01的数字\n· 商品规格1中，库存必须是大于0的数字\n· 商品规格1中，图片不能为空",
                text(skus, R.id.tv_warning));
        assertFalse(skus.isFinishing());
    }

    @Test
    public void goodsShareNeedsTheMiniProgramStoreAndThenShowsItsCode() {
        login(1001);
        com.nordelin.tjmy.ui.activity.WxGoodsShareActivity share = open(com.nordelin.tjmy.ui.activity.WxGoodsShareActivity.class,
                intent(com.nordelin.tjmy.ui.activity.WxGoodsShareActivity.class).putExtra("modelUid", 501L));
        // With no mini-program store for user 1001, the share screen asks for one to be set up
        // first.
        waitFor("no store", () -> "请先设置小程序商城".equals(text(share, R.id.tv_tip)));

        // Adding a wxStores row for user 1001 and opening a fresh share screen makes it show the
        // mini-program code instead.
        JsonObject store = new JsonObject();
        store.addProperty("ownerUid", 1001);
        store.addProperty("appId", "wx-store-app");
        store.addProperty("originId", "gh_store");
        store.addProperty("path", "pages/goods/list");
        BackendStub.table("wxStores").add(store);
        com.nordelin.tjmy.ui.activity.WxGoodsShareActivity again = open(com.nordelin.tjmy.ui.activity.WxGoodsShareActivity.class,
                intent(com.nordelin.tjmy.ui.activity.WxGoodsShareActivity.class).putExtra("modelUid", 501L));
        waitFor("code", () -> "长按识别小程序码查看商品".equals(text(again, R.id.tv_tip)));
    }

    @Test
    public void contactPhoneIsSavedOnlyWithElevenDigits() {
        // login returns the user's backend object, so the saved contact and flag are read from it
        // directly.
        JsonObject user = login(1001);
        WechatManagementActivity settings = open(WechatManagementActivity.class);
        EditText phone = settings.findViewById(R.id.et_phone);
        // Seven digits are refused with a toast, and the stored contact keeps its old value.
        phone.setText("1380000");
        pause();
        settings.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("lin_wechat", user.get("contact").getAsString());

        // Eleven digits are saved and the switch turned off, so showContact becomes false; the
        // screen finishes with WECHAT_MANAGEMENT_RESULT_CODE.
        phone.setText("13900001111");
        ((Switch) settings.findViewById(R.id.switch_wechat)).setChecked(false);
        pause();
        settings.findViewById(R.id.tv_confirm).performClick();
        waitFor("saved", settings::isFinishing);
        assertEquals("13900001111", user.get("contact").getAsString());
        assertFalse(user.get("showContact").getAsBoolean());
        assertEquals(WechatManagementActivity.WECHAT_MANAGEMENT_RESULT_CODE, shadowOf(settings).getResultCode());
        // Opened again, the screen shows what was saved.
        WechatManagementActivity again = open(WechatManagementActivity.class);
        // A new settings screen reads back the saved phone and switch state.
        assertEquals("13900001111", ((EditText) again.findViewById(R.id.et_phone)).getText().toString());
        assertFalse(((Switch) again.findViewById(R.id.switch_wechat)).isChecked());
    }

    @Test
    public void merchantBindsGoodsToAWork() throws Exception {
        login(1001);
        WxMerchantMgtActivity menu = open(WxMerchantMgtActivity.class);
        menu.findViewById(R.id.ll_goods_promotion_mgt).performClick();
        MyMerchandiseMgtActivity mgt = open(MyMerchandiseMgtActivity.class, started(menu, MyMerchandiseMgtActivity.class));
        pause();
        mgt.findViewById(R.id.rl_work).performClick();
        Intent toWorks = started(mgt, WxAddWorksActivity.class);
        WxAddWorksActivity works = open(WxAddWorksActivity.class, toWorks);
        RecyclerView workRows = works.findViewById(R.id.recyclerview);
        // Five works are listed; the first one's name is kept because the binding is later looked
        // up by modelName.
        waitFor("works", () -> count(workRows) == 5);
        String name = text(row(workRows, 0), R.id.tv_name);
        pause();
        row(workRows, 0).performClick();
        assertTrue(works.isFinishing());
        shadowOf(mgt).receiveResult(toWorks, shadowOf(works).getResultCode(), shadowOf(works).getResultIntent());
        assertEquals(name, text(mgt, R.id.tv_project_name));
        // Picking a work fills its name, and step 4's box is checked once the work's tags load.
        waitFor("tags", () -> ((CheckBox) mgt.findViewById(R.id.cb_step_4)).isChecked());

        pause();
        mgt.findViewById(R.id.rl_add_goods).performClick();
        Intent toGoods = started(mgt, WxBindableGoodsActivity.class);
        WxBindableGoodsActivity goods = open(WxBindableGoodsActivity.class, toGoods);
        RecyclerView goodsRows = goods.findViewById(R.id.recyclerview);
        // Only one goods can be bound, 全景相机支架; picking it and confirming checks step 2.
        waitFor("goods on sale", () -> count(goodsRows) == 1);
        row(goodsRows, 0).performClick();
        goods.findViewById(R.id.tv_confirm).performClick();
        assertTrue(goods.isFinishing());
        shadowOf(mgt).receiveResult(toGoods, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertEquals("全景相机支架", text(mgt, R.id.tv_profile));
        assertTrue(((CheckBox) mgt.findViewById(R.id.cb_step_2)).isChecked());

        // Promotion from next year on: the user turns the year wheel, then takes the same end.
        pause();
        mgt.findViewById(R.id.ll_add_promotion_time).performClick();
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        sheet.findViewsWithText(found, "结束：", View.FIND_VIEWS_WITH_TEXT);
        View end = found.get(0);
        // The year wheel is reached through the layout: from the "结束：" label up three parents,
        // then the third child's first child.
        android.widget.NumberPicker year = (android.widget.NumberPicker) ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) end.getParent()).getParent()).getChildAt(2)).getChildAt(0);
        java.lang.reflect.Method spin = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        spin.setAccessible(true);
        spin.invoke(year, year.getValue() + 1, true);
        // Clicking the end label after turning the wheel takes that date as the end; 确定 then
        // closes the sheet and checks step 3.
        end.performClick();
        found.clear();
        sheet.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(((CheckBox) mgt.findViewById(R.id.cb_step_3)).isChecked());
        // The agreement box fills in asynchronously for user 1001, so the test waits for it before
        // confirming.
        waitFor("agreement", () -> ((CheckBox) mgt.findViewById(R.id.cb_agreement)).isChecked());
        pause();
        mgt.findViewById(R.id.tv_confirm).performClick();
        waitFor("bound", mgt::isFinishing);
        // The work's first binding holds product 7001, and its listing_time starts with the year
        // chosen on the wheel.
        JsonObject bound = works(name).getAsJsonArray("bindingProducts").get(0).getAsJsonObject();
        assertEquals(7001, bound.get("product_id").getAsLong());
        assertTrue(bound.get("listing_time").getAsString().startsWith(String.valueOf(year.getValue())));
    }

    @Test
    public void aSignedCooperationAgreementStaysSignedOnReopening() {
        login(1002);
        WxMerchantMgtActivity menu = open(WxMerchantMgtActivity.class);
        menu.findViewById(R.id.ll_goods_promotion_mgt).performClick();
        Intent toMgt = started(menu, MyMerchandiseMgtActivity.class);
        MyMerchandiseMgtActivity mgt = open(MyMerchandiseMgtActivity.class, toMgt);
        pause();
        // User 1002 starts without a signed agreement, so the box is unchecked.
        assertFalse(((CheckBox) mgt.findViewById(R.id.cb_agreement)).isChecked());
        mgt.findViewById(R.id.tv_protocol).performClick();
        Intent toAgreement = started(mgt, CooperationAgreementActivity.class);
        CooperationAgreementActivity agreement = open(CooperationAgreementActivity.class, toAgreement);
        pause();
        agreement.findViewById(R.id.tv_signature).performClick();
        Intent toSign = started(agreement, SignatureActivity.class);
        SignatureActivity sign = open(SignatureActivity.class, toSign);
        View pad = sign.findViewById(R.id.signature_view);
        // A down event at (10,10) and an up event at (80,40) draw one stroke on the pad before the
        // signature is confirmed.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 40, 0));
        sign.findViewById(R.id.tv_confirm).performClick();
        shadowOf(agreement).receiveResult(toSign, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        pause();
        agreement.findViewById(R.id.tv_commit).performClick();
        // Committing uploads the signed agreement and finishes the screen; a commissionProtocols
        // row for user 1002 then appears.
        waitFor("uploaded", agreement::isFinishing);
        shadowOf(mgt).receiveResult(toAgreement, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
        waitFor("submitted", () -> BackendStub.find("commissionProtocols", "uid", 1002) != null);

        // A fresh screen opened from the same intent reads the agreement from the backend and
        // shows it as signed.
        MyMerchandiseMgtActivity again = open(MyMerchandiseMgtActivity.class, toMgt);
        waitFor("still signed", () -> ((CheckBox) again.findViewById(R.id.cb_agreement)).isChecked());
    }

    /**
     * Finds a work row by modelName, the name shown in the works list.
     */
    private static JsonObject works(String name) {
        return BackendStub.find("works", "modelName", name);
    }

    @Test
    public void skusAddedWithPictureAreListedOnTheGoods() throws Exception {
        login(1001);
        WxEditGoodsActivity edit = open(WxEditGoodsActivity.class);
        pause();
        edit.findViewById(R.id.ll_sku).performClick();
        Intent toSkus = started(edit, WxAddGoodsSkuActivity.class);
        WxAddGoodsSkuActivity skus = open(WxAddGoodsSkuActivity.class, toSkus);
        ((EditText) skus.findViewById(R.id.et_attr_key)).setText("颜色");
        View first = row(skus.findViewById(R.id.recyclerview), 0);
        ((EditText) first.findViewById(R.id.et_attr_value)).setText("黑色");
        ((EditText) first.findViewById(R.id.et_sale_price)).setText("12");
        ((EditText) first.findViewById(R.id.et_market_price)).setText("20");
        ((EditText) first.findViewById(R.id.et_inventory)).setText("5");
        pause();
        first.findViewById(R.id.iv_image).performClick();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, "从相册中选择", View.FIND_VIEWS_WITH_TEXT);
        // The picture dialog's 从相册中选择 option starts GetPhotoActivity.
        found.get(0).performClick();
        Intent toPhoto = started(skus, GetPhotoActivity.class);
        File pic = File.createTempFile("sku", ".jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(skus).receiveResult(toPhoto, GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE, new Intent().putExtra("cropPath", pic.getAbsolutePath()));
        // The picture uploads asynchronously and saving is refused until it has finished, so each
        // poll pauses and presses save again until the screen finishes.
        waitFor("uploaded and saved", () -> {
            pause();
            skus.findViewById(R.id.tv_save).performClick();
            return skus.isFinishing();
        });
        // A device parcels the extras; unparcelled, the list handed back would be the goods page's own list.
        Intent back = new Intent().putParcelableArrayListExtra("skus",
                new java.util.ArrayList<>(shadowOf(skus).getResultIntent().<com.nordelin.tjmy.mvp.model.entity.EditableSku>getParcelableArrayListExtra("skus")));
        shadowOf(edit).receiveResult(toSkus, shadowOf(skus).getResultCode(), back);
        // The goods page lists the SKU as attribute, value, price and stock in one line, and its
        // button changes to 编辑规格.
        assertEquals("颜色：黑色  ￥12  库存5", ((android.widget.TextView) row(edit.findViewById(R.id.rv_goods_skus), 0)).getText().toString());
        assertEquals("编辑规格", text(edit, R.id.tv_add_sku));
    }

    @Test
    public void skuVariantsAreSavedWithTheirAttribute() {
        login(1001);
        // The V2 editor is given one starting SKU carrying only the attribute name; it shows that
        // name in the key list.
        com.nordelin.tjmy.mvp.model.entity.EditableSku start = new com.nordelin.tjmy.mvp.model.entity.EditableSku(0);
        start.attrKey = "颜色";
        java.util.ArrayList<com.nordelin.tjmy.mvp.model.entity.EditableSku> given = new java.util.ArrayList<>();
        given.add(start);
        WxAddGoodsSkuV2Activity skus = open(WxAddGoodsSkuV2Activity.class,
                intent(WxAddGoodsSkuV2Activity.class).putExtra("skus", given));
        RecyclerView keys = skus.findViewById(R.id.rv_keys);
        assertEquals("颜色", ((android.widget.TextView) row(keys, 0)).getText().toString());
        RecyclerView rows = skus.findViewById(R.id.rv_key_value);
        View first = row(rows, 0);
        ((EditText) first.findViewById(R.id.et_attr_value)).setText("黑色");
        ((EditText) first.findViewById(R.id.et_sale_price)).setText("12");
        ((EditText) first.findViewById(R.id.et_market_price)).setText("20");
        ((EditText) first.findViewById(R.id.et_inventory)).setText("5");
        pause();
        skus.findViewById(R.id.tv_save).performClick();
        assertTrue(skus.isFinishing());
        // V2 finishes with the result code of WxAddGoodsSkuActivity and hands back exactly one
        // SKU, carrying both the given attribute name and the value typed.
        assertEquals(WxAddGoodsSkuActivity.WX_ADD_GOODS_SKU_RESULT_CODE, shadowOf(skus).getResultCode());
        java.util.ArrayList<com.nordelin.tjmy.mvp.model.entity.EditableSku> saved = shadowOf(skus).getResultIntent().getParcelableArrayListExtra("skus");
        assertEquals(1, saved.size());
        assertEquals("颜色", saved.get(0).attrKey);
        assertEquals("黑色", saved.get(0).attrValue);
    }
}
