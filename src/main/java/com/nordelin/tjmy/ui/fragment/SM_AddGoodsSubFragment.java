/*
 * Shows one goods category as a two-column paged grid, lets the user change the sort order by
 * tapping three headers, and sends an add request for each item. Arguments from newInstance supply
 * the category and the model uid. initDate reads them and asks the presenter for page 1 using the
 * current sortName and order. The presenter answers through getSMGoodsRet, which replaces the list
 * for page 1, appends later pages and stores nextPage. Pull-to-refresh, header taps and auto-load
 * all go through getFirstPage or getNextPage, and a successful add comes back through
 * syncSupplyChainInRet.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseAdapterV2;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.SMGoodBean;
import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;
import com.nordelin.tjmy.mvp.contract.SM_AddGoodsSubContract;
import com.nordelin.tjmy.mvp.presenter.SM_AddGoodsSubPresenter;
import com.nordelin.tjmy.ui.adapter.SM_AddGoodsSubAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.EmptyRecyclerView;

import java.util.List;

/**
 * SM选品页
 */
public class SM_AddGoodsSubFragment extends BaseFragment<SM_AddGoodsSubContract.Presenter> implements SM_AddGoodsSubContract.View, BaseAdapterV2.OnItemClickListener {
    /**
     * Page size sent with every request, for the first page and for later ones.
     */
    private final static int PAGE_SIZE = 10;

    @BindView(R.id.tv_sort_by_sales_volume)
    TextView tvSortBySalesVolume;
    @BindView(R.id.tv_sort_by_price)
    TextView tvSortByPrice;
    @BindView(R.id.tv_sort_by_profit)
    TextView tvSortByProfit;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    private SM_AddGoodsSubAdapter adapter;

    /**
     * sortName holds one of the SortName values and order one of the Order values. Both are null
     * when no sort is chosen, and onClick always sets or clears them together.
     */
    private String sortName, order;  // sort by
    private SMGoodsCatBean catBean;
    /**
     * Page number that getNextPage asks for. It advances only when a response arrives, so after a
     * failed request the next auto-load asks for the same page again.
     */
    private int nextPage = 1;
    private long modelUid;

    /**
     * The category must not be null, because every request reads its cat id and level. The keys
     * "cat" and "uid" must match the ones read in initDate.
     */
    public static SM_AddGoodsSubFragment newInstance(@NonNull SMGoodsCatBean catBean, long modelUid) {
        Bundle args = new Bundle();
        args.putParcelable("cat", catBean);
        args.putLong("uid", modelUid);
        SM_AddGoodsSubFragment fragment = new SM_AddGoodsSubFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initDate() {
        // The adapter and listeners are set up before the arguments are read, so the grid exists
        // even with no arguments or no network. Without network only the loading overlay is
        // hidden, and without arguments nothing is requested.
        initRecyclerView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            catBean = bundle.getParcelable("cat");
            // Falls back to -1 when no uid was stored.
            modelUid = bundle.getLong("uid", -1);
            if (ToolUtils.checkNetwork(requireContext())) {  // 检查网络，获取第一页
                getFirstPage();
            } else rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public SM_AddGoodsSubContract.Presenter setPresenter() {
        return new SM_AddGoodsSubPresenter(this);
    }

    @Override
    public void startProgressDialog(String msg) {


    }

    @Override
    public void hidingProgressDialog() {
        // startProgressDialog shows nothing, while this method closes the dialog opened by
        // showLoadingCanCancel in onItemClick.
        ToolUtils.cancelDialog2();
    }

    @Override
    public void getError(Throwable throwable) {
        // Whichever request failed, all three loading indicators are reset so the user can pull or
        // scroll again.
        rlLoading.setVisibility(View.GONE);
        recyclerView.finishAutoLoadMore();
        refreshLayout.setRefreshing(false);
    }

    private void initRecyclerView() {
        adapter = new SM_AddGoodsSubAdapter();
        adapter.setOnItemClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Returns true only when a next-page request was actually sent, and false when the network
        // check fails.
        recyclerView.setAutoLoadDataListener(() -> {
            if (ToolUtils.checkNetwork(requireContext())) {
                getNextPage();
                return true;
            } else return false;
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> {
            // Without network the spinner is stopped at once, because no response will arrive to
            // stop it.
            if (ToolUtils.checkNetwork(requireContext())) {
                getFirstPage();
            } else refreshLayout.setRefreshing(false);
        });
    }

    private void getNextPage() {
        // Passes nextPage, which getSMGoodsRet set from the last page received. The second
        // argument is always null here.
        presenter.getSMGoods(modelUid, null, catBean.getCatId(), catBean.getCatLevel(), sortName, order, nextPage, PAGE_SIZE);
    }

    private void getFirstPage() {
        // Set before page 1 is requested. getSMGoodsRet then overwrites it with the response's
        // noMoreResults flag.
        recyclerView.setNoMoreData(true);
        presenter.getSMGoods(modelUid, null, catBean.getCatId(), catBean.getCatLevel(), sortName, order, 1, PAGE_SIZE);
    }

    @OnClick({R.id.tv_sort_by_sales_volume, R.id.tv_sort_by_price, R.id.tv_sort_by_profit})
    public void onClick(View view) {
        // Clicks that come too fast are dropped before any sort state changes.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            // Sales volume cycles none, desc, asc, none: the first tap sorts descending, the
            // second ascending, and the third clears the sort. Choosing this header while another
            // column is active resets the other two arrows.
            case R.id.tv_sort_by_sales_volume: {
                if (sortName != null && sortName.equals(SortName.SALES_VOLUME)) {
                    if (Order.DESC.equals(order)) {
                        order = Order.ASC;
                        tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_up, 0);
                    } else {
                        sortName = null;
                        order = null;
                        tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                    }
                } else {
                    sortName = SortName.SALES_VOLUME;
                    order = Order.DESC;
                    tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_down, 0);
                    tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                    tvSortByProfit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                }
                // Every tap, including one that clears the sort, reloads from page 1 with the new
                // sortName and order.
                getFirstPage();
                break;
            }
            // Price cycles the other way, none, asc, desc, none, so the first tap sorts ascending.
            case R.id.tv_sort_by_price: {
                if (sortName != null && sortName.equals(SortName.PRICE)) {
                    if (Order.ASC.equals(order)) {
                        order = Order.DESC;
                        tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_down, 0);
                    } else {
                        sortName = null;
                        order = null;
                        tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                    }
                } else {
                    sortName = SortName.PRICE;
                    order = Order.ASC;
                    tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_up, 0);
                    tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                    tvSortByProfit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                }
                getFirstPage();
                break;
            }
            // Profit follows the same none, desc, asc, none cycle as sales volume.
            case R.id.tv_sort_by_profit: {
                if (sortName != null && sortName.equals(SortName.PROFIT)) {
                    if (Order.DESC.equals(order)) {
                        order = Order.ASC;
                        tvSortByProfit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_up, 0);
                    } else {
                        sortName = null;
                        order = null;
                        tvSortByProfit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                    }
                } else {
                    sortName = SortName.PROFIT;
                    order = Order.DESC;
                    tvSortByProfit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_down, 0);
                    tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                    tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_normal, 0);
                }

                getFirstPage();
                break;
            }
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sm_addgoodssub;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return; //点击过快

        switch (view.getId()) {
            // Taps on the item body do nothing.
            case R.id.item:
                break;
            case R.id.tv_add: {
                if (ToolUtils.checkNetwork(requireContext())) {
                    ToolUtils.showLoadingCanCancel(requireContext());   //加入loadingDialog
                    // The adapter position is sent with the request, and syncSupplyChainInRet uses
                    // the index it receives as an adapter position. The product id is read from
                    // the item at that position.
                    presenter.syncSupplyChainIn(position, modelUid, adapter.getItem(position).getProductDbId());
                }
                break;
            }
            default:
        }
    }

    @Override
    public void getSMGoodsRet(int page, List<SMGoodBean> smGoodBeans, boolean noMoreResults) {
        rlLoading.setVisibility(View.GONE);
        recyclerView.finishAutoLoadMore();
        recyclerView.setNoMoreData(noMoreResults);
        // Example: page 1 returned with noMoreResults false gives nextPage 2, so the next
        // auto-load asks for page 2 with the same sort.
        nextPage = page + 1;
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            // Page 1 replaces the list and scrolls to the top, so a new sort or refresh starts
            // from the first item. Later pages are appended.
            adapter.setItems(smGoodBeans);       //此处赋值
            adapter.notifyDataSetChanged();
            adapter.scrollToTop();
        } else adapter.append(smGoodBeans);
    }

    @Override
    public void syncSupplyChainInRet(int index) {
        // Sets the host activity's result to OK, so the screen that opened it can learn that an
        // item was added.
        requireActivity().setResult(Activity.RESULT_OK);
        // canJoin is set to false on that item, and only that row is redrawn.
        adapter.getItem(index).setCanJoin(false);
        adapter.notifyItemChanged(index);
        showMsg("加入成功");
    }

    /**
     * Values sent as order.
     */
    private interface Order {
        String ASC = "asc";
        String DESC = "desc";
    }

    /**
     * Values sent as sortName. A null sortName means no sorting.
     */
    private interface SortName {
        String SALES_VOLUME = "soldNum";
        String PRICE = "price";
        String PROFIT = "profit";
    }

}
