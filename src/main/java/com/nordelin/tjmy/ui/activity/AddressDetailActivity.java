/*
 * Shows a work's place name, address and coordinates from the intent extras and passes the same
 * values to NavigationActivity when navigation is tapped. Missing text extras are shown as empty
 * strings, and missing coordinates default to 0.
 */
package com.nordelin.tjmy.ui.activity;

import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

import java.util.Locale;

/**
 * 作品地址详情：地点、地址、坐标，可去导航
 */
public class AddressDetailActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_addressdetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // The coordinates are shown longitude first with six decimals, so 120.1 and 30.2 read
        // "120.100000, 30.200000".
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        String poiName = getIntent().getStringExtra("poiName");
        String address = getIntent().getStringExtra("address");
        ((TextView) findViewById(R.id.tv_poi_name)).setText(poiName == null ? "" : poiName);
        ((TextView) findViewById(R.id.tv_address)).setText(address == null ? "" : address);
        ((TextView) findViewById(R.id.tv_location)).setText(String.format(Locale.CHINA, "%.6f, %.6f", longitude, latitude));
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // poiName and address are passed as received, possibly null, not as the blank text shown
        // on screen.
        findViewById(R.id.tv_navigation).setOnClickListener(v ->
                NavigationActivity.gotoActivity(this, longitude, latitude, poiName, address));
    }
}
