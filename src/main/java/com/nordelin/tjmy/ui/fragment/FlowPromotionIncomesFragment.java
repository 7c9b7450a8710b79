/*
 * Shows a paged list of flow-promotion income records with load-more only, plus an empty view and
 * a no-network retry panel. initDate sets up the refresh layout and list, then asks the presenter
 * for page 1 if the network is up. Each presenter response arrives in setIncomeRecords, which
 * either replaces the list (page 1) or appends to it (later pages). The shared field currPage
 * tracks which page was last requested; getError rolls it back when a later page fails.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.IncomeRecordBean;
import com.nordelin.tjmy.mvp.contract.CheckIncomeContract;
import com.nordelin.tjmy.mvp.presenter.CheckIncomePresenter;
import com.nordelin.tjmy.ui.activity.IncomeDetailActivity;
import com.nordelin.tjmy.ui.adapter.FlowPromotionIncomeRecordsAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FlowPromotionIncomesFragment extends BaseFragment<CheckIncomeContract.Presenter> implements CheckIncomeContract.View, FlowPromotionIncomeRecordsAdapter.OnItemClickListener {


    /**
     * Sent with every request as the page size, so each response holds up to this many records.
     */
    public static final int PAGE_SIZE = 16;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Backing list for the adapter; every change here is followed by a notify call on mAdapter.
     */
    private ArrayList<IncomeRecordBean> mList = new ArrayList<>();
    private FlowPromotionIncomeRecordsAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    /**
     * One-based page counter. Load-more raises it before requesting, and getError lowers it on
     * failure, so a retry asks for the same page again.
     */
    private int currPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_records;
    }

    @Override
    public void initDate() {
        // The refresh layout and list are set up even when offline, so the retry button and later
        // loads find them ready.
        initRefreshLayout();
        initRecyclerview();
        if (ToolUtils.isOpenNetwork(getContext())) {
            getIncomesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            // Offline on first show: no request is made and only the retry panel is shown.
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CheckIncomeContract.Presenter setPresenter() {
        return new CheckIncomePresenter(this);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off; page 1 is reloaded only through the retry panel. Load-more stays
        // off while the first page does not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Pre-increment: from page 2 this requests page 3, and currPage is already 3
                    // when the response or error arrives.
                    getIncomesByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // The loading footer is closed as failed without a request, and currPage is
                    // left unchanged.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getContext())){
                    // Retries the current page without changing currPage, then swaps the retry
                    // panel for the list.
                    getIncomesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the page passed in is the one requested. The first two
     * presenter arguments are always null here.
     */
    private void getIncomesByPage(int currPage) {
        presenter.getFlowPromotionIncomes(null, null, currPage, PAGE_SIZE);
    }

    private void initRecyclerview() {
        // The adapter is created only once, so calling this again only re-attaches the same
        // adapter and a fresh layout manager.
        if (mAdapter == null) {
            mAdapter = new FlowPromotionIncomeRecordsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable error) {
        // Only a failed load-more is rolled back; for example, a failure at page 3 sets currPage
        // back to 2 and closes the footer as failed. A first-page failure leaves the views as they
        // are.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setIncomeRecords(List<IncomeRecordBean> list, boolean isLastPage) {
        // Once the last page is reported, the footer stops offering load-more. Nothing here turns
        // that flag off again.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }

        // Later pages are appended. For example, with 16 rows shown and 16 new rows, the new rows
        // are inserted at positions 16 to 31. An empty page only shows a toast.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int size = mList.size();
                this.mList.addAll(list);
                mAdapter.notifyItemRangeInserted(size, list.size());
            }
        } else {
            // The first page replaces everything. The empty view is shown when no rows come back,
            // and the list jumps to the top when it has rows.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }

            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Opens the detail screen with type 2 and the clicked record; the position indexes mList
        // directly.
        startActivity(new Intent(getContext(), IncomeDetailActivity.class).putExtra("type", 2).putExtra("bean", mList.get(position)));
    }
}
