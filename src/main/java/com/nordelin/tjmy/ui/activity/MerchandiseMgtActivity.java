/*
 * Lists one category of the merchant's goods, chosen by the type extra, page by page in a
 * refreshable RecyclerView. refresh reloads from page 1 and load-more asks for the next page.
 * setMerchandises receives the presenter's answer: it replaces the list on page 1 and appends
 * otherwise. The row buttons send list, unlist and delete requests, and each success callback
 * shows a message and reloads from page 1. Both paths share currPage, so getError steps it back
 * when a load-more fails.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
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
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.MerchandiseBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.MerchandiseMgtContract;
import com.nordelin.tjmy.mvp.presenter.MerchandiseMgtPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商户的商品：type 0 在售，1 仓库中，2 已售罄。在售可下架，仓库中可上架，均可编辑、删除；操作后刷新列表。
 */
public class MerchandiseMgtActivity extends BaseActivity<MerchandiseMgtContract.Presenter> implements MerchandiseMgtContract.View {
    /**
     * Indexed by type, so type must be 0, 1 or 2.
     */
    private static final String[] TITLES = {"在售商品", "仓库中的商品", "已售罄的商品"};
    private static final int PAGE_SIZE = 10;
    private int mType;
    /**
     * The page last requested; it is bumped before each load-more request and reset by refresh.
     */
    private int currPage = 1;
    private List<MerchandiseBean> mList = new ArrayList<>();
    private ItemAdapter mAdapter = new ItemAdapter();
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;

    /**
     * The type extra picks the title, the request that is sent and which row actions appear.
     */
    public static void startActivity(Context context, int type) {
        context.startActivity(new Intent(context, MerchandiseMgtActivity.class).putExtra("type", type));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_merchandisemgt;
    }

    @Override
    public MerchandiseMgtContract.Presenter setPresenter() {
        return new MerchandiseMgtPresenter(this);
    }

    @Override
    public void initFragment() {
        // A missing extra falls back to 0, the on-sale list.
        mType = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[mType]);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        refreshLayout = findViewById(R.id.refreshLayout);
        rlEmpty = findViewById(R.id.rl_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        // ++currPage advances before the call, so after page 1 this asks for page 2.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getMerchandises(mType, null, ++currPage, PAGE_SIZE));
        refresh();
    }

    private void refresh() {
        // Re-enables load-more after a previous last page turned it off.
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        presenter.getMerchandises(mType, null, currPage, PAGE_SIZE);
    }

    @Override
    public void setMerchandises(Pagelist<MerchandiseBean> pagelist) {
        // Both are finished because the answer may belong to either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A last page turns load-more off until the next refresh.
        if (pagelist.isLastPage) refreshLayout.setNoMoreData(true);
        // Page 1 replaces the list; later pages append.
        if (currPage == 1) mList.clear();
        if (pagelist.list != null) mList.addAll(pagelist.list);
        // The empty view follows the merged list, not just this page.
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onlineMerchandisesRet() {
        showMsg("已上架");
        refresh();
    }

    @Override
    public void offlineMerchandisesRet() {
        showMsg("已下架");
        refresh();
    }

    @Override
    public void deleteMerchandisesRet() {
        showMsg("已删除");
        refresh();
    }

    @Override
    public void getError(Throwable error) {
        if (refreshLayout != null) {
            // Only a failed load-more rolls back. For example, a failed request for page 3 sets
            // currPage back to 2, so the next load-more asks for page 3 again.
            if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) currPage--;
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从编辑页返回时刷新
        refresh();
    }

    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MerchandiseBean bean = mList.get(position);
            String id = String.valueOf(bean.getCommodityId());
            holder.tvTitle.setText(bean.getTitle());
            // For example, 12.5 shows as ￥12.50.
            holder.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", bean.getDiscountedPrice()));
            holder.tvStock.setText(String.format(Locale.CHINA, "已售 %d·库存 %d", bean.getSoldQuantity(), bean.getStockQuantity()));
            if (bean.getPicUrl() != null) GlideUtils.loadImageView(holder.itemView.getContext(), bean.getPicUrl(), holder.ivCover);
            // Sold-out goods get no list/unlist button; on-sale goods can be taken down and
            // warehouse goods put on sale.
            holder.tvOnline.setVisibility(mType == 2 ? View.GONE : View.VISIBLE);
            holder.tvOnline.setText(mType == 0 ? "下架" : "上架");
            // Listeners are set on every bind because holders are reused for other rows.
            holder.tvOnline.setOnClickListener(v -> {
                if (mType == 0) presenter.offlineMerchandises(id);
                else presenter.onlineMerchandises(id);
            });
            // Editing and viewing pass the numeric commodity id, not the string id used for the
            // requests.
            holder.tvEdit.setOnClickListener(v -> startActivity(new Intent(MerchandiseMgtActivity.this, MerchandiseReleaseActivity.class)
                    .putExtra("id", bean.getCommodityId())));
            // Deletion waits for the user to confirm in a dialog.
            holder.tvDelete.setOnClickListener(v -> NordelinDialogs.showConfirmDialogSingleton(MerchandiseMgtActivity.this, "提示", "是否删除该商品", null,
                    () -> presenter.deleteMerchandises(id)));
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(MerchandiseMgtActivity.this, MerchandiseDetailActivity.class)
                    .putExtra("id", bean.getCommodityId())));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivCover;
            TextView tvTitle, tvPrice, tvStock, tvOnline, tvEdit, tvDelete;

            Holder(View itemView) {
                super(itemView);
                ivCover = itemView.findViewById(R.id.iv_cover);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvPrice = itemView.findViewById(R.id.tv_price);
                tvStock = itemView.findViewById(R.id.tv_stock);
                tvOnline = itemView.findViewById(R.id.tv_listing);
                tvEdit = itemView.findViewById(R.id.tv_edit);
                tvDelete = itemView.findViewById(R.id.tv_delete);
            }
        }
    }
}
