/*
 * Shows one product's detail page. It reads a product id and a factory flag from the launching
 * intent, asks the presenter for the detail, and fills the banner, prices, shop info, long detail
 * images and an optional panorama from the returned bean. The same callback also handles a second
 * fetch that follows a UnionAuthDoneEvent, and then goes on to share or buy, depending on which
 * button opened the authorization dialog. Scrolling drives the title bar fade and the
 * product/detail tab highlight. The EventBus registration and the image-loading subscription are
 * both released in onDestroy.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.transition.TransitionManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.UnionProductDetailBean;
import com.nordelin.tjmy.event.UnionAuthDoneEvent;
import com.nordelin.tjmy.mvp.contract.UnionProductDetailContract;
import com.nordelin.tjmy.mvp.presenter.UnionProductDetailPresenter;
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
 * Implements the contract's View, so getUnionProductDetailRet is the callback through which the
 * presenter's detail result reaches this screen.
 */
public class UnionProductDetailActivity extends BaseActivity<UnionProductDetailContract.Presenter> implements UnionProductDetailContract.View {

    /**
     * Banner for the bean's head images; it rotates every 5000 ms once a detail has been bound.
     */
    @BindView(R.id.vp_productdetail)
    Banner vp;

    /**
     * Container that receives one ImageView per loaded detail image, in URL order; its top edge is
     * the scroll target of the detail tab.
     */
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_productdetail_title)
    TextView tvTitle;
    @BindView(R.id.iv_productdetail_shoptype)
    ImageView ivProductdetailShoptype;
    @BindView(R.id.tv_productdetail_shopname)
    TextView tvProductdetailShopname;
    @BindView(R.id.tv_discountprice_item)
    TextView tvDiscountpriceItem;
    @BindView(R.id.tv_moneysymbol)
    TextView tvMoneysymbol;
    @BindView(R.id.tv_originalprice_item)
    TextView tvOriginalprice;
    @BindView(R.id.tv_productdetail_earn)
    TextView tvEarn;
    @BindView(R.id.tv_productdetail_soled)
    TextView tvSoled;
    @BindView(R.id.tv_productdetail_getmark)
    TextView tvGetmark;
    @BindView(R.id.sv_productdetail)
    SlideScrollView svProductdetail;
    @BindView(R.id.tv_productdetail_include)
    TextView tvProductdetailInclude;
    @BindView(R.id.ll_productdetail_title)
    LinearLayout llProductdetailTitle;
    @BindView(R.id.ll_productdetail_hander)
    LinearLayout llProductdetailHander;
    @BindView(R.id.tv_producdetail_share)
    TextView tvShare;
    @BindView(R.id.tv_producdetail_getcoupon)
    TextView tvGetcoupon;
    @BindView(R.id.rl_productdetail_button)
    LinearLayout rlProductdetailButton;
    @BindView(R.id.ll_productdetail_content)
    RelativeLayout llContent;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.iv_productdetail_include)
    ImageView ivBack;

    @BindView(R.id.ll_product_top)
    LinearLayout llProductTop;
    @BindView(R.id.tv_product_top_product)
    TextView tvProductTopProduct;
    @BindView(R.id.line_product_top_product)
    View lineProductTopProduct;
    @BindView(R.id.ll_product_top_detail)
    LinearLayout llProductTopDetail;
    @BindView(R.id.tv_product_top_detail)
    TextView tvProductTopDetail;
    @BindView(R.id.line_product_top_detail)
    View lineProductTopDetail;

    @BindView(R.id.panorama_view)
    PanoramaView panoramaView;
    @BindView(R.id.fl_view_factory)
    FrameLayout flViewFactory;
    @BindView(R.id.fl_factory_vr_container)
    FrameLayout flFactoryVrContainer;
    @BindView(R.id.ll_product_top_product)
    LinearLayout llProductTopProduct;
    @BindView(R.id.fl_panorama_fullscreen_container)
    FrameLayout flPanoramaFullscreenContainer;
    @BindView(R.id.layout)
    ViewGroup layout;
    @BindView(R.id.iv_exit_fullscreen)
    ImageView ivExitFullscreen;

    /**
     * Banner URL list; it is cleared and refilled on each full bind, so repeated binds never pile
     * up images.
     */
    private final List<String> list = new ArrayList<>();
    /**
     * Holds the background detail-image stream so onDestroy can cancel it while it is still
     * loading.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Stays null until the first result arrives; once it is non-null, later results are handled as
     * post-authorization refreshes instead of a full bind.
     */
    private UnionProductDetailBean detailBean;
    /**
     * The product id from the intent, or -1 when the extra is absent.
     */
    private long productDbId;
    private boolean showFactory;

    /**
     * Mutated white drawable whose alpha follows the scroll offset, from 0 (transparent) to 255
     * (opaque).
     */
    private Drawable drawable;
    /**
     * Scroll distance in pixels over which the title bar fades in; the tabs replace the title once
     * the scroll passes half of it.
     */
    private int fadingHeight = 300;
    /**
     * Header height minus 64dp; scroll offsets up to this value highlight the product tab, larger
     * ones the detail tab.
     */
    private int productHeight;
    //超时时间
    public static final int timeOut = 15;

    private static final int START_ALPHA = 0;    // 动画开始透明度
    private static final int END_ALPHA = 255;    // 动画结束透明度

    /**
     * Supplies the layout resource used for this screen.
     */
    @Override
    public int gerResId() {
        return R.layout.activity_unionproductdetail;
    }

    /**
     * Setup order: read the extras, pad the title bar, pick the online or offline branch, wire the
     * listeners, make the bar transparent, then register for events.
     */
    @Override
    public void initFragment() {
        productDbId = getIntent().getLongExtra("productDbId", -1);
        showFactory = getIntent().getBooleanExtra("showFactory", false);
        // Top padding equal to the status bar height keeps the title bar's content clear of the
        // status bar.
        llProductdetailTitle.setPadding(0, ToolUtils.getStatusBarHeight(this), 0, 0);
        // When online, show the loading dialog and request the detail; when offline, show the
        // retry panel, hide the bottom buttons and use the dark back icon with gray title text.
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
        initListener();
        drawable = getResources().getDrawable(R.color.white).mutate(); // mutate 避免透明度修改影响共享的 Drawable 状态
        drawable.setAlpha(START_ALPHA);
        llProductdetailTitle.setBackground(drawable);
        // Registration lets onReceive get authorization-done events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public UnionProductDetailContract.Presenter setPresenter() {
        return new UnionProductDetailPresenter(this);
    }


    /**
     * Launch helper; the extra keys here must match the ones read in initFragment.
     */
    public static void start(Context context, long productDbId, boolean showFactory) {
        Intent intent = new Intent(context, UnionProductDetailActivity.class);
        intent.putExtra("productDbId", productDbId);
        intent.putExtra("showFactory", showFactory);
        context.startActivity(intent);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the first detail arrives do nothing, since both actions need the
                // bean.
                if (detailBean == null) return;
                // A logged-in user without shareInfo has not authorized yet, so the dialog opens
                // with the share type; with shareInfo present, sharing starts at once. A
                // logged-out user goes to the login screen instead.
                if (SealsApplication.isLogin) {
                    if (detailBean.getShareInfo() == null) {
                        showAuthDialog(1);
                    } else {
                        gotoShare();
                    }
                } else {
                    startActivityForResult(new Intent(UnionProductDetailActivity.this, UserLoginActivity.class), 6002);
                }
            }
        });

        tvGetcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailBean == null) return;
                if (SealsApplication.isLogin) {
                    // Same gate as sharing, except that the dialog records the buy type and the
                    // authorized path opens the purchase mini program.
                    if (detailBean.getShareInfo() == null) {
                        showAuthDialog(2);
                    } else {
                        gotoBuy();
                    }

                } else {
                    startActivityForResult(new Intent(UnionProductDetailActivity.this, UserLoginActivity.class), 6002);
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry follows the online branch of initFragment and also restores the light back
                // icon and white title that suit the transparent bar.
                if (ToolUtils.isOpenNetwork(UnionProductDetailActivity.this)) {
                    ToolUtils.showLodaing(UnionProductDetailActivity.this);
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
            public void onScroll(int scrollXInit, int scrollYInit, int oldScrollX, int oldScrollY) {
                //设置标题颜色渐变
                int fadingheight = fadingHeight;
                // With fadingHeight 300, any offset above 150 swaps the title for the
                // product/detail tabs and switches to the dark back icon.
                if (scrollYInit > fadingheight / 2) {
                    tvProductdetailInclude.setVisibility(View.GONE);
                    llProductTop.setVisibility(View.VISIBLE);
                    llProductdetailTitle.setBackgroundColor(ToolUtils.convertColor("#ffffff"));
                    ivBack.setImageResource(R.mipmap.icon_return_black);
                    // Example: if productHeight is 800, an offset of 600 highlights the product
                    // tab and 900 highlights the detail tab.
                    if (scrollYInit <= productHeight) {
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
                //渐变动画，当下拉高度超过fadingheight时，显示最终状态color
                int valude = scrollYInit > fadingheight ? fadingheight : scrollYInit < 0 ? 0 : scrollYInit;
                // The offset is clamped to 0..fadingHeight, so 90 gives 255*90/300 = 76 in integer
                // math, 400 gives 255 and a negative overscroll gives 0.
                drawable.setAlpha(START_ALPHA + (END_ALPHA * valude / fadingheight));
                // This runs after the branch above, so the faded drawable replaces the solid color
                // set there on every scroll event.
                llProductdetailTitle.setBackground(drawable);
            }
        });

        llProductTopProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product tab returns to the top of the page.
                svProductdetail.smoothScrollTo(0, 0);
            }
        });

        llProductTopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail tab scrolls so the detail images start 64dp below the top of the
                // viewport, the same 64dp that productHeight subtracts.
                svProductdetail.smoothScrollTo(0, llDetail.getTop() - ConvertUtils.dp2px(64));
            }
        });
        // Tapping the factory tile moves the panorama into the fullscreen container; the exit icon
        // moves it back.
        flViewFactory.setOnClickListener(view -> enterFullscreen());
        ivExitFullscreen.setOnClickListener(view -> exitFullscreen());

    }

    /**
     * Passes the whole bean to the share screen as JSON under the "jsonBean" extra.
     */
    private void gotoShare() {
        startActivity(new Intent(this, UnionProductShareActivity.class).putExtra("jsonBean", new Gson().toJson(detailBean)));
    }

    private void gotoBuy() {
        // Dereferences shareInfo without a check, so every caller first confirms it is non-null.
        ToolUtils.gotoMiniprogram(this, detailBean.getShareInfo().getUsername(), detailBean.getShareInfo().getPath());
    }

    /**
     * Remembers which button opened the authorization dialog; the refresh branch of
     * getUnionProductDetailRet reads it. Its default of 0 equals REQ_TYPE_NONE.
     */
    private int authReqType;
    private static final int REQ_TYPE_NONE = 0;
    private static final int REQ_TYPE_SHARE = 1;
    private static final int REQ_TYPE_BUY = 2;

    private void showAuthDialog(int reqType) {
        // Overriding onStart sizes the dialog window to wrap its content once the window exists,
        // after super.onStart.
        Dialog dialog = new Dialog(this, R.style.MyDialogTheme) {
            @Override
            protected void onStart() {
                super.onStart();
                Window dialogWindow = getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        };
        dialog.setContentView(R.layout.dialog_union_product_detail_auth);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // The type is stored only on confirm, so cancelling the dialog leaves any earlier
            // value in place.
            authReqType = reqType;
            // The invite code is appended as a query, giving "<authorizePath>?inviteCode=<code>"
            // for the authorization mini program.
            String path = detailBean.getAuthorizePath() + String.format(Locale.CHINA, "?inviteCode=%s", NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
            Log.e("test", "auth path:" + path);
            ToolUtils.gotoMiniprogram(this, detailBean.getAuthorizeUsername(), path);

            dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }




    // 请求商品详情
    private void initMap() {
        // Asynchronous request; the result arrives later in getUnionProductDetailRet.
        presenter.getUnionProductDetail(productDbId);
    }


    @Override
    public void getUnionProductDetailRet(UnionProductDetailBean bean) {
        // In the refresh path the UI is not rebound; if the new bean now carries shareInfo, the
        // action recorded by authReqType resumes, and the loading dialog is closed either way.
        if (detailBean != null) {
            detailBean = bean;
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
        detailBean = bean;
        // Reveals the currency symbol, header and buttons, which stay hidden until a detail
        // exists.
        tvMoneysymbol.setVisibility(View.VISIBLE);
        llProductdetailHander.setVisibility(View.VISIBLE);
        rlProductdetailButton.setVisibility(View.VISIBLE);

        //设置title
        tvTitle.setText(bean.getTitle());
        if (bean.getShopInfo() != null) {
            GlideUtils.loadImageViewMemoryCache(this, bean.getShopInfo().getHeadimgurl(), ivProductdetailShoptype);
            tvProductdetailShopname.setText(bean.getShopInfo().getNickname());
        }

        // Shows a range such as "9.9~19.9" only when both bounds exist and differ; otherwise it
        // shows the minimum price alone.
        if (bean.getMinPriceValue() != null && bean.getMaxPriceValue() != null && !bean.getMinPriceValue().equals(bean.getMaxPriceValue())) {
            tvDiscountpriceItem.setText(String.format(Locale.CHINA, "%s~%s", bean.getMinPriceValue(), bean.getMaxPriceValue()));
        } else {
            tvDiscountpriceItem.setText(bean.getMinPriceValue());
        }

        // The retail price goes into the Chinese "store price from" template.
        tvOriginalprice.setText(String.format(Locale.CHINA, "门店价￥%s起", bean.getRetailPrice()));
        tvEarn.setVisibility(View.GONE);
        tvGetmark.setVisibility(View.GONE);
        list.clear();
        if (bean.getHeadImg() != null && bean.getHeadImg().size() > 0) {
            list.addAll(bean.getHeadImg());
        }
        // The image loader is set before the images and start(); the 5000 ms delay is applied
        // afterwards.
        vp.setImageLoader(new GlideImageLoader());
        vp.setImages(list);
        vp.start();
        vp.setDelayTime(5000);
        //设置大图
        llDetail.removeAllViews();
        if (bean.getDetailImg() != null && bean.getDetailImg().size() > 0) {
            // On an IO thread each URL is loaded synchronously into a Drawable with the
            // application context, and non-null results are emitted in order. On the main thread
            // each one becomes a full-width ImageView whose height follows the image through
            // adjustViewBounds. The empty error handler drops failures silently.
            subscriptions.add(Observable.create(subscriber -> {
                        Context context = SealsApplication.getInstance().getApplicationContext();
                        List<String> urls = bean.getDetailImg();
                        for (String url : urls) {
                            // Checked before each URL, so clearing the subscription in onDestroy
                            // stops the remaining downloads.
                            if (subscriber.isUnsubscribed()) return;
                            Drawable drawable = GlideUtils.loadImageToDrawable(context, url);
                            // Failed loads are skipped, so fewer images than URLs may appear.
                            if (drawable != null) {
                                subscriber.onNext(drawable);
                            }
                        }
                        subscriber.onCompleted();
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(obj -> {
                                //only handle Drawable
                                if (obj instanceof Drawable) {
                                    ImageView iv = new ImageView(llDetail.getContext());
                                    iv.setAdjustViewBounds(true);
                                    iv.setImageDrawable((Drawable) obj);
                                    llDetail.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            }, Throwable -> {
                            }));
        }

        // A measure spec of 0 is UNSPECIFIED, so the header is measured at its natural height
        // before layout; the detail images, still loading, play no part in productHeight.
        llProductdetailHander.measure(0, 0);
        productHeight = llProductdetailHander.getMeasuredHeight() - ConvertUtils.dp2px(64);
        ivBack.setVisibility(View.VISIBLE);

        // The panorama appears only when the intent asked for the factory view and the bean has a
        // non-empty link.
        if (showFactory && !TextUtils.isEmpty(bean.getLink())) {
            panoramaView.setVisibility(View.VISIBLE);
            flViewFactory.setVisibility(View.VISIBLE);
            panoramaView.loadPanorama(bean.getLink(), null);
        }
        ToolUtils.cancelDialog2();
    }

    private void enterFullscreen() {
        // The delayed transition animates the reparenting. The view has to leave its inline parent
        // before it is added elsewhere, because a view with a parent cannot be added again.
        TransitionManager.beginDelayedTransition(layout);

        flFactoryVrContainer.removeView(panoramaView);
        flPanoramaFullscreenContainer.addView(panoramaView);
        ivExitFullscreen.setVisibility(View.VISIBLE);
    }

    private void exitFullscreen() {
        // Same remove-then-add order as entering, but without a transition animation.
        flPanoramaFullscreenContainer.removeView(panoramaView);
        flFactoryVrContainer.addView(panoramaView);
        ivExitFullscreen.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(UnionAuthDoneEvent unionAuthDoneEvent) {
        ToolUtils.showLodaing(this);
        initMap();
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, Back only leaves fullscreen instead of closing the screen.
        if (ivExitFullscreen.getVisibility() == View.VISIBLE) {
            exitFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, cancels the image stream and releases the panorama before the
        // base class tears down.
        EventBus.getDefault().unregister(this);
        subscriptions.clear();
        if (panoramaView != null) panoramaView.onDestroy();
        super.onDestroy();
    }

}
