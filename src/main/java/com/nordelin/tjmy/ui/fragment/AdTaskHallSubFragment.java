/*
 * One tab of the promotion task hall, with its mode chosen by setType: tasks that can be taken,
 * tasks already taken, or tasks published. Pages of 16 are requested through the presenter
 * according to the type, and setTasks merges each page into mList, which the inner TaskAdapter
 * reads directly. Pull-to-refresh restarts at page 1, loading more raises currPage before the
 * request, and getError steps it back if that load fails. In the available mode, tapping a row's
 * action takes the task, opens its detail and reloads from page 1.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskRecvBean;
import com.nordelin.tjmy.mvp.contract.AdTaskHallContract;
import com.nordelin.tjmy.mvp.presenter.AdTaskHallPresenter;
import com.nordelin.tjmy.ui.activity.AdPromotionTaskDetailActivity;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 推广任务列表：type 0 可接任务，1 已接任务，2 我发布的任务
 */
public class AdTaskHallSubFragment extends BaseFragment<AdTaskHallContract.Presenter> implements AdTaskHallContract.View {
    /**
     * Values for setType; getTasksByPage treats any value other than 0 and 1 as published tasks.
     */
    public static final int TYPE_AVAILABLE = 0;
    public static final int TYPE_RECEIVED = 1;
    public static final int TYPE_RELEASED = 2;
    private static final int PAGE_SIZE = 16;
    private int mType;
    /**
     * 1-based number of the last page requested; setTasks relies on it being 1 to tell a fresh
     * load from an appended page.
     */
    private int currPage = 1;
    /**
     * Shared by the fragment and TaskAdapter; positions from the adapter index it.
     */
    private List<AdPromotionTaskBean> mList = new ArrayList<>();
    private TaskAdapter mAdapter = new TaskAdapter();
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;

    /**
     * Returns this so it can be chained after construction. If it is never called, mType stays 0
     * and the tab shows available tasks.
     */
    public AdTaskHallSubFragment setType(int type) {
        mType = type;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adtaskhall_sub;
    }

    @Override
    public AdTaskHallContract.Presenter setPresenter() {
        return new AdTaskHallPresenter(this);
    }

    @Override
    public void initDate() {
        View root = getView();
        refreshLayout = root.findViewById(R.id.refreshLayout);
        rlEmpty = root.findViewById(R.id.rl_empty);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(layout -> {
            // Clears an earlier no-more-data state so loading more works again after a refresh.
            layout.setNoMoreData(false);
            currPage = 1;
            getTasksByPage(currPage);
        });
        // currPage is raised before the request; getError steps it back on failure, so a retry
        // asks for the same page.
        refreshLayout.setOnLoadMoreListener(layout -> getTasksByPage(++currPage));
        // With no network at start nothing is requested, and the list stays empty until the user
        // pulls to refresh.
        if (ToolUtils.isOpenNetwork(getContext())) {
            getTasksByPage(currPage);
        }
    }

    private void getTasksByPage(int page) {
        switch (mType) {
            case TYPE_AVAILABLE:
                // The first four arguments are passed as null; only the page and size vary between
                // calls.
                presenter.getAvailableAdPromotionTasks(null, null, null, null, page, PAGE_SIZE);
                break;
            case TYPE_RECEIVED:
                presenter.getRecvAdPromotionTasks(null, null, null, null, page, PAGE_SIZE);
                break;
            default:
                presenter.getAdPromotionTasks(null, null, null, null, page, PAGE_SIZE);
                break;
        }
    }

    @Override
    public void setTasks(List<AdPromotionTaskBean> list, boolean isLastPage) {
        // Ends both the refresh and load-more states, since the page could come from either
        // gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isLastPage) refreshLayout.setNoMoreData(true);
        // Page 1 replaces the list and later pages append. Example: page 1 brings 16 items and
        // page 2 brings 5, giving 21 rows; if page 2 is the last, loading more is turned off.
        if (currPage == 1) mList.clear();
        if (list != null) mList.addAll(list);
        // The empty view shows only when no task remains after merging, e.g. page 1 came back
        // empty or null.
        rlEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void recvAdPromotionTaskRet(AdPromotionTaskRecvBean bean) {
        ToastUtils.showShort("领取成功");
        // Opens the received task's detail by recvId, then reloads from page 1 so the list
        // reflects the change.
        startActivity(new Intent(getContext(), AdPromotionTaskDetailActivity.class).putExtra("recvId", bean.getRecvId()));
        currPage = 1;
        getTasksByPage(currPage);
    }

    private void onTaskClick(int position) {
        // Drops rapid repeat taps, and -1 positions from rows in mid-layout.
        if (ToolUtils.isInvalidClick() || position < 0) return;
        AdPromotionTaskBean bean = mList.get(position);
        // For published tasks nothing happens; their action button is hidden anyway.
        switch (mType) {
            case TYPE_AVAILABLE:
                // Taking a task goes through the presenter; on success recvAdPromotionTaskRet
                // runs.
                presenter.recvAdPromotionTask(bean.getId(), null, null);
                break;
            case TYPE_RECEIVED:
                startActivity(new Intent(getContext(), AdPromotionTaskDetailActivity.class).putExtra("recvId", bean.getRecvId()));
                break;
        }
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
        if (refreshLayout != null) {
            // Only a failed load-more undoes the page increment; a failed refresh stays at page 1.
            // Example: loading page 3 fails, so currPage returns to 2 and the next load-more asks
            // for page 3 again.
            if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) currPage--;
            // false reports the gesture to the refresh layout as failed.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Inner, non-static class so it reads the fragment's mList and mType directly; the fragment
     * calls notifyDataSetChanged after each merge.
     */
    class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_simple, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AdPromotionTaskBean bean = mList.get(position);
            holder.tvName.setText(bean.getTaskName());
            // Row detail: position name, charge per use, remaining count and place name, with an
            // empty string for a null place, e.g. "Banner  0.5元/次  剩余12次  ".
            holder.tvDesc.setText(String.format(Locale.CHINA, "%s  %s元/次  剩余%d次  %s", bean.getPositionName(), bean.getCharge(),
                    bean.getLimitSurplus(), bean.getPoiName() == null ? "" : bean.getPoiName()));
            // The label is "领取" for available tasks, "详情" for received tasks, and empty otherwise.
            holder.tvAction.setText(mType == TYPE_AVAILABLE ? "领取" : mType == TYPE_RECEIVED ? "详情" : "");
            holder.tvAction.setVisibility(mType == TYPE_RELEASED ? View.GONE : View.VISIBLE);
            // Only the action button is clickable, not the whole row.
            holder.tvAction.setOnClickListener(v -> onTaskClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName, tvDesc, tvAction;

            Holder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                tvDesc = itemView.findViewById(R.id.tv_desc);
                tvAction = itemView.findViewById(R.id.tv_action);
            }
        }
    }
}
