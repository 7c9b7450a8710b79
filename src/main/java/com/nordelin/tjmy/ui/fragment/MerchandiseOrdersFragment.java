/*
 * One tab of the goods-order list. It loads pages through MerchandiseOrdersPresenter and shows
 * them with the inner OrderAdapter. The "type" argument picks the side (buyer below 10, merchant
 * from 10) and, through mType % 10, a state filter from the matching array. First display,
 * pull-to-refresh and a MerchandiseOrdersUpdateEvent all request page 1, while load-more requests
 * the next page. setOrders replaces or appends rows according to currPage, and tapping a row opens
 * the order detail with the order id and the side.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.event.MerchandiseOrdersUpdateEvent;
import com.nordelin.tjmy.mvp.contract.MerchandiseOrdersContract;
import com.nordelin.tjmy.mvp.presenter.MerchandiseOrdersPresenter;
import com.nordelin.tjmy.ui.activity.MerchandiseOrderDetailActivity;
import com.nordelin.tjmy.utils.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品订单列表的一页。参数 "type"：0~4 为买家（全部、待付款、待使用、待收货、退款售后），
 * 10~14 为商家（全部、已付款、待发货、已完成、退款售后）。
 */
public class MerchandiseOrdersFragment extends BaseFragment<MerchandiseOrdersContract.Presenter> implements MerchandiseOrdersContract.View {
    private static final int PAGE_SIZE = 10;
    /** 与 type 对应的订单状态筛选，null 为全部 */
    private static final String[] BUYER_STATES = {null, "NOTPAY", "PAID", "SENT", "REFUND"};
    /**
     * Merchant filters, read at the same index as the buyer ones. For example, type 12 gives index
     * 2, which is "PICKING".
     */
    private static final String[] SELLER_STATES = {null, "PAID", "PICKING", "FINISHED", "REFUND"};

    private int mType;
    private int currPage = 1;
    private List<MerchandiseOrderBean> mList = new ArrayList<>();
    /**
     * Created together with the fragment, so initDate can attach it to the RecyclerView before any
     * data arrives.
     */
    private OrderAdapter mAdapter = new OrderAdapter();
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchandiseorders;
    }

    @Override
    public MerchandiseOrdersContract.Presenter setPresenter() {
        return new MerchandiseOrdersPresenter(this);
    }

    /**
     * Types 10 and above are merchant tabs. This decides which presenter call is made and the
     * isSeller extra sent to the detail page.
     */
    private boolean isSeller() {
        return mType >= 10;
    }

    @Override
    public void initDate() {
        mType = getArguments() == null ? 0 : getArguments().getInt("type", 0);
        View root = getView();
        refreshLayout = root.findViewById(R.id.refreshLayout);
        rlEmpty = root.findViewById(R.id.rl_empty);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Refresh clears any no-more-data flag left by a last page, then restarts at page 1.
        refreshLayout.setOnRefreshListener(layout -> {
            layout.setNoMoreData(false);
            currPage = 1;
            getOrdersByPage(currPage);
        });
        // Pre-increments, so after page 1 the next call asks for page 2.
        refreshLayout.setOnLoadMoreListener(layout -> getOrdersByPage(++currPage));
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already holds. A previously posted sticky update event is delivered during
        // registration and reloads page 1.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getOrdersByPage(currPage);
    }

    private void getOrdersByPage(int page) {
        // For example, type 3 gives index 3 and the buyer filter "SENT". Type 10 gives index 0,
        // where null means all states.
        int index = mType % 10;
        if (isSeller()) {
            presenter.getMerchantMerchandiseOrders(null, SELLER_STATES[index], page, PAGE_SIZE);
        } else {
            presenter.getMerchandiseOrders(null, BUYER_STATES[index], page, PAGE_SIZE);
        }
    }

    /**
     * 订单详情里状态变了（提货、收货、发货、支付）后刷新本页
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceive(MerchandiseOrdersUpdateEvent event) {
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        getOrdersByPage(currPage);
    }

    @Override
    public void setOrders(Pagelist<MerchandiseOrderBean> pagelist) {
        // Both finish calls run because the response may answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pagelist.isLastPage) refreshLayout.setNoMoreData(true);
        // Page 1 replaces the list; later pages append to it.
        if (currPage == 1) mList.clear();
        if (pagelist.list != null) mList.addAll(pagelist.list);
        rlEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
        // A failed load-more rolls the page back so the next attempt repeats it. refreshLayout is
        // checked because it is only assigned in initDate.
        if (currPage > 1) currPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MerchandiseOrderBean bean = mList.get(position);
            holder.tvTitle.setText(bean.getTitle());
            holder.tvState.setText(bean.getOrderStateDesc());
            // Prices use two decimals in Locale.CHINA, so 12.5 shows as "￥12.50". The count line
            // reads, for example, "共3件商品".
            holder.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", bean.getDiscountedPrice()));
            holder.tvCount.setText(String.format(Locale.CHINA, "共%d件商品", bean.getQuantity()));
            if (bean.getPicUrl() != null) {
                GlideUtils.loadImageViewASBitmap(holder.itemView.getContext(), bean.getPicUrl(), holder.ivCover);
            }
            // The listener captures this position's bean, so it is set again on every bind along
            // with the row's data.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(), MerchandiseOrderDetailActivity.class)
                    .putExtra("orderId", bean.getOrderId()).putExtra("isSeller", isSeller())));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivCover;
            TextView tvTitle, tvState, tvPrice, tvCount;

            Holder(View itemView) {
                super(itemView);
                ivCover = itemView.findViewById(R.id.iv_cover);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvState = itemView.findViewById(R.id.tv_state);
                tvPrice = itemView.findViewById(R.id.tv_price);
                tvCount = itemView.findViewById(R.id.tv_count);
            }
        }
    }
}
