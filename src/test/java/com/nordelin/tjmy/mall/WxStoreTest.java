package com.nordelin.tjmy.mall;

import static com.nordelin.tjmy.mall.MallSupport.confirm;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.ui.activity.GetPhotoActivity;
import com.nordelin.tjmy.ui.activity.WechatManagementActivity;
import com.nordelin.tjmy.ui.activity.WxAddGoodsSkuActivity;
import com.nordelin.tjmy.ui.activity.WxCategoriesSelectorActivity;
import com.nordelin.tjmy.ui.activity.WxEditGoodsActivity;
import com.nordelin.tjmy.ui.activity.WxGoodsListActivity;
import com.nordelin.tjmy.ui.activity.WxMerchantMgtActivity;
import com.nordelin.tjmy.ui.fragment.WxGoodsListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Issue 13: the WeChat store: goods lists by status with delisting, adding goods with category, picture and
 * price, the SKU editor's rules, and the contact settings, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WxStoreTest {

    private static JsonObject spu(long id) {
        return BackendStub.find("wxSpus", "product_id", id);
    }

    private static RecyclerView listOf(WxGoodsListActivity activity, int page) {
        Fragment f = activity.getSupportFragmentManager().getFragments().get(page);
        assertTrue(f instanceof WxGoodsListFragment);
        return f.getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void merchantDelistsGoodsFromTheOnSaleList() {
        login(1001);
        WxMerchantMgtActivity menu = open(WxMerchantMgtActivity.class);
        menu.findViewById(R.id.ll_goods_list).performClick();
        WxGoodsListActivity goods = open(WxGoodsListActivity.class, started(menu, WxGoodsListActivity.class));
        RecyclerView onSale = listOf(goods, 0);
        waitFor("on sale", () -> count(onSale) == 1);
        View first = row(onSale, 0);
        assertEquals("全景相机支架", text(first, R.id.tv_title));
        assertEquals("￥129.00", text(first, R.id.tv_price));
        assertEquals("下架", text(first, R.id.tv_listing));
        first.findViewById(R.id.tv_listing).performClick();
        waitFor("delisted", () -> count(onSale) == 0);
        assertEquals(11, spu(7001).get("status").getAsInt());
        // Another user's goods never show in this store.
        assertEquals(5, spu(7003).get("status").getAsInt());
    }

    @Test
    public void merchantAddsGoodsWithCategoryPictureAndPrice() throws Exception {
        login(1001);
        WxEditGoodsActivity edit = open(WxEditGoodsActivity.class);
        waitFor("freight templates", () -> "全国包邮".equals(text(edit, R.id.tv_freight_template)));
        ((EditText) edit.findViewById(R.id.et_title)).setText("全景云台");
        assertEquals("4/60", text(edit, R.id.tv_title_word_count));
        ((EditText) edit.findViewById(R.id.et_price)).setText("88.5");
        ((EditText) edit.findViewById(R.id.et_inventory)).setText("7");

        // Category: the selector's tree, down to a third-level category.
        edit.findViewById(R.id.ll_category).performClick();
        Intent toSelector = started(edit, WxCategoriesSelectorActivity.class);
        WxCategoriesSelectorActivity selector = open(WxCategoriesSelectorActivity.class, toSelector);
        RecyclerView others = selector.findViewById(R.id.rv_others);
        waitFor("categories", () -> count(others) == 2);
        LinearLayout subs = row(others, 0).findViewById(R.id.ll_sub);
        pause();
        subs.getChildAt(0).performClick();
        assertTrue(selector.isFinishing());
        shadowOf(edit).receiveResult(toSelector, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertEquals("数码/摄影配件/三脚架", text(edit, R.id.tv_category));

        // Picture: the photo picker's cropped file goes to OSS and then to the store.
        File pic = File.createTempFile("goods", ".jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        RecyclerView pics = edit.findViewById(R.id.rv_goods_pics);
        row(pics, 0).findViewById(R.id.item_add).performClick();
        Intent toPhoto = started(edit, GetPhotoActivity.class);
        shadowOf(edit).receiveResult(toPhoto, 999, new Intent().putExtra("cropPath", pic.getAbsolutePath()));
        waitFor("picture", () -> count(pics) == 2);

        pause();
        edit.findViewById(R.id.tv_confirm).performClick();
        waitFor("added", () -> BackendStub.table("wxSpus").size() == 4);
        JsonObject added = BackendStub.table("wxSpus").get(3).getAsJsonObject();
        assertEquals("全景云台", added.get("title").getAsString());
        assertEquals(0, added.get("status").getAsInt());
        assertEquals(1001, added.get("ownerUid").getAsLong());
        JsonObject sku = added.getAsJsonArray("skus").get(0).getAsJsonObject();
        assertEquals(8850, sku.get("sale_price").getAsLong());
        assertEquals(7, sku.get("stock_num").getAsInt());
        assertEquals(3, added.getAsJsonArray("cats").size());
        assertTrue(added.getAsJsonArray("head_img").get(0).getAsString().startsWith("https://media-bucket.oss.example/wxStoreMedia/1001/"));
        waitFor("closed", edit::isFinishing);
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
        WxAddGoodsSkuActivity skus = open(WxAddGoodsSkuActivity.class);
        RecyclerView rows = skus.findViewById(R.id.recyclerview);
        View first = row(rows, 0);
        ((EditText) first.findViewById(R.id.et_attr_value)).setText("黑色");
        ((EditText) first.findViewById(R.id.et_sale_price)).setText("0.01");
        ((EditText) first.findViewById(R.id.et_market_price)).setText("20");
        ((EditText) first.findViewById(R.id.et_inventory)).setText("1.5");
        pause();
        skus.findViewById(R.id.tv_save).performClick();
        assertEquals("· 自定义属性名不能为空\n· 商品规格1中，销售价必须是大于0.01的数字\n· 商品规格1中，库存必须是大于0的数字\n· 商品规格1中，图片不能为空",
                text(skus, R.id.tv_warning));
        assertFalse(skus.isFinishing());
    }

    @Test
    public void goodsShareNeedsTheMiniProgramStoreAndThenShowsItsCode() {
        login(1001);
        com.nordelin.tjmy.ui.activity.WxGoodsShareActivity share = open(com.nordelin.tjmy.ui.activity.WxGoodsShareActivity.class,
                intent(com.nordelin.tjmy.ui.activity.WxGoodsShareActivity.class).putExtra("modelUid", 501L));
        waitFor("no store", () -> "请先设置小程序商城".equals(text(share, R.id.tv_tip)));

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
        JsonObject user = login(1001);
        WechatManagementActivity settings = open(WechatManagementActivity.class);
        EditText phone = settings.findViewById(R.id.et_phone);
        phone.setText("1380000");
        pause();
        settings.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("lin_wechat", user.get("contact").getAsString());

        phone.setText("13900001111");
        ((Switch) settings.findViewById(R.id.switch_wechat)).setChecked(false);
        pause();
        settings.findViewById(R.id.tv_confirm).performClick();
        waitFor("saved", settings::isFinishing);
        assertEquals("13900001111", user.get("contact").getAsString());
        assertFalse(user.get("showContact").getAsBoolean());
        assertEquals(WechatManagementActivity.WECHAT_MANAGEMENT_RESULT_CODE, shadowOf(settings).getResultCode());
    }
}
