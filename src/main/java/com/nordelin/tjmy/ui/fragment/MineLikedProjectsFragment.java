/*
 * Shows a paged list of projects in a two-column staggered grid that only grows through load-more.
 * Requests go to the presenter through getProjectsByPage, and the answers come back into
 * setProjects or getError. Page 1 replaces mList, later pages append to it, and currPage is the
 * page cursor they all share. A MineRefreshEvent, handled on the main thread, resets the cursor to
 * page 1 and reloads. When the network is off, the wifi prompt is shown, and its retry text
 * reloads the current page.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.event.MineRefreshEvent;
import com.nordelin.tjmy.mvp.contract.MineLikedProjectsContract;
import com.nordelin.tjmy.mvp.presenter.MineLikedProjectPresenter;
import com.nordelin.tjmy.ui.activity.NavigationActivity;
import com.nordelin.tjmy.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjmy.ui.activity.ProjectDetailActivity;
import com.nordelin.tjmy.ui.adapter.HomeProjectListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于以列表的方式展示喜欢的作品。
 */
public class MineLikedProjectsFragment extends BaseFragment<MineLikedProjectsContract.Presenter> implements MineLikedProjectsContract.View, HomeProjectListAdapter.OnItemClickListener {
    /**
     * Page size sent with every getProjects request.
     */
    public static final int PAGE_SIZE = 16;//每页加载数量
    private static final String TAG = "LikedProjectFragment";
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    /**
     * Created once in initProjectsRecyclerview and reused after that.
     */
    private HomeProjectListAdapter mAdapter;
    /**
     * The adapter is built with this list, and setProjects is the only code here that changes it.
     * onItemClick reads from it by adapter position, so it must stay in step with what the adapter
     * has been told.
     */
    private final ArrayList<ProjectShowBean> mList = new ArrayList<>();
    /**
     * Page cursor starting at 1: at 1 setProjects replaces the list, and above 1 it appends.
     * onLoadMore raises it before the request, and getError lowers it again when that load fails.
     */
    private int currPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojects;
    }

    /**
     * The refresh layout and the adapter are set up before registering with EventBus, so an
     * incoming refresh event never meets a null mAdapter. No page is requested here: within this
     * class, loading starts from a MineRefreshEvent, a load-more pull, or the retry text.
     */
    @Override
    public void initDate() {
        tvStatement.setVisibility(View.VISIBLE);
        initRefreshLayout();
        initProjectsRecyclerview();
        //注册 EventBus 事件
        EventBus.getDefault().register(this);
    }

    @Override
    public MineLikedProjectsContract.Presenter setPresenter() {
        return new MineLikedProjectPresenter(this);
    }


    @Override
    public void startProgressDialog(String message) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void setProjects(List<ProjectShowBean> data, boolean isEnd) {
        mAdapter.setIsShowStatement(isEnd);
        if (isEnd) {
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {//加载更多
            // Closes the load-more spinner started by the pull. An empty later page keeps the list
            // as is and only shows a toast.
            refreshLayout.finishLoadMore(true);
            if (data == null || data.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int lastSize = mList.size();
                mList.addAll(data);
                mAdapter.notifyItemRangeInsertedCus(lastSize, data.size());
            }
        } else {
            // Page 1 replaces everything, even with an empty result, so the empty view can appear;
            // the grid is then scrolled back to the top.
            mList.clear();
            if (data != null && data.size() > 0) {
                mList.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void getError(Throwable e) {
        // Only load-more failures are undone. Example: a failed page 3 leaves currPage at 2, so
        // the next pull asks for page 3 again. A failed page 1 leaves the list and the cursor
        // unchanged.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(false);
            currPage--;
        }
    }

    private void initRefreshLayout() {
        // Pull-down refresh is off, so reloading from the top happens only through
        // MineRefreshEvent.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//列表不满一页不能上拉加载

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The pre-increment makes setProjects see a page above 1 and append. When offline,
                // the spinner is closed as failed and currPage stays unchanged.
                if (ToolUtils.isOpenNetwork(getActivity())){
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);

                }else{
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Retries currPage without changing it, so after a refresh event has set it to 1
                // this reloads page 1 and replaces the list.
                if (ToolUtils.isOpenNetwork(getActivity())){
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
    }

    /*
     *   获取作品列表
     */
    private void getProjectsByPage(int page) {
        // The request is asynchronous: its answer arrives later in setProjects or getError. Both
        // of those read currPage to decide between append and replace.
        presenter.getProjects(page, PAGE_SIZE);
    }

    private void initProjectsRecyclerview() {
        // Guarded so the adapter and its click listener are made only once. The layout manager and
        // the adapter are still attached to the current RecyclerView on every call.
        if (mAdapter == null) {
            mAdapter = new HomeProjectListAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
        }

        // Two columns, laid out vertically.
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//避免item交替
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Returns before any list access when ToolUtils.isInvalidClick reports true.
        if (ToolUtils.isInvalidClick()){
            return;
        }
        // A null view stands for a tap on the item itself. The detail screen gets the tapped uid
        // plus a copy of the items from position to the end; for example, position 5 of 20 passes
        // 15 projects. The ArrayList copy is made because the extra must be an ArrayList and
        // subList is only a view.
        if (view == null) {
            Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
            intent.putExtra("modelUid", mList.get(position).getUid());
            intent.putParcelableArrayListExtra("projectList", new ArrayList<>(mList.subList(position, mList.size())));
            startActivity(intent);
        } else if (view.getId() == R.id.iv_user_icon) {
            PersonalHomepageActivity.gotoHomepage(getContext(), mList.get(position).getOwnerUid());
        } else if (view.getId() == R.id.ll_location) {
            NavigationActivity.gotoActivity(getContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(), mList.get(position).getPoiName(), mList.get(position).getAddress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(MineRefreshEvent event) {
        // setNoMoreData(false) turns back on the load-more that an earlier last page switched off,
        // and currPage 1 makes setProjects replace the list. When offline, only the wifi prompt is
        // shown and the old list stays.
        if (ToolUtils.isOpenNetwork(getActivity())){
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initDate, so EventBus stops holding and calling this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
