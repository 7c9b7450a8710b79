/*
 * Exercises the mall and union product screens under Robolectric against BackendStub. Most tests
 * log in as user 1001, open a screen, click as a user would and wait until fetched text, row
 * counts, dialogs or started intents appear. Results of started activities are delivered back by
 * hand with receiveResult, since Robolectric does not pass them on by itself. Some tests also save
 * a UserLoginBean under the Login preferences, which is what lets the buy and share actions
 * proceed past their login prompt.
 */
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.account.AccountSupport;
import com.nordelin.tjmy.ui.activity.DaihuoActivity;
import com.nordelin.tjmy.ui.activity.GoodStaff2SearchActivity;
import com.nordelin.tjmy.ui.activity.MerchantMgtActivity;
import com.nordelin.tjmy.ui.activity.ProductShareActivity;
import com.nordelin.tjmy.ui.activity.MyOrderActivity;
import com.nordelin.tjmy.ui.activity.TaobaoH5Activity;
import com.nordelin.tjmy.ui.activity.TbAuthH5Act;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjmy.ui.activity.UnionProductDetailActivity;
import com.nordelin.tjmy.ui.activity.UnionProductShareActivity;
import com.nordelin.tjmy.ui.fragment.GoodStaff2Fragment;
import com.nordelin.tjmy.ui.fragment.GoodStaff2TypeDetailFragment;
import com.nordelin.tjmy.ui.fragment.GoodStaffFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The mall tab (nearest experience store and category pages of union products), a union product's
 * detail and its pictures saved from the share screen, a copied link recognised as a promoted product, and the union
 * orders, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * JUnit applies this rule around each test method of the class.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Test
    public void mallTabShowsNearestStoreAndTheFirstCategorysProducts() {
        login(1001);
        MainActivity main = open(MainActivity.class);
        GoodStaff2Fragment mall = null;
        // Scans every fragment of the main screen; if more than one were a GoodStaff2Fragment, the
        // last seen would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodStaff2Fragment) mall = (GoodStaff2Fragment) f;
        }
        assertNotNull(mall);
        View root = mall.getView();
        waitFor("nearest store", () -> ((TextView) root.findViewById(R.id.tv_offline_exp_store)).getText().length() > 0);
        // An effectively final copy: mall is reassigned in the loop, so a lambda cannot capture
        // it.
        GoodStaff2Fragment tab = mall;
        // Category pages are added as child fragments after loading, so the test waits for any
        // before taking the first.
        waitFor("category page", () -> !tab.getChildFragmentManager().getFragments().isEmpty());
        Fragment page = tab.getChildFragmentManager().getFragments().get(0);
        assertTrue(page instanceof GoodStaff2TypeDetailFragment);
        RecyclerView products = page.getView().findViewById(R.id.lv_typedetail);
        waitFor("products", () -> count(products) > 0);

        // 搜索商品: a word that names no category is said so; a category found opens its page in the mall
        root.findViewById(R.id.ll_search_keyword).performClick();
        Intent toSearch = started(main, GoodStaff2SearchActivity.class);
        GoodStaff2SearchActivity search = open(GoodStaff2SearchActivity.class, toSearch);
        EditText word = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.recyclerview);
        // 餐桌 names no category, so the search only shows the toast 没有找到相关类目.
        word.setText("餐桌");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.toasted("没有找到相关类目");
        search.findViewById(R.id.iv_search_delete).performClick();
        assertEquals("", word.getText().toString());
        // The single character 数 is enough to find exactly one category, 数码, so a part of a name
        // matches.
        word.setText("数");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("categories found", () -> count(results) == 1);
        assertEquals("数码", ((TextView) row(results, 0)).getText().toString());
        row(results, 0).performClick();
        assertTrue(search.isFinishing());
        // Hands the finished search screen's result to the main screen; the mall's pager then
        // shows item 1, the page of the chosen category.
        shadowOf(main).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(1, ((ViewPager) root.findViewById(R.id.vp_fragment)).getCurrentItem());
    }

    @Test
    public void youpinGoodsOpenTheirDetail() {
        login(1001);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.tv_main_panorama_mall).performClick();
        TestSupport.pause();
        View tab = main.getSupportFragmentManager().findFragmentByTag(GoodStaffFragment.class.getName()).getView();
        // A one-element array lets the lambda keep the list it finds, and the lookup repeats on
        // each poll because the view may not exist yet.
        RecyclerView[] goods = new RecyclerView[1];
        waitFor("优品 goods", () -> (goods[0] = tab.findViewById(R.id.recyclerview)) != null && count(goods[0]) > 0);
        row(goods[0], 0).performClick();
        ProductDetailActivityTb detail = open(ProductDetailActivityTb.class, started(main, ProductDetailActivityTb.class));
        // The title is polled because the detail loads asynchronously; the price is read only once
        // the title matches.
        waitFor("detail", () -> "折叠露营椅".equals(text(detail, R.id.tv_productdetail_title)));
        assertEquals("¥89.00", text(detail, R.id.tv_price));
    }

    @Test
    public void unknownPinduoduoGoodsShowNoPriceAndAreGone() {
        login(1001);
        // As in the coupon test further down, a saved UserLoginBean, even an empty one, takes the
        // buy button past its login prompt.
        new com.nordelin.tjmy.utils.SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", new com.nordelin.tjmy.bean.callback.UserLoginBean());
        // A deep link with type=2 and goodsId 9999 makes the main screen start
        // ProductDetailActivityPdd for a product the backend does not know.
        MainActivity main = open(MainActivity.class, intent(MainActivity.class).setData(Uri.parse("tjmy://app/goodsDetail?type=2&goodsId=9999")));
        ProductDetailActivityPdd detail = open(ProductDetailActivityPdd.class, started(main, ProductDetailActivityPdd.class));
        TestSupport.pause();
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        TestSupport.toasted("此商品已经下架");
        assertEquals("", text(detail, R.id.tv_price));
        // The coupon button only shows 此商品已经下架; the price stays empty and no screen is started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void productDetailShowsTheUnionProduct() {
        login(1001);
        UnionProductDetailActivity detail = open(UnionProductDetailActivity.class,
                intent(UnionProductDetailActivity.class).putExtra("productDbId", 101L));
        waitFor("detail", () -> "实木餐桌".equals(text(detail, R.id.tv_productdetail_title)));
        assertEquals("南山体验店", text(detail, R.id.tv_productdetail_shopname));
    }

    /** A page of the stand-in, fetched as the web view does. */
    private static String get(String url) throws IOException {
        // A blocking OkHttp call on the test thread; try-with-resources closes the response after
        // the body is read, and an HTTP error status comes back as body text, not as an exception.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    private static String between(String s, String from, String to) {
        // Takes the text after the first from up to the next to; between("<a href=\"/x\">",
        // "href=\"", "\"") gives /x.
        int i = s.indexOf(from) + from.length();
        return s.substring(i, s.indexOf(to, i));
    }

    @Test
    public void copiedLinkIsOfferedOnlyWhenItIsAPromotedProductAndItsCouponNeedsTaobaoAuthorisation() throws IOException {
        login(1001);
        // the login screen keeps the user info whose authorisation page 去授权 opens
        AccountSupport.logIn("13800000001", "pass1234");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds text with a product link inside; opening MerchantMgtActivity reads
        // it and shows the product in a dialog.
        cm.setPrimaryClip(ClipData.newPlainText("link", "看看这个 https://item.taobao.example/item.htm?id=5001"));
        MerchantMgtActivity mgt = open(MerchantMgtActivity.class);
        waitFor("product dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("全景相机防水壳", ((TextView) dialog.findViewById(R.id.tv_updata_title)).getText().toString());
        assertEquals("89.00", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());

        // 领券购买 before authorising: 去授权 signs in to Taobao and opens the authorisation page
        dialog.findViewById(R.id.iv_buynow).performClick();
        // The buy click raises a second dialog, so the test waits until the latest dialog has the
        // tv_tbauth_auth button.
        waitFor("auth dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_tbauth_auth) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tbauth_auth).performClick();
        // peek leaves the intent queued, so started() below can still take it.
        waitFor("auth page", () -> shadowOf(mgt).peekNextStartedActivity() != null);
        Intent toAuth = started(mgt, TbAuthH5Act.class);
        TbAuthH5Act auth = open(TbAuthH5Act.class, toAuth);
        // 授权 on the page leads on to the callback address, where the page closes
        WebView web = auth.findViewById(R.id.wv_pingduoduo);
        // Two fetches: the page the web view last loaded, then the first href on it, whose reply
        // holds the callback address after url=.
        String authorised = get(between(get(shadowOf(web).getLastLoadedUrl()), "href=\"", "\""));
        // Hands the callback address to the web view client as a navigation would; the screen
        // finishes on it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, between(authorised, "url=", "\""));
        assertTrue(auth.isFinishing());
        // Delivering the authorisation result by hand is what lets the dialog go on to the coupon
        // page.
        shadowOf(mgt).receiveResult(toAuth, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // authorised now: the coupon's page opens
        waitFor("coupon page", () -> shadowOf(mgt).peekNextStartedActivity() != null);
        assertEquals("领券购买", started(mgt, TaobaoH5Activity.class).getStringExtra("title"));

        // Drops the dialogs recorded so far, so the next wait only sees a dialog from the second
        // screen.
        ShadowDialog.reset();
        cm.setPrimaryClip(ClipData.newPlainText("link", "https://news.example/today"));
        open(MerchantMgtActivity.class);
        waitFor("no discounts dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // A link to no product still shows a dialog, but one without the product title view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_updata_title) == null);
    }

    @Test
    public void jdProductDetailLeadsToTheCouponPage() {
        login(1001);
        com.nordelin.tjmy.ui.activity.ProductDetailActivityJD detail = open(com.nordelin.tjmy.ui.activity.ProductDetailActivityJD.class,
                intent(com.nordelin.tjmy.ui.activity.ProductDetailActivityJD.class).putExtra("productId", "J6001"));
        waitFor("detail", () -> "自拍杆".equals(text(detail, R.id.tv_productdetail_title)));
        assertEquals("¥39.00", text(detail, R.id.tv_price));
        // Price and coupon texts are read after the title wait, so the detail has loaded.
        assertEquals("券¥10", text(detail, R.id.tv_coupon));
        // Not logged in on the older backend: buying asks to log in first.
        TestSupport.pause();
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        // Without a saved login bean the same button starts UserLoginActivity instead of the
        // coupon page.
        assertEquals(com.nordelin.tjmy.ui.activity.UserLoginActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Saving a login bean under Login is the only change before the second click, and it turns
        // the login prompt into the coupon page.
        new com.nordelin.tjmy.utils.SPUtil(detail, "Login").saveObject("UserLoginBean", "UserLoginBean", new com.nordelin.tjmy.bean.callback.UserLoginBean());
        TestSupport.pause();
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        waitFor("coupon page", () -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(com.nordelin.tjmy.ui.activity.JDH5Activity.class.getName(), next.getComponent().getClassName());
        // The coupon page gets the product's page address as its url extra.
        assertEquals("https://item.jd.example/6001.html", next.getStringExtra("url"));
    }

    @Test
    public void sharedProductPicturesAreSavedFromTheStandIn() throws Exception {
        login(1001);
        com.nordelin.tjmy.bean.callback.UserLoginBean loggedIn = new com.nordelin.tjmy.bean.callback.UserLoginBean();
        loggedIn.setToken("token-1001");
        // Unlike the beans saved in the other tests, this one carries a token.
        new com.nordelin.tjmy.utils.SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", loggedIn);
        UnionProductDetailActivity detail = open(UnionProductDetailActivity.class,
                intent(UnionProductDetailActivity.class).putExtra("productDbId", 101L));
        waitFor("detail", () -> "实木餐桌".equals(text(detail, R.id.tv_productdetail_title)));
        detail.findViewById(R.id.tv_producdetail_share).performClick();
        UnionProductShareActivity share = open(UnionProductShareActivity.class, started(detail, UnionProductShareActivity.class));
        TestSupport.pause();
        // 全选 selects every picture of the product; the download below saves two.
        share.findViewById(R.id.tv_select_all).performClick();
        TestSupport.pause();
        share.findViewById(R.id.ll_download_pics).performClick();
        TestSupport.toasted("已保存2张图片");
        // Pictures are written to NordelinFactory/Share on external storage, and exactly two files
        // are expected there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "NordelinFactory/Share").listFiles();
        assertEquals(2, saved.length);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(4, in.read(head));
        }
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));

        // 全选 again clears every choice
        TestSupport.pause();
        // A second 全选 turns every choice off, so the download is refused with 请选择图片.
        share.findViewById(R.id.tv_select_all).performClick();
        TestSupport.pause();
        share.findViewById(R.id.ll_download_pics).performClick();
        TestSupport.toasted("请选择图片");
    }

    @Test
    public void unionOrdersListOnlyTheUsersOrdersOfThePlatform() {
        login(1001);
        // type is a string extra "1"; the screen titles itself 淘宝订单 for it.
        MyOrderActivity orders = open(MyOrderActivity.class, intent(MyOrderActivity.class).putExtra("type", "1"));
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        // Exactly one order is expected for user 1001, and its title and paid state are read from
        // row 0.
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
        // The share screen is started from the detail once the title has loaded.
        ProductShareActivity share = open(ProductShareActivity.class, TestSupport.started(detail, ProductShareActivity.class));
        // The share text is filled asynchronously and must contain the product's title.
        waitFor("share text", () -> text(share, R.id.tv_share_content).contains("自拍杆"));
    }

    @Test
    public void goodsPromotionListsWorksNearby() {
        login(1001);
        com.nordelin.tjmy.ui.activity.WxMerchantMgtActivity mgt = open(com.nordelin.tjmy.ui.activity.WxMerchantMgtActivity.class);
        TestSupport.pause();
        // The ll_daihuo entry starts DaihuoActivity, which is then opened from that intent.
        mgt.findViewById(R.id.ll_daihuo).performClick();
        DaihuoActivity daihuo = open(DaihuoActivity.class, TestSupport.started(mgt, DaihuoActivity.class));
        waitFor("pages", () -> !daihuo.getSupportFragmentManager().getFragments().isEmpty());
        // Takes the first page fragment once any exist, and waits until its list has at least one
        // work.
        RecyclerView list = daihuo.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        waitFor("works", () -> count(list) > 0);
    }
}
