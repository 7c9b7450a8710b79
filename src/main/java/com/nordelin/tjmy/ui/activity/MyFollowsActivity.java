/*
 * Pages through the user's follow list with pull-to-refresh and load-more, and toggles following
 * from each row. initFragment wires the adapter and refresh listeners, then loads page 1. getPage
 * calls the overridable request on an IO thread and merges the result into mList on the main
 * thread, and the adapter displays that list. currPage is the page cursor shared by the refresh,
 * load-more and error paths.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.FollowBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.model.PersonalHomepageModel;
import com.nordelin.tjmy.ui.adapter.FollowListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的关注；点关注按钮取消或重新关注，点别处进入其主页。
 */
public class MyFollowsActivity extends BaseActivity<BasePresenter> implements FollowListAdapter.OnItemClickListener {
    /**
     * Page size sent with every request; MyFansActivity uses it too.
     */
    public static final int PAGE_SIZE = 20;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    protected final PersonalHomepageModel mModel = new PersonalHomepageModel();
    /**
     * The same list object the adapter was built with, so it is changed in place and never
     * replaced.
     */
    protected final List<FollowBean> mList = new ArrayList<>();
    private FollowListAdapter mAdapter;
    private int currPage = 1;

    @Override
    public int gerResId() {
        return R.layout.activity_myfollows;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        tvTitle.setText(getPageTitle());
        mAdapter = new FollowListAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Refresh resets the cursor to 1 and load-more raises it before requesting; for example,
        // from 2 it requests page 3.
        refreshLayout.setOnRefreshListener(layout -> getPage(currPage = 1));
        refreshLayout.setOnLoadMoreListener(layout -> getPage(++currPage));
        getPage(currPage);
    }

    protected String getPageTitle() {
        return "我的关注";
    }

    protected Observable<BaseNordelinResponse<Pagelist<FollowBean>>> request(int page) {
        return mModel.getFollows(null, page, PAGE_SIZE);
    }

    private void getPage(int page) {
        request(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<FollowBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FollowBean>> response) {
                        // Page 1 replaces the list (a refresh); later pages are appended.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            mList.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // With null data nothing is appended and the no-more-data flag keeps its
                        // earlier value.
                        if (response.data != null) {
                            mList.addAll(response.data.list);
                            refreshLayout.setNoMoreData(response.data.isLastPage);
                        }
                        // The empty view reflects the whole list, not just this response.
                        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls the cursor back so the next load-more retries the same page: a
                        // failed page 3 leaves currPage at 2, and the next load-more asks for 3
                        // again.
                        if (page > 1) {
                            currPage = page - 1;
                        }
                        // Both indicators are ended as failed, since either kind of load may be
                        // the one in progress.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                }, this));
    }

    @Override
    public void onItemClick(View view, int position) {
        FollowBean bean = mList.get(position);
        // A null view opens the user's homepage; any other view counts as the follow button.
        if (view == null) {
            PersonalHomepageActivity.gotoHomepage(this, bean.getUid());
            return;
        }
        // A status above zero means currently following, so the click unfollows; both this choice
        // and the position are fixed at click time.
        boolean following = bean.getFollowStatus() > 0;
        (following ? mModel.unFollowTo(bean.getUid()) : mModel.followTo(bean.getUid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The local status changes only after the server call succeeds, and then
                        // only this row is redrawn.
                        bean.setFollowStatus(following ? 0 : 1);
                        mAdapter.notifyItemChanged(position);
                        showMsg(following ? "取消关注成功" : "关注成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, this));
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }
}
