/*
 * Shows poster categories as tabs over a ViewPager, keeping only those that the signed-in user's
 * menu permissions allow. The static starters open the screen with a title and extras.
 * initFragment asks PostersPresenter for categories, which arrive through getPosterCategoriesRet.
 * That callback filters on an IO thread, then on the main thread builds the PosterVpAdapter,
 * styles the tab strip and attaches it to the pager.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.PosterBean;
import com.nordelin.tjmy.bean.callback.PosterCategoryBean;
import com.nordelin.tjmy.mvp.contract.PostersContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.PostersPresenter;
import com.nordelin.tjmy.ui.adapter.PosterVpAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 海报素材页,按菜单权限展示海报分类
 */
public class PostersActivity extends BaseActivity<PostersContract.Presenter> implements PostersContract.View {

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private PosterVpAdapter mVpAdapter;

    /**
     * Category ids that getPosterCategoriesRet compares against, written there as the literals 5,
     * 6 and 7.
     */
    interface PosterCategoryIDs {
        int TALENT_MARKETING_MATERIAL = 5;     //人才营销物料
        int PROMOTION_MARKETING_MATERIAL = 6;  //推广营销物料
        int MERCHANT_MARKETING_MATERIAL = 7;   //招商营销物料
    }

    /**
     * Sends "isH5" false with the page in "path". startForQrCode differs only in sending true and
     * a URL, and startForCurQrCode sends just the title and path.
     */
    public static void startForMiniCode(Context ctx, String title, String sceneStr, long brandId, String page) {
        ctx.startActivity(new Intent(ctx, PostersActivity.class).putExtra("title", title)
                .putExtra("type", sceneStr).putExtra("uid", brandId).putExtra("path", page).putExtra("isH5", false));
    }

    public static void startForQrCode(Context ctx, String title, String sceneStr, long brandId, String url) {
        ctx.startActivity(new Intent(ctx, PostersActivity.class).putExtra("title", title)
                .putExtra("type", sceneStr).putExtra("uid", brandId).putExtra("path", url).putExtra("isH5", true));
    }

    public static void startForCurQrCode(Context ctx, String title, String url) {
        ctx.startActivity(new Intent(ctx, PostersActivity.class).putExtra("title", title)
                .putExtra("path", url));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_posters;
    }

    @Override
    public void initFragment() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // With no network the presenter is not called, so the pager stays without an adapter.
        if (ToolUtils.isOpenNetwork(this)){
            presenter.getPosterCategories();
        }
        else
            showMsg("网络连接超时");
    }

    @Override
    public PostersContract.Presenter setPresenter() {
        return new PostersPresenter(this);
    }

    /**
     * Sets colors, a bold typeface, 14sp text in both states, 12dp horizontal tab padding and the
     * underline image, all before the strip is attached to the pager.
     */
    private void initPagerSlidingTab() {
        //初始化Tab
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(12));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    @Override
    public void getPosterCategoriesRet(List<PosterCategoryBean> categories) {
        // An empty list returns before any adapter is built, leaving the pager as it was.
        if (categories.size()<=0)
            return;
        Observable.create(subscriber -> {
			List<PosterCategoryBean> cates = new ArrayList<>();
            // Without the POSTER.ALL permission every category is dropped and the pager gets an
            // empty adapter. With it, only ids 5, 6 and 7 can pass, and each needs its own
            // permission. For example, ids [5, 6, 9] with ALL and PROMOTION_MARKETING_MATERIAL
            // granted keep only id 6, and input order is preserved.
            if(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.POSTER.ALL)){
                for (PosterCategoryBean category : categories) {
                    if (category.getId() == 5) {
                        if(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.POSTER.TALENT_MARKETING_MATERIAL)) {
                            cates.add(category);
                        }
                    } else if (category.getId() == 6) {
                        if(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.POSTER.PROMOTION_MARKETING_MATERIAL)) {
                            cates.add(category);
                        }
                    } else if (category.getId() == 7) {
                        if(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.POSTER.MERCHANT_MARKETING_MATERIAL)) {
                            cates.add(category);
                        }
                    }
                }
            }
            subscriber.onNext(cates);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    List<PosterCategoryBean> cates = (List<PosterCategoryBean>) o;
                    // A fresh adapter replaces any earlier one each time categories arrive.
                    mVpAdapter = new PosterVpAdapter(getSupportFragmentManager(), cates);
                    viewPager.setAdapter(mVpAdapter);
                    initPagerSlidingTab();
                    sliderTabTop.setViewPager(viewPager);
                });
    }

    /**
     * Left empty because this screen uses only the category result of the contract.
     */
    @Override
    public void getPostersByCategoryRet(List<PosterBean> poster, boolean end) {

    }

    @Override
    public void getMiniPosterRet(String url) {

    }

    @Override
    public void getCurH5PosterRet(byte[] qrCode) {

    }

    @Override
    public void getH5PosterRet(String url) {

    }
}
