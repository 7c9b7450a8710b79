/*
 * Shows a filtered house search around a chosen point and reloads page 1 each time a filter
 * changes. The current filter is made of indexes into parallel constant arrays, the individual
 * flag, the VR check state and mLngLat. load turns these into presenter arguments, and setHouses
 * or getError settle the refresh layout and the shown list. The location switch goes through
 * ProjectEditAddressActivity and comes back in onActivityResult, which replaces mLngLat and
 * reloads.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.LookAroundBean;
import com.nordelin.tjmy.mvp.contract.HouseSearchContract;
import com.nordelin.tjmy.mvp.presenter.HouseSearchPresenter;
import com.nordelin.tjmy.ui.adapter.LookAroundAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 找房条件筛选：extras "location"、"type"（renting 或 secondHand）、"landloards"。
 * 距离、户型、价格每点一次换到下一档，个人房源与VR为开关；换位置后按新位置搜索
 */
public class HouseSearchRetActivity extends BaseActivity<HouseSearchContract.Presenter> implements HouseSearchContract.View {
    /**
     * Tags the location picker request, so onActivityResult reacts only to that request's answer.
     */
    private static final int HOUSE_SEARCH_RET_REQUEST_CODE = 9032;
    private static final int PAGE_SIZE = 10;
    /**
     * Radius in meters per step. The last step, 0, means no limit and is sent as a null radius.
     * DISTANCE_NAMES must keep the same length and order.
     */
    private static final double[] DISTANCES = {1000, 3000, 5000, 0};
    private static final String[] DISTANCE_NAMES = {"1公里", "3公里", "5公里", "距离不限"};
    /**
     * A null entry means any house type; it is shown as "户型不限" and sent as null.
     */
    private static final String[] HOUSE_TYPES = {null, "一室", "两室", "三室"};
    /**
     * mPrice indexes both the renting and the second-hand arrays but cycles by
     * RENTING_PRICES.length, so all four price arrays must keep the same length.
     */
    private static final String[] RENTING_PRICES = {null, "0-1500", "1500-3000", "3000-"};
    private static final String[] RENTING_PRICE_NAMES = {"价格不限", "1500元以下", "1500-3000元", "3000元以上"};
    private static final String[] SECOND_HAND_PRICES = {null, "0-100", "100-300", "300-"};
    private static final String[] SECOND_HAND_PRICE_NAMES = {"价格不限", "100万以下", "100-300万", "300万以上"};

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_individual)
    TextView tvIndividual;
    /**
     * The VR filter state lives in this view's checked flag, which load reads directly.
     */
    @BindView(R.id.tv_is_vr)
    CheckedTextView tvIsVR;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.ll_result_overview)
    LinearLayout llResultOverview;
    @BindView(R.id.tv_landlord_count)
    TextView tvLandloadCount;
    @BindView(R.id.tv_house_count)
    TextView tvHouseCount;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    private AMapLocation mLocation;
    /**
     * Starts from the intent location and is replaced by a picked place; mLocation itself is never
     * updated.
     */
    private String mLngLat;//"经度,纬度"
    private boolean mSecondHand;
    /**
     * Index 2 is 5000 meters, the same radius as HSRentingActivity.NEARBY_RADIUS.
     */
    private int mDistance = 2;//默认 5公里
    private int mHouseType;
    private int mPrice;
    /**
     * Preset from the "landloards" extra. It only affects renting searches, and its toggle is
     * hidden for second-hand.
     */
    private boolean mIndividual;
    private final ArrayList<LookAroundBean> mList = new ArrayList<>();
    private LookAroundAdapter mAdapter;
    private int mPage = 1;

    @Override
    public int gerResId() {
        return R.layout.activity_housesearchret;
    }

    @Override
    public HouseSearchContract.Presenter setPresenter() {
        return new HouseSearchPresenter(this);
    }

    @Override
    public void initFragment() {
        mLocation = getIntent().getParcelableExtra("location");
        // A missing or unknown "type" falls back to renting.
        mSecondHand = HSRentingActivity.TYPE_SECOND_HAND.equals(getIntent().getStringExtra("type"));
        mIndividual = getIntent().getBooleanExtra("landloards", false);
        tvIndividual.setVisibility(mSecondHand ? View.GONE : View.VISIBLE);
        mLngLat = HSRentingActivity.lngLat(mLocation);
        // Without a location the address reads "定位失败" and mLngLat is null.
        tvAddress.setText(mLocation == null ? "定位失败" : mLocation.getPoiName());
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(mPage + 1));
        tvWifi.setOnClickListener(v -> load(1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LookAroundAdapter(mList);
        mAdapter.setOnItemClickListener((view, position) -> {
            if (ToolUtils.isInvalidClick()) return;
            ProjectDetailActivity.start(this, null, null, mList.get(position).getUid(), null);
        });
        mRecyclerView.setAdapter(mAdapter);
        // Labels are set before the first load so that they match the filter it uses.
        showFilters();
        load(1);
    }

    public void onClick(View view) {
        // Back and the location switch return without reloading, as do unknown ids. Every filter
        // case breaks out to refresh the labels and reload page 1.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.tv_location_switch:
                startActivityForResult(new Intent(this, ProjectEditAddressActivity.class).putExtra("mode", 1), HOUSE_SEARCH_RET_REQUEST_CODE);
                return;
            case R.id.tv_distance:
                // Example: from index 2 a tap gives 3, no limit; the next tap gives 0, which is
                // 1000 meters.
                mDistance = (mDistance + 1) % DISTANCES.length;
                break;
            case R.id.tv_house_type:
                mHouseType = (mHouseType + 1) % HOUSE_TYPES.length;
                break;
            case R.id.tv_price:
                mPrice = (mPrice + 1) % RENTING_PRICES.length;
                break;
            case R.id.tv_individual:
                mIndividual = !mIndividual;
                break;
            case R.id.tv_is_vr:
                tvIsVR.setChecked(!tvIsVR.isChecked());
                break;
            default:
                return;
        }
        showFilters();
        load(1);
    }

    private void showFilters() {
        tvDistance.setText(DISTANCE_NAMES[mDistance]);
        tvHouseType.setText(HOUSE_TYPES[mHouseType] == null ? "户型不限" : HOUSE_TYPES[mHouseType]);
        tvPrice.setText(mSecondHand ? SECOND_HAND_PRICE_NAMES[mPrice] : RENTING_PRICE_NAMES[mPrice]);
        tvIndividual.setSelected(mIndividual);
    }

    private void load(int page) {
        // Uses isOpenNetwork and shows the retry bar, whose tvWifi reloads page 1. The spinners
        // end as failed and nothing is requested.
        if (!ToolUtils.isOpenNetwork(this)) {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            return;
        }
        llWifi.setVisibility(View.GONE);
        String lngLat = mLngLat;
        // Boxed, so that "no limit" can be sent as null.
        Double radius = DISTANCES[mDistance] > 0 ? DISTANCES[mDistance] : null;
        String tags = tvIsVR.isChecked() ? "VR" : null;
        if (mSecondHand) {
            // The second-hand search takes no landlord argument, so mIndividual has no effect
            // here.
            presenter.searchSecondHandHouses(lngLat, radius, SECOND_HAND_PRICES[mPrice], HOUSE_TYPES[mHouseType], tags, page, PAGE_SIZE);
        } else {
            presenter.searchRentingHouses(lngLat, radius, RENTING_PRICES[mPrice], HOUSE_TYPES[mHouseType],
                    mIndividual ? "landlord" : null, tags, page, PAGE_SIZE);
        }
    }

    @Override
    public void setHouses(int pageNum, List<LookAroundBean> list, long total, boolean lastPage) {
        // Same merge as the renting list: page 1 replaces, later pages append, and mPage records
        // the page for the next load-more.
        mPage = pageNum;
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
            mList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (list != null) mList.addAll(list);
        refreshLayout.setNoMoreData(lastPage);
        // The overview row appears once any result has arrived, even an empty one.
        llResultOverview.setVisibility(View.VISIBLE);
        tvHouseCount.setText(String.format(Locale.CHINA, "共%d套房源", total));
        // The note appears only for renting with the individual filter on.
        tvLandloadCount.setText(mIndividual && !mSecondHand ? "只看个人房源" : "");
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(Throwable error) {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own request, with ADDRESS_EDIT_RESULT_CODE and non-null data, is
        // taken; any other result code changes nothing.
        if (requestCode == HOUSE_SEARCH_RET_REQUEST_CODE && resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE && data != null) {
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            if (poiItem != null) {
                // Longitude comes first, matching lngLat. tvAddress shows the place title, and the
                // other filters are kept for the reload.
                mLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                tvAddress.setText(poiItem.getTitle());
                load(1);
            }
        }
    }
}
