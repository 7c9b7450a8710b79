/*
 * Shows one product's detail and drives two requests through the presenter: initDate reads
 * productId and couponPrice from the host activity's intent and asks for the detail, and the buy
 * button asks for a purchase link. The detail arrives through either setProduct overload; both
 * feed show(), which fills the views and may fill couponPrice from the response.
 * ProductDetailFragmentPdd and ProductDetailFragmentJD change getPlatform, getBuyParams and how
 * the returned link is opened, while this class opens the link delivered to setTbCouponDetail.
 * productId and couponPrice are the state shared by the click handlers and requests, so initDate
 * must run before any click.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.TbCouponBean;
import com.nordelin.tjmy.bean.callback.ProductDetailBean;
import com.nordelin.tjmy.bean.callback.ProductDetailTbBean;
import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.mvp.contract.ProductDetailContract;
import com.nordelin.tjmy.ui.activity.ProductShareActivity;
import com.nordelin.tjmy.ui.activity.TaobaoH5Activity;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 淘宝商品详情（拼多多、京东的详情页继承它，换平台与购买链接）
 */
public class ProductDetailFragmentTb extends BaseFragment<ProductDetailContract.Presenter> implements ProductDetailContract.View {

    /**
     * 平台：1 淘宝，2 拼多多，3 京东
     */
    public static final int PLATFORM_TB = 1;
    public static final int PLATFORM_PDD = 2;
    public static final int PLATFORM_JD = 3;

    @BindView(R.id.iv_productdetail_include)
    ImageView ivBack;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_productdetail_title)
    TextView tvTitle;
    @BindView(R.id.tv_productdetail_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_originalprice)
    TextView tvOriginalprice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_productdetail_earn)
    TextView tvEarn;
    @BindView(R.id.tv_producdetail_share)
    TextView tvShare;
    @BindView(R.id.tv_producdetail_getcoupon)
    TextView tvGetcoupon;

    /**
     * Stored by setPresenter(Presenter) and returned by setPresenter(); the requests in this class
     * go through the presenter field from BaseFragment instead.
     */
    private ProductDetailContract.Presenter mPresenter;
    /**
     * Set from the "productId" intent extra in initDate and sent with the detail request, the
     * share intent and this class's buy parameters; it is null if the extra is missing.
     */
    protected String productId;
    /**
     * Starts as the "couponPrice" intent extra. When that is null, show() copies the coupon from a
     * detail response, so a buy tap before any detail arrives sends null.
     */
    protected String couponPrice;

    public static ProductDetailFragmentTb newInstance() {
        return new ProductDetailFragmentTb();
    }

    /**
     * Overridden by subclasses. The value goes into the detail request as a string and into the
     * share intent as an int, which ProductShareFragment reads back with PLATFORM_TB as its
     * default.
     */
    protected int getPlatform() {
        return PLATFORM_TB;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productdetail;
    }

    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public ProductDetailContract.Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    public void initDate() {
        // The extras come from the activity, not from fragment arguments, so newInstance takes no
        // parameters and the host must be started with "productId" and, optionally, "couponPrice".
        Intent intent = requireActivity().getIntent();
        productId = intent.getStringExtra("productId");
        couponPrice = intent.getStringExtra("couponPrice");
        ivBack.setOnClickListener(v -> requireActivity().finish());
        tvShare.setOnClickListener(v -> startActivity(new Intent(requireContext(), ProductShareActivity.class)
                .putExtra("productId", productId).putExtra("platform", getPlatform())));
        tvGetcoupon.setOnClickListener(v -> buy());
        // The listeners are set before this check, so with no network the buttons still work; only
        // the detail request is skipped and a toast is shown.
        if (ToolUtils.isOpenNetwork(requireContext())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("productId", productId);
            params.put("platform", String.valueOf(getPlatform()));
            presenter.getProductDetail(params);
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    /**
     * 领券购买：未登录先登录
     */
    private void buy() {
        // A logged-out user goes to UserLoginActivity and no request is made; after logging in,
        // the user must tap again.
        if (!SealsApplication.getLoginStatus()) {
            startActivity(new Intent(requireContext(), UserLoginActivity.class));
            return;
        }
        presenter.getBuyUrl(getBuyParams());
    }

    protected HashMap<String, String> getBuyParams() {
        // HashMap accepts the null couponPrice that is present when neither the intent nor a
        // detail response has supplied one.
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("couponPrice", couponPrice);
        return params;
    }

    protected void show(String title, String shopName, List<String> pics, String discountPrice, String originalPrice,
                        String coupon, String shareMoney) {
        tvTitle.setText(title);
        tvShopname.setText(shopName);
        // Both prices are shown exactly as given, prefixed with ¥; no number formatting happens
        // here.
        tvPrice.setText(String.format("¥%s", discountPrice));
        tvOriginalprice.setText(String.format("¥%s", originalPrice));
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
        // strike-through. For example, discount "9.9" and original "19.9" shows the struck-through
        // original, while equal strings hide it.
        tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginalprice.setVisibility(discountPrice != null && discountPrice.equals(originalPrice) ? View.GONE : View.VISIBLE);
        // Only null or the exact string "0" counts as no coupon. The text is set even when the
        // view is hidden.
        tvCoupon.setVisibility("0".equals(coupon) || coupon == null ? View.GONE : View.VISIBLE);
        tvCoupon.setText(String.format("券¥%s", coupon));
        tvEarn.setText(String.format("约返¥%s", shareMoney));
        // An intent-supplied couponPrice is kept. A missing one is taken from the response, and
        // once it is non-null, later responses do not change it.
        if (couponPrice == null) couponPrice = coupon;
        // Only the first picture is loaded; a null or empty list leaves ivProduct as it was.
        if (pics != null && pics.size() > 0)
            GlideUtils.loadImageViewLoding(requireContext(), pics.get(0), ivProduct, R.mipmap.classify_picture, R.mipmap.classify_picture);
    }

    @Override
    public void setProduct(ProductDetailTbBean bean) {
        // The two overloads differ only in bean type; both ignore null and map the same getters
        // into show().
        if (bean == null) return;
        show(bean.getTitle(), bean.getShopName(), bean.getPicUrls(), bean.getDiscountPrice(), bean.getOriginalPrice(),
                bean.getCouponPrice(), bean.getShareMoney());
    }

    @Override
    public void setProduct(ProductDetailBean bean) {
        if (bean == null) return;
        show(bean.getTitle(), bean.getShopName(), bean.getPicUrls(), bean.getDiscountPrice(), bean.getOriginalPrice(),
                bean.getCouponPrice(), bean.getShareMoney());
    }

    /**
     * Does nothing here. ProductDetailFragmentPdd and ProductDetailFragmentJD override it to open
     * their purchase link, while this class gets its link through setTbCouponDetail.
     */
    @Override
    public void setShareContent(ProductShareBean bean) {
    }

    /**
     * 领券链接为 "0" 或空时商品已下架
     */
    @Override
    public void setTbCouponDetail(TbCouponBean bean) {
        if (bean == null || "0".equals(bean.getCouponUrl()) || !ToolUtils.isNotNull(bean.getCouponUrl())) {
            ToastUtils.showShort("此商品已经下架");
        } else {
            // The coupon url is handed to TaobaoH5Activity as the "url" extra, together with a
            // fixed title.
            startActivity(new Intent(requireContext(), TaobaoH5Activity.class).putExtra("url", bean.getCouponUrl()).putExtra("title", "领券购买"));
        }
    }

    /**
     * The progress and error callbacks do nothing, so a failed request leaves the page unchanged
     * and this class shows no message.
     */
    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
    }
}
