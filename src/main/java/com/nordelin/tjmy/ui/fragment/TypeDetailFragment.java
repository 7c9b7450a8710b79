/*
 * Lists a category's products in a two-column grid with load-more paging. initDate builds an
 * inline adapter over mList, turns off pull-to-refresh and requests page 1. Each load-more raises
 * mPage before requesting. setSearch appends or replaces results depending on mPage, and getError
 * lowers mPage again. typeId is read from the arguments. version comes from the arguments when
 * present, otherwise from the constructor.
 */
package com.nordelin.tjmy.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.AllProductsBean;
import com.nordelin.tjmy.mvp.contract.SearchResultContract;
import com.nordelin.tjmy.mvp.presenter.TypeDetailPresenter;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分类商品列表：按参数 "typeId" 分页取该分类的商品（两列），点商品看详情。version 为来源：0 分类页，1 首页分类标签
 */
public class TypeDetailFragment extends BaseFragment<SearchResultContract.Presenter> implements SearchResultContract.View {
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    private final List<AllProductsBean.ProductBean> mList = new ArrayList<>();
    private RecyclerView.Adapter<Holder> mAdapter;
    /**
     * The one-argument constructor sets this, but initDate overwrites it with the "version"
     * argument whenever arguments exist; the constructor value then serves only as getInt's
     * default.
     */
    private int mVersion;
    /**
     * 1-based number of the page last requested.
     */
    private int mPage = 1;

    public TypeDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public TypeDetailFragment(int version) {
        mVersion = version;
    }

    public static TypeDetailFragment newInstance(int version) {
        TypeDetailFragment fragment = new TypeDetailFragment();
        // newInstance stores only the version; without a "typeId" string added to these arguments,
        // getPage sends no typeId.
        Bundle bundle = new Bundle();
        bundle.putInt("version", version);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_list;
    }

    @Override
    public SearchResultContract.Presenter setPresenter() {
        return new TypeDetailPresenter(this);
    }

    @Override
    public void initDate() {
        if (getArguments() != null)
            mVersion = getArguments().getInt("version", mVersion);
        mAdapter = new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_product, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                AllProductsBean.ProductBean bean = mList.get(position);
                GlideUtils.loadImageView(holder.itemView.getContext(), bean.getPictUrl(), holder.ivPic);
                holder.tvTitle.setText(bean.getTitle());
                holder.tvPrice.setText(String.format("¥%s", bean.getPrice()));
                // Set on every bind, so a recycled row opens the product it currently shows.
                holder.itemView.setOnClickListener(v -> {
                    if (ToolUtils.isInvalidClick()) return;
                    startActivity(new Intent(requireContext(), ProductDetailActivityTb.class).putExtra("productId", bean.getProductId()));
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        // ++mPage runs before getPage, e.g. after page 1 the first load-more requests page 2.
        refreshLayout.setOnLoadMoreListener(layout -> getPage(++mPage));
        getPage(mPage);
    }

    private void getPage(int page) {
        HashMap<String, String> params = new HashMap<>();
        // Read on each request; a missing typeId just leaves the key out.
        String typeId = getArguments() == null ? null : getArguments().getString("typeId");
        if (typeId != null)
            params.put("typeId", typeId);
        params.put("version", String.valueOf(mVersion));
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        presenter.getSearch(params);
    }

    @Override
    public void setSearch(AllProductsBean allProductsBean) {
        // A later page stops the load-more spinner and appends; page 1 clears the old items first,
        // so the list is replaced.
        if (mPage > 1)
            refreshLayout.finishLoadMore(true);
        else
            mList.clear();
        if (allProductsBean != null && allProductsBean.getList() != null)
            mList.addAll(allProductsBean.getList());
        mAdapter.notifyDataSetChanged();
        // The empty view follows the whole list, so an empty later page keeps existing items
        // visible.
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        // A null reply is treated like the last page and stops further load-more.
        if (allProductsBean == null || allProductsBean.isLastPage())
            refreshLayout.setNoMoreData(true);
    }

    @Override
    public void setTbSearch(AllProductsBean allProductsBean) {
        setSearch(allProductsBean);
    }

    /**
     * Lowering mPage makes the next load-more ask for the failed page again, e.g. page 3 fails,
     * mPage drops to 2, and the next swipe requests 3.
     */
    @Override
    public void getError(Throwable e) {
        // 提示已由 NordelinSubscriber / SealsSubscriber 给出
        if (mPage > 1)
            mPage--;
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    /**
     * Holds the cover, title and price views of item_type_product so binding does not search the
     * row each time.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvTitle;
        TextView tvPrice;

        Holder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
