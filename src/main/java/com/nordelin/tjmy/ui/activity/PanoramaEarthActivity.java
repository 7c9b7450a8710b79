/*
 * Shows panorama works as clustered markers on a map. initFragment sets up the map and search box
 * and centres on the current location. onMapLoaded creates the cluster overlay over mList and only
 * then requests the data, so the data request is sent only once the overlay exists. Tapping a
 * single work opens its shopping sheet, tapping a group zooms to fit it, and a chosen search tip
 * moves the camera. The activity forwards its lifecycle calls to the MapView.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.DistributeDataBean;
import com.nordelin.tjmy.mvp.contract.PanoramaEarthContract;
import com.nordelin.tjmy.mvp.model.entity.cluster.Cluster;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterItem;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterOverlay;
import com.nordelin.tjmy.mvp.presenter.PanoramaEarthPresenter;
import com.nordelin.tjmy.ui.fragment.PanoramaEarthMapSearchFragment;
import com.nordelin.tjmy.ui.fragment.PanoramaEarthShoppingFragment;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * 全景地球：地图上显示全景作品的分布（聚合），点作品打开它的购物推荐；
 * 搜索框在当前城市里按关键词找地点（输入提示），也可从热门分类进入逛逛
 */
public class PanoramaEarthActivity extends BaseActivity<PanoramaEarthContract.Presenter> implements PanoramaEarthContract.View,
        AMap.OnMapLoadedListener, PanoramaEarthMapSearchFragment.SearchResultListener {
    /**
     * The cluster radius is the map's measured width divided by this; a 1080 px wide map gives 216
     * px.
     */
    private static final int SCREEN_CLUSTER_COUNT = 5;
    private MapView mMapView;
    private AMap mAMap;
    private TextView tvSearch;
    /**
     * Set by the location callback; null until then, and passed as it is to the search sheet.
     */
    private String mCity;
    /**
     * Shared with the overlay, which receives this list when it is created; getDistributeDataRet
     * refills it in place before asking for a recluster.
     */
    private final List<EarthItem> mList = new ArrayList<>();
    private ClusterOverlay mClusterOverlay;

    /**
     * 地图上的一个全景作品
     */
    static class EarthItem implements ClusterItem {
        final DistributeDataBean bean;

        EarthItem(DistributeDataBean bean) {
            this.bean = bean;
        }

        @Override
        public LatLng getClusterPosition() {
            // LatLng takes latitude first.
            return new LatLng(bean.getLatitude(), bean.getLongitude());
        }

        @Override
        public String getClusterTitle() {
            return bean.getModelName();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_panoramaearth;
    }

    @Override
    public PanoramaEarthContract.Presenter setPresenter() {
        return new PanoramaEarthPresenter(this);
    }

    @Override
    public void initFragment() {
        mMapView = findViewById(R.id.map_view);
        mAMap = mMapView.getMap();
        // Starting zoom, applied before any location is known.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        mAMap.setOnMapLoadedListener(this);
        tvSearch = findViewById(R.id.tv_search);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        tvSearch.setOnClickListener(v -> {
            if (ToolUtils.isInvalidClick()) return;
            // Opens the search sheet with the city and the current box text; the chosen result
            // comes back to onResult.
            PanoramaEarthMapSearchFragment.newInstance(mCity, tvSearch.getText().toString(), this)
                    .show(getSupportFragmentManager(), "search");
        });
        LocationHelperV2.getInstance().getLocation(true, false, true, location -> {
            mCity = location.getCity();
            // Recentres on the location fix; the zoom set earlier is kept.
            mAMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs mMapView to be set already, so this relies on initFragment running inside
        // super.onCreate.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        mClusterOverlay = new ClusterOverlay(mAMap, mList, mMapView.getMeasuredWidth() / SCREEN_CLUSTER_COUNT, getApplicationContext());
        mClusterOverlay.setClusterRenderer(this::renderCluster);
        mClusterOverlay.setOnClusterClickListener((marker, clusterItems) -> {
            // One work opens its shopping sheet; several works are framed by their bounding box
            // with 40 dp padding, which zooms in on them.
            if (clusterItems.size() == 1) {
                PanoramaEarthShoppingFragment.newInstance(((EarthItem) clusterItems.get(0)).bean)
                        .show(getSupportFragmentManager(), "shopping");
            } else {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (ClusterItem item : clusterItems) {
                    builder.include(item.getClusterPosition());
                }
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ToolUtils.dp2px(this, 40)));
            }
        });
        if (ToolUtils.checkNetwork(this)) {
            presenter.getDistributeData();
        }
    }

    /**
     * Builds the marker view for each cluster the overlay draws, with 6 dp padding on every side.
     */
    private View renderCluster(Context context, Cluster cluster) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = ToolUtils.dp2px(context, 6);
        textView.setPadding(padding, padding, padding, padding);
        // Groups show their count on one colour; a single work shows its title on the other.
        textView.setBackgroundColor(Color.parseColor(cluster.getClusterCount() > 1 ? "#e4572e" : "#3b8cf5"));
        textView.setText(cluster.getClusterCount() > 1 ? String.valueOf(cluster.getClusterCount())
                : cluster.getClusterItems().get(0).getClusterTitle());
        return textView;
    }

    @Override
    public void getDistributeDataRet(List<DistributeDataBean> list) {
        // Replaces all earlier items rather than adding to them.
        mList.clear();
        for (DistributeDataBean bean : list) {
            mList.add(new EarthItem(bean));
        }
        mClusterOverlay.updateClusters();
    }

    @Override
    public void onResult(Tip tip) {
        tvSearch.setText(tip.getName());
        // A tip without a point only updates the box text.
        if (tip.getPoint() != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude())));
        }
    }

    @Override
    protected void onResume() {
        // The map view's lifecycle call is forwarded before the activity's own resume or pause.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The overlay is null if the map never finished loading.
        if (mClusterOverlay != null) mClusterOverlay.onDestroy();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
