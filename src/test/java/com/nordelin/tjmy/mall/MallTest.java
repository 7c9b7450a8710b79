package com.nordelin.tjmy.mall;

import static com.nordelin.tjmy.TestSupport.count;
import static com.nordelin.tjmy.TestSupport.intent;
import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.row;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.ui.activity.DaihuoActivity;
import com.nordelin.tjmy.ui.activity.GoodStaff2SearchActivity;
import com.nordelin.tjmy.ui.activity.MerchantMgtActivity;
import com.nordelin.tjmy.ui.activity.ProductShareActivity;
import com.nordelin.tjmy.ui.activity.MyOrderActivity;
import com.nordelin.tjmy.ui.activity.UnionProductDetailActivity;
import com.nordelin.tjmy.ui.activity.UnionProductShareActivity;
import com.nordelin.tjmy.ui.fragment.GoodStaff2Fragment;
import com.nordelin.tjmy.ui.fragment.GoodStaff2TypeDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Issue 11: the mall tab (nearest experience store and category pages of union products), a union product's
 * detail and its pictures saved from the share screen, a copied link recognised as a promoted product, and the union
 * orders, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Test
    public void mallTabShowsNearestStoreAndTheFirstCategorysProducts() {
        login(1001);
        MainActivity main = open(MainActivity.class);
        GoodStaff2Fragment mall = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodStaff2Fragment) mall = (GoodStaff2Fragment) f;
        }
        assertNotNull(mall);
        View root = mall.getView();
        waitFor("nearest store", () -> ((TextView) root.findViewById(R.id.tv_offline_exp_store)).getText().length() > 0);
        GoodStaff2Fragment tab = mall;
        waitFor("category page", () -> !tab.getChildFragmentManager().getFragments().isEmpty());
        Fragment page = tab.getChildFragmentManager().getFragments().get(0);
        assertTrue(page instanceof GoodStaff2TypeDetailFragment);
        RecyclerView products = page.getView().findViewById(R.id.lv_typedetail);
        waitFor("products", () -> count(products) > 0);

        root.findViewById(R.id.ll_search_keyword).performClick();
        open(GoodStaff2SearchActivity.class, started(main, GoodStaff2SearchActivity.class));
    }

    @Test
    public void productDetailShowsTheUnionProduct() {
        login(1001);
        UnionProductDetailActivity detail = open(UnionProductDetailActivity.class,
                intent(UnionProductDetailActivity.class).putExtra("productDbId", 101L));
        waitFor("detail", () -> "实木餐桌".equals(text(detail, R.id.tv_productdetail_title)));
        assertEquals("南山体验店", text(detail, R.id.tv_productdetail_shopname));
    }

    @Test
    public void copiedLinkIsOfferedOnlyWhenItIsAPromotedProduct() {
        login(1001);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("link", "看看这个 https://item.taobao.example/item.htm?id=5001"));
        open(MerchantMgtActivity.class);
        waitFor("product dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("全景相机防水壳", ((TextView) dialog.findViewById(R.id.tv_updata_title)).getText().toString());
        assertEquals("89.00", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        dialog.dismiss();

        ShadowDialog.reset();
        cm.setPrimaryClip(ClipData.newPlainText("link", "https://news.example/today"));
        open(MerchantMgtActivity.class);
        waitFor("no discounts dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_updata_title) == null);
    }

    @Test
    public void jdProductDetailLeadsToTheCouponPage() {
        login(1001);
        com.nordelin.tjmy.ui.activity.ProductDetailActivityJD detail = open(com.nordelin.tjmy.ui.activity.ProductDetailActivityJD.class,
                intent(com.nordelin.tjmy.ui.activity.ProductDetailActivityJD.class).putExtra("productId", "J6001"));
        waitFor("detail", () -> "自拍杆".equals(text(detail, R.id.tv_productdetail_title)));
        assertEquals("¥39.00", text(detail, R.id.tv_price));
        assertEquals("券¥10", text(detail, R.id.tv_coupon));
        // Not logged in on the older backend: buying asks to log in first.
        TestSupport.pause();
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        assertEquals(com.nordelin.tjmy.ui.activity.UserLoginActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        new com.nordelin.tjmy.utils.SPUtil(detail, "Login").saveObject("UserLoginBean", "UserLoginBean", new com.nordelin.tjmy.bean.callback.UserLoginBean());
        TestSupport.pause();
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        waitFor("coupon page", () -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(com.nordelin.tjmy.ui.activity.JDH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://item.jd.example/6001.html", next.getStringExtra("url"));
    }

    @Test
    public void sharedProductPicturesAreSavedFromTheStandIn() throws Exception {
        login(1001);
        com.nordelin.tjmy.bean.callback.UserLoginBean loggedIn = new com.nordelin.tjmy.bean.callback.UserLoginBean();
        loggedIn.setToken("token-1001");
        new com.nordelin.tjmy.utils.SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", loggedIn);
        UnionProductDetailActivity detail = open(UnionProductDetailActivity.class,
                intent(UnionProductDetailActivity.class).putExtra("productDbId", 101L));
        waitFor("detail", () -> "实木餐桌".equals(text(detail, R.id.tv_productdetail_title)));
        detail.findViewById(R.id.tv_producdetail_share).performClick();
        UnionProductShareActivity share = open(UnionProductShareActivity.class, started(detail, UnionProductShareActivity.class));
        TestSupport.pause();
        share.findViewById(R.id.tv_select_all).performClick();
        TestSupport.pause();
        share.findViewById(R.id.ll_download_pics).performClick();
        TestSupport.toasted("已保存2张图片");
        File[] saved = new File(Environment.getExternalStorageDirectory(), "NordelinFactory/Share").listFiles();
        assertEquals(2, saved.length);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(4, in.read(head));
        }
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));

        // 全选 again clears every choice
        TestSupport.pause();
        share.findViewById(R.id.tv_select_all).performClick();
        TestSupport.pause();
        share.findViewById(R.id.ll_download_pics).performClick();
        TestSupport.toasted("请选择图片");
    }

    @Test
    public void unionOrdersListOnlyTheUsersOrdersOfThePlatform() {
        login(1001);
        MyOrderActivity orders = open(MyOrderActivity.class, intent(MyOrderActivity.class).putExtra("type", "1"));
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        waitFor("orders", () -> count(list) == 1);
        assertEquals("淘宝订单", text(orders, R.id.tv_title));
        assertEquals("全景相机防水壳", text(row(list, 0), R.id.tv_title));
        assertEquals("已付款", text(row(list, 0), R.id.tv_state));
    }

    @Test
    public void productShareShowsTheTextToCopy() {
        login(1001);
        com.nordelin.tjmy.ui.activity.ProductDetailActivityJD detail = open(com.nordelin.tjmy.ui.activity.ProductDetailActivityJD.class,
                intent(com.nordelin.tjmy.ui.activity.ProductDetailActivityJD.class).putExtra("productId", "J6001"));
        waitFor("detail", () -> "自拍杆".equals(text(detail, R.id.tv_productdetail_title)));
        detail.findViewById(R.id.tv_producdetail_share).performClick();
        ProductShareActivity share = open(ProductShareActivity.class, TestSupport.started(detail, ProductShareActivity.class));
        waitFor("share text", () -> text(share, R.id.tv_share_content).contains("自拍杆"));
    }

    @Test
    public void goodsPromotionListsWorksNearby() {
        login(1001);
        com.nordelin.tjmy.ui.activity.WxMerchantMgtActivity mgt = open(com.nordelin.tjmy.ui.activity.WxMerchantMgtActivity.class);
        TestSupport.pause();
        mgt.findViewById(R.id.ll_daihuo).performClick();
        DaihuoActivity daihuo = open(DaihuoActivity.class, TestSupport.started(mgt, DaihuoActivity.class));
        waitFor("pages", () -> !daihuo.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView list = daihuo.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        waitFor("works", () -> count(list) > 0);
    }
}
