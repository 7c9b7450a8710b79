/*
 * Shows a destination passed in extras and hands it to an installed map app. Each of three buttons
 * builds that app's navigation URI from the stored coordinates and name, and open launches it or
 * shows a toast when no app handles it.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

/**
 * 导航：显示目的地，并交给手机上的地图应用（高德、百度、腾讯）导航
 */
public class NavigationActivity extends BaseActivity {

    /**
     * Entry point; longitude comes before latitude here, while every URI below puts latitude
     * first.
     */
    public static void gotoActivity(Context context, double longitude, double latitude, String poiName, String address) {
        context.startActivity(new Intent(context, NavigationActivity.class)
                .putExtra("longitude", longitude)
                .putExtra("latitude", latitude)
                .putExtra("poiName", poiName)
                .putExtra("address", address));
    }

    private double mLongitude;
    private double mLatitude;
    private String mPoiName;

    @Override
    public int gerResId() {
        return R.layout.activity_navigation;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // Missing extras default to 0, so a start without coordinates yields the point 0,0.
        mLongitude = getIntent().getDoubleExtra("longitude", 0);
        mLatitude = getIntent().getDoubleExtra("latitude", 0);
        mPoiName = getIntent().getStringExtra("poiName");
        ((TextView) findViewById(R.id.tv_title_include)).setText(R.string.start_navigation);
        ((TextView) findViewById(R.id.tv_poi_name)).setText(mPoiName);
        ((TextView) findViewById(R.id.tv_address)).setText(getIntent().getStringExtra("address"));
        findViewById(R.id.iv_back_include).setOnClickListener(v -> finish());
        // Locale.US keeps a dot as the decimal separator, and %f gives six decimals, so 39.9
        // becomes 39.900000.
        findViewById(R.id.tv_amap).setOnClickListener(v -> open(String.format(Locale.US,
                "androidamap://navi?sourceApplication=%s&poiname=%s&lat=%f&lon=%f&dev=0",
                getPackageName(), Uri.encode(mPoiName == null ? "" : mPoiName), mLatitude, mLongitude)));
        // As with every app here, a null name becomes empty and the name is URI-encoded, so
        // characters such as & or | cannot split the query.
        findViewById(R.id.tv_baidu).setOnClickListener(v -> open(String.format(Locale.US,
                "baidumap://map/direction?destination=latlng:%f,%f|name:%s&coord_type=gcj02&mode=driving",
                mLatitude, mLongitude, Uri.encode(mPoiName == null ? "" : mPoiName))));
        findViewById(R.id.tv_tencent).setOnClickListener(v -> open(String.format(Locale.US,
                "qqmap://map/routeplan?type=drive&tocoord=%f,%f&to=%s",
                mLatitude, mLongitude, Uri.encode(mPoiName == null ? "" : mPoiName))));
    }

    private void open(String uri) {
        try {
            // If no installed app claims this URI scheme, startActivity throws
            // ActivityNotFoundException, which is caught below.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(getString(R.string.start_map_not_installed));
        }
    }
}
