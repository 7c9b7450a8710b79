/*
 * Lists one subordinate's authorization applications and opens the detail screen for a tapped
 * item. The subordinate's uid comes from the intent under "uid". updateData checks the network,
 * shows loading and asks the presenter. The answer arrives in getSubordinateAuthAppsRet, which
 * refills mList, the list the adapter shares, and shows an empty view when nothing came back.
 * Pull-to-refresh and the retry text reload the same way, and a pass or reject on the detail
 * screen sets this screen's result code and triggers a reload.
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
import com.nordelin.tjmy.bean.callback.TeamAuthAppBean;
import com.nordelin.tjmy.mvp.contract.TeamAuthAppsContract;
import com.nordelin.tjmy.mvp.presenter.TeamAuthAppsPresenter;
import com.nordelin.tjmy.ui.adapter.TeamAuthAppsAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeamAuthAppsActivity extends BaseActivity<TeamAuthAppsContract.Presenter> implements TeamAuthAppsContract.View, TeamAuthAppsAdapter.OnItemClickListener {
    /**
     * Request code for the detail screen; onActivityResult reacts only when this code and the
     * detail result code both match.
     */
    private static final int TEAM_AUTH_APPS_REQUEST_CODE = 4147;
    public static final int TEAM_AUTH_APPS_RESULT_CODE = 9203;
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
    ImageView btnBack;

    /**
     * -1 when the intent has no "uid"; that value is still passed to the presenter unchanged.
     */
    private long mSubordinateUid;
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<TeamAuthAppBean> mList = new ArrayList<>();
    private TeamAuthAppsAdapter mAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_teamauthapps;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> onBackPressed());
        mSubordinateUid = getIntent().getLongExtra("uid",-1);
        initRefreshLayout();
        initRecyclerview();
        updateData();
    }

    @Override
    public TeamAuthAppsContract.Presenter setPresenter() {
        return new TeamAuthAppsPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, the refresh is ended as failed so the spinner stops. When online,
                // finishRefresh runs later in getSubordinateAuthAppsRet.
                if (ToolUtils.isOpenNetwork(TeamAuthAppsActivity.this)) {
                    updateData();
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(TeamAuthAppsActivity.this)) {
                    updateData();
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getSubordinateAuthApps() {
        presenter.getSubordinateAuthApps(mSubordinateUid);
    }

    private void initRecyclerview() {
        // Created only once, so a repeat call keeps the same adapter and its list.
        if (mAdapter == null) {
            mAdapter = new TeamAuthAppsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void updateData() {
        // When offline, the retry panel is shown instead of sending a request.
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            getSubordinateAuthApps();
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSubordinateAuthAppsRet(List<TeamAuthAppBean> apps) {
        // Ends any pull-to-refresh spinner whatever the result. A null or empty list clears all
        // rows and shows the empty view.
        refreshLayout.finishRefresh();
        mList.clear();
        if (apps == null || apps.size()<=0) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            mList.addAll(apps);
            rlEmpty.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        // After non-empty data arrives, jumps back to the first row so a reload never stays
        // scrolled partway down.
        if (mList.size()>0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
            if (layoutManager!=null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        if (ToolUtils.isInvalidClick()) return;
        // A negative position, such as -1, is ignored. Otherwise the item is sent as a Parcelable
        // under "bean", the key the detail screen reads.
        if (position<0) return;
        startActivityForResult(new Intent(this,TeamAuthAppDetailActivity.class).putExtra("bean",mList.get(position)),TEAM_AUTH_APPS_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the change upward by setting TEAM_AUTH_APPS_RESULT_CODE for this screen's caller,
        // then reloads the list.
        if (requestCode == TEAM_AUTH_APPS_REQUEST_CODE && resultCode == TeamAuthAppDetailActivity.TEAM_AUTH_APP_DETAIL_RESULT_CODE) {
            setResult(TEAM_AUTH_APPS_RESULT_CODE);
            updateData();
        }
    }
}
