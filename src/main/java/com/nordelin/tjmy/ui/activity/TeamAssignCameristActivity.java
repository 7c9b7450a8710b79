/*
 * Shows one team member's VR shooting orders in a paged, pull-to-refresh list and lets the user
 * assign or reassign a photographer. initFragment wires the views and loads page 1. load records
 * the requested page in mPage before calling the presenter, and setShootingDemands and getError
 * read mPage to decide whether to replace the rows, append to them or roll the page back.
 * Assignment is a round trip: a row's button stores the order in mAssigning and requests takers,
 * setTakers shows a picker that sends the assignment, and assignTeamVrOrderRet clears mAssigning
 * and reloads. Coming back from the order-placing screen with its result code also reloads page 1.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.TakerBean;
import com.nordelin.tjmy.bean.callback.TeamVrOrderBean;
import com.nordelin.tjmy.mvp.contract.TeamAssignCameristContract;
import com.nordelin.tjmy.mvp.presenter.TeamAssignCameristPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队成员的VR订单（extras "uid"、"name"、"phone"）：可为成员下单，给订单分配或改派摄影师
 */
public class TeamAssignCameristActivity extends BaseActivity<TeamAssignCameristContract.Presenter> implements TeamAssignCameristContract.View {
    /**
     * Request code for the order-placing screen; onActivityResult reloads only when both this code
     * and that screen's result code match.
     */
    private static final int TEAM_ASSIGN_CAMERIST_REQUEST_CODE = 233;
    private static final int PAGE_SIZE = 10;
    /**
     * Rows currently shown: cleared on a page-1 result, appended to on later pages, and read by
     * position in the adapter and in the click handler.
     */
    private final List<TeamVrOrderBean> mList = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;
    /**
     * Member uid from the "uid" extra, -1 when absent; it is sent with every order query and
     * passed on to the order-placing screen.
     */
    private long mSubordinateUid;
    /**
     * Last page requested; it is set in load before the response arrives.
     */
    private int mPage = 1;
    /**
     * Set on each assign click and cleared only by assignTeamVrOrderRet; setTakers does nothing
     * while it is null.
     */
    private TeamVrOrderBean mAssigning;//正在分配摄影师的订单

    @Override
    public int gerResId() {
        return R.layout.activity_teamassigncamerist;
    }

    @Override
    public TeamAssignCameristContract.Presenter setPresenter() {
        return new TeamAssignCameristPresenter(this);
    }

    @Override
    public void initFragment() {
        mSubordinateUid = getIntent().getLongExtra("uid", -1);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // Forwards the member's uid, name and phone so the new order is placed for this member;
        // the outcome comes back through onActivityResult.
        findViewById(R.id.tv_place_order).setOnClickListener(v -> startActivityForResult(new Intent(this, TeamVrOrderPlaceActivity.class)
                .putExtra("uid", mSubordinateUid)
                .putExtra("name", getIntent().getStringExtra("name"))
                .putExtra("phone", getIntent().getStringExtra("phone")), TEAM_ASSIGN_CAMERIST_REQUEST_CODE));
        rlEmpty = findViewById(R.id.rl_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh restarts from page 1, and load-more asks for the page after mPage.
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(mPage + 1));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_vr_order, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TeamVrOrderBean bean = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_customer)).setText(bean.getCustomerName() + " " + bean.getCustomerContact());
                ((TextView) holder.itemView.findViewById(R.id.tv_address)).setText(bean.getDemandAddress());
                ((TextView) holder.itemView.findViewById(R.id.tv_state)).setText(bean.getDemandSituation());
                ((TextView) holder.itemView.findViewById(R.id.tv_taker)).setText(bean.getTakerName() == null ? "未分配摄影师" : bean.getTakerName());
                TextView assign = holder.itemView.findViewById(R.id.tv_assign);
                // The button shows when the order can be allocated or reallocated; reallocation
                // wins for the label, so an order that allows both reads "改派".
                assign.setVisibility(bean.isCanAllocated() || bean.isCanReallocated() ? View.VISIBLE : View.GONE);
                assign.setText(bean.isCanReallocated() ? "改派" : "分配");
                assign.setOnClickListener(v -> {
                    // Reads the holder's current position at click time rather than the bound one,
                    // since the list may have been reloaded; a negative value means the row has
                    // left the adapter.
                    int pos = holder.getAdapterPosition();
                    if (pos < 0 || ToolUtils.isInvalidClick()) return;
                    mAssigning = mList.get(pos);
                    ToolUtils.showLoadingCanCancel(TeamAssignCameristActivity.this);
                    // Only the first page of up to 50 available takers is requested for the order.
                    presenter.getAvailableTakers(mAssigning.getDemandId(), null, 1, 50);
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        load(1);
    }

    private void load(int page) {
        // Without network, both the refresh and load-more indicators stop as failed and mPage
        // keeps its old value, so the next load-more asks for the same page again.
        if (!ToolUtils.checkNetwork(this)) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            return;
        }
        // Must be set before the request, because setShootingDemands uses it to tell a first page
        // from a later one.
        mPage = page;
        presenter.getSubordinateShootingDemands(mSubordinateUid, null, null, page, PAGE_SIZE);
    }

    @Override
    public void setShootingDemands(List<TeamVrOrderBean> orders, boolean lastPage) {
        // Page 1 replaces the list. For example, if pages 1 and 2 hold 20 rows, a refresh that
        // returns 10 leaves 10 rows, whereas a page 3 of 10 would give 30.
        if (mPage == 1) {
            refreshLayout.finishRefresh();
            mList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (orders != null) mList.addAll(orders);
        // When lastPage is true, load-more stays off until the next refresh.
        refreshLayout.setNoMoreData(lastPage);
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 摄影师列表，选中即分配
     */
    @Override
    public void setTakers(List<TakerBean> takers, boolean hasNextPage) {
        // A result that arrives after the assignment finished, or with no order selected, is
        // dropped.
        if (mAssigning == null) return;
        if (takers == null || takers.isEmpty()) {
            showMsg("暂无可分配的摄影师");
            return;
        }
        String[] names = new String[takers.size()];
        for (int i = 0; i < takers.size(); i++) {
            // Each entry shows name and contact, and the dialog index which maps back to the same
            // position in takers.
            names[i] = takers.get(i).getName() + " " + takers.get(i).getContact();
        }
        // Captures the order now, so the dialog assigns to it even if mAssigning changes before an
        // item is picked.
        final TeamVrOrderBean order = mAssigning;
        new AlertDialog.Builder(this).setTitle("选择摄影师").setItems(names, (dialog, which) -> {
            ToolUtils.showLoadingCanCancel(this);
            presenter.assignTeamVrOrder(order.getDemandId(), takers.get(which).getUid());
        }).show();
    }

    @Override
    public void assignTeamVrOrderRet() {
        showMsg("分配成功");
        mAssigning = null;
        load(1);
    }

    @Override
    public void getError(Throwable error) {
        // RefreshState.Loading means a load-more was in flight. Since load already advanced mPage,
        // stepping back keeps the next load-more on the failed page: a failed page 3 leaves mPage
        // at 2, and page 3 is asked for again.
        if (refreshLayout.getState() == RefreshState.Loading && mPage > 1) mPage--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TEAM_ASSIGN_CAMERIST_REQUEST_CODE && resultCode == TeamVrOrderPlaceActivity.TEAM_VR_ORDER_PLACE_RESULT_CODE) {
            load(1);
        }
    }
}
