/*
 * Shows one shopkeeper product: it loads the product's union detail through the presenter and
 * fills the header, price, banner, detail images and optional VR panorama, and it lets the
 * shopkeeper pin, list or delist, or delete the product. The caller's SMGoodBean arrives in the
 * "bean" extra and supplies the ids, the online flag, the VR flag and the prime cost range. The
 * remote detail is kept in detailBean. After detailBean is set, later detail responses are not
 * rendered again; they continue the share or buy step recorded in authReqType. Every successful
 * shopkeeper action sets RESULT_OK and finishes. EventBus is registered in initFragment and
 * unregistered in onDestroy.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.transition.TransitionManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.SMGoodBean;
import com.nordelin.tjmy.bean.callback.UnionProductDetailBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.event.UnionAuthDoneEvent;
import com.nordelin.tjmy.mvp.contract.SM_GoodsDetailContract;
import com.nordelin.tjmy.mvp.presenter.SM_GoodsDetailPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.GlideImageLoader;
import com.nordelin.tjmy.view.PanoramaView;
import com.nordelin.tjmy.view.SlideScrollView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 掌柜端 商品详情Activity
 */

public class SM_GoodsDetailActivity extends BaseActivity<SM_GoodsDetailContract.Presenter> implements SM_GoodsDetailContract.View {
    @BindView(R.id.vp_productdetail)
    Banner vp;
    @BindView(R.id.tv_prime_cost_title)
    TextView tvPrimeCostTitle;
    @BindView(R.id.tv_prime_cost)
    TextView tvPrimeCost;
    @BindView(R.id.tv_moneysymbol)
    TextView tvMoneysymbol;
    @BindView(R.id.sv_productdetail)
    SlideScrollView svProductdetail;
    @BindView(R.id.rl_productdetail_button)
    LinearLayout rlProductdetailButton;
    @BindView(R.id.line_product_top_detail)
    View lineProductTopDetail;
    @BindView(R.id.layout)
    ViewGroup layout;
    @BindView(R.id.line_product_top_product)
    View lineProductTopProduct;
    @BindView(R.id.fl_view_factory)
    FrameLayout flViewFactory;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.tv_productdetail_title)
    TextView tvTitle;
    @BindView(R.id.tv_productdetail_soled)
    TextView tvSoled;
    @BindView(R.id.tv_productdetail_include)
    TextView tvProductdetailInclude;
    @BindView(R.id.tv_productdetail_shopname)
    TextView tvProductdetailShopname;
    @BindView(R.id.tv_productdetail_getmark)
    TextView tvGetmark;
    @BindView(R.id.tv_productdetail_earn)
    TextView tvEarn;
    @BindView(R.id.tv_product_top_product)
    TextView tvProductTopProduct;
    @BindView(R.id.tv_product_top_detail)
    TextView tvProductTopDetail;
    @BindView(R.id.tv_originalprice_item)
    TextView tvOriginalprice;
    @BindView(R.id.tv_discountprice_item)
    TextView tvDiscountpriceItem;
    @BindView(R.id.tv_exhibit)
    TextView tvExhibit;
    @BindView(R.id.panorama_view)
    PanoramaView panoramaView;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.ll_product_top)
    LinearLayout llProductTop;
    @BindView(R.id.ll_product_top_product)
    LinearLayout llProductTopProduct;
    @BindView(R.id.ll_product_top_detail)
    LinearLayout llProductTopDetail;
    @BindView(R.id.ll_productdetail_title)
    LinearLayout llProductdetailTitle;
    @BindView(R.id.ll_productdetail_hander)
    LinearLayout llProductdetailHander;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.iv_productdetail_include)
    ImageView ivBack;
    @BindView(R.id.iv_productdetail_shoptype)
    ImageView ivProductdetailShoptype;
    @BindView(R.id.iv_exit_fullscreen)
    ImageView ivExitFullscreen;
    @BindView(R.id.fl_factory_vr_container)
    FrameLayout flFactoryVrContainer;
    @BindView(R.id.fl_panorama_fullscreen_container)
    FrameLayout flPanoramaFullscreenContainer;


    /**
     * Read from the intent in initFragment and dereferenced without null checks afterwards, so the
     * activity must be started with the "bean" extra, as startForResult does.
     */
    private SMGoodBean smGoodBean;

    /**
     * A mutated white drawable, so setting its alpha does not change other users of the same
     * resource; its alpha follows the scroll offset.
     */
    private Drawable drawable;

    /**
     * Alpha range of the title background: fully transparent at the top of the page, fully opaque
     * once the page is scrolled by fadingHeight.
     */
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;

    public static final int timeOut = 15;

    /**
     * Banner image URLs; cleared and refilled on each full detail load.
     */
    private final List<String> list = new ArrayList<>();
    /**
     * Holds the detail-image loading stream; onDestroy clears it so the background loop sees the
     * unsubscription and stops.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Scroll offset in pixels at which the title bar becomes opaque; at half of it (150) the
     * header text is replaced by the product/detail tabs.
     */
    private int fadingHeight = 300;
    /**
     * Set in getUnionProductDetailRet; scroll offsets up to this value highlight the product tab,
     * and larger ones highlight the detail tab.
     */
    private int productHeight;

    /**
     * The bean is passed as a parcelable; the caller's onActivityResult receives RESULT_OK after
     * any of the four shopkeeper actions succeeds.
     */
    public static void startForResult(Fragment context, @NonNull SMGoodBean bean, int requestCode) {
        Intent intent = new Intent(context.getContext(), SM_GoodsDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initFragment() {
        smGoodBean = getIntent().getParcelableExtra("bean");
        // Pushes the title content below the status bar, since the title row is drawn over the top
        // of the page.
        llProductdetailTitle.setPadding(0, ToolUtils.getStatusBarHeight(this), 0, 0);
        // When online, it shows the loading dialog and requests the detail. When offline, it shows
        // the retry panel, hides the bottom buttons and uses the dark back icon, because no banner
        // is loaded behind it.
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLodaing(this);
            initMap();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        }
        // The label follows isCanOnline. When it is true the button reads 上架, and a click calls
        // onlineSMGoods.
        tvExhibit.setText(smGoodBean.isCanOnline() ? "上架" : "下架");
        initListener();
        drawable = this.getResources().getDrawable(R.color.white).mutate();
        // Starts fully transparent so the banner shows through the title bar before any scroll.
        drawable.setAlpha(0);
        llProductdetailTitle.setBackground(drawable);
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public SM_GoodsDetailContract.Presenter setPresenter() {
        return new SM_GoodsDetailPresenter(this);
    }

    @OnClick({R.id.tv_stick, R.id.tv_exhibit, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_stick:
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.stickSMGoods(smGoodBean.getShopkeeperProductDbId());
                }
                break;
            case R.id.tv_exhibit:
                // Listing and delisting return without feedback when there is no shopkeeper
                // product id; pinning passes the id to the presenter as it is.
                if (smGoodBean.getShopkeeperProductDbId() == null) return;
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    if (smGoodBean.isCanOnline()) {
                        presenter.onlineSMGoods(String.valueOf(smGoodBean.getShopkeeperProductDbId()));
                    } else {
                        presenter.offlineSMGoods(String.valueOf(smGoodBean.getShopkeeperProductDbId()));
                    }
                }
                break;
            case R.id.tv_delete:
                if (smGoodBean.getShopkeeperProductDbId() == null) return;
                // Delete asks for confirmation first; the network check and loading dialog come
                // only after the user confirms.
                NordelinDialogs.showConfirmDialog5(SM_GoodsDetailActivity.this, "是否确认删除？", null, null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        if (ToolUtils.checkNetwork(SM_GoodsDetailActivity.this)) {
                            ToolUtils.showLoadingCanCancel(SM_GoodsDetailActivity.this);
                            presenter.deleteSMGoods(String.valueOf(smGoodBean.getShopkeeperProductDbId()));
                        }
                    }
                });
                break;
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry checks the network again. On success it requests the detail, hides the
                // retry panel, restores the buttons and switches to the light back icon used over
                // the banner.
                if (ToolUtils.isOpenNetwork(SM_GoodsDetailActivity.this)) {
                    ToolUtils.showLodaing(SM_GoodsDetailActivity.this);
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    rlProductdetailButton.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        svProductdetail.setOnScrollChanged(new SlideScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Two thresholds drive the title. With fadingHeight 300: at t=100 the bar shows
                // the header text and the light icon; at t=200 it shows the tabs, and the product
                // tab stays red while t <= productHeight. The setBackgroundColor calls in both
                // branches are overridden by the setBackground(drawable) at the end.
                if (t > fadingHeight / 2) {
                    tvProductdetailInclude.setVisibility(View.GONE);
                    llProductTop.setVisibility(View.VISIBLE);
                    llProductdetailTitle.setBackgroundColor(ToolUtils.convertColor("#ffffff"));
                    int a = fadingHeight / 2;
                    ivBack.setImageResource(R.mipmap.icon_return_black);
                    if (t <= productHeight) {
                        tvProductTopProduct.setTextColor(ToolUtils.convertColor("#FF3323"));
                        lineProductTopProduct.setVisibility(View.VISIBLE);
                        tvProductTopDetail.setTextColor(ToolUtils.convertColor("#333333"));
                        lineProductTopDetail.setVisibility(View.INVISIBLE);
                    } else {
                        tvProductTopProduct.setTextColor(ToolUtils.convertColor("#333333"));
                        lineProductTopProduct.setVisibility(View.INVISIBLE);
                        tvProductTopDetail.setTextColor(ToolUtils.convertColor("#FF3323"));
                        lineProductTopDetail.setVisibility(View.VISIBLE);
                    }
                } else {
                    llProductdetailTitle.setBackgroundColor(ToolUtils.convertColor("#00000000"));
                    llProductTop.setVisibility(View.GONE);
                    tvProductdetailInclude.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));
                }
                // Clamping keeps the alpha within 0..255, including negative overscroll offsets,
                // which give 0.
                if (t > fadingHeight) {
                    t = fadingHeight;
                } else if (t < 0) {
                    t = 0;
                }
                // Multiplying before dividing keeps the integer result from truncating to 0. For
                // example, t=150 gives 0 + 255*150/300 = 127, which is half opaque.
                drawable.setAlpha(START_ALPHA + (END_ALPHA - START_ALPHA) * t / fadingHeight);
                llProductdetailTitle.setBackground(drawable);

            }
        });
        llProductTopProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                svProductdetail.smoothScrollTo(0, 0);
            }
        });
        llProductTopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracts the same 64dp used for productHeight, so the scroll target and the
                // point where the tab highlight changes agree.
                svProductdetail.smoothScrollTo(0, llDetail.getTop() - ConvertUtils.dp2px(64));
            }
        });
        // Tapping the factory view moves the panorama into the fullscreen container; the exit icon
        // moves it back.
        flViewFactory.setOnClickListener(view -> enterFullscreen());
        ivExitFullscreen.setOnClickListener(view -> exitFullscreen());
    }

    private void gotoShare() {
        Intent intent = new Intent(this, UnionProductShareActivity.class);
        // The whole detail is passed to the share screen as JSON under "jsonBean".
        intent.putExtra("jsonBean", new Gson().toJson(detailBean));
        startActivity(intent);
    }

    private void gotoBuy() {
        // Requires getShareInfo() to be non-null; getUnionProductDetailRet checks this before
        // calling.
        ToolUtils.gotoMiniprogram(this, detailBean.getShareInfo().getUsername(), detailBean.getShareInfo().getPath());
    }

    //授权弹窗, 确认后跳转小程序授权
    private void showAuthDialog(int reqType) {
        // On confirm it stores reqType in authReqType, so the detail refetch triggered by
        // UnionAuthDoneEvent knows whether to share or buy. It then opens the authorize mini
        // program with the invite code appended, e.g. path "pages/auth" and code "AB12" give
        // "pages/auth?inviteCode=AB12".
        Dialog dialog = new Dialog(this, R.style.MyDialogTheme) {
            @Override
            protected void onStart() {
                super.onStart();
                Window window = getWindow();
                if (window != null) {
                    // Runs after super.onStart so the window exists; it shrinks the dialog to its
                    // content instead of the theme's size.
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        };
        dialog.setContentView(R.layout.dialog_union_product_detail_auth);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            authReqType = reqType;
            String path = String.format(Locale.CHINA, "%s?inviteCode=%s", detailBean.getAuthorizePath(),
                    NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
            Log.e("test", "auth path:" + path);
            ToolUtils.gotoMiniprogram(this, detailBean.getAuthorizeUsername(), path);
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initMap() {
        // Asynchronous; the presenter delivers the result to getUnionProductDetailRet.
        presenter.getUnionProductDetail(smGoodBean.getProductDbId());
    }

    /**
     * Null until the first successful load. Once set, it switches getUnionProductDetailRet from
     * rendering to continuing the pending auth action.
     */
    private UnionProductDetailBean detailBean;

    @Override
    public void getUnionProductDetailRet(UnionProductDetailBean detailBean) {
        //授权完成后重新获取详情, 继续之前的分享或购买操作
        if (this.detailBean != null) {
            // A later response only replaces the bean and, when share info is now present, resumes
            // share or buy; the page is not rebuilt.
            this.detailBean = detailBean;
            if (detailBean.getShareInfo() != null) {
                if (authReqType == REQ_TYPE_SHARE) {
                    gotoShare();
                } else if (authReqType == REQ_TYPE_BUY) {
                    gotoBuy();
                }
            }
            ToolUtils.cancelDialog2();
            return;
        }
        this.detailBean = detailBean;
        tvMoneysymbol.setVisibility(View.VISIBLE);
        llProductdetailHander.setVisibility(View.VISIBLE);
        rlProductdetailButton.setVisibility(View.VISIBLE);
        tvTitle.setText(detailBean.getTitle());

        if (detailBean.getShopInfo() != null) {

            GlideUtils.loadImageViewMemoryCache(this, detailBean.getShopInfo().getHeadimgurl(), ivProductdetailShoptype);
            tvProductdetailShopname.setText(detailBean.getShopInfo().getNickname());
        }
        // Shows a single price when either bound is missing or both are equal. Otherwise it shows
        // a range, e.g. 9.90 and 19.90 become "9.90~19.90".
        if (detailBean.getMinPriceValue() == null || detailBean.getMaxPriceValue() == null || detailBean.getMinPriceValue().equals(detailBean.getMaxPriceValue())) {
            tvDiscountpriceItem.setText(detailBean.getMinPriceValue());
        } else {
            tvDiscountpriceItem.setText(String.format(Locale.CHINA, "%s~%s", detailBean.getMinPriceValue(), detailBean.getMaxPriceValue()));
        }

        tvOriginalprice.setText(String.format(Locale.CHINA, "门店价￥%s起", detailBean.getRetailPrice()));

        tvPrimeCostTitle.setVisibility(View.VISIBLE);
        // The prime cost range comes from the caller's bean, not from the fetched detail.
        tvPrimeCost.setText(String.format(Locale.CHINA, "%s~%s", smGoodBean.getMinPrimeCosts(), smGoodBean.getMaxPrimeCosts()));
        tvEarn.setVisibility(View.GONE);
        tvGetmark.setVisibility(View.GONE);
        list.clear();
        if (detailBean.getHeadImg() != null && detailBean.getHeadImg().size() > 0) {
            list.addAll(detailBean.getHeadImg());
        }
        vp.setImageLoader(new GlideImageLoader());
        vp.setImages(list);
        vp.start();
        // Sets the banner's autoplay interval to 5000 ms.
        vp.setDelayTime(5000);
        // Clears previous detail images so a reload does not append duplicates.
        llDetail.removeAllViews();

        if (detailBean.getDetailImg() != null && detailBean.getDetailImg().size() > 0) {
            // Each URL is loaded synchronously on the io thread and only non-null drawables are
            // emitted. The main thread appends them in URL order as full-width ImageViews whose
            // height follows the image's aspect ratio. An error ends the stream silently, and
            // images added before it stay.
            subscriptions.add(Observable.create(subscriber -> {
                Context context = SealsApplication.getInstance().getApplicationContext();
                for (String imageUrl : detailBean.getDetailImg()) {
                    if (subscriber.isUnsubscribed()) return;
                    Drawable drawable = GlideUtils.loadImageToDrawable(context, imageUrl);
                    if (drawable != null) {
                        subscriber.onNext(drawable);
                    }
                }
                subscriber.onCompleted();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        if (o instanceof Drawable) {
                            ImageView imageView = new ImageView(llDetail.getContext());
                            imageView.setAdjustViewBounds(true);
                            imageView.setImageDrawable((Drawable) o);
                            llDetail.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    }, e -> {
                        //加载失败时忽略
                    }));
        }
        // measure(0, 0) passes UNSPECIFIED for both sides, giving the header's natural height
        // before layout. For example, a 900px header minus 64dp at density 3 (192px) gives
        // productHeight 708.
        llProductdetailHander.measure(0, 0);
        productHeight = llProductdetailHander.getMeasuredHeight() - ConvertUtils.dp2px(64);
        ivBack.setVisibility(View.VISIBLE);

        //全景图VR
        if (smGoodBean.isVR() && !TextUtils.isEmpty(detailBean.getLink())) {
            panoramaView.setVisibility(View.VISIBLE);
            flViewFactory.setVisibility(View.VISIBLE);
            panoramaView.loadPanorama(detailBean.getLink(), null);
        }

        // Closes the loading dialog opened by initFragment, the retry button or onReceive.
        ToolUtils.cancelDialog2();
    }

    @Override
    public void onlineSMGoodsRet() {
        // Like the three callbacks below, it shows a message, reports RESULT_OK to the caller and
        // closes the page.
        showMsg("上线成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void offlineSMGoodsRet() {
        showMsg("下线成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteSMGoodsRet() {
        showMsg("删除成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void stickSMGoods() {
        showMsg("置顶成功");
        setResult(RESULT_OK);
        finish();
    }

    //全屏方法
    private void enterFullscreen() {
        //改变panoramaView 的布局
        TransitionManager.beginDelayedTransition(layout);
        // A view can have only one parent, so it must be removed before being added to the other
        // container. beginDelayedTransition animates the change. The exit icon's visibility also
        // serves as the fullscreen flag read by onBackPressed.
        flFactoryVrContainer.removeView(panoramaView);
        flPanoramaFullscreenContainer.addView(panoramaView);
        ivExitFullscreen.setVisibility(View.VISIBLE);
    }

    private void exitFullscreen() {
        flPanoramaFullscreenContainer.removeView(panoramaView);
        flFactoryVrContainer.addView(panoramaView);
        ivExitFullscreen.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(UnionAuthDoneEvent event) {
        ToolUtils.showLodaing(this);
        initMap();
    }

    @Override
    public void onBackPressed() {
        // While the panorama is fullscreen, Back restores it instead of closing the page.
        if (ivExitFullscreen.getVisibility() == View.VISIBLE) {
            exitFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the EventBus registration, the image stream and the panorama before the base
        // class tears the activity down.
        EventBus.getDefault().unregister(this);
        subscriptions.clear();
        if (panoramaView != null) {
            panoramaView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Recorded when the auth dialog is confirmed and read when the refetched detail arrives; it
     * holds one of the three REQ_TYPE constants.
     */
    private int authReqType;
    private static final int REQ_TYPE_NONE = 0;
    private static final int REQ_TYPE_SHARE = 1;
    private static final int REQ_TYPE_BUY = 2;

    @Override
    public int gerResId() {
        return R.layout.activity_sm_goodsdetail;
    }
}
