/*
 * Shows a paged list of income records for one income type taken from the "incomeType" intent
 * extra. initFragment reads that type, sets the title, sets up load-more and the list, then asks
 * for page 1 when the network is available. getRecordsByPage sends each request to the presenter
 * method for the current type, with null for the first two arguments and PAGE_SIZE records. The
 * page arrives in setIncomeRecords, which reads currPage to choose between replacing the list and
 * appending to it. mList, given to the adapter at construction, is only changed in place, with a
 * notify call after each change.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.IncomeRecBean;
import com.nordelin.tjmy.mvp.contract.CanWithdrawalSoonRecordsContract;
import com.nordelin.tjmy.mvp.presenter.CanWithdrawalSoonRecordsPresenter;
import com.nordelin.tjmy.ui.adapter.IncomeRecordsV2Adapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CanWithdrawalSoonRecordsActivity extends BaseActivity<CanWithdrawalSoonRecordsContract.Presenter>
        implements CanWithdrawalSoonRecordsContract.View, IncomeRecordsV2Adapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private ArrayList<IncomeRecBean> mList = new ArrayList<>();
    private IncomeRecordsV2Adapter mAdapter;

    /**
     * Read once in initFragment; it picks the title, the presenter call, the adapter's mode and
     * whether item clicks open a detail screen.
     */
    private int mIncomeType;
    /**
     * One-based number of the page most recently requested; setIncomeRecords uses it to tell a
     * first page from a later one.
     */
    private int currPage = 1;
    private static final int PAGE_SIZE = 16;

    @Override
    public void initFragment() {

        btnBack.setOnClickListener(v -> onBackPressed());
        // A missing extra gives 0, which matches no case, so the title keeps its layout text and
        // getRecordsByPage sends no request.
        mIncomeType = getIntent().getIntExtra("incomeType", 0);
        switch (mIncomeType) {
            case 7:
                tvTitle.setText("我的商品销售收入");
                break;
            case 8:
                tvTitle.setText("客户商品销售奖励");
                break;
            case 9:
                tvTitle.setText("客户注册购买收入");
                break;
            case 10:
                tvTitle.setText("联盟商品推广收入");
                break;
            case 12:
                tvTitle.setText("店铺商品销售收入");
                break;
        }

        initRefreshLayout();
        initRecyclerview();
        // Offline, nothing is requested and the list stays empty; the loading dialog appears only
        // when a request is sent.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            getRecordsByPage(currPage);
        }
    }


    @Override
    public CanWithdrawalSoonRecordsContract.Presenter setPresenter() {
        return new CanWithdrawalSoonRecordsPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_canwithdrawalsoonrecords;
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so loading more at the bottom is the only way to fetch further
        // pages, and it is not offered while the items do not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (ToolUtils.checkNetwork(CanWithdrawalSoonRecordsActivity.this)) {
                    // Pre-increment moves currPage before the call, so after page 1 the next
                    // request asks for page 2 with 16 records.
                    getRecordsByPage(++currPage);
                } else {
                    // Without network the footer ends as failed and currPage is left as is, so the
                    // next attempt asks for the same page.
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    //incomeType: 7我的商品销售收入,8客户商品销售奖励,9客户注册购买收入,10联盟商品推广收入,12店铺商品销售收入
    private void getRecordsByPage(int page) {
        switch (mIncomeType) {
            case 7:
                presenter.getGoodsSalePreIncomes(null, null, page, PAGE_SIZE);
                break;
            case 8:
                presenter.getMerchantPromotionPreIncomes(null, null, page, PAGE_SIZE);
                break;
            case 9:
                presenter.getGoodsPromotionPreIncomes(null, null, page, PAGE_SIZE);
                break;
            case 10:
                presenter.getUnionGoodsPromotionPreIncomes(null, null, page, PAGE_SIZE);
                break;
            case 12:
                presenter.getSMGoodsSalePreIncomes(null, null, page, PAGE_SIZE);
                break;
        }
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new IncomeRecordsV2Adapter(mList, mIncomeType);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setIncomeRecords(List<? extends IncomeRecBean> list, boolean isLastPage) {
        // Marking no more data stops the footer from offering further loads after the last page.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }
        // Example: page 1 gave 16 records, then page 2 returns 16 more; preSize is 16, the list
        // grows to 32 and rows 16 to 31 are announced as inserted.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list != null && list.size() != 0) {
                int preSize = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(preSize, list.size());
            } else {
                // An empty later page leaves the list unchanged and only shows a toast.
                ToastUtils.showShort("没有数据啦");
            }
        } else {
            // Page 1 replaces the whole list; a null or empty result leaves it empty.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    manager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    //点击@mList条目跳转详情 ==================================================================
    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeated clicks and negative positions, such as -1 for a row no longer bound, are
        // ignored.
        if (ToolUtils.isInvalidClick() || position < 0) {
            return;
        }
        if (view.getId() == R.id.item) {
            // Only type 7 has a detail screen, which receives the type and the clicked record;
            // clicks for other types do nothing.
            if (mIncomeType == 7) {
                startActivity(new Intent(this, IncomeDetailGoodsSaleActivity.class)
                        .putExtra("type", mIncomeType)
                        .putExtra("bean", mList.get(position)));
            }
        }

    }
}
