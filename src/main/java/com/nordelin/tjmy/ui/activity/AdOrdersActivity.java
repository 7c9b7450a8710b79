/*
 * Shows the user's ad placement orders in a paged list. Each row holds the work name, the
 * positions, the start date, the number of weeks and the total fee, with the order state in the
 * action slot. The first page loads at start when the network is up, and later pages load on
 * scroll and are appended to mList, which the adapter reads directly. No action listener is set,
 * so the rows cannot be acted on.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.AdOrderBean;
import com.nordelin.tjmy.mvp.contract.AdOrdersContract;
import com.nordelin.tjmy.mvp.presenter.AdOrdersPresenter;
import com.nordelin.tjmy.ui.adapter.AdSimpleAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 广告投放订单
 */
public class AdOrdersActivity extends BaseActivity<AdOrdersContract.Presenter> implements AdOrdersContract.View {
    private static final int PAGE_SIZE = 16;
    /**
     * Page last requested. It is raised before each load-more call and lowered again by getError,
     * so a failed page is retried.
     */
    private int currPage = 1;
    private List<AdOrderBean> mList = new ArrayList<>();
    private AdSimpleAdapter<AdOrderBean> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;

    @Override
    public int gerResId() {
        return R.layout.activity_ad_simple_list;
    }

    @Override
    public AdOrdersContract.Presenter setPresenter() {
        return new AdOrdersPresenter(this);
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText("广告订单");
        refreshLayout = findViewById(R.id.refreshLayout);
        rlEmpty = findViewById(R.id.rl_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        mAdapter = new AdSimpleAdapter<>(mList, (item, tvName, tvDesc, tvAction) -> {
            tvName.setText(item.getWorksName());
            // Locale.CHINA fixes how %d is formatted, and the fee is inserted as text after the ¥
            // sign, so 4 weeks and a fee of "120" end the line with "起4周  ¥120".
            tvDesc.setText(String.format(Locale.CHINA, "%s  %s起%d周  ¥%s", item.getPositionNames(), item.getStartDate(), item.getWeeks(), item.getTotalFee()));
            tvAction.setText(item.getStateDesc());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getAdOrders(null, ++currPage, PAGE_SIZE));
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getAdOrders(null, currPage, PAGE_SIZE);
        }
    }

    @Override
    public void getAdOrdersRet(List<AdOrderBean> list, boolean isLastPage) {
        refreshLayout.finishLoadMore();
        // Once the server reports the last page, further scrolls no longer trigger load-more.
        if (isLastPage) refreshLayout.setNoMoreData(true);
        if (list != null) mList.addAll(list);
        // The empty view depends on the whole accumulated list, so an empty later page does not
        // bring it back.
        rlEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(Throwable error) {
        if (currPage > 1) currPage--;
        refreshLayout.finishLoadMore(false);
    }
}
