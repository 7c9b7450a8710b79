/*
 * Shows one product category as a paged, sortable list. The category id comes from the fragment
 * arguments, and the device location is fetched before the first request goes to the presenter.
 * Every request sends the current sort field, order, random seed, page number and page size. These
 * values sit in fields shared by the sort tabs, pull-to-refresh, load-more and the retry button.
 * Results come back through getUnionProductsRet, which replaces the list for page 1 and appends
 * for later pages, while getError rolls the page counter back; tapping a row opens the product
 * detail screen.
 */
package com.nordelin.tjmy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseAdapterV2;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.UnionCategory;
import com.nordelin.tjmy.bean.callback.UnionProductBean;
import com.nordelin.tjmy.mvp.contract.GoodStaff2TypeDetailContract;
import com.nordelin.tjmy.mvp.presenter.GoodStaff2TypeDetailPresenter;
import com.nordelin.tjmy.ui.activity.UnionProductDetailActivity;
import com.nordelin.tjmy.ui.adapter.GoodStaff2Adapter;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodStaff2TypeDetailFragment extends BaseFragment<GoodStaff2TypeDetailContract.Presenter> implements GoodStaff2TypeDetailContract.View, View.OnClickListener, BaseAdapterV2.OnItemClickListener {

    @BindView(R.id.tv_sort_by_sales_volume)
    TextView tvSortBySalesVolume;
    @BindView(R.id.tv_sort_by_price)
    TextView tvSortByPrice;
    @BindView(R.id.tv_sort_by_all)
    TextView tvSortByAll;
    @BindView(R.id.lv_typedetail)
    RecyclerView recyclerView;
    @BindView(R.id.iv_typedetail_totop)
    ImageView ivTotop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_typedetail_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.rl_typedetail_lv)
    RelativeLayout rlLv;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.rel_loadding)
    RelativeLayout rel_loadding;

    /**
     * Category id read from the arguments in initDate; it stays null if the fragment was created
     * without arguments.
     */
    private String catId;

    /**
     * Sent with every request and reset to the current time whenever page 1 is asked for again
     * (refresh, retry, sort change); load-more keeps it, so later pages carry the same seed as
     * their page 1.
     */
    private long randSeed;
    /**
     * Sort direction: null for the default sort, ASC or DESC for price and sales volume.
     */
    private String order;
    /**
     * "longitude,latitude" text, set in the location callback just before the first getProducts
     * call.
     */
    private String remoteLngLat;
    /**
     * Starts at the default sort, matching the tab that initDate marks selected.
     */
    private String sortName = SortName.ALL;
    private LinearLayoutManager layoutManager;
    private GoodStaff2Adapter adapter;
    /**
     * Handed to the adapter once in initDate; later results are cleared from or added to this same
     * list, followed by notifyDataSetChanged.
     */
    private final List<UnionProductBean> mList = new ArrayList<>();
    /**
     * Page number starting at 1; load-more raises it before requesting, and getError lowers it
     * again, so a failed request for page 3 leaves it at 2.
     */
    private int currPage = 1;
    private int pageSize = 10;

    /**
     * Each value is passed to the presenter as the sortName argument.
     */
    private interface SortName {
        String ALL = "randFunc";            // 排序默认：所有产品随机一个权重值进行排序
        String SALES_VOLUME = "soldNum";    // 销量排序
        String PRICE = "price";             // 价格排序
    }

    private interface Order {
        String ASC = "asc";
        String DESC = "desc";
    }

    /**
     * Stores only the category id; initDate reads it back under the same "catId" key.
     */
    public static GoodStaff2TypeDetailFragment newInstance(@NonNull UnionCategory item) {
        GoodStaff2TypeDetailFragment fragment = new GoodStaff2TypeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catId", item.getCatId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodstaff2typedetail;
    }

    /**
     * The layout manager must exist before initListener, because the scroll listener reads it; the
     * location request comes last, so the first product request runs only after the list is wired
     * up.
     */
    @Override
    public void initDate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            catId = bundle.getString("catId");
        }
        adapter = new GoodStaff2Adapter();
        adapter.setItems(mList);
        adapter.setOnItemClickListener(this);
        layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initListener();
        tvSortByAll.setSelected(true);
        getLocation();
    }

    @Override
    public GoodStaff2TypeDetailContract.Presenter setPresenter() {
        return new GoodStaff2TypeDetailPresenter(this);
    }

    private void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The to-top button appears once the first visible row has index 1 or more,
                // meaning row 0 has scrolled out of view.
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    ivTotop.setVisibility(View.VISIBLE);
                } else {
                    ivTotop.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Offline, the spinner is stopped and currPage is left unchanged, so the next
                // attempt asks for the same page again.
                if (ToolUtils.checkNetwork(requireContext())) {
                    currPage++;
                    getProducts();
                } else refreshLayout.finishLoadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(requireContext())) {
                    // A pull restarts from page 1 with a new seed; offline, the refresh is
                    // finished as failed.
                    randSeed = System.currentTimeMillis();
                    currPage = 1;
                    getProducts();
                } else refreshLayout.finishRefresh(false);
            }
        });
        // 点击重新请求
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only acts when the network is back; it hides the offline panel and shows
                // the list container before the reply arrives.
                if (ToolUtils.checkNetwork(requireActivity())) {
                    ToolUtils.showLoadingCanCancel(requireContext());
                    randSeed = System.currentTimeMillis();
                    currPage = 1;
                    getProducts();
                    llWifi.setVisibility(View.GONE);
                    rlLv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The callback stores the coordinates and starts loading products, so no products are
     * requested until a location has been delivered.
     */
    public void getLocation() {
        LocationHelperV2.getInstance().getLocation(true, true, true, location -> {
            remoteLngLat = location.getLongitude() + "," + location.getLatitude();
            getProducts();
        });
    }

    @OnClick({R.id.iv_typedetail_totop, R.id.tv_sort_by_sales_volume, R.id.tv_sort_by_price, R.id.tv_sort_by_all})
    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any tab state changes.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.iv_typedetail_totop:
                recyclerView.scrollToPosition(0);
                break;
            case R.id.tv_sort_by_all:
                // Tapping the default tab while it is active does nothing; switching to it clears
                // order and resets both arrow icons before reloading.
                if (!sortName.equals(SortName.ALL)) {
                    sortName = SortName.ALL;
                    order = null;
                    tvSortByAll.setSelected(true);
                    tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                    tvSortBySalesVolume.setSelected(false);
                    tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                    tvSortByPrice.setSelected(false);
                    getFirstPage();
                }
                break;
            case R.id.tv_sort_by_price:
                // The first tap on price sorts ascending, and every further tap toggles the
                // direction: tap, tap, tap gives ASC, DESC, ASC with matching arrows. Each tap
                // reloads page 1.
                if (!sortName.equals(SortName.PRICE)) {
                    sortName = SortName.PRICE;
                    order = Order.ASC;
                    tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_up, 0);
                    tvSortByPrice.setSelected(true);
                    tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                    tvSortBySalesVolume.setSelected(false);
                    tvSortByAll.setSelected(false);
                } else if (Order.ASC.equals(order)) {
                    order = Order.DESC;
                    tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_down, 0);
                } else {
                    order = Order.ASC;
                    tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_up, 0);
                }
                getFirstPage();
                break;
            case R.id.tv_sort_by_sales_volume:
                // Sales volume mirrors price but starts descending: tap, tap, tap gives DESC, ASC,
                // DESC.
                if (!sortName.equals(SortName.SALES_VOLUME)) {
                    sortName = SortName.SALES_VOLUME;
                    order = Order.DESC;
                    tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_down, 0);
                    tvSortBySalesVolume.setSelected(true);
                    tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                    tvSortByPrice.setSelected(false);
                    tvSortByAll.setSelected(false);
                } else if (Order.DESC.equals(order)) {
                    order = Order.ASC;
                    tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_up, 0);
                } else {
                    order = Order.DESC;
                    tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_down, 0);
                }
                getFirstPage();
                break;
        }
    }

    /**
     * Starts a fresh query with the current sort by resetting the seed and page and showing a
     * cancelable loading dialog; offline it does nothing.
     */
    private void getFirstPage() {
        if (ToolUtils.checkNetwork(requireContext())) {
            ToolUtils.showLoadingCanCancel(requireContext());
            randSeed = System.currentTimeMillis();
            currPage = 1;
            getProducts();
        }
    }

    /**
     * Left empty; loading feedback goes through ToolUtils dialogs and the rel_loadding view
     * instead.
     */
    @Override
    public void startProgressDialog(String tip) {
    }

    @Override
    public void hidingProgressDialog() {
    }
    /**
     * Hides the loading overlay and dialog, undoes the page increment from load-more, and ends
     * both refresh and load-more as failed.
     */
    @Override
    public void getError(Throwable throwable) {
        rel_loadding.setVisibility(View.GONE);
        ToolUtils.cancelDialog2();
        if (currPage > 1) currPage--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onItemClick(View clickView, int pos) {
        if (ToolUtils.isInvalidClick()) return;
        switch (clickView.getId()) {
            case R.id.item:
                UnionProductBean bean = adapter.getItem(pos);
                // The second flag is true only when the product is VR and has a non-null works
                // uid.
                UnionProductDetailActivity.start(requireContext(), bean.getProductDbId(),
                        bean.isVR() && (bean.getWorksUid() != null));
                break;

        }
    }

    private void getProducts() {
        // The first argument is always null here; every other argument is the current query state
        // held in fields.
        presenter.getUnionProducts(null, catId, remoteLngLat, sortName, order, randSeed, currPage, pageSize);
    }

    @Override
    public void getUnionProductsRet(List<UnionProductBean> list, boolean isNoMoreProducts) {
        // When the server reports no more products, load-more is switched off until a later reply
        // turns it back on.
        refreshLayout.setEnableLoadMore(!isNoMoreProducts);
        if (currPage != 1){
            refreshLayout.finishLoadMore();
        }
        // Pages after the first append to mList. Page 1 clears it first, closes the dialog,
        // scrolls to the top and makes the refresh layout visible.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
        } else {
            refreshLayout.finishRefresh(true);
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            ToolUtils.cancelDialog2();
            recyclerView.smoothScrollToPosition(0);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        rel_loadding.setVisibility(View.GONE);
        // The empty view shows only when no item is held at all, so an empty later page keeps the
        // rows already loaded on screen.
        if (mList.size() > 0) {
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
        }else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }
}
