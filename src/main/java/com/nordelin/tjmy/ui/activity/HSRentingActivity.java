/*
 * Lists houses near a location a page at a time, with pull-to-refresh and load-more. initFragment
 * reads the extras, wires the views and requests page 1. load checks the network and calls search,
 * which asks the presenter. The presenter answers through setHouses or getError, which settle the
 * refresh layout and merge pages into mList, the list the adapter draws. Subclasses change the
 * type, the title and the search call through the three protected hooks.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.LookAroundBean;
import com.nordelin.tjmy.mvp.contract.HouseSearchContract;
import com.nordelin.tjmy.mvp.presenter.HouseSearchPresenter;
import com.nordelin.tjmy.ui.adapter.LookAroundAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 租房：extras "location" 当前定位，"landloards" 只看房东直租。列出附近的租房，可进入条件筛选与地图找房，点击房源查看作品详情
 */
public class HSRentingActivity extends BaseActivity<HouseSearchContract.Presenter> implements HouseSearchContract.View {
    /**
     * 附近的范围（米）
     */
    public static final double NEARBY_RADIUS = 5000;
    /**
     * Rows requested per page, both on refresh and on load-more.
     */
    protected static final int PAGE_SIZE = 10;
    /**
     * Sent as the "type" extra; HouseSearchRetActivity treats any value other than
     * TYPE_SECOND_HAND as renting.
     */
    public static final String TYPE_RENTING = "renting";
    public static final String TYPE_SECOND_HAND = "secondHand";
    protected AMapLocation mLocation;
    protected boolean mLandlords;
    /**
     * The adapter is built on this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<LookAroundBean> mList = new ArrayList<>();
    private LookAroundAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;
    private TextView tvCount;
    /**
     * Page number of the last delivered result; load-more asks for mPage + 1.
     */
    private int mPage = 1;

    @Override
    public int gerResId() {
        return R.layout.activity_hsrenting;
    }

    @Override
    public HouseSearchContract.Presenter setPresenter() {
        return new HouseSearchPresenter(this);
    }

    /**
     * 房源类型，传给筛选页与地图找房
     */
    protected String getHouseType() {
        return TYPE_RENTING;
    }

    protected String getTitleText() {
        return mLandlords ? "房东直租" : "租房";
    }

    protected void search(int page) {
        // The fifth argument is "landlord" only in landlord-only mode; price, house type and tags
        // are left null.
        presenter.searchRentingHouses(lngLat(mLocation), NEARBY_RADIUS, null, null, mLandlords ? "landlord" : null, null, page, PAGE_SIZE);
    }

    /**
     * "经度,纬度"，没有定位时为空
     */
    static String lngLat(AMapLocation location) {
        // Longitude comes first: a location at longitude 121.5 and latitude 31.2 gives
        // "121.5,31.2". A null location gives null, which goes to the search as is.
        return location == null ? null : location.getLongitude() + "," + location.getLatitude();
    }

    @Override
    public void initFragment() {
        mLocation = getIntent().getParcelableExtra("location");
        mLandlords = getIntent().getBooleanExtra("landloards", false);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        tvCount = findViewById(R.id.tv_house_count);
        rlEmpty = findViewById(R.id.rl_empty);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // The filter screen gets the location, the house type and the landlord flag; the map
        // screen in the next listener gets only the location and the type.
        findViewById(R.id.tv_search).setOnClickListener(v -> startActivity(new Intent(this, HouseSearchRetActivity.class)
                .putExtra("location", mLocation).putExtra("type", getHouseType()).putExtra("landloards", mLandlords)));
        findViewById(R.id.tv_map).setOnClickListener(v -> startActivity(new Intent(this, MapFindHouseActivity.class)
                .putExtra("location", mLocation).putExtra("type", getHouseType())));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(mPage + 1));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LookAroundAdapter(mList);
        mAdapter.setOnItemClickListener((view, position) -> {
            if (ToolUtils.isInvalidClick()) return;
            // Opens the detail with only the uid of the tapped row.
            ProjectDetailActivity.start(this, null, null, mList.get(position).getUid(), null);
        });
        recyclerView.setAdapter(mAdapter);
        // Runs last, once the views and the adapter that setHouses uses are in place.
        load(1);
    }

    private void load(int page) {
        // When offline, both refresh states end as failed so the spinners stop, and nothing is
        // requested; mPage stays as it was.
        if (!ToolUtils.checkNetwork(this)) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            return;
        }
        search(page);
    }

    @Override
    public void setHouses(int pageNum, List<LookAroundBean> list, long total, boolean lastPage) {
        // Example: after page 1 with 10 rows, page 2 with 10 more appends to 20 rows and sets
        // mPage to 2, so the next load-more asks for page 3.
        mPage = pageNum;
        // Page 1 replaces the list; any other page appends to it.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
            mList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A null list leaves the rows unchanged but still updates the count, the empty view and
        // the no-more-data state.
        if (list != null) mList.addAll(list);
        refreshLayout.setNoMoreData(lastPage);
        tvCount.setText(String.format(Locale.CHINA, "附近共%d套房源", total));
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(Throwable error) {
        // Ends whichever of refresh or load-more was pending as failed; mPage is untouched, so a
        // retry asks for the same page.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
