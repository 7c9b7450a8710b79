/*
 * Shows the user's posted shooting orders as a paged list inside a pull-to-refresh layout. load
 * records the requested page in mPage before asking the presenter. The presenter's callbacks then
 * read mPage to decide whether a reply replaces the list (page 1) or is appended, and getError
 * rolls it back. Tapping a row opens the order detail for a result, and a change reported there
 * reloads from page 1.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ShootingOrderBean;
import com.nordelin.tjmy.mvp.contract.ShootingRequirementsContract;
import com.nordelin.tjmy.mvp.presenter.ShootingRequirementsPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拍摄需求（我发布的拍摄订单），分页；点击进入订单详情，详情有变化时刷新
 */
public class ShootingRequirementsActivity extends BaseActivity<ShootingRequirementsContract.Presenter> implements ShootingRequirementsContract.View {
    private static final int SHOOTING_REQUIREMENTS_REQUEST_CODE = 314;
    private static final int PAGE_SIZE = 10;
    /**
     * The adapter and the callbacks share this list; it holds every page loaded so far, in order.
     */
    private final List<ShootingOrderBean> mList = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;
    /**
     * The last page requested, starting at 1; load-more asks for mPage + 1.
     */
    private int mPage = 1;

    @Override
    public int gerResId() {
        return R.layout.activity_shootingrequirements;
    }

    @Override
    public ShootingRequirementsContract.Presenter setPresenter() {
        return new ShootingRequirementsPresenter(this);
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        rlEmpty = findViewById(R.id.rl_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        // Load-more passes the next page, and load commits it to mPage only after the network
        // check passes.
        refreshLayout.setOnLoadMoreListener(layout -> load(mPage + 1));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shooting_order, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ShootingOrderBean bean = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_address)).setText(bean.getDemandAddress());
                ((TextView) holder.itemView.findViewById(R.id.tv_state)).setText(bean.getDemandSituation());
                ((TextView) holder.itemView.findViewById(R.id.tv_version)).setText(bean.getShootVersionName());
                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(bean.getCommitTime());
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at tap time rather than taken from onBindViewHolder, so
                    // it stays right after rows shift. A negative value (NO_POSITION) or a tap
                    // rejected by ToolUtils.isInvalidClick does nothing.
                    int pos = holder.getAdapterPosition();
                    if (pos < 0 || ToolUtils.isInvalidClick()) return;
                    startActivityForResult(new Intent(ShootingRequirementsActivity.this, OrderDetailReleasedActivity.class)
                            .putExtra("id", mList.get(pos).getId()), SHOOTING_REQUIREMENTS_REQUEST_CODE);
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
        // When offline, both spinners are stopped as failed and mPage is left as it was, so the
        // next load-more asks for the same page again.
        if (!ToolUtils.checkNetwork(this)) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            return;
        }
        mPage = page;
        presenter.getShootingRequirements(null, page, PAGE_SIZE);
    }

    @Override
    public void setShootingRequirements(List<ShootingOrderBean> list, boolean lastPage) {
        // Page 1 comes from a refresh or the first load, so the old rows are dropped. Any later
        // page is appended: a reply for page 3 adds to the 20 rows already shown.
        if (mPage == 1) {
            refreshLayout.finishRefresh();
            mList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (list != null) mList.addAll(list);
        // While lastPage is true the layout stops offering load-more. A later page 1 reply with
        // lastPage false turns it back on.
        refreshLayout.setNoMoreData(lastPage);
        // The empty view depends on the whole accumulated list, not on this page alone.
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(Throwable error) {
        // load has already moved mPage forward, so a failed load-more steps it back. Requesting
        // page 3 sets mPage to 3, the error returns it to 2, and the next load-more asks for 3
        // again. A failed page 1 stays at 1.
        if (mPage > 1) mPage--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's result code triggers a reload; coming back without it keeps the
        // pages already shown.
        if (requestCode == SHOOTING_REQUIREMENTS_REQUEST_CODE && resultCode == OrderDetailReleasedActivity.ORDER_DETAIL_RELEASE_RESULT_CODE) {
            load(1);
        }
    }
}
