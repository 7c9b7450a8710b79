/*
 * Shows houses near a given location as clustered markers on an AMap map and lets the user narrow
 * them with house-type, price and VR-only filters. Each filter click moves an index through a
 * fixed table, relabels the filters through showFilters and asks the presenter again through
 * search. The presenter's answer arrives in setHouses, which refills mList and asks the
 * ClusterOverlay to redraw. The overlay is created in onMapLoaded, and search does nothing until
 * it exists, so no request is sent before the map has loaded. The activity forwards its own
 * lifecycle calls to the MapView.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.LookAroundBean;
import com.nordelin.tjmy.mvp.contract.HouseSearchContract;
import com.nordelin.tjmy.mvp.model.entity.cluster.Cluster;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterItem;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterOverlay;
import com.nordelin.tjmy.mvp.presenter.HouseSearchPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找房：extras "location"、"type"（renting 或 secondHand）。附近的房源以聚合点显示在地图上，
 * 点单个房源看作品详情，点聚合点放大到这些房源；户型、价格每点一次换到下一档，"更多"切换只看VR
 */
public class MapFindHouseActivity extends BaseActivity<HouseSearchContract.Presenter> implements HouseSearchContract.View, AMap.OnMapLoadedListener {
    /**
     * Divides the map view's width into cluster cells: on a 1080 px wide view each cluster covers
     * 1080 / 5 = 216 px.
     */
    private static final int SCREEN_CLUSTER_COUNT = 5;
    /**
     * Only page 1 is ever requested, with this size.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Index 0 is null, meaning no filter: showFilters then shows the generic label and null is
     * passed to the presenter.
     */
    private static final String[] HOUSE_TYPES = {null, "一室", "两室", "三室"};
    /**
     * Query values for renting; index i pairs with RENTING_PRICE_NAMES[i], and index 0 means no
     * price filter.
     */
    private static final String[] RENTING_PRICES = {null, "0-1500", "1500-3000", "3000-"};
    private static final String[] RENTING_PRICE_NAMES = {"价格", "1500元以下", "1500-3000元", "3000元以上"};
    /**
     * Query values for second-hand houses; index i pairs with SECOND_HAND_PRICE_NAMES[i], and
     * index 0 means no price filter.
     */
    private static final String[] SECOND_HAND_PRICES = {null, "0-100", "100-300", "300-"};
    private static final String[] SECOND_HAND_PRICE_NAMES = {"价格", "100万以下", "100-300万", "300万以上"};

    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.map_view)
    MapView mMapView;

    private AMap mAMap;
    private AMapLocation mLocation;
    /**
     * Set from the type extra; it picks the price tables and which presenter search runs.
     */
    private boolean mSecondHand;
    /**
     * Index into HOUSE_TYPES, cycled by onClick.
     */
    private int mHouseType;
    /**
     * Index into whichever price table mSecondHand selects; both tables have four entries.
     */
    private int mPrice;
    private boolean mVrOnly;
    /**
     * Handed to the overlay once, then refilled in place by setHouses, so the reference the
     * overlay got stays the list that is updated.
     */
    private final List<HouseItem> mList = new ArrayList<>();
    /**
     * Null until onMapLoaded; search checks it before asking for houses.
     */
    private ClusterOverlay mClusterOverlay;

    /**
     * 地图上的一个房源
     */
    static class HouseItem implements ClusterItem {
        final LookAroundBean bean;

        HouseItem(LookAroundBean bean) {
            this.bean = bean;
        }

        @Override
        public LatLng getClusterPosition() {
            return new LatLng(bean.getLatitude(), bean.getLongitude());
        }

        @Override
        public String getClusterTitle() {
            // The model name is the label a single-house cluster shows in renderCluster.
            return bean.getModelName();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_mapfindhouse;
    }

    @Override
    public HouseSearchContract.Presenter setPresenter() {
        return new HouseSearchPresenter(this);
    }

    @Override
    public void initFragment() {
        // This location centres the camera and is also sent as the search centre.
        mLocation = getIntent().getParcelableExtra("location");
        // Any other type, including a missing extra, means renting.
        mSecondHand = HSRentingActivity.TYPE_SECOND_HAND.equals(getIntent().getStringExtra("type"));
        showFilters();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView gets onCreate before getMap is used; the other lifecycle calls are forwarded
        // further down.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // Without a location only the zoom is applied, and the map keeps its default centre.
        if (mLocation != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(mLocation.getLatitude(), mLocation.getLongitude())));
        }
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        mAMap.setOnMapLoadedListener(this);
    }

    @Override
    public void onMapLoaded() {
        // Built here rather than in onCreate, because the view's measured width is 0 until layout
        // has run.
        mClusterOverlay = new ClusterOverlay(mAMap, mList, mMapView.getMeasuredWidth() / SCREEN_CLUSTER_COUNT, getApplicationContext());
        mClusterOverlay.setClusterRenderer(this::renderCluster);
        mClusterOverlay.setOnClusterClickListener((marker, clusterItems) -> {
            // A lone house opens its project detail by uid; a group zooms the camera to the bounds
            // of its houses with 40 dp padding.
            if (clusterItems.size() == 1) {
                ProjectDetailActivity.start(this, null, null, ((HouseItem) clusterItems.get(0)).bean.getUid(), null);
            } else {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (ClusterItem item : clusterItems) {
                    builder.include(item.getClusterPosition());
                }
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ToolUtils.dp2px(this, 40)));
            }
        });
        // This is the first search, now that the overlay exists to receive the results.
        search();
    }

    /**
     * 单个房源显示名称，多个显示套数
     */
    private View renderCluster(Context context, Cluster cluster) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = ToolUtils.dp2px(context, 6);
        textView.setPadding(padding, padding, padding, padding);
        // Several houses show a count such as 5套 on an orange-red background; a single house shows
        // its title on blue.
        if (cluster.getClusterCount() > 1) {
            textView.setText(String.format("%d套", cluster.getClusterCount()));
            textView.setBackgroundColor(Color.parseColor("#e4572e"));
        } else {
            textView.setText(cluster.getClusterItems().get(0).getClusterTitle());
            textView.setBackgroundColor(Color.parseColor("#3b8cf5"));
        }
        return textView;
    }

    public void onClick(View view) {
        // Back and search leave without touching the filters; the three filter views fall through
        // to relabel and search again.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.iv_search:
                startActivity(new Intent(this, HouseSearchRetActivity.class).putExtra("location", mLocation)
                        .putExtra("type", mSecondHand ? HSRentingActivity.TYPE_SECOND_HAND : HSRentingActivity.TYPE_RENTING));
                return;
            case R.id.tv_house_type:
                // Cycles 0→1→2→3→0, so a click on 三室 goes back to no filter.
                mHouseType = (mHouseType + 1) % HOUSE_TYPES.length;
                break;
            case R.id.tv_price:
                // RENTING_PRICES.length serves both modes because the second-hand table also has
                // four entries.
                mPrice = (mPrice + 1) % RENTING_PRICES.length;
                break;
            case R.id.tv_more:
                mVrOnly = !mVrOnly;
                break;
            default:
                return;
        }
        showFilters();
        search();
    }

    private void showFilters() {
        tvHouseType.setText(HOUSE_TYPES[mHouseType] == null ? "户型" : HOUSE_TYPES[mHouseType]);
        tvPrice.setText(mSecondHand ? SECOND_HAND_PRICE_NAMES[mPrice] : RENTING_PRICE_NAMES[mPrice]);
        tvMore.setText(mVrOnly ? "只看VR" : "更多");
        // The selected state follows the toggle, so state-based drawables can show it.
        tvMore.setSelected(mVrOnly);
    }

    private void search() {
        // Before the map loads, or without network, filter changes only relabel; the next search
        // uses the current indexes.
        if (mClusterOverlay == null || !ToolUtils.checkNetwork(this)) return;
        String lngLat = HSRentingActivity.lngLat(mLocation);
        // VR-only filters by tag; otherwise no tag filter is sent.
        String tags = mVrOnly ? "VR" : null;
        if (mSecondHand) {
            presenter.searchSecondHandHouses(lngLat, HSRentingActivity.NEARBY_RADIUS, SECOND_HAND_PRICES[mPrice], HOUSE_TYPES[mHouseType], tags, 1, PAGE_SIZE);
        } else {
            presenter.searchRentingHouses(lngLat, HSRentingActivity.NEARBY_RADIUS, RENTING_PRICES[mPrice], HOUSE_TYPES[mHouseType], null, tags, 1, PAGE_SIZE);
        }
    }

    @Override
    public void setHouses(int pageNum, List<LookAroundBean> list, long total, boolean lastPage) {
        // The page arguments are ignored: each answer replaces the whole set.
        mList.clear();
        if (list != null) {
            for (LookAroundBean bean : list) {
                mList.add(new HouseItem(bean));
            }
        }
        // An empty or null result still calls updateClusters, with the now empty list.
        if (mList.isEmpty()) showMsg("附近没有符合条件的房源");
        mClusterOverlay.updateClusters();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The overlay is null if the map never finished loading.
        if (mClusterOverlay != null) mClusterOverlay.onDestroy();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
