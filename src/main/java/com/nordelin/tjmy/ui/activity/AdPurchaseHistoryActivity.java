/*
 * Shows ad spending: a summary of today, yesterday, this month and last month, and a paged list of
 * works with their click count and accumulated fee. Both are requested at start when the network
 * is up. Tapping a row's detail button stores that work's uid in mSelectedWorksUid and asks for
 * the work's ad positions. getModelAdPositionsRet then opens AdCostRecordsActivity for the stored
 * uid with those positions. Each page is appended to mList, which the adapter reads.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.AdCostSummaryBean;
import com.nordelin.tjmy.bean.callback.AdCostWorkBean;
import com.nordelin.tjmy.mvp.contract.AdPurchaseHistoryContract;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import com.nordelin.tjmy.mvp.presenter.AdPurchaseHistoryPresenter;
import com.nordelin.tjmy.ui.adapter.AdSimpleAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 广告消费记录：费用汇总与各作品累计点击费用，点击作品查看其分时记录
 */
public class AdPurchaseHistoryActivity extends BaseActivity<AdPurchaseHistoryContract.Presenter> implements AdPurchaseHistoryContract.View {
    private static final int PAGE_SIZE = 16;
    private int currPage = 1;
    private List<AdCostWorkBean> mList = new ArrayList<>();
    private AdSimpleAdapter<AdCostWorkBean> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;
    private TextView tvSummary;
    /**
     * 正在查看记录的作品
     */
    private long mSelectedWorksUid;

    @Override
    public int gerResId() {
        return R.layout.activity_ad_simple_list;
    }

    @Override
    public AdPurchaseHistoryContract.Presenter setPresenter() {
        return new AdPurchaseHistoryPresenter(this);
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText("消费记录");
        tvSummary = findViewById(R.id.tv_summary);
        refreshLayout = findViewById(R.id.refreshLayout);
        rlEmpty = findViewById(R.id.rl_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        mAdapter = new AdSimpleAdapter<>(mList, (item, tvName, tvDesc, tvAction) -> {
            tvName.setText(item.getWorksName());
            tvDesc.setText(String.format(Locale.CHINA, "点击%d次  累计%s元", item.getClickCount(), item.getAccumulatedFee()));
            tvAction.setText("明细");
        });
        mAdapter.setOnActionClickListener(position -> {
            if (ToolUtils.isInvalidClick()) return;
            // Kept in a field because the positions reply carries no uid. A second tap before the
            // reply arrives overwrites it, so a records screen opened afterwards uses the latest
            // tapped work.
            mSelectedWorksUid = mList.get(position).getWorksUid();
            presenter.getModelAdPositions(mSelectedWorksUid);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getAdCostWorkList(null, null, ++currPage, PAGE_SIZE));
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getAdCostSummary();
            presenter.getAdCostWorkList(null, null, currPage, PAGE_SIZE);
        }
    }

    @Override
    public void getAdCostSummaryRet(AdCostSummaryBean bean) {
        // The summary view is made visible only here, so until a summary arrives it keeps whatever
        // visibility the layout gives it.
        tvSummary.setVisibility(View.VISIBLE);
        tvSummary.setText(String.format(Locale.CHINA, "今日%s元  昨日%s元  本月%s元  上月%s元",
                bean.getTodayFee(), bean.getYesterdayFee(), bean.getMonthFee(), bean.getLastMonthFee()));
    }

    @Override
    public void getAdCostWorkListRet(List<AdCostWorkBean> list, boolean isLastPage) {
        refreshLayout.finishLoadMore();
        if (isLastPage) refreshLayout.setNoMoreData(true);
        if (list != null) mList.addAll(list);
        rlEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getModelAdPositionsRet(List<AdPositionBean> bean) {
        // 默认查看本月的记录
        AdCostRecordsActivity.startActivity(this, mSelectedWorksUid, 2, new ArrayList<>(bean));
    }

    @Override
    public void getError(Throwable error) {
        // This callback also serves the summary and positions requests, so currPage is lowered
        // only while a load-more is running. Otherwise a failed positions request would make the
        // next scroll fetch a page that is already shown.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) currPage--;
        refreshLayout.finishLoadMore(false);
    }
}
