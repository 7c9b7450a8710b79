/*
 * Lists receivable projects in a two-column staggered grid and loads them PAGE_SIZE at a time
 * through the presenter. Pull-to-refresh resets to page 1, and load-more advances currPage. The
 * presenter answers through setReceivingProjects, which appends for later pages and replaces the
 * list for page 1, or through getError, which rolls back a failed load-more. Tapping an item opens
 * ReceivingDetailActivity for a result and remembers the position, and the item is removed when
 * that screen returns RESULT_CODE_RECEIVING_DETAIL. Each fetch path checks connectivity first and
 * otherwise shows the offline panel or a toast.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.ReceivingProjectsContract;
import com.nordelin.tjmy.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjmy.mvp.presenter.ReceivingProjectsPresenter;
import com.nordelin.tjmy.ui.adapter.ReceivingProjectListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReceivingProjectsActivity extends BaseActivity<ReceivingProjectsContract.Presenter> implements ReceivingProjectsContract.View, ReceivingProjectListAdapter.OnItemClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    private static final String TAG = "ReceivingProjects";

    @BindView(R.id.projects_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;

    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    @BindView(R.id.tv_wifi)
    TextView tvWifi;

    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    /**
     * Created once, over mList, in initProjectsRecyclerview; the item clicks come back to
     * onProjectsItemClick.
     */
    private ReceivingProjectListAdapter mAdapter;
    /**
     * The one list shared with the adapter; each change to it is followed by the matching notify
     * call.
     */
    private ArrayList<ReceivingProjectBean> mList = new ArrayList<>();  // 具体数据
    /**
     * Changed before a request is sent; setReceivingProjects reads it to choose append or replace,
     * and getError undoes a failed increment.
     */
    private int currPage = 1;      //当前显示的页, 默认第一页
    /**
     * Sent as the page size with every request.
     */
    public static final int PAGE_SIZE = 16;  // 单页的数据大小

    public static final int RECEIVING_PROJECTS_REQUEST_CODE = 0x321;

    private int mCurrentPosition = 0;    // 由于是OrderPaymentActivity向 ReceivingDetailActivity 传递消息，再由 ReceivingDetailActivity 传递消息给 ReceivingProjectsActivity
    // 所以必须在记录onActivityResult所需要处理的item的position，

    @Override
    public int gerResId() {
        return R.layout.activity_receivingprojects;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        initRefreshLayout();
        initProjectsRecyclerview();

        // Without a network at startup nothing is requested and the offline panel is shown;
        // tapping tvWifi retries the load.
        if(ToolUtils.isOpenNetwork(this)) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else{
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ReceivingProjectsContract.Presenter setPresenter() {
        return new ReceivingProjectsPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more does not trigger while the first page is too short to fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(ToolUtils.isOpenNetwork(ReceivingProjectsActivity.this)){
                    // Incremented before the request so setReceivingProjects sees currPage > 1 and
                    // appends; e.g. page 1 becomes 2.
                    currPage++;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                }else{
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                                if(ToolUtils.isOpenNetwork(ReceivingProjectsActivity.this)) {
                    // Clears a no-more-data state left from an earlier last page, so load-more
                    // works again after a refresh.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else{
                        refreshLayout.finishRefresh(false);
                        ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(ReceivingProjectsActivity.this)) {
                    // Retries currPage, which stays 1 unless earlier loads advanced it.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getProjectsByPage(int page) {
        presenter.getReceivingProjects(page, PAGE_SIZE);
    }

    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new ReceivingProjectListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);  // 防止item"跳动"
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 点击item，查看待接收项目详情
     */
    @Override
    public void onProjectsItemClick(int position) {
        Log.e(TAG, "project onItemClick:" + position);

        Intent intent = new Intent(ReceivingProjectsActivity.this, ReceivingDetailActivity.class);
        // Passes the bean shown at that position, and keeps the position so onActivityResult can
        // remove that entry.
        intent.putExtra("ReceivingProjectBean", mList.get(position));
        mCurrentPosition = position;
        startActivityForResult(intent, RECEIVING_PROJECTS_REQUEST_CODE);
    }


    @Override
    public void setReceivingProjects(List<ReceivingProjectBean> list, boolean lastPage) {
        // After the last page, load-more stays off until a refresh resets it.
        if (lastPage) {
            refreshLayout.setNoMoreData(true);
        }

        // currPage > 1 means this answers a load-more; page 1 covers the first load, a refresh and
        // a retry.
        if (currPage > 1) {  // 增量刷新
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // The new items go after the old ones, e.g. with 16 items shown and 16 received,
                // the insert starts at 16 with a count of 16.
                int currSize = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(currSize, list.size());
            }

        } else {
            refreshLayout.finishRefresh();
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            // An empty or null first page shows the empty notice and keeps the now-cleared grid.
            if (list != null && list.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                tvEmptynotice.setText("尚未有任何内容");
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mRecyclerView.scrollToPosition(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getError(Throwable error) {
        // Load-more raised currPage before the request, so stepping back means the next load-more
        // asks for the same page again, e.g. a failed page 3 resets to 2.
        if (currPage > 1) currPage--;
        // Both indicators are finished because the failed request could have come from either
        // gesture.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
         * 接收到 ReceivingDetailActivity 传递的RESULT_CODE_RECEIVING_DETAIL后，删除已领取或已拒绝的项目
         * */
        if (requestCode == RECEIVING_PROJECTS_REQUEST_CODE && resultCode == ReceivingDetailActivity.RESULT_CODE_RECEIVING_DETAIL) {
            // Removes the entry opened in onProjectsItemClick, found by its saved position, and
            // animates only that removal.
            mList.remove(mCurrentPosition);
            mAdapter.notifyItemRemoved(mCurrentPosition);
        }
    }
}
