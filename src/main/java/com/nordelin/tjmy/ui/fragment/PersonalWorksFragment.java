/*
 * Shows one user's projects in a two-column staggered grid, 16 per page, with load-more but no
 * pull-to-refresh. setUserUid supplies the user. initDate wires the adapter, empty view, load-more
 * and the network retry tap, then calls loadFirstPage, which checks the network first. The
 * presenter replies through setProjects with an isRefresh flag, or through getError. The other
 * PersonalHomepageContract callbacks are empty here.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;
import com.nordelin.tjmy.mvp.contract.PersonalHomepageContract;
import com.nordelin.tjmy.mvp.presenter.PersonalHomepagePresenter;
import com.nordelin.tjmy.ui.activity.ProjectDetailActivity;
import com.nordelin.tjmy.ui.adapter.HomeProjectListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页的“作品”页：某个用户公开的作品，分页加载。
 */
public class PersonalWorksFragment extends BaseFragment<PersonalHomepageContract.Presenter> implements PersonalHomepageContract.View, HomeProjectListAdapter.OnItemClickListener {
    /**
     * A page shorter than this size is taken as the last page.
     */
    public static final int PAGE_SIZE = 16;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    /**
     * Stays 0 if setUserUid is never called.
     */
    private long mUserUid;
    private int currPage = 1;
    private HomeProjectListAdapter mAdapter;
    private final ArrayList<ProjectShowBean> mList = new ArrayList<>();

    public PersonalWorksFragment setUserUid(long userUid) {
        mUserUid = userUid;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojects;
    }

    @Override
    public void initDate() {
        mAdapter = new HomeProjectListAdapter(getActivity(), mList);
        mAdapter.setOnItemClickListener(this);
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, the manager doesn't move items between columns to close gaps.
        lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        // Load-more is refused while the content doesn't fill the list.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Pre-increment: the first load-more after page 1 requests page 2.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getPersonalProjects(mUserUid, ++currPage, PAGE_SIZE));
        // Tapping the network hint retries the first page.
        tvWifi.setOnClickListener(v -> loadFirstPage());
        loadFirstPage();
    }

    private void loadFirstPage() {
        // When offline, only the network hint is shown; no request is made and the page state is
        // left as it was.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            llWifi.setVisibility(View.GONE);
            currPage = 1;
            // Clears the no-more-data flag so paging works again after a reload.
            refreshLayout.setNoMoreData(false);
            presenter.getPersonalProjects(mUserUid, currPage, PAGE_SIZE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PersonalHomepageContract.Presenter setPresenter() {
        return new PersonalHomepagePresenter(this);
    }

    @Override
    public void setProjects(List<ProjectShowBean> list, boolean isRefresh) {
        // A refresh replaces the list; any other page is appended and closes the load-more
        // indicator.
        if (isRefresh) {
            mList.clear();
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // For example, 16 rows keep paging open, while 10 rows or null end it.
        if (list == null || list.size() < PAGE_SIZE) {
            refreshLayout.setNoMoreData(true);
        }
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The detail screen opens only when the adapter reports a null view; calls that pass a
        // view do nothing here.
        if (view == null) {
            Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
            intent.putExtra("modelUid", mList.get(position).getUid());
            // Passes the tapped project and every one after it. Tapping position 3 of 20 sends 17
            // items, copied into an ArrayList for the extra.
            intent.putParcelableArrayListExtra("projectList", new ArrayList<>(mList.subList(position, mList.size())));
            startActivity(intent);
        }
    }

    @Override
    public void setPersonalOverview(PersonalOverviewBean personalOverviewBean) {
    }

    @Override
    public void getUserMainWorkRet(ProjectShowBean projectShowBean) {
    }

    @Override
    public void followToRet() {
    }

    @Override
    public void unFollowToRet() {
    }

    @Override
    public void getUserPromotionChannelsRet(List<PromotionChannelBean> list) {
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        // Rolls back the page that failed so the next load-more retries it.
        if (currPage > 1) {
            currPage--;
        }
        refreshLayout.finishLoadMore(false);
    }
}
