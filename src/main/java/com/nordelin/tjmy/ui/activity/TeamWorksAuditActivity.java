/*
 * Shows the works awaiting audit for one subordinate, whose id arrives as the long extra "uid" (-1
 * if absent). initFragment wires the back button, pull-to-refresh and the retry text, then calls
 * updateData, which checks the network and asks the presenter for the list. The presenter answers
 * through getSubordinateWorkAuditsRet, which refills the shared mList that the adapter renders.
 * Tapping a row opens TeamWorksAuditDetailActivity for that work. When that screen returns its
 * detail result code, this screen sets its own result code and reloads the list.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.TeamWorkAuditBean;
import com.nordelin.tjmy.mvp.contract.TeamWorksAuditContract;
import com.nordelin.tjmy.mvp.presenter.TeamWorksAuditPresenter;
import com.nordelin.tjmy.ui.adapter.TeamWorkAuditsAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 创作审核列表
 */
public class TeamWorksAuditActivity extends BaseActivity<TeamWorksAuditContract.Presenter> implements TeamWorksAuditContract.View, TeamWorkAuditsAdapter.OnItemClickListener {

    /**
     * Filled by TeamWorksAuditActivity_ViewBinding and set back to null by its unbind, so these
     * views are usable only between the two.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.btn_back)
    ImageView btnBack;//返回按钮

    /**
     * Cleared and refilled in place by getSubordinateWorkAuditsRet and indexed by onItemClick, so
     * row positions refer to this list.
     */
    private List<TeamWorkAuditBean> mList = new ArrayList<>();
    private TeamWorkAuditsAdapter mAdapter;
    /**
     * Request code for the detail screen; onActivityResult acts only on results tagged with it.
     */
    private static final int TEAM_WORKS_AUDIT_REQUEST_CODE = 0x1034;
    /**
     * Set as this screen's result after a detail screen reports a completed audit.
     */
    public static final int TEAM_WORKS_AUDIT_RESULT_CODE = 0x23f4;
    /**
     * -1 when the launching intent carries no "uid" extra; passed unchanged to the presenter and
     * to the detail screen.
     */
    private long mSubordinateUid;//下属标识

    @Override
    public int gerResId() {
        return R.layout.activity_teamauthapps;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> {
            onBackPressed();
        });
        // Must be read before updateData runs below, since the request uses it.
        mSubordinateUid = getIntent().getLongExtra("uid", -1);
        initRefreshLayout();
        initRecyclerview();
        updateData();
    }

    @Override
    public TeamWorksAuditContract.Presenter setPresenter() {
        return new TeamWorksAuditPresenter(this);
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled; the whole list comes back in one response, with no
        // load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Online: reload and hide the no-network panel; the spinner is stopped later in
                // getSubordinateWorkAuditsRet. Offline: stop the spinner at once as failed and
                // toast, leaving the list as it was.
                if (ToolUtils.isOpenNetwork(TeamWorksAuditActivity.this)) {
                    updateData();
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // Retry text on the no-network panel; same check as pull-to-refresh, but there is no
        // refresh spinner to stop.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(TeamWorksAuditActivity.this)) {
                    updateData();
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * 获取下属审核列表
     */
    private void getSubordinateAuthApps() {
        // The presenter reports back through getSubordinateWorkAuditsRet.
        presenter.getSubordinateWorkAudits(mSubordinateUid);
    }

    private void initRecyclerview() {
        // The adapter is created once and bound to mList, with this activity as its row click
        // listener.
        if (mAdapter == null) {
            mAdapter = new TeamWorkAuditsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The cast assumes the RecyclerView still has its default animator, which is a
        // SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void updateData() {
        // Shared by the first load, pull-to-refresh, retry and the return from an audit. Online,
        // it shows a cancelable loading dialog, requests the list and hides the no-network panel.
        // Offline, it only shows that panel.
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            getSubordinateAuthApps();
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取下属审核列表返回
     *
     * @param list
     */
    @Override
    public void getSubordinateWorkAuditsRet(List<TeamWorkAuditBean> list) {
        // Ends a pull-to-refresh whether or not the response is empty.
        refreshLayout.finishRefresh();
        // Example: a response of 3 items replaces mList with those 3, hides the empty view and
        // scrolls to row 0. A null or empty response leaves mList empty and shows the empty view,
        // with no scroll.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        if (mList.size() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * 审核列表详情回调
     *
     * @param pos
     */
    @Override
    public void onItemClick(int pos) {
        // Ignores clicks rejected by ToolUtils.isInvalidClick and negative positions.
        if (ToolUtils.isInvalidClick() || pos < 0) {
            return;
        }
        // Passes the chosen work's worksUid and the same subordinate uid, matching the extras
        // TeamWorksAuditDetailActivity reads.
        startActivityForResult(new Intent(TeamWorksAuditActivity.this, TeamWorksAuditDetailActivity.class)
                .putExtra("worksUid", mList.get(pos).getWorksUid())
                .putExtra("uid", mSubordinateUid), TEAM_WORKS_AUDIT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pass or reject in the detail screen returns that code; backing out of
        // it leaves this list untouched. The code is forwarded to this screen's caller and the
        // list is reloaded.
        if (requestCode == TEAM_WORKS_AUDIT_REQUEST_CODE && resultCode == TeamWorksAuditDetailActivity.TEAM_WORKS_AUDIT_DETAIL_RESULT_CODE) {
            setResult(TEAM_WORKS_AUDIT_RESULT_CODE);
            updateData();
        }
    }
}
