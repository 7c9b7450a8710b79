/*
 * Lists the user's orders for one platform, chosen by the "type" extra on the host activity's
 * intent, with pull-to-refresh and load-more paging. initDate picks the title, finds views by
 * hand, sets the listeners and requests the first page. getOrders builds the request from mType
 * and currPage, and the presenter replies through setOrderList or getError. The inner OrderAdapter
 * reads mList directly, so each result ends with notifyDataSetChanged.
 */
package com.nordelin.tjmy.ui.fragment;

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
import com.nordelin.tjmy.bean.callback.UnionOrderBean;
import com.nordelin.tjmy.mvp.contract.MyOrderContract;
import com.nordelin.tjmy.mvp.presenter.MyOrderPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订单。宿主 intent 的 "type"："1" 淘宝、"2" 拼多多、"3" 京东。
 */
public class MyOrderFragment extends BaseFragment<MyOrderContract.Presenter> implements MyOrderContract.View {
    /**
     * Indexed 0 to 2 for types "1", "2" and "3".
     */
    private static final String[] TITLES = {"淘宝订单", "拼多多订单", "京东订单"};
    private static final int PAGE_SIZE = 10;
    private String mType;
    private int currPage = 1;
    private List<UnionOrderBean.OrderBean> mList = new ArrayList<>();
    /**
     * The adapter is created with the fragment, so it already exists when initDate attaches it to
     * the list.
     */
    private OrderAdapter mAdapter = new OrderAdapter();
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    public MyOrderContract.Presenter setPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    public void initDate() {
        mType = requireActivity().getIntent().getStringExtra("type");
        // A missing type defaults to "1", which picks the first title and is also sent in each
        // request.
        if (mType == null) mType = "1";
        View root = getView();
        // Any value other than "2" or "3" maps to index 0. For example, "5" shows the first title,
        // while getOrders still sends "5".
        int index = "2".equals(mType) ? 1 : "3".equals(mType) ? 2 : 0;
        ((TextView) root.findViewById(R.id.tv_title)).setText(TITLES[index]);
        root.findViewById(R.id.btn_back).setOnClickListener(v -> requireActivity().onBackPressed());
        refreshLayout = root.findViewById(R.id.refreshLayout);
        rlEmpty = root.findViewById(R.id.rl_empty);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Refresh clears the no-more-data flag set by an earlier last page and restarts from page
        // 1.
        refreshLayout.setOnRefreshListener(layout -> {
            layout.setNoMoreData(false);
            currPage = 1;
            getOrders();
        });
        // The page advances before the request; getError steps it back if the request fails.
        refreshLayout.setOnLoadMoreListener(layout -> {
            currPage++;
            getOrders();
        });
        getOrders();
    }

    /**
     * All values are sent as strings; page 3 becomes pageNum "3" and pageSize "10".
     */
    private void getOrders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", mType);
        params.put("pageNum", String.valueOf(currPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        presenter.getOrderList(params);
    }

    @Override
    public void setOrderList(UnionOrderBean bean) {
        // Both indicators are finished, since either gesture may have started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (bean.isLastPage()) refreshLayout.setNoMoreData(true);
        // Page 1 replaces the list; later pages append to it.
        if (currPage == 1) mList.clear();
        if (bean.getList() != null) mList.addAll(bean.getList());
        // The empty view is decided after merging, so an empty later page never hides rows already
        // shown.
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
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
        // Rolls back the failed page so the next load-more asks for it again.
        if (currPage > 1) currPage--;
        // refreshLayout is only assigned in initDate, so it is checked before use.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            UnionOrderBean.OrderBean bean = mList.get(position);
            holder.tvTitle.setText(bean.getTitle());
            holder.tvState.setText(bean.getStatusDesc());
            // The price is prefixed with the yuan sign. tvCount receives the creation time.
            holder.tvPrice.setText("￥" + bean.getPayPrice());
            holder.tvCount.setText(bean.getCreateTime());
            // The cover is only loaded when the bean has a picture URL.
            if (bean.getPictUrl() != null) GlideUtils.loadImageView(holder.itemView.getContext(), bean.getPictUrl(), holder.ivCover);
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
