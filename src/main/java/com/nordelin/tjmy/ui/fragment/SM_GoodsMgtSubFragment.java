/*
 * Shows one category's goods in a two-column list that loads page by page, for the model whose uid
 * comes in the arguments, and lets the user sort, refresh, open, delete, list or unlist and pin
 * each item. Every load goes through the presenter's getMyWorksSMGoods call. Results come back in
 * getMyWorksSMGoodsRet, which replaces the list for page 1 and appends for later pages. The sort
 * fields sortName and order are kept between calls, so refreshes, next pages and reloads after a
 * change all use the current sort. The item actions send the adapter position to the presenter and
 * update that row when the matching result callback arrives.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.SM_GoodsMgtSubContract;
import com.nordelin.tjmy.mvp.presenter.SM_GoodsMgtSubPresenter;
import com.nordelin.tjmy.ui.activity.SM_GoodsDetailActivity;
import com.nordelin.tjmy.ui.adapter.SM_GoodsMgtSubAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.EmptyRecyclerView;

import java.util.List;

public class SM_GoodsMgtSubFragment extends BaseFragment<SM_GoodsMgtSubContract.Presenter> implements SM_GoodsMgtSubContract.View, BaseAdapterV2.OnItemClickListener {


    /**
     * Number of items asked for in each request, both for page 1 and for the following pages.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Request code given to the detail screen; onActivityResult reloads page 1 only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_VIEW_DETAIL = 52;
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
    /**
     * Taken from the "uid" argument, or -1 if the bundle has none, and sent with every goods
     * request.
     */
    private long modelUid;
    /**
     * Page asked for by the next auto-load. getMyWorksSMGoodsRet sets it to the returned page plus
     * one, so a page 1 result leads to a request for page 2.
     */
    private int nextPage = 1;
    private SMGoodsCatBean catBean;
    private SM_GoodsMgtSubAdapter adapter;
    /**
     * Sort field and direction passed to the presenter. Both are null when no sort is chosen, and
     * onClick always sets or clears them together.
     */
    private String sortName;
    private String order;


    public SM_GoodsMgtSubFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param bean  商品类别数据
     * @param uid   模特uid
     * @return A new instance of SM_GoodsMgtSubFragment
     */
    public static SM_GoodsMgtSubFragment newInstance(@NonNull SMGoodsCatBean bean, long uid) {
        SM_GoodsMgtSubFragment fragment = new SM_GoodsMgtSubFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cat", bean);
        bundle.putLong("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initDate() {
        initRecyclerView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            catBean = arguments.getParcelable("cat");
            modelUid = arguments.getLong("uid", -1);
            if (ToolUtils.checkNetwork(requireContext())) {
                getFirstPage();
            } else {
                rlLoading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sm_goodsmgtsub;
    }

    @Override
    public SM_GoodsMgtSubContract.Presenter setPresenter() {
        return new SM_GoodsMgtSubPresenter(this);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {
        ToolUtils.cancelDialog2();
    }

    @Override
    public void getError(Throwable e) {
        rlLoading.setVisibility(View.GONE);
        recyclerView.finishAutoLoadMore();
        refreshLayout.setRefreshing(false);
    }


    /**
     * Wires two loading triggers. Scrolling asks for nextPage and returns true only when the
     * request was sent, so returning false when offline reports that nothing was loaded. Pulling
     * down asks for page 1, or stops the spinner at once when offline.
     */
    private void initRecyclerView() {
        adapter = new SM_GoodsMgtSubAdapter();
        adapter.setOnItemClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAutoLoadDataListener(() -> {
            if (ToolUtils.checkNetwork(requireContext())) {
                getNextPage();
                return true;
            } else {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(Color.parseColor("#FFFA432A"));
        refreshLayout.setOnRefreshListener(() -> {
            if (ToolUtils.checkNetwork(requireContext())) {
                getFirstPage();
            } else {
                refreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Asks for nextPage with the current category, level and sort.
     */
    private void getNextPage() {
        presenter.getMyWorksSMGoods(modelUid, null, catBean.getCatId(), catBean.getCatLevel(),
                sortName, order, nextPage, PAGE_SIZE);
    }

    /**
     * Marks the list as having no more data before asking for page 1; getMyWorksSMGoodsRet later
     * replaces the flag with the one from the result.
     */
    private void getFirstPage() {
        recyclerView.setNoMoreData(true);
        presenter.getMyWorksSMGoods(modelUid, null, catBean.getCatId(), catBean.getCatLevel(),
                sortName, order, 1, PAGE_SIZE);
    }

    /**
     * Each sort header cycles through three states, and each click reloads page 1. Sales volume
     * and profit go descending, then ascending, then off. Price goes ascending, then descending,
     * then off. Picking a new header resets the other two arrows to the plain icon. Rapid repeat
     * clicks are dropped by isInvalidClick.
     */
    @OnClick({R.id.tv_sort_by_sales_volume, R.id.tv_sort_by_price, R.id.tv_sort_by_profit})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sort_by_sales_volume:
                // The sort is already on sales volume, so the next step is to flip it or clear it.
                if (sortName != null && sortName.equals(SortName.SALES_VOLUME)) {
                    if (Order.DESC.equals(order)) {
                        order = Order.ASC;
                        tvSortBySalesVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_up, 0);
                    } else {
                        // Clearing both fields sends a request with no sort; the other arrows are
                        // already plain from when this header was chosen.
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

                getFirstPage();
                break;
            case R.id.tv_sort_by_price:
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
            case R.id.tv_sort_by_profit:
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
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.item:
                // Opens the detail screen for a result, so that returning with RESULT_OK reloads
                // the list.
                SM_GoodsDetailActivity.startForResult(this, adapter.getItem(position), REQUEST_CODE_VIEW_DETAIL);
                break;
            case R.id.tv_delete:
                if (adapter.getItem(position).getShopkeeperProductDbId() == null) {
                    return;
                }

                // The delete request is sent only from the dialog's confirm action, and only if
                // the network is up at that moment.
                NordelinDialogs.showConfirmDialog5(requireContext(), "是否确认删除？", null, null,
                        () -> {
                            if (ToolUtils.checkNetwork(requireContext())) {
                                ToolUtils.showLoadingCanCancel(requireContext());
                                presenter.deleteSMGoods(position,
                                        String.valueOf(adapter.getItem(position).getShopkeeperProductDbId()));
                            }
                        });

                break;
            case R.id.tv_exhibit:
                if (adapter.getItem(position).getShopkeeperProductDbId() == null) {
                    return;
                }

                if (ToolUtils.checkNetwork(requireContext())) {
                    ToolUtils.showLoadingCanCancel(requireContext());
                    // canOnline chooses the action: true lists the item, false unlists it. The
                    // result callbacks then flip the flag.
                    if (adapter.getItem(position).isCanOnline()) {
                        presenter.onlineSMGoods(position, String.valueOf(
                                adapter.getItem(position).getShopkeeperProductDbId()));
                    } else {
                        presenter.offlineSMGoods(position, String.valueOf(
                                adapter.getItem(position).getShopkeeperProductDbId()));
                    }
                }

                break;
            case R.id.tv_stick:
                if (ToolUtils.checkNetwork(requireContext())) {
                    ToolUtils.showLoadingCanCancel(requireContext());
                    presenter.stickSMGoods(position, adapter.getItem(position).getShopkeeperProductDbId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取商品数据返回结果
     */
    @Override
    public void getMyWorksSMGoodsRet(int page, List<SMGoodBean> list, boolean noMoreData) {
        rlLoading.setVisibility(View.GONE);
        recyclerView.finishAutoLoadMore();
        recyclerView.setNoMoreData(noMoreData);
        nextPage = page + 1;
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            adapter.scrollToTop();
        } else {
            adapter.append(list);
        }
    }

    /**
     * 上架商品返回结果
     */
    @Override
    public void onlineSMGoodsRet(int position) {
        // The item is now listed, so its button switches to the unlist action.
        adapter.getItem(position).setCanOnline(false);
        adapter.notifyItemChanged(position);
    }

    /**
     * 下架商品返回结果
     */
    @Override
    public void offlineSMGoodsRet(int position) {
        // The item is now unlisted, so its button switches back to the list action.
        adapter.getItem(position).setCanOnline(true);
        adapter.notifyItemChanged(position);
    }

    /**
     * 删除商品返回结果
     */
    @Override
    public void deleteSMGoodsRet(int position) {
        adapter.removeItem(position);
        showMsg("删除成功");
    }

    @Override
    public void stickSMGoods(int position) {
        getFirstPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VIEW_DETAIL && resultCode == Activity.RESULT_OK) {
            getFirstPage();
        }
    }


    /**
     * Direction values sent as the order parameter.
     */
    private interface Order {
        String ASC = "asc";
        String DESC = "desc";
    }

    /**
     * Field names sent as the sort parameter.
     */
    private interface SortName {
        String SALES_VOLUME = "soldNum";
        String PRICE = "price";
        String PROFIT = "profit";
    }
}
