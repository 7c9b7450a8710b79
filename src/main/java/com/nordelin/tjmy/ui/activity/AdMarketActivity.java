/*
 * Lists ad categories page by page and lets the user order a placement for the work whose id
 * arrives as the "modelUid" extra. At start, if the network is up, it asks the presenter for up to
 * 100 promotable works and for the first page of categories, and the two replies may come back in
 * either order. getPromotionWorksRet stores the matching work in mPromotionWorkBean, and a row's
 * action button opens the order screen only once that match exists. Each page of categories is
 * appended to mList, which the adapter reads directly.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.PromotionWorkBean;
import com.nordelin.tjmy.mvp.contract.AdMarketContract;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjmy.mvp.presenter.AdMarketPresenter;
import com.nordelin.tjmy.ui.adapter.AdSimpleAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告市场：为作品（"modelUid"）选择投放的广告位
 */
public class AdMarketActivity extends BaseActivity<AdMarketContract.Presenter> implements AdMarketContract.View {
    private static final int PAGE_SIZE = 16;
    private long mModelUid;
    private PromotionWorkBean mPromotionWorkBean;
    /**
     * Page last requested. Load-more raises it before each call and getError lowers it again, so a
     * failed page is asked for again on the next scroll.
     */
    private int currPage = 1;
    private List<AdCategoryBean> mList = new ArrayList<>();
    private AdSimpleAdapter<AdCategoryBean> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;

    @Override
    public int gerResId() {
        return R.layout.activity_ad_simple_list;
    }

    @Override
    public AdMarketContract.Presenter setPresenter() {
        return new AdMarketPresenter(this);
    }

    @Override
    public void initFragment() {
        // Defaults to -1 when the extra is absent, in which case getPromotionWorksRet can only
        // match a work whose uid is -1.
        mModelUid = getIntent().getLongExtra("modelUid", -1);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText("广告市场");
        refreshLayout = findViewById(R.id.refreshLayout);
        rlEmpty = findViewById(R.id.rl_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        mAdapter = new AdSimpleAdapter<>(mList, (item, tvName, tvDesc, tvAction) -> {
            tvName.setText(item.getName());
            tvDesc.setText(item.getPoiName());
            tvAction.setText("投放");
        });
        mAdapter.setOnActionClickListener(position -> {
            if (ToolUtils.isInvalidClick()) return;
            // Stays null until getPromotionWorksRet finds a promotable match, so this also covers
            // taps made before that reply arrives.
            if (mPromotionWorkBean == null) {
                showMsg("该作品暂不可推广");
                return;
            }
            AdOrderPlaceMarketDetailActivity.startActivity(this, mPromotionWorkBean, mList.get(position));
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        // Pull-to-refresh is off, so load-more is the only way later pages arrive; the
        // pre-increment means the first scroll asks for page 2.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getAdCategories(null, null, null, null, ++currPage, PAGE_SIZE));
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getPromotionWorks(null, null, 1, 100);
            presenter.getAdCategories(null, null, null, null, currPage, PAGE_SIZE);
        }
    }

    @Override
    public void getPromotionWorksRet(List<PromotionWorkBean> list, boolean isLastPage) {
        for (PromotionWorkBean bean : list) {
            // The loop does not break, so if several entries match, the last one in the list wins.
            if (bean.getWorksUid() == mModelUid && bean.isCanPromote()) {
                mPromotionWorkBean = bean;
            }
        }
    }

    @Override
    public void getAdCategoriesRet(List<AdCategoryBean> list, boolean isLastPage) {
        refreshLayout.finishLoadMore();
        if (isLastPage) refreshLayout.setNoMoreData(true);
        if (list != null) mList.addAll(list);
        rlEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(Throwable error) {
        // Never lowers the counter below 1, so a failed first load still leaves page 1 as the next
        // page to request.
        if (currPage > 1) currPage--;
        refreshLayout.finishLoadMore(false);
    }
}
