/*
 * Shows the user's withdrawal records as a paged list, loaded PAGE_SIZE rows at a time through the
 * presenter, with more rows appended on load-more. currPage is the shared cursor: initFragment and
 * the retry button request the current page, and load-more increments it first.
 * getWithdrawalRecordsRet treats page 1 as a replace and later pages as appends, and getError
 * rolls the cursor back so the failed page is requested again. A no-network panel is shown when
 * the device is offline, and tapping the copy view on an item copies its trade number.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WithdrawalRecordBean;
import com.nordelin.tjmy.mvp.contract.WithdrawalRecordsContract;
import com.nordelin.tjmy.mvp.presenter.WithdrawalRecordsPresenter;
import com.nordelin.tjmy.ui.adapter.WithdrawalRecordsAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalRecordsActivity extends BaseActivity<WithdrawalRecordsContract.Presenter> implements WithdrawalRecordsContract.View,
        WithdrawalRecordsAdapter.OnItemClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;

    private WithdrawalRecordsAdapter mAdapter;
    /**
     * Handed to the adapter when it is created; the code changes this list and then calls a notify
     * method on the adapter.
     */
    private ArrayList<WithdrawalRecordBean> mList = new ArrayList<>();
    /**
     * Page cursor that starts at 1; page 1 means the list is replaced, and any higher page means
     * rows are appended.
     */
    private int currPage = 1;
    public static final int PAGE_SIZE = 16;

    @Override
    public int gerResId() {
        return R.layout.activity_withdrawalrecords;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> onBackPressed());
        initRefreshLayout();
        initRecyclerview();
        // Pull-to-refresh is disabled, so this first request and the retry button are the only
        // ways page 1 is loaded.
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            getRecordsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public WithdrawalRecordsContract.Presenter setPresenter() {
        return new WithdrawalRecordsPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the list does not fill the screen, so a short first page never
        // triggers a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(WithdrawalRecordsActivity.this)) {
                    // The page number is raised before the request; if the request fails, getError
                    // lowers it again.
                    getRecordsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Ends the load-more animation as failed without touching currPage, since no
                    // request was made.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(WithdrawalRecordsActivity.this)) {
                    // Retries the current page; after an offline start that is page 1, so the
                    // result replaces the list.
                    getRecordsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getRecordsByPage(int page) {
        // The two null arguments are passed on every request; only the page and the size vary.
        presenter.getWithdrawalRecords(null, null, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        // The adapter is created once and reused, so calling this again only reattaches it with a
        // new layout manager.
        if (mAdapter == null) {
            mAdapter = new WithdrawalRecordsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getWithdrawalRecordsRet(List<WithdrawalRecordBean> list, boolean noMoreData) {
        // Nothing in this class clears the no-more-data flag once it is set, so load-more stays
        // off for the rest of the screen's life.
        if (noMoreData)
            refreshLayout.setNoMoreData(true);
        // currPage has already been raised when a load-more result arrives, so any value above 1
        // means append.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int size = mList.size();
                mList.addAll(list);
                // Only the new rows are announced: with 16 rows shown and 16 arriving, size is 16
                // and rows 16 to 31 are inserted.
                mAdapter.notifyItemRangeInserted(size, list.size());
            }
        } else {
            // Page 1 replaces everything, and an empty or null result shows the empty panel.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // Jumps back to the top after a reload so the first record is in view.
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void getError(Throwable error) {
        // Undoes the increment from load-more so the next attempt asks for the same page; page 1
        // is never lowered below 1.
        if (currPage > 1) currPage--;
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions are ignored, so mList is never indexed with them.
        if (ToolUtils.isInvalidClick() || position < 0) return;
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the record's partner trade number through ToolUtils.copy and confirms
                // with a message.
                ToolUtils.copy(this, mList.get(position).getPartnerTradeNo());
                showMsg("复制成功");
                break;
        }
    }
}
