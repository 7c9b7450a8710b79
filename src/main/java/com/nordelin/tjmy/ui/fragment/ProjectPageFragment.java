/*
 * Base for a paged, load-more-only list of ProjectShowBean items. A subclass supplies the query
 * through putParams and decides, in startSearching, when to call doSearch. Each page request
 * rebuilds the params, adds pageNum and pageSize, and hands them to search, which subclasses may
 * redirect. currPage is the shared state: results for page 1 replace the list, later pages are
 * appended, and an error steps the page number back so the next load-more retries it. Tapping a
 * row opens ProjectDetailActivity with that item's uid.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.FollowBean;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.mvp.contract.ProjectSearchContract;
import com.nordelin.tjmy.mvp.presenter.ProjectSearchPresenter;
import com.nordelin.tjmy.ui.activity.ProjectDetailActivity;
import com.nordelin.tjmy.ui.adapter.ProjectShowAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分页的作品列表：条件由子类给出（putParams），取到后打开作品详情
 */
public abstract class ProjectPageFragment extends BaseFragment<ProjectSearchContract.Presenter> implements ProjectSearchContract.ResultView {
    /**
     * Rows per request, sent as "pageSize". It is not compared with the size of the returned list;
     * the end of the data is taken only from isLastPage.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    private final List<ProjectShowBean> mList = new ArrayList<>();
    private ProjectShowAdapter mAdapter;
    /**
     * 1-based page of the latest request: increased before a load-more request, reset by doSearch
     * and stepped back on error.
     */
    private int currPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_list;
    }

    @Override
    public ProjectSearchContract.Presenter setPresenter() {
        return new ProjectSearchPresenter(this);
    }

    @Override
    public void initDate() {
        mAdapter = new ProjectShowAdapter(mList);
        mAdapter.setOnItemClickListener((view, position) -> {
            if (ToolUtils.isInvalidClick() || position < 0) return;
            // 打开作品详情
            ProjectDetailActivity.start(requireActivity(), null, null, mList.get(position).getUid(), null);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off, so page 1 is reloaded only through doSearch.
        refreshLayout.setEnableRefresh(false);
        // currPage is increased before the request, so setSearchProjects sees the new page number
        // and appends; for example, after page 1 a load-more asks for pageNum 2.
        refreshLayout.setOnLoadMoreListener(layout -> getProjectsByPage(++currPage));
        // Runs after the adapter and listeners are in place, so a doSearch that it triggers at
        // once can already update the list.
        startSearching();
    }

    /**
     * 准备好条件后调用 doSearch
     */
    protected abstract void startSearching();

    /**
     * 本页的查询条件
     */
    protected abstract void putParams(HashMap<String, String> params);

    /**
     * 按条件搜索；附近列表改用附近搜索
     */
    protected void search(HashMap<String, String> params) {
        // Overridable hook, so a subclass can send the same params to another presenter method.
        presenter.searchProjects(params);
    }

    /**
     * 重新搜索第一页
     */
    protected void doSearch() {
        // Resetting to page 1 makes the next result replace the list instead of appending.
        // Clearing no-more-data turns load-more back on after an earlier search reached its end.
        currPage = 1;
        refreshLayout.setNoMoreData(false);
        getProjectsByPage(currPage);
    }

    private void getProjectsByPage(int page) {
        HashMap<String, String> params = new HashMap<>();
        // putParams runs first, so any pageNum or pageSize key a subclass puts in is overwritten
        // by the paging values.
        putParams(params);
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        search(params);
    }

    protected static void putIfNotEmpty(HashMap<String, String> params, String key, Object value) {
        // Skips null and any value whose string form is empty: an Integer 0 is kept as "0", while
        // "" is dropped.
        if (value != null && !TextUtils.isEmpty(String.valueOf(value)))
            params.put(key, String.valueOf(value));
    }

    @Override
    public void setSearchProjects(List<ProjectShowBean> list, long total, boolean isLastPage) {
        // Whether to append or replace is decided by currPage at the moment the response arrives.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list != null && list.size() > 0) {
                int index = mList.size();
                mList.addAll(list);
                // index is taken before addAll, so the inserted range starts at the old end; with
                // 10 rows present and 10 new ones, positions 10 to 19 are notified.
                mAdapter.notifyItemRangeInserted(index, list.size());
            }
        } else {
            mList.clear();
            if (list != null)
                mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            // The empty view is updated only for page 1; an empty later page leaves the current
            // rows and only finishes the load.
            rlEmpty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
        }
        // isLastPage turns off further load-more until doSearch clears it.
        if (isLastPage)
            refreshLayout.setNoMoreData(true);
    }

    @Override
    public void setSearchUsers(List<FollowBean> list, boolean isLastPage) {
    }

    @Override
    public void getError(Throwable e) {
        // 提示已由 NordelinSubscriber / SealsSubscriber 给出
        if (currPage > 1)
            currPage--;
        // Ends the load-more indicator as failed; this call is made even when the error came from
        // a page-1 search.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }
}
