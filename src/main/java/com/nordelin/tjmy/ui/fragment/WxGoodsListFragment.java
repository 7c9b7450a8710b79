/*
 * Shows one status page of shop products as a paged list with pull-to-refresh and load-more. The
 * status and forBoss arguments are read once in initDate and are sent with every page request and
 * row action. currPage and mList are shared by the refresh callbacks, the presenter results and
 * the adapter. Row actions pass the row's adapter position to the presenter, and each success
 * callback removes that row from mList. A successful edit reloads from page 1.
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
import com.nordelin.tjmy.bean.callback.WxSpuGetListBean;
import com.nordelin.tjmy.bean.request.WxSpuGetListReqData;
import com.nordelin.tjmy.dialog.GoodsShareDialog;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.WxGoodsListContract;
import com.nordelin.tjmy.mvp.presenter.WxGoodsListPresenter;
import com.nordelin.tjmy.ui.activity.WxEditGoodsActivity;
import com.nordelin.tjmy.utils.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 小店商品的一个状态页。参数 "status"：5 上架销售中，0 待上架，11 已下架；"forBoss" 为老板的小店。
 * 每行可编辑、上架或下架、删除，操作成功后该行从本页移除。
 */
public class WxGoodsListFragment extends BaseFragment<WxGoodsListContract.Presenter> implements WxGoodsListContract.View {
    /**
     * Defaults the page to listing status; it also decides the listing button's label and action
     * and whether share is shown.
     */
    public static final int STATUS_LISTING = 5;
    /**
     * Every request asks for 10 items, and a reply with fewer marks the end of the data.
     */
    private static final int PAGE_SIZE = 10;
    private static final int REQUEST_CODE_EDIT = 41;

    private int mStatus;
    private boolean mForBoss;
    /**
     * The page most recently requested; load-more raises it before sending, and getError lowers it
     * again when that load fails.
     */
    private int currPage = 1;
    private List<WxSpuGetListBean> mList = new ArrayList<>();
    private GoodsAdapter mAdapter = new GoodsAdapter();
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wxgoodslist;
    }

    @Override
    public WxGoodsListContract.Presenter setPresenter() {
        return new WxGoodsListPresenter(this);
    }

    @Override
    public void initDate() {
        // Without arguments the page shows listing status for the user's own shop, because forBoss
        // then falls back to false.
        mStatus = getArguments() == null ? STATUS_LISTING : getArguments().getInt("status", STATUS_LISTING);
        mForBoss = getArguments() != null && getArguments().getBoolean("forBoss", false);
        // getView is used here, so initDate must run after the fragment's view exists.
        View root = getView();
        refreshLayout = root.findViewById(R.id.refreshLayout);
        rlEmpty = root.findViewById(R.id.rl_empty);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // A refresh clears the no-more flag, so load-more works again after the end had been
        // reached.
        refreshLayout.setOnRefreshListener(layout -> {
            layout.setNoMoreData(false);
            currPage = 1;
            getGoodsByPage(currPage);
        });
        // The page is raised before the request: from page 2, a load-more asks for page 3.
        refreshLayout.setOnLoadMoreListener(layout -> getGoodsByPage(++currPage));
        getGoodsByPage(currPage);
    }

    private void getGoodsByPage(int page) {
        WxSpuGetListReqData reqData = new WxSpuGetListReqData();
        reqData.setStatus(mStatus);
        reqData.setPage(page);
        reqData.setPage_size(PAGE_SIZE);
        presenter.getWxSpuList(reqData, mForBoss);
    }

    @Override
    public void getWxSpuListRet(List<WxSpuGetListBean> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append to it. A null reply on page 1 therefore
        // leaves the list empty and shows the empty view.
        if (currPage == 1) mList.clear();
        if (list != null) mList.addAll(list);
        // 不足一页即没有更多
        if (list == null || list.size() < PAGE_SIZE) refreshLayout.setNoMoreData(true);
        // The empty view follows the whole list, not this reply, so an empty later page keeps
        // earlier rows visible.
        rlEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void removeRow(int position, String msg) {
        showMsg(msg);
        // The position comes from the click and may no longer fit the list, for example after a
        // refresh or when it was -1; such a position only shows the message.
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        rlEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void listingSpuRet(int position) {
        removeRow(position, "已上架");
    }

    @Override
    public void delistingSpuRet(int position) {
        removeRow(position, "已下架");
    }

    @Override
    public void deleteSpuRet(int position) {
        removeRow(position, "已删除");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit reloads, and it starts again from page 1 with load-more
        // re-enabled.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == WxEditGoodsActivity.WX_EDIT_GOODS_RESULT_CODE) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getGoodsByPage(currPage);
        }
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
        if (refreshLayout != null) {
            // A failed load-more rolls back the page number, so the next attempt asks for the same
            // page. For example, currPage 3 fails and becomes 2, and the next load-more requests 3
            // again. A failed refresh leaves it at 1.
            if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) currPage--;
            // Both calls run whichever operation was active, and false marks it as failed in the
            // layout.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            WxSpuGetListBean bean = mList.get(position);
            holder.tvTitle.setText(bean.getTitle());
            // The price is divided by 100 and shown with two decimals: 1990 shows as 19.90 after
            // the currency sign.
            holder.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", bean.getMin_price() / 100.0));
            holder.tvStock.setText(String.format(Locale.CHINA, "库存 %d", bean.getStock_num()));
            // Without a head image the cover is cleared, so a reused row does not keep the
            // previous product's picture.
            if (bean.getHead_img() != null && bean.getHead_img().size() > 0) {
                GlideUtils.loadImageView(holder.itemView.getContext(), bean.getHead_img().get(0), holder.ivCover);
            } else {
                holder.ivCover.setImageDrawable(null);
            }
            // On the listing page the button delists; on every other status it lists.
            holder.tvListing.setText(mStatus == STATUS_LISTING ? "下架" : "上架");
            holder.tvListing.setOnClickListener(v -> {
                // The position is read at click time, not bind time, because rows shift when
                // others are removed.
                int p = holder.getAdapterPosition();
                if (mStatus == STATUS_LISTING) {
                    presenter.delistingSpu(p, bean.getProduct_id(), mForBoss);
                } else {
                    presenter.listingSpu(p, bean.getProduct_id(), mForBoss);
                }
            });
            // The edit screen gets the product's current fields as extras. headImgs is copied into
            // a new ArrayList because the extra needs that type, and a null list is passed as
            // null. The result is matched by REQUEST_CODE_EDIT.
            holder.tvEdit.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), WxEditGoodsActivity.class)
                    .putExtra("productId", bean.getProduct_id()).putExtra("forBoss", mForBoss).putExtra("title", bean.getTitle()).putParcelableArrayListExtra("cats", bean.getCats())
                    .putStringArrayListExtra("headImgs", bean.getHead_img() == null ? null : new ArrayList<>(bean.getHead_img()))
                    .putStringArrayListExtra("descImgs", bean.getDesc_imgs()).putExtra("freightTemplateId", bean.getFreight_template_id())
                    .putExtra("notes", bean.getNotes()), REQUEST_CODE_EDIT));
            // 上架中的商品可分享
            holder.tvShare.setVisibility(mStatus == STATUS_LISTING ? View.VISIBLE : View.GONE);
            // Share uses the first head image, or null when there is none.
            holder.tvShare.setOnClickListener(v -> GoodsShareDialog.newInstance(bean.getProduct_id(), bean.getTitle(),
                    bean.getHead_img() == null || bean.getHead_img().isEmpty() ? null : bean.getHead_img().get(0)).show(getChildFragmentManager(), "share"));
            // Delete runs only after the confirm dialog, and reads the row position when the user
            // confirms.
            holder.tvDelete.setOnClickListener(v -> NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示", "是否删除该商品", null,
                    () -> presenter.deleteSpu(holder.getAdapterPosition(), bean.getProduct_id(), mForBoss)));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivCover;
            TextView tvTitle, tvPrice, tvStock, tvListing, tvEdit, tvShare, tvDelete;

            /**
             * Child views are found once per holder, so binding does not search the row again.
             */
            Holder(View itemView) {
                super(itemView);
                ivCover = itemView.findViewById(R.id.iv_cover);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvPrice = itemView.findViewById(R.id.tv_price);
                tvStock = itemView.findViewById(R.id.tv_stock);
                tvListing = itemView.findViewById(R.id.tv_listing);
                tvEdit = itemView.findViewById(R.id.tv_edit);
                tvShare = itemView.findViewById(R.id.tv_share);
                tvDelete = itemView.findViewById(R.id.tv_delete);
            }
        }
    }
}
