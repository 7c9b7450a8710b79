/*
 * Drives the home screen: it loads hot category tags from the presenter into a paged category
 * strip with dot indicators, and hosts two HomeSubFragment pages under a tab strip. It also keeps
 * the search state: a "longitude,latitude" centre (mRemoteLngLat), a distance filter (mDistance)
 * and a random seed (mRandSeed). Location callbacks, place-chooser results, distance confirmation
 * and pull-to-refresh each replace the single sticky HomeSearchEvent on EventBus with these
 * current values, so a subscriber that registers later still receives the latest one. initDate
 * must run after the views are bound, and it sets things up in a fixed order.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.event.HomeSearchEvent;
import com.nordelin.tjmy.mvp.contract.HomeContract;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.mvp.presenter.HomePresenter;
import com.nordelin.tjmy.ui.activity.FindHouseActivity;
import com.nordelin.tjmy.ui.activity.LoadingActivity;
import com.nordelin.tjmy.ui.activity.LookAround2Activity;
import com.nordelin.tjmy.ui.activity.PanoramaEarthActivity;
import com.nordelin.tjmy.ui.activity.PlaceChooseActivity;
import com.nordelin.tjmy.ui.activity.ProjectEditAddressActivity;
import com.nordelin.tjmy.ui.activity.ProjectSearchActivity;
import com.nordelin.tjmy.ui.adapter.HomeCategoriesV2Adapter;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.NordelinNumberPicker;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:   首页
 */

public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View, HomeCategoriesV2Adapter.OnItemClickListener {

    /**
     * Sent with the place-chooser request; onActivityResult handles a result only when this code
     * comes back.
     */
    private static final int HOME_REQUEST_CODE = 0x2D;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicheader)
    ClassicsHeader classicheader;
    @BindView(R.id.vp_categories)
    ViewPager vpCategories;
    @BindView(R.id.ll_navigator)
    LinearLayout llNavigator;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    /**
     * Handed to the adapter by reference, so setHotTopTags refills it in place instead of
     * replacing it.
     */
    private final List<CategoryEntity> mCategoryList = new ArrayList<>();

    private HomeCategoriesV2Adapter mCategoriesAdapter;
    /*sub fragment*/
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index order must match the pageType values 0 and 1 given to newSubFragment.
     */
    private final String[] mTitles = {"推荐", "附近"};
    /*location param*/
    private AMapLocation mLocation;//定位结果
    /**
     * Search centre as "longitude,latitude"; it stays null until a location fix or a chosen place
     * arrives.
     */
    private String mRemoteLngLat;
    /**
     * Null means no distance limit, which matches index 0 of DISTANCE_VALUE_ARRAY.
     */
    private Double mDistance;
    /*distance*/
    private BottomSheetDialog mDistanceSelectDialog;
    /**
     * Picker position held until confirm; cancelling leaves mDistance unchanged.
     */
    private int mTempDistancePosition = 0;
    /**
     * Parallel to DISTANCE_VALUE_ARRAY: the same index gives a label and its value, e.g. index 3
     * gives "3km" and 3000.0.
     */
    private final static String[] DISTANCE_ARRAY = {"不限", "1km", "2km", "3km", "5km", "10km"};
    private final static Double[] DISTANCE_VALUE_ARRAY = {null, 1000d, 2000d, 3000d, 5000d, 10000d};

    /*随机种子*/
    public Long mRandSeed;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initDate() {

        // Must come before initNavigator, which registers an observer on the adapter created here.
        initCategoriesView();
        initNavigator();

        // The presenter answers through setHotTopTags.
        presenter.getHotTopTags();

        // Cleared so that a repeat initDate does not stack duplicate pages.
        fragmentList.clear();
        fragmentList.add(newSubFragment(0));
        fragmentList.add(newSubFragment(1));
        HomeVpAdapter adapter = new HomeVpAdapter(getChildFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(adapter);
        // Tab styling is applied before setViewPager builds the tabs.
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);

        initDistanceSelector();

        initRefreshLayout();

        // Runs last, because its callback calls doSearch and writes to views set up above.
        getLocation();
    }

    private void initRefreshLayout() {
        classicheader.setAccentColor(ToolUtils.convertColor("000000"));//字体标题颜色
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//刷新或者加载时候是否滚动内容
        // 当内容不满一页时是否可以上拉加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //是否启用上拉加载功能
        refreshLayout.setEnableLoadMore(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(layout -> {
            // When offline, the refresh is marked failed and no event is posted, so the old search
            // stays.
            if (!ToolUtils.checkNetwork(getContext())) {
                layout.finishRefresh(false);
                return;
            }
            // The spinner closes at once; the reload itself is left to whoever receives the event.
            layout.finishRefresh(true);

            newRandValue();

            EventBus.getDefault().removeStickyEvent(HomeSearchEvent.class);
            // The operationSource is null here, as on the location paths.
            EventBus.getDefault().postSticky(new HomeSearchEvent(mRemoteLngLat, mDistance, mRandSeed, null));
        });
    }


    /**
     * The pageType argument (0 or 1) tells the sub-fragment which tab it serves.
     */
    private HomeSubFragment newSubFragment(int pageType) {
        HomeSubFragment subFragment = new HomeSubFragment();
        Bundle bundle = new Bundle();
        /*根据来源, 标识为0, 推荐 1 附近*/
        bundle.putInt("pageType", pageType);
        subFragment.setArguments(bundle);
        return subFragment;
    }

    @Override
    public HomeContract.Presenter setPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void getError(Throwable throwable) {
        throwable.printStackTrace();
        // The error message is shown directly as a toast.
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#000000"));
        sliderTabTop.setTextColor(Color.parseColor("#FF9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        int textSize = ConvertUtils.sp2px(15f);
        sliderTabTop.setTextSize(textSize);
        sliderTabTop.setTextSizeSelected(textSize);
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(14.f));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline2);
    }

    private void initCategoriesView() {
        // The adapter is created once and reused if initDate runs again.
        if (mCategoriesAdapter == null) {
            mCategoriesAdapter = new HomeCategoriesV2Adapter(mCategoryList);
            mCategoriesAdapter.setOnItemClickListener(this);
        }
        vpCategories.setAdapter(mCategoriesAdapter);
    }

    /**
     * 根据viewPager初始化分类底下的navigator
     */
    private void initNavigator() {
        // Dots are 4dp wide with 2dp margins on each side, so neighbouring dots sit 4dp apart.
        final int indicatorDiameter = ToolUtils.dp2px(getContext(), 4);
        // On each notifyDataSetChanged, all dots are rebuilt to match the page count, and the
        // current page's dot is marked selected.
        mCategoriesAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                //添加图片
                llNavigator.removeAllViews();
                int count = mCategoriesAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    ImageView imageView = new ImageView(llNavigator.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorDiameter, indicatorDiameter);
                    /*设置间距*/
                    params.setMarginStart(indicatorDiameter / 2);
                    params.setMarginEnd(indicatorDiameter / 2);
                    imageView.setLayoutParams(params);
                    imageView.setImageResource(R.drawable.selector_circle_red_grey);
                    llNavigator.addView(imageView);

                    imageView.setSelected(vpCategories.getCurrentItem() == i);

                }
            }
        });
        /*viewPager滚动时，改变图片的选中的位置*/
        vpCategories.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int size = llNavigator.getChildCount();
                for (int i = 0; i < size; i++) {
                    View view = llNavigator.getChildAt(i);
                    view.setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDistanceSelector() {
        // The dialog is built once per initDate and reused on every tv_distance tap.
        mDistanceSelectDialog = new BottomSheetDialog(getContext());
        View distanceSelectView = LayoutInflater.from(getContext()).
                inflate(R.layout.dialog_distance_select, null);
        TextView btnCancel = distanceSelectView.findViewById(R.id.tv_cancel);
        TextView btnConfirm = distanceSelectView.findViewById(R.id.tv_confirm);
        NordelinNumberPicker numberPicker = distanceSelectView.findViewById(R.id.np_distance);
        initNumberPicker(numberPicker);
        mDistanceSelectDialog.setContentView(distanceSelectView);
        btnCancel.setOnClickListener(v -> mDistanceSelectDialog.dismiss());
        btnConfirm.setOnClickListener(v -> {
            mDistanceSelectDialog.dismiss();
            // Applies the staged index; e.g. with the picker on 2, mDistance becomes 2000.0 and
            // the label reads "附近2km".
            mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
            tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
            // Passes 1 as the operationSource, while the location paths pass null.
            doSearch(1);

            //跳转刷新
            viewPager.setCurrentItem(1);
        });
        // Fires for cancel, confirm and outside taps alike, so the highlight set in onClick is
        // always cleared.
        mDistanceSelectDialog.setOnDismissListener((dialog -> {
            tvDistance.setSelected(false);
        }));
    }

    private void initNumberPicker(NordelinNumberPicker numberPicker) {
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setDisplayedValues(DISTANCE_ARRAY);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(DISTANCE_ARRAY.length - 1);
        // Starts at index 0 unless the current mDistance equals a listed value; the label is
        // rewritten only on a match.
        int index = 0;
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                // Index 0 holds null, and equals(null) is false, so a non-null distance never
                // matches it.
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[i]));
                    index = i;
                    break;
                }
            }
        }
        numberPicker.setValue(index);
        // Only stages the choice; the confirm button applies it.
        numberPicker.setOnValueChangedListener(((picker, oldVal, newVal) -> mTempDistancePosition = newVal));
        numberPicker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        numberPicker.setDividerWidth(ToolUtils.dp2px(getContext(), 1));
    }

    @OnClick({R.id.ll_search_keyword, R.id.ll_location_switch, R.id.tv_distance, R.id.iv_map_search})
    public void onClick(View view) {
        // Repeated rapid clicks are dropped here.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_search_keyword:
                startActivity(new Intent(getContext(), ProjectSearchActivity.class)
                        .putExtra("remoteLngLat", mRemoteLngLat));
                break;
            case R.id.ll_location_switch:
                /*改变位置*/
                LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                    @Override
                    public void onGranted(boolean anyPermissionDenied) {
                        gotoChoosePlace();
                        if (anyPermissionDenied) {
                            getLocation();
                        }
                    }

                    @Override
                    public void onRefused() {
                        gotoChoosePlace();
                    }
                });
                break;
            case R.id.tv_distance:
                // Highlighted while the dialog is open; the dismiss listener clears it.
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
            case R.id.iv_map_search:
                startActivity(new Intent(requireContext(), PanoramaEarthActivity.class));
                break;
        }
    }

    /**
     * 前往选择地点
     */
    private void gotoChoosePlace() {
        // The result returns to onActivityResult under HOME_REQUEST_CODE.
        startActivityForResult(new Intent(getContext(), PlaceChooseActivity.class)
                .putExtra("title", "想逛哪"), HOME_REQUEST_CODE);
    }

    /**
     * 获取定位，使用定位作为中心
     */
    public void getLocation() {
        LocationHelperV2.getInstance().getLocation(true, true,
                true, aMapLocation -> {
                    mLocation = aMapLocation;
                    // E.g. longitude 121.47 and latitude 31.23 give "121.47,31.23"; longitude
                    // comes first.
                    mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
                    tvAddress.setText(mLocation.getPoiName());
                    // A null operationSource marks this as a location-driven search.
                    doSearch(null);
                });
    }

    private void doSearch(Integer operationSource) {
        // When offline nothing is posted, and the previous sticky event remains.
        if (!ToolUtils.checkNetwork(getContext())) {
            return;
        }
        newRandValue();
        // Removing first keeps at most one sticky HomeSearchEvent.
        EventBus.getDefault().removeStickyEvent(HomeSearchEvent.class);
        EventBus.getDefault().postSticky(new HomeSearchEvent(mRemoteLngLat, mDistance, mRandSeed, operationSource));
    }

    private void newRandValue() {
        // Only while mRandSeed is null and preloaded first-page data exists is
        // LoadingActivity.gRandSeed taken; otherwise each call uses the current time in
        // milliseconds.
        if (mRandSeed == null && SealsApplication.preloadedFirstPageData != null) {
            mRandSeed = LoadingActivity.gRandSeed;
        } else {
            mRandSeed = System.currentTimeMillis();
        }
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> categoryList) {
        mCategoryList.clear();
        mCategoryList.addAll(categoryList);
        // The dot navigator's observer rebuilds the indicators in response.
        mCategoriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoriesItemClick(int position) {
        // Negative positions and debounced repeat clicks are ignored.
        if (ToolUtils.isInvalidClick() || position < 0) {
            return;
        }
        Intent intent = new Intent(getContext(), LookAround2Activity.class);
        // Category entries pass the whole entity, and the one with id 15 goes to FindHouseActivity
        // instead; tag entries pass only the name.
        if (mCategoryList.get(position).isCategory()) {
            if (mCategoryList.get(position).getId() == 15) {
                Intent intent1 = new Intent(getContext(), FindHouseActivity.class);
                intent1.putExtra("category", mCategoryList.get(position));
                startActivity(intent1);
                return;
            }
            intent.putExtra("category", mCategoryList.get(position));
        } else {
            intent.putExtra("tag", mCategoryList.get(position).getName());
        }
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code before this fragment checks for its own.
        LocationHelperV2.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode == HOME_REQUEST_CODE) {
            // Only the two result codes are accepted; anything else, such as a cancelled chooser,
            // changes nothing.
            if (resultCode != ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE && resultCode != PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE) {
                return;
            }
            // data is used without a null check once one of the two result codes has matched.
            PoiItem selectedResult = data.getParcelableExtra("poiItem");
            if (selectedResult == null) {
                return;
            }
            // The fix is edited only if one exists, but the centre and the label below are updated
            // either way.
            if (mLocation != null) {
                mLocation.setLatitude(selectedResult.getLatLonPoint().getLatitude());
                mLocation.setLongitude(selectedResult.getLatLonPoint().getLongitude());
                mLocation.setPoiName(selectedResult.getTitle());
            }
            mRemoteLngLat = selectedResult.getLatLonPoint().getLongitude() + "," + selectedResult.getLatLonPoint().getLatitude();
            tvAddress.setText(selectedResult.getTitle());
            // Reposts the search with the chosen place as the centre.
            doSearch(null);

            //跳转刷新
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed first so that the dialog's window does not outlive the fragment.
        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing()) {
            mDistanceSelectDialog.dismiss();
        }
        mDistanceSelectDialog = null;
        super.onDestroy();
    }
}
