/*
 * Shows one sort order of the browse results as a paged RecyclerView driven by
 * LookAroundPresenter. Search conditions arrive over EventBus: registering in initDate delivers
 * the latest sticky ProjectSearchEvent at once, and that resets to page 1 and requests it.
 * Pull-to-refresh is off, so only load-more fetches further pages. setHouseProjects replaces or
 * appends rows depending on currPage, and errors roll the page counter back so the next load-more
 * asks for the same page again.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.LookAroundBean;
import com.nordelin.tjmy.event.ProjectSearchEvent;
import com.nordelin.tjmy.mvp.contract.LookAroundContract;
import com.nordelin.tjmy.mvp.presenter.LookAroundPresenter;
import com.nordelin.tjmy.ui.activity.NavigationActivity;
import com.nordelin.tjmy.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjmy.ui.activity.ProjectDetailActivity;
import com.nordelin.tjmy.ui.adapter.LookAroundAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 逛一逛的一个排序页（hottest 最热、newest 最新、normal 附近），搜索条件来自宿主发出的粘滞 ProjectSearchEvent
 */
public class LookAroundFragment extends BaseFragment<LookAroundContract.Presenter> implements LookAroundContract.View, LookAroundAdapter.OnItemClickListener {
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    /**
     * Backing list shared with LookAroundAdapter. It is changed here and each change is announced
     * with a notify call.
     */
    private final ArrayList<LookAroundBean> mList = new ArrayList<>();
    private LookAroundAdapter mAdapter;
    /**
     * The page of the last request. Load-more raises it before calling, and getError undoes that
     * rise.
     */
    private int currPage = 1;
    /**
     * The "sortType" argument, passed unchanged to every request. It is null when there are no
     * arguments.
     */
    private String mSortType;
    /**
     * The latest search conditions. It stays null until the first event arrives, and until then no
     * request is sent.
     */
    private ProjectSearchEvent mEvent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_list;
    }

    @Override
    public LookAroundContract.Presenter setPresenter() {
        return new LookAroundPresenter(this);
    }

    @Override
    public void initDate() {
        Bundle arguments = getArguments();
        mSortType = arguments == null ? null : arguments.getString("sortType");
        mAdapter = new LookAroundAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        // Pre-increments, so after page 1 the next request asks for page 2.
        refreshLayout.setOnLoadMoreListener(layout -> getProjectsByPage(++currPage));
        // Registration comes after the views and adapter are set up, because a sticky event is
        // delivered during this call and loads data into them.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSearchEvent(ProjectSearchEvent event) {
        mEvent = event;
        // A new search always restarts at page 1 and turns load-more back on, in case a previous
        // last page had turned it off.
        currPage = 1;
        refreshLayout.setNoMoreData(false);
        getProjectsByPage(currPage);
    }

    private void getProjectsByPage(int page) {
        if (mEvent == null) return;
        presenter.searchLookAroundItems(mEvent.getKeyword(), mEvent.getRemoteLngLat(), mEvent.getDistance(),
                mEvent.getCategoryId(), mEvent.getTag(), mSortType, page, PAGE_SIZE);
    }

    @Override
    public void setHouseProjects(long count, List<LookAroundBean> list, boolean noMoreData) {
        // Later pages are appended with a range insert. For example, with 10 rows shown, a page of
        // 10 is inserted at index 10 with count 10. An empty page adds nothing.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list != null && list.size() > 0) {
                int index = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(index, list.size());
            }
        } else {
            // Page 1 replaces the whole list. The empty view is updated only here, so appending
            // pages never shows or hides it.
            mList.clear();
            if (list != null)
                mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            rlEmpty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
        }
        if (noMoreData)
            refreshLayout.setNoMoreData(true);
    }

    @Override
    public void getTagsByCategoryRet(String categoryId, List<String> tags) {
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;
        LookAroundBean bean = mList.get(position);
        // A null view counts as a tap on the whole item and opens the project detail. The two ids
        // below open the owner's homepage or navigation to the project's location.
        if (view == null) {
            startActivity(new Intent(getContext(), ProjectDetailActivity.class).putExtra("modelUid", bean.getUid()));
        } else if (view.getId() == R.id.ll_base_info) {
            PersonalHomepageActivity.gotoHomepage(requireActivity(), bean.getOwnerUid());
        } else if (view.getId() == R.id.ll_bottom_bar) {
            NavigationActivity.gotoActivity(requireActivity(), bean.getLongitude(), bean.getLatitude(), bean.getPoiName(), bean.getAddress());
        }
    }

    @Override
    public void getError(Throwable e) {
        // 提示已由 NordelinSubscriber / SealsSubscriber 给出
        refreshLayout.finishLoadMore(false);
        // Only load-more pages are rolled back; page 1 stays at 1.
        if (currPage > 1) currPage--;
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initDate, so events stop arriving once the views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
