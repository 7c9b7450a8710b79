/*
 * Shows a paged list of footmark items: either the current user's own footmarks or the works
 * another user recommends, chosen by mIsMine at each request. initDate wires the recycler view,
 * its empty view and the refresh layout, then fetches page 1, and each load-more gesture bumps
 * currPage and fetches the next page. getFootmarks runs the request on an IO thread. Its callback,
 * on the main thread, writes the page into mList, which the inner adapter reads directly, and sets
 * the footer's no-more-data state from isLastPage.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.FootmarkBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.model.PersonalHomepageModel;
import com.nordelin.tjmy.ui.activity.ModelDetailActivity;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 足迹（“推荐”页）：我的足迹，或某个用户推荐的作品。
 */
public class MineFootmarksFragment extends BaseFragment<BasePresenter> {
    /**
     * Items requested per page; both model calls receive it.
     */
    public static final int PAGE_SIZE = 16;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Selects the request in getFootmarks. When it is false, mUserUid names whose recommended list
     * is fetched, and that id stays 0 if setUserUid is never called.
     */
    private boolean mIsMine;
    private long mUserUid;
    /**
     * Last page requested, starting at 1. It is raised before each load-more request and lowered
     * again if that request fails.
     */
    private int currPage = 1;
    /**
     * Backing list for FootmarkAdapter. It is only touched on the main thread, in the request
     * callback and during adapter binding.
     */
    private final List<FootmarkBean> mList = new ArrayList<>();
    private final PersonalHomepageModel mModel = new PersonalHomepageModel();
    private FootmarkAdapter mAdapter = new FootmarkAdapter();

    /**
     * Both setters return this so they can be chained after construction. They are read at request
     * time, so set them before initDate runs.
     */
    public MineFootmarksFragment setMine(boolean isMine) {
        mIsMine = isMine;
        return this;
    }

    public MineFootmarksFragment setUserUid(long userUid) {
        mUserUid = userUid;
        return this;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the recyclerview, refreshLayout and ll_empty ids that the
        // binding requires.
        return R.layout.fragment_simpleprojects;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter here; requests go straight through mModel.
        return null;
    }

    @Override
    public void initDate() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off, so page 1 is loaded only once, here in initDate, and only
        // load-more fetches further pages.
        refreshLayout.setEnableRefresh(false);
        // Load-more is not offered while the items do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Pre-increment: with currPage at 1, the first load-more requests page 2, and currPage
        // already reads 2 while that request is in flight.
        refreshLayout.setOnLoadMoreListener(layout -> getFootmarks(++currPage));
        getFootmarks(currPage);
    }

    private void getFootmarks(int page) {
        // Own footmarks pass null as the first argument; otherwise the list recommended by
        // mUserUid is requested.
        Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> request = mIsMine
                ? mModel.getFootmarks(null, page, PAGE_SIZE)
                : mModel.getUserRecommendedList(mUserUid, page, PAGE_SIZE);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<FootmarkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FootmarkBean>> response) {
                        // A response without data ends the load-more as failed and leaves the list
                        // unchanged.
                        if (response.data == null) {
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        // Page 1 replaces the list and later pages append. Only later pages come
                        // from a load-more gesture, so only they finish it as successful.
                        if (page == 1) mList.clear();
                        else refreshLayout.finishLoadMore(true);
                        mList.addAll(response.data.list);
                        // Once the server reports the last page the footer stops offering
                        // load-more; for example, page 3 with isLastPage true ends paging.
                        refreshLayout.setNoMoreData(response.data.isLastPage);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the pre-increment. If page 2 fails, currPage returns to 1, so
                        // the next load-more asks for page 2 again.
                        if (page > 1) currPage = page - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                }, getContext()));
    }

    /**
     * Binds mList entries to item_footmark rows. It holds no data of its own, so every change to
     * mList must be followed by notifyDataSetChanged.
     */
    private class FootmarkAdapter extends RecyclerView.Adapter<FootmarkAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footmark, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            FootmarkBean bean = mList.get(position);
            holder.tvName.setText(bean.getWorksName());
            holder.tvAddress.setText(bean.getAddress());
            GlideUtils.loadImageView(holder.itemView.getContext(), bean.getCoverUrl(), holder.ivCover);
            // The listener captures this row's bean, so a recycled holder gets a fresh listener
            // for its new item on each bind.
            holder.itemView.setOnClickListener(v -> ModelDetailActivity.requestByUid(MineFootmarksFragment.this, bean.getWorksUid()));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Caches the three child views so binding does not search the item tree each time.
         */
        class Holder extends RecyclerView.ViewHolder {
            ImageView ivCover;
            TextView tvName;
            TextView tvAddress;

            Holder(View itemView) {
                super(itemView);
                ivCover = itemView.findViewById(R.id.iv_cover);
                tvName = itemView.findViewById(R.id.tv_name);
                tvAddress = itemView.findViewById(R.id.tv_address);
            }
        }
    }
}
