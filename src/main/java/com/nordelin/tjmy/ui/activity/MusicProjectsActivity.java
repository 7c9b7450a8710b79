/*
 * Shows a paged two-column staggered grid of projects for one piece of background music. The music
 * uid comes from the "bgmUid" extra and goes to the presenter, and the title comes from the "name"
 * extra. Pull-to-refresh resets to page 1 and load-more advances the page. setProjects replaces or
 * appends items depending on currPage, and getError steps the page back.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.mvp.contract.MusicProjectsContract;
import com.nordelin.tjmy.mvp.presenter.MusicProjectsPresenter;
import com.nordelin.tjmy.ui.adapter.HomeProjectListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MusicProjectsActivity extends BaseActivity<MusicProjectsContract.Presenter> implements MusicProjectsContract.View {
    public static final int PAGE_SIZE = 16;
    private SmartRefreshLayout refreshLayout;
    private View llEmpty;
    private final List<ProjectShowBean> mList = new ArrayList<>();
    private HomeProjectListAdapter mAdapter;
    /**
     * Page numbers start at 1; the refresh and load-more listeners both change this counter before
     * each request.
     */
    private int currPage = 1;

    @Override
    public int gerResId() {
        return R.layout.activity_myfollows;
    }

    @Override
    public void initFragment() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        refreshLayout = findViewById(R.id.refreshLayout);
        llEmpty = findViewById(R.id.ll_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        mAdapter = new HomeProjectListAdapter(this, mList);
        mAdapter.setOnItemClickListener((view, position) -> {
            // Only callbacks with a null view open the detail screen; a click reported with a view
            // does nothing here.
            if (view == null) {
                startActivity(new Intent(this, ProjectDetailActivity.class).putExtra("modelUid", mList.get(position).getUid()));
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        // The assignment inside the argument resets currPage, so setProjects sees page 1 and
        // replaces the list instead of appending.
        refreshLayout.setOnRefreshListener(layout -> presenter.getProjects(currPage = 1, PAGE_SIZE));
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getProjects(++currPage, PAGE_SIZE));
        presenter.getProjects(currPage, PAGE_SIZE);
    }

    @Override
    public MusicProjectsContract.Presenter setPresenter() {
        // The uid is 0 when the Intent has no "bgmUid" extra.
        return new MusicProjectsPresenter(this, getIntent().getLongExtra("bgmUid", 0));
    }

    @Override
    public void setProjects(List<ProjectShowBean> data, boolean isEnd) {
        // currPage decides which animation to stop and whether old items are cleared first.
        if (currPage == 1) {
            refreshLayout.finishRefresh();
            mList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (data != null) mList.addAll(data);
        // Passing isEnd each time turns load-more back on after a refresh that follows a final
        // page.
        refreshLayout.setNoMoreData(isEnd);
        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(Throwable error) {
        // Both animations are stopped because the failed request could have come from either
        // refresh or load-more.
        if (currPage > 1) currPage--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
