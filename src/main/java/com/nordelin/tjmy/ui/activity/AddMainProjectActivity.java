/*
 * Shows a two-column grid of projects one page at a time, optionally filtered by a keyword
 * returned from SearchSuggestActivity. Confirming an item makes it the recommended work. Each
 * request goes through getProjectsByPage after a network check, and answers arrive in setProjects.
 * setProjects appends when currPage is above 1 and replaces the list otherwise, while getError
 * steps currPage back. When offline, llWifi is shown and its retry text reloads currPage. After
 * the presenter reports markAsMainWorkRet, the chosen bean is returned with
 * ADD_MAIN_PROJECT_RESULT_CODE and the activity closes.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.AddMainProjectContract;
import com.nordelin.tjmy.mvp.presenter.AddMainProjectPresenter;
import com.nordelin.tjmy.ui.adapter.HomeProjectListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加推荐作品页面
 */

public class AddMainProjectActivity extends BaseActivity<AddMainProjectContract.Presenter>
        implements AddMainProjectContract.View, HomeProjectListAdapter.OnItemClickListener {

    /**
     * Returned with the chosen ProjectShowBean in the extra "bean".
     */
    public static final int ADD_MAIN_PROJECT_RESULT_CODE = 822;
    /**
     * Request code for the search screen; onActivityResult also requires
     * SearchSuggestActivity.RESULT_CODE_KEYWORD.
     */
    private static final int ADD_MAIN_PROJECT_REQUEST_CODE = 821;
    public static final int PAGE_SIZE = 16;
    private static final String TAG = "AddMainProjectActivity";

    @BindView(R.id.projects_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;

    /**
     * Null until a search runs, and passed as is with every page request.
     */
    private String mSearchKeyword;
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    /**
     * One-based number of the page last requested. setProjects uses it to choose between appending
     * and replacing.
     */
    private int currPage = 1;
    private HomeProjectListAdapter mAdapter;

    @Override
    public void initFragment() {
        initRefreshLayout();
        initProjectsRecyclerview();
        if (ToolUtils.isOpenNetwork(this)) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AddMainProjectContract.Presenter setPresenter() {
        return new AddMainProjectPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                startActivityForResult(new Intent(this, SearchSuggestActivity.class), ADD_MAIN_PROJECT_REQUEST_CODE);
                break;
        }
    }

    private void initRefreshLayout(){

        // With pull-down refresh disabled, page 1 is reloaded through doSearch rather than by a
        // gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AddMainProjectActivity.this)) {
                    // The page is advanced before the request, and getError rolls it back. For
                    // example, from page 2 a failed load for page 3 returns currPage to 2.
                    currPage++;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AddMainProjectActivity.this)) {
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(AddMainProjectActivity.this)) {
                    // Retries whatever page is current, which is page 1 after an offline start.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {

                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

    }

    private void doSearch(String keyword) {
        // The keyword is kept so later pages, and a retry when offline, use the same filter.
        // Starting over at page 1 clears the no-more-data state.
        mSearchKeyword = keyword;
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        if (ToolUtils.isOpenNetwork(this)) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else
            llWifi.setVisibility(View.VISIBLE);
    }

    /**
     * Every request carries mSearchKeyword, so paging stays within the current search.
     */
    private void getProjectsByPage(int showPage) {
        presenter.getProjects(mSearchKeyword, showPage, PAGE_SIZE);
    }

    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            // The adapter is given mList itself, so setProjects changes mList and then notifies.
            mAdapter = new HomeProjectListAdapter(this, mList);
            mAdapter.setOnItemClickListener(this);
        }
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to fill
        // gaps.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setProjects(List<ProjectShowBean> projectList, boolean isLast) {
        // On the last page the footer switches to no-more-data, and load-more stops.
        if (isLast) refreshLayout.setNoMoreData(true);
        // Appends, e.g. with 16 items held and page 2 returning 16, notifyItemRangeInserted(16,
        // 16). An empty page only shows a toast.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (projectList == null || projectList.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int curSize = mList.size();
                mList.addAll(projectList);
                mAdapter.notifyItemRangeInserted(curSize, projectList.size());
            }
        } else {
            // Page 1 replaces the list. An empty result shows rlEmpty, and a non-empty one scrolls
            // back to the top.
            mList.clear();
            if (projectList != null && projectList.size() > 0) {
                mList.addAll(projectList);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager());
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void getError(Throwable error) {
        // Only finishLoadMore is closed because refresh is disabled. Page 1 is never rolled back
        // below 1.
        if (currPage > 1) currPage--;
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void markAsMainWorkRet(int position) {
        // Uses the position the presenter echoes back, so mList must not have changed since the
        // dialog was confirmed.
        setResult(ADD_MAIN_PROJECT_RESULT_CODE,
                new Intent().putExtra("bean", mList.get(position)));
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null view counts the same as a click on main_item.
        if (view == null || view.getId() == R.id.main_item) {
            // On confirm the presenter gets the position and the item's uid, and its answer
            // arrives at markAsMainWorkRet.
            NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否设置该作品为推荐作品", null, () -> presenter.markAsMainWork(position, mList.get(position).getUid()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a keyword result from the search screen starts a new search at page 1.
        if (requestCode == ADD_MAIN_PROJECT_REQUEST_CODE && resultCode == SearchSuggestActivity.RESULT_CODE_KEYWORD) {
            doSearch(data.getStringExtra("keyword"));
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_addmainproject;
    }

}
