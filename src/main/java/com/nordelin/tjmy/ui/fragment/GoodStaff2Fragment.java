/*
 * Holds a category ViewPager and a nearby offline experience store header. On show, with the
 * network up, it asks the presenter for the union categories and, once the location callback runs,
 * for the experience store near that location. getUnionCategoriesRet builds the tab pager.
 * getExperienceStoreRet fills the store header and keeps the store bean for the click handlers.
 * The search screen returns a category id through onActivityResult, which switches the pager to
 * that category's page.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.ExperienceStoreBean;
import com.nordelin.tjmy.bean.callback.UnionCategory;
import com.nordelin.tjmy.mvp.contract.GoodStaff2Contract;
import com.nordelin.tjmy.mvp.presenter.GoodStaff2Presenter;
import com.nordelin.tjmy.ui.activity.GoodStaff2SearchActivity;
import com.nordelin.tjmy.ui.activity.NavigationActivity;
import com.nordelin.tjmy.ui.activity.PanoramaEarthActivity;
import com.nordelin.tjmy.ui.activity.SM_CertificationActivity;
import com.nordelin.tjmy.ui.activity.SM_MenuActivity;
import com.nordelin.tjmy.ui.activity.SM_ShopDetailActivity;
import com.nordelin.tjmy.ui.adapter.GoodsStaff2VPAdapter;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;
import java.util.Locale;

public class GoodStaff2Fragment extends BaseFragment<GoodStaff2Contract.Presenter> implements GoodStaff2Contract.View {

    @BindView(R.id.tv_offline_exp_store)
    TextView tvOfflineExpStore;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.tab_strip_types)
    PagerSlidingTabStrip indicator;

    /**
     * Ties the search screen's result to the page switch in onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH = 0x21;
    private GoodsStaff2VPAdapter vpAdapter;
    /**
     * Last store result, possibly null. The location and name click handlers read it when tapped,
     * not when set.
     */
    private ExperienceStoreBean experienceStoreBean;

    public static GoodStaff2Fragment newInstance() {
        return new GoodStaff2Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodstaff2;
    }

    @Override
    public void initDate() {
        // Offline, nothing is requested and the header and pager stay empty.
        if (ToolUtils.checkNetwork(requireContext())) {
            presenter.getUnionCategories();
            // The location is sent as "longitude,latitude", or null when no fix is available. The
            // second store argument is always null.
            LocationHelperV2.getInstance().getLocation(true, true, true, location -> presenter
                    .getExperienceStore(location == null ? null : location.getLongitude()
                            + "," + location.getLatitude(), null));
        }
    }

    @Override
    public GoodStaff2Contract.Presenter setPresenter() {
        return new GoodStaff2Presenter(this);
    }

    @OnClick({R.id.ll_search_keyword, R.id.iv_map_search, R.id.ll_location})
    public void onClick(View view) {
        // Quick repeat taps are dropped before any screen is opened.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_search_keyword:
                startActivityForResult(new Intent(requireContext(), GoodStaff2SearchActivity.class), REQUEST_CODE_SEARCH);
                break;
            case R.id.iv_map_search:
                startActivity(new Intent(requireContext(), PanoramaEarthActivity.class));
                break;
            case R.id.ll_location:
                // Navigation starts only when a store with both coordinates is known; otherwise
                // the tap does nothing.
                if (experienceStoreBean != null && experienceStoreBean.getLatitude() != null && experienceStoreBean.getLongitude() != null) {
                    LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                        @Override
                        public void onGranted(boolean anyPermissionDenied) {
                            NavigationActivity.gotoActivity(requireContext(), experienceStoreBean.getLongitude(), experienceStoreBean.getLatitude(), experienceStoreBean.getPoiName(), experienceStoreBean.getAddress());
                        }

                        @Override
                        public void onRefused() {
                            NavigationActivity.gotoActivity(requireContext(), experienceStoreBean.getLongitude(), experienceStoreBean.getLatitude(), experienceStoreBean.getPoiName(), experienceStoreBean.getAddress());
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable error) {

    }

    @Override
    public void getExperienceStoreRet(ExperienceStoreBean bean) {
        experienceStoreBean = bean;
        // With a store, the name shows alongside an optional distance row. The name is limited to
        // 10 ems when the distance row shows and 18 when it is hidden, to share the line.
        if (bean != null) {
            tvOfflineExpStore.setText(bean.getWorksName());
            if (TextUtils.isEmpty(bean.getLinearDist())) {
                llLocation.setVisibility(View.GONE);
                tvOfflineExpStore.setMaxEms(18);
            } else {
                llLocation.setVisibility(View.VISIBLE);
                tvDistance.setText(String.format(Locale.CHINA, "距您%s", bean.getLinearDist()));
                tvOfflineExpStore.setMaxEms(10);
            }
            // Reads the field at tap time, so it uses the latest store result.
            tvOfflineExpStore.setOnClickListener(v -> startActivity(new Intent(requireContext(), SM_ShopDetailActivity.class)
                    .putExtra("uid", experienceStoreBean.getWorksUid())));
        } else {
            // Without a store, the text becomes a sentence with a clickable link segment, and the
            // header's own click is removed so no stale shop can be opened.
            llLocation.setVisibility(View.GONE);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("您附近尚未开通线下体验店（");
            SpannableString ss = new SpannableString("加盟开店");
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The colour is set after super so it replaces the default link colour.
                    ds.setColor(Color.parseColor("#FF2767E8"));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // The link opens the menu screen when the user's identity ids include 68, and
                    // the certification screen otherwise.
                    if (NordelinLoginManager.getInstance().getPersonalInfo().getAuthIdentityIds().contains(68)) {
                        startActivity(new Intent(requireContext(), SM_MenuActivity.class));
                    } else {
                        startActivity(new Intent(requireContext(), SM_CertificationActivity.class));
                    }
                }
            }, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ss).append("）");
            tvOfflineExpStore.setText(ssb);
            // Needed for the ClickableSpan to receive taps; without it, the link text is inert.
            tvOfflineExpStore.setMovementMethod(LinkMovementMethod.getInstance());
            tvOfflineExpStore.setMaxEms(18);
            tvOfflineExpStore.setOnClickListener(null);
        }
    }

    @Override
    public void getUnionCategoriesRet(List<UnionCategory> list) {
        // The adapter is built from the first list only; later calls reuse it and ignore the new
        // list.
        if (vpAdapter == null) {
            vpAdapter = new GoodsStaff2VPAdapter(getChildFragmentManager(), list);
        }
        viewPager.setAdapter(vpAdapter);
        viewPager.setOffscreenPageLimit(0);
        // Must follow setAdapter, since the strip reads its tabs from the pager's adapter.
        indicator.setViewPager(viewPager);
        setTabPagerIndicator();
    }

    private void setTabPagerIndicator() {
        indicator.setTextColorSelected(Color.parseColor("#FFFF7551"));
        indicator.setTextColor(Color.parseColor("#FF333333"));
        indicator.setTextSize(ConvertUtils.sp2px(15));
        indicator.setTextSizeSelected(ConvertUtils.sp2px(17));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the location helper, which may be waiting on its own
        // request code.
        LocationHelperV2.getInstance().onActivityResult(requestCode, resultCode, data);
        // 搜索选中的类目：切到它的一级类目分页
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK && vpAdapter != null) {
            viewPager.setCurrentItem(vpAdapter.indexOf(data.getStringExtra("catId")));
        }
    }
}
