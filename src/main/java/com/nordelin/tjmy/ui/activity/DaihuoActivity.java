/*
 * Shows a screen of category pages and two listing tabs, and turns the user's position and a
 * chosen search radius into a sticky DaihuoSearchEvent for the listing fragments to pick up.
 * initFragment builds everything in a fixed order: the category pager and its dot indicator, a
 * hot-tag request whose answer returns through setHotTopTags, two LookAroundFragment pages, the
 * distance sheet, a location request and pull-to-refresh. Location fixes, a place returned from
 * PlaceChooseActivity, a confirmed distance and a refresh all post the same event type, carrying
 * mRemoteLngLat and mDistance. Once a place is chosen and stored in mChosenPoi, later location
 * fixes no longer move the search centre.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.event.DaihuoSearchEvent;
import com.nordelin.tjmy.mvp.contract.HomeContract;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.mvp.presenter.HomePresenter;
import com.nordelin.tjmy.ui.adapter.HomeCategoriesV2Adapter;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.ui.fragment.LookAroundFragment;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.NordelinNumberPicker;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DaihuoActivity extends BaseActivity<HomeContract.Presenter> implements HomeContract.View, HomeCategoriesV2Adapter.OnItemClickListener {

    private static final int HOME_REQUEST_CODE = 45;
    /**
     * Parallel to DISTANCE_VALUE_ARRAY: the same index gives the label and the metre value, and
     * index 0 pairs the no-limit label with a null distance.
     */
    private static final String [] DISTANCE_ARRAY = new String [] {"不限","1km","2km","3km","5km","10km"};
    private static final Double[] DISTANCE_VALUE_ARRAY = new Double[] {null,1000d,2000d,3000d,5000d,10000d};
    /**
     * Search centre as "longitude,latitude"; for example, longitude 120.15 and latitude 30.28 give
     * "120.15,30.28". It is null until a location fix or a chosen place arrives.
     */
    private String mRemoteLngLat;
    private AMapLocation mLocation;
    private PoiItem mChosenPoi;     // 用户在选点页选择的地点
    private HomeVpAdapter mHomeVpAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitles = new String[]{"推荐", "附近"};
    private HomeCategoriesV2Adapter mCategoriesAdapter;
    private List<CategoryEntity> mCategoryList = new ArrayList<>();
    private BottomSheetDialog mDistanceSelectDialog;
    /**
     * Applied search radius in metres; null means no limit, and it stays null until a distance is
     * confirmed.
     */
    private Double mDistance;
    /**
     * Picker index held while the sheet is open; it is copied into mDistance only when confirm is
     * tapped.
     */
    private int mTempDistancePosition = 0;
    /**
     * Read from the launching intent, or -1 when absent, and passed on to the fragments, the
     * search screen and LookAround2Activity.
     */
    private long mSubordinateUid;

    @BindView(R.id.classicheader)
    ClassicsHeader classicheader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.vp_categories)
    ViewPager vpCategories;
    @BindView(R.id.ll_navigator)
    LinearLayout llNavigator;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    public void initFragment() {
        // Must be read before the fragments are built, since newLookAroundFragment copies it into
        // their arguments.
        mSubordinateUid = getIntent().getLongExtra("subordinateUid", -1);
        // The adapter must exist before initNavigator registers its observer on it.
        initCategoriesView();
        initNavigator();
        // The tags arrive later through setHotTopTags, which fills mCategoryList and triggers the
        // dot rebuild.
        presenter.getHotTopTags();
        // Cleared so that a repeated call does not add the pages twice.
        fragmentList.clear();
        // Page 0 sorts by "newest" and page 1 by "normal"; this order matches mTitles, so the
        // second page is the one titled 附近.
        fragmentList.add(newLookAroundFragment("newest"));//最新
        fragmentList.add(newLookAroundFragment("normal"));
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        initDistanceSelector();
        // The first location fix triggers the first search.
        getLocation();
        initRefreshLayout();
    }

    @Override
    public HomeContract.Presenter setPresenter() {
        return new HomePresenter(this);
    }

    private LookAroundFragment newLookAroundFragment(String sortType){
        LookAroundFragment lookAroundFragment = new LookAroundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sortType", sortType);
        bundle.putInt("pageType", 2);
        bundle.putLong("subordinateUid", mSubordinateUid);
        lookAroundFragment.setArguments(bundle);
        return lookAroundFragment;
    }


    private void initRefreshLayout() {
        classicheader.setAccentColor(ToolUtils.convertColor("000000"));
        refreshLayout.setEnableRefresh(true); //是否启用下拉刷新功能
        refreshLayout.setEnableScrollContentWhenLoaded(true); //是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//如果内容不满一页是否开启上拉加载功能
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Offline refreshes end as failed and post nothing. Online ones stop the spinner
                // at once, then post the current parameters so the fragments reload themselves.
                if (ToolUtils.checkNetwork(DaihuoActivity.this)) {
                    refreshlayout.finishRefresh(true);
                    // Removing the old sticky event first leaves only the newest parameters for
                    // subscribers that register later.
                    EventBus.getDefault().removeStickyEvent(DaihuoSearchEvent.class);
                    EventBus.getDefault().postSticky(new DaihuoSearchEvent(mRemoteLngLat, mDistance));
                } else {
                    refreshlayout.finishRefresh(false);
                }
            }
        });
    }


    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#000000"));
        sliderTabTop.setTextColor(Color.parseColor("#FF9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(15f));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(15f));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(14f));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline2);
    }

    private void initCategoriesView() {
        if (mCategoriesAdapter == null) {
            mCategoriesAdapter = new HomeCategoriesV2Adapter(mCategoryList);
            mCategoriesAdapter.setOnItemClickListener(this);
        }
        vpCategories.setAdapter(mCategoriesAdapter);
    }

    /**
     * 为分类的每一页生成一个圆点导航，并跟随当前页切换选中状态
     */
    private void initNavigator() {
        // Dot size is 4dp in pixels; half of it is used as margin on each side, which leaves a
        // full dot width between neighbours.
        int navigatorSize = ToolUtils.dp2px(this,4);
        // Each data change rebuilds one dot per category page and marks the dot of the current
        // page as selected.
        mCategoriesAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llNavigator.removeAllViews();
                int size = mCategoriesAdapter.getCount();
                for (int i = 0; i< size; i++){
                    ImageView imageView = new ImageView(llNavigator.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(navigatorSize,navigatorSize);
                    params.setMarginStart(navigatorSize/2);
                    params.setMarginEnd(navigatorSize/2);
                    imageView.setLayoutParams(params);
                    imageView.setImageResource(R.drawable.selector_circle_red_grey);
                    llNavigator.addView(imageView);
                    imageView.setSelected(vpCategories.getCurrentItem() == i);
                }
            }
        });

        vpCategories.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the dot at the new position stays selected.
                for (int i = 0; i<llNavigator.getChildCount(); i++){
                    llNavigator.getChildAt(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Built once in initFragment and reused, so each show brings up the same picker, still at its
     * last position.
     */
    private void initDistanceSelector(){
        mDistanceSelectDialog = new BottomSheetDialog(this);
        View headView;
        headView = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);
        TextView tvCancel = headView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = headView.findViewById(R.id.tv_confirm);
        NordelinNumberPicker mNp = headView.findViewById(R.id.np_distance);
        initNumberPicker(mNp);
        mDistanceSelectDialog.setContentView(headView);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDistanceSelectDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDistanceSelectDialog.dismiss();
                // For example, position 3 gives mDistance 3000.0 and the label 附近3km, while
                // position 0 gives null, meaning no limit.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA,"附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch();
            }
        });
        // Clearing the selected state here covers cancel, confirm and any other dismissal alike,
        // undoing the highlight that onClick sets when the sheet opens.
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvDistance.setSelected(false);
            }
        });
    }

    /**
     * 初始化编号选择器
     * @param picker 选择器
     */
    private void initNumberPicker(NordelinNumberPicker picker) {
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setDisplayedValues(DISTANCE_ARRAY);
        picker.setMinValue(0);
        picker.setMaxValue(DISTANCE_ARRAY.length - 1);
        // Stays 0, the no-limit entry, when mDistance is null or matches no entry; equals compares
        // the boxed Double values.
        int index = 0;
        if (mDistance != null) {
            for (int i=0; i < DISTANCE_VALUE_ARRAY.length; i++){
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])){
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    index = i;
                    break;
                }
            }
        }
        picker.setValue(index);
        // Only records the position; nothing is applied until confirm is tapped.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTempDistancePosition = newVal;
            }
        });
        picker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        picker.setDividerWidth(ToolUtils.dp2px(this, 1));
    }



    @Override
    public int gerResId() {
        return R.layout.activity_sellgoods;
    }

    @OnClick({R.id.tv_distance, R.id.ll_search_keyword,R.id.ll_location_switch})
    public void onClick(View view) {
        // Clicks that ToolUtils.isInvalidClick rejects are dropped before any dialog or screen
        // opens.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_distance:
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
            case R.id.ll_search_keyword:
                startActivity(new Intent(this, ProjectSearchActivity.class).
                        putExtra("remoteLngLat",mRemoteLngLat).
                        putExtra("daihuo", true).
                        putExtra("subordinateUid", mSubordinateUid));
                break;
            case R.id.ll_location_switch:
                // The chosen place comes back through onActivityResult under HOME_REQUEST_CODE.
                startActivityForResult(new Intent(this, PlaceChooseActivity.class).putExtra("title", "想逛哪"), HOME_REQUEST_CODE);
                break;
        }
    }


    /**
     * Every fix overwrites mLocation and rebuilds mRemoteLngLat, then reloads, unless a place was chosen.
     */
    private void getLocation(){
        // When mChosenPoi is set, a fix fills mLocation only if it is still null, moved onto the
        // chosen place, and no reload follows.
        LocationHelperV2.getInstance().getLocation(true, true,
            true,aMapLocation -> {
        if (mChosenPoi != null) {
            // A chosen place takes precedence over the device position.
            if (mLocation == null)
                mLocation = LocationHelperV2.moveTo(aMapLocation, mChosenPoi);
            return;
        }
        mLocation = aMapLocation;
        // Built longitude first, the same format that onActivityResult writes.
        mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
        tvAddress.setText(mLocation.getPoiName());
        doSearch();
    });
}
    /**
     * 触发事件重新加载数据
     */
    private void doSearch(){
        // When offline, no event is posted and the lists keep their current data.
        if (ToolUtils.checkNetwork(DaihuoActivity.this)) {
            EventBus.getDefault().removeStickyEvent(DaihuoSearchEvent.class);
            EventBus.getDefault().postSticky(new DaihuoSearchEvent(mRemoteLngLat, mDistance));
        }
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> categoryEntities) {
        // Refilled in place; notifyDataSetChanged also fires the observer that rebuilds the dots.
        mCategoryList.clear();
        mCategoryList.addAll(categoryEntities);
        mCategoriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoriesItemClick(int position) {
        // Negative positions are ignored.
        if (ToolUtils.isInvalidClick() || position < 0) {
            return;
        }
        Intent intent = new Intent(this, LookAround2Activity.class);
        // Categories pass the whole entity and tags pass only their name. A category with id 15
        // opens FindHouseActivity instead, without the daihuo extras.
        if (mCategoryList.get(position).isCategory()){
            if (mCategoryList.get(position).getId() == 15){
                Intent houseIntent = new Intent(this, FindHouseActivity.class);
                houseIntent.putExtra("category", mCategoryList.get(position));
                startActivity(houseIntent);
                return;
            }
            intent.putExtra("category", mCategoryList.get(position));
        }else{
            intent.putExtra("tag", mCategoryList.get(position).getName());
        }
        intent.putExtra("daihuo",true);
        intent.putExtra("subordinateUid",mSubordinateUid);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result codes carry the place under "poiItem"; any other request or result code
        // leaves the search untouched.
        if (requestCode == HOME_REQUEST_CODE && (resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE || resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE)) {
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            if (poiItem != null) {
                // Stored first, so later location fixes no longer overwrite the centre.
                mChosenPoi = poiItem;
                // mLocation is patched only if a fix has already arrived; otherwise getLocation
                // builds it from the chosen place.
                if (mLocation != null) {
                    mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    mLocation.setPoiName(poiItem.getTitle());
                }
                mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + ","+poiItem.getLatLonPoint().getLatitude();
                tvAddress.setText(poiItem.getTitle());
                doSearch();
                // Switches to the second page, the 附近 list.
                viewPager.setCurrentItem(1);
            }
        }
    }
    @Override
    public void onDestroy() {
        // Dismissing the dialog before destruction keeps its window from outliving the activity.
        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing())
            mDistanceSelectDialog.dismiss();
        mDistanceSelectDialog = null;
        super.onDestroy();
    }

}
