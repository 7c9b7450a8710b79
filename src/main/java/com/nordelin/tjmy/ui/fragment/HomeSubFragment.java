/*
 * One home feed tab, shown as a two-column staggered grid of projects. Page type 0 requests
 * recommended projects with a random seed; any other type requests nearby projects within a
 * distance. Search conditions come from a sticky HomeSearchEvent delivered when initDate
 * registers. Until one arrives (hasSearch), load-more is refused and refresh events are ignored.
 * The recommend tab can start from a first page preloaded in SealsApplication and skips the page-1
 * request when the seed matches LoadingActivity.gRandSeed. setProjects receives every result and
 * records the page it was given as currPage.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.event.HomeProjectRefreshEvent;
import com.nordelin.tjmy.event.HomeSearchEvent;
import com.nordelin.tjmy.mvp.contract.HomeSubContract;
import com.nordelin.tjmy.mvp.presenter.HomeSubPresenter;
import com.nordelin.tjmy.ui.activity.LoadingActivity;
import com.nordelin.tjmy.ui.activity.NavigationActivity;
import com.nordelin.tjmy.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjmy.ui.activity.ProjectDetailActivity;
import com.nordelin.tjmy.ui.adapter.HomeProjectListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页作品列表，pageType 0 推荐，1 附近；搜索条件来自 HomeFragment 的粘性 HomeSearchEvent
 */
public class HomeSubFragment extends BaseFragment<HomeSubContract.Presenter> implements HomeSubContract.View, HomeProjectListAdapter.OnItemClickListener {
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private final ArrayList<ProjectShowBean> mList = new ArrayList<>();
    private HomeProjectListAdapter mAdapter;
    private int mPageType;
    private int currPage = 1;
    /*当前搜索条件*/
    private String mRemoteLngLat;
    private Double mDistance;
    /**
     * Kept for the whole search, so every later page of the recommend feed is requested with the
     * same seed as page 1.
     */
    private long mRandSeed;
    private boolean hasSearch;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_sub;
    }

    @Override
    public HomeSubContract.Presenter setPresenter() {
        return new HomeSubPresenter(this);
    }

    @Override
    public void initDate() {
        // Missing arguments and a missing key both give 0, the recommend tab.
        mPageType = getArguments() == null ? 0 : getArguments().getInt("pageType", 0);
        // The adapter is created once per fragment instance and reused when the view is rebuilt;
        // it shares the final mList, so it sees every change to the list.
        if (mAdapter == null) {
            mAdapter = new HomeProjectListAdapter(getContext(), mList);
            mAdapter.setOnItemClickListener(this);
        }
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps after layout.
        lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setAdapter(mAdapter);

        // 下拉刷新由首页负责，这里只加载更多
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener((@NonNull RefreshLayout layout) -> {
            // Without search conditions or network, the load-more is ended as failed so the footer
            // resets and no request is sent.
            if (!hasSearch || !ToolUtils.checkNetwork(getContext())) {
                layout.finishLoadMore(false);
                return;
            }
            loadPage(currPage + 1);
        });

        // 推荐页先显示开屏页预加载的第一页
        if (mPageType == 0 && SealsApplication.preloadedFirstPageData != null) {
            // The preload is shown but not cleared here, so onReceive can still compare seeds and
            // use it up.
            setProjects(1, SealsApplication.preloadedFirstPageData, false);
        }
        // 粘性事件：注册时会立即收到最近一次搜索条件
        EventBus.getDefault().register(this);
    }

    private void loadPage(int page) {
        if (mPageType == 0) {
            presenter.getRecommendProjects(mRemoteLngLat, mRandSeed, page, PAGE_SIZE);
        } else {
            presenter.getNearProjects(mRemoteLngLat, mDistance, page, PAGE_SIZE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceive(HomeSearchEvent event) {
        hasSearch = true;
        mRemoteLngLat = event.remoteLngLat;
        mDistance = event.distance;
        // A null randSeed takes the current time, which in practice will not equal the preload's
        // seed, so page 1 is requested.
        mRandSeed = event.randSeed == null ? System.currentTimeMillis() : event.randSeed;
        refreshLayout.setNoMoreData(false);
        // 与预加载使用同一随机种子时，第一页就是预加载的数据，不再重复请求
        if (mPageType == 0 && SealsApplication.preloadedFirstPageData != null && mRandSeed == LoadingActivity.gRandSeed) {
            setProjects(1, SealsApplication.preloadedFirstPageData, false);
            // Clearing the preload means it is used at most once; later search events always
            // request page 1.
            SealsApplication.preloadedFirstPageData = null;
            return;
        }
        loadPage(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(HomeProjectRefreshEvent event) {
        // Reloads page 1 with the current conditions; without conditions or an open network it
        // does nothing.
        if (hasSearch && ToolUtils.isOpenNetwork(getContext())) {
            loadPage(1);
        }
    }

    @Override
    public void setProjects(int pageNum, List<ProjectShowBean> projects, boolean isLastPage) {
        // currPage takes the page just delivered, so the next load-more asks for currPage + 1; for
        // example, after page 3 arrives the next request is for page 4.
        currPage = pageNum;
        mAdapter.setIsShowStatement(isLastPage);
        if (isLastPage) refreshLayout.setNoMoreData(true);
        if (pageNum > 1) {
            refreshLayout.finishLoadMore(true);
            // An empty later page leaves the list untouched and returns before the empty-view
            // update, but currPage has already moved to that page.
            if (projects == null || projects.size() == 0) {
                ToastUtils.showShort("没有数据啦");
                return;
            }
            int lastSize = mList.size();
            mList.addAll(projects);
            // Only the new range is announced, so existing items keep their positions in the grid.
            mAdapter.notifyItemRangeInsertedCus(lastSize, projects.size());
        } else {
            mList.clear();
            if (projects != null) mList.addAll(projects);
            mAdapter.notifyDataSetChanged();
            // Page 1 replaces the whole list and scrolls back to the top.
            mRecyclerView.scrollToPosition(0);
        }
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;
        ProjectShowBean bean = mList.get(position);
        // A null view opens the detail screen; otherwise the clicked child's id picks the avatar
        // or location action. The detail screen gets the tapped uid and a copy of the list from
        // that item to the end; tapping position 3 of 10 sends items 3 to 9.
        if (view == null) {
            Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
            intent.putExtra("modelUid", bean.getUid());
            intent.putParcelableArrayListExtra("projectList", new ArrayList<>(mList.subList(position, mList.size())));
            startActivity(intent);
        } else if (view.getId() == R.id.iv_user_icon) {
            PersonalHomepageActivity.gotoHomepage(getContext(), bean.getOwnerUid());
        } else if (view.getId() == R.id.ll_location) {
            NavigationActivity.gotoActivity(getContext(), bean.getLongitude(), bean.getLatitude(), bean.getPoiName(), bean.getAddress());
        }
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        // A failure ends load-more as failed; a message is shown only when an error object is
        // passed.
        refreshLayout.finishLoadMore(false);
        if (e != null) ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onDestroy() {
        // Unregistering here, to match the registration in initDate, keeps events arriving until
        // the fragment itself is destroyed, not just its view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
