/*
 * Lists the ad pictures of one category, given by the "categoryId" extra, in pages and lets each
 * row be switched online or offline. Tapping a row's action sends the opposite of its current
 * effective flag to the presenter, together with the row position. onOffLineAdPicRet then writes
 * the returned flag back into mList and redraws only that row. Paging follows the other ad lists:
 * each scroll-to-load appends a page to mList, which the adapter reads.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.AdPicBean;
import com.nordelin.tjmy.mvp.contract.AdPicsMgtContract;
import com.nordelin.tjmy.mvp.presenter.AdPicsMgtPresenter;
import com.nordelin.tjmy.ui.adapter.AdSimpleAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位中的广告图片：列表与上下线
 */
public class AdPicsMgtActivity extends BaseActivity<AdPicsMgtContract.Presenter> implements AdPicsMgtContract.View {
    private static final int PAGE_SIZE = 16;
    private long mCategoryId;
    private int currPage = 1;
    private List<AdPicBean> mList = new ArrayList<>();
    private AdSimpleAdapter<AdPicBean> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;

    @Override
    public int gerResId() {
        return R.layout.activity_ad_simple_list;
    }

    @Override
    public AdPicsMgtContract.Presenter setPresenter() {
        return new AdPicsMgtPresenter(this);
    }

    @Override
    public void initFragment() {
        mCategoryId = getIntent().getLongExtra("categoryId", -1);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText("广告图管理");
        refreshLayout = findViewById(R.id.refreshLayout);
        rlEmpty = findViewById(R.id.rl_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        mAdapter = new AdSimpleAdapter<>(mList, (item, tvName, tvDesc, tvAction) -> {
            tvName.setText(item.getAdName());
            tvDesc.setText(item.getAdDesc());
            // The button names the action rather than the state, so an effective picture shows 下线
            // (take offline).
            tvAction.setText(item.isEffective() ? "下线" : "上线");
        });
        mAdapter.setOnActionClickListener(position -> {
            if (ToolUtils.isInvalidClick()) return;
            AdPicBean bean = mList.get(position);
            // The row position travels with the request so the reply can find the same row again.
            // mList only grows by appending, so that index still points at the same item.
            presenter.onOffLineAdPic(position, mCategoryId, bean.getId(), !bean.isEffective());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getAdPics(mCategoryId, null, ++currPage, PAGE_SIZE));
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getAdPics(mCategoryId, null, currPage, PAGE_SIZE);
        }
    }

    @Override
    public void getAdPicsRet(List<AdPicBean> list, boolean isLastPage) {
        refreshLayout.finishLoadMore();
        if (isLastPage) refreshLayout.setNoMoreData(true);
        if (list != null) mList.addAll(list);
        rlEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOffLineAdPicRet(int position, boolean effective) {
        // Only the flag returned in the reply is applied; if the request fails, the row keeps its
        // old state.
        mList.get(position).setEffective(effective);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void getError(Throwable error) {
        // Toggle requests share this error callback, so the page counter is lowered only when a
        // load-more was in progress. Otherwise a failed toggle would lower currPage, and the next
        // scroll would fetch a page that is already loaded.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) currPage--;
        refreshLayout.finishLoadMore(false);
    }
}
