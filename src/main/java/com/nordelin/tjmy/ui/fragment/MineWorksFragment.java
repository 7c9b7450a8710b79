/*
 * Shows the signed-in user's works as a paged list, with a main-project entry and a bottom-sheet
 * menu of per-work actions. Loading always runs as a chain: the presenter first fetches the main
 * work, getMyMainWorkRet stores it and then requests page currPage, and setProjects either
 * replaces the list (page 1) or appends to it (later pages). mList is the backing list shared with
 * the adapter, and its indexes are the positions passed to the presenter and returned in its
 * callbacks. Reloads start from EventBus events, the offline retry button, activity results and
 * copy or distribute callbacks. Each of these resets currPage to 1 before the chain runs.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.event.MineRefreshEvent;
import com.nordelin.tjmy.event.NewProjectEvent;
import com.nordelin.tjmy.mvp.contract.MineWorksContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.MineWorksPresenter;
import com.nordelin.tjmy.ui.activity.AddMainProjectActivity;
import com.nordelin.tjmy.ui.activity.ModelDetailActivity;
import com.nordelin.tjmy.ui.activity.NavigationActivity;
import com.nordelin.tjmy.ui.activity.ProjectNotesActivity;
import com.nordelin.tjmy.ui.activity.ProjectSellingActivity;
import com.nordelin.tjmy.ui.activity.ProjectSendToMarketActivity;
import com.nordelin.tjmy.ui.activity.ProjectSettingActivity;
import com.nordelin.tjmy.ui.activity.WxGoodsShareActivity;
import com.nordelin.tjmy.ui.adapter.MyProjectListV2Adapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 我的作品
 */

public class MineWorksFragment extends BaseFragment<MineWorksContract.Presenter> implements
        MineWorksContract.View, MyProjectListV2Adapter.OnItemClickListener {

    private static final String TAG = "MineWorksFragment";
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set as the EmptyRecyclerView's empty view in initProjectsRecyclerview, so it appears
     * whenever the adapter has no rows.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    /**
     * Offline banner: made visible by onReceive when there is no network, hidden again once a
     * request is started; tvWifi is its retry button.
     */
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    /**
     * Built once over mList itself, so every change to mList must be followed by a matching notify
     * call on this adapter.
     */
    private MyProjectListV2Adapter mAdapter;
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    /**
     * Null until getMyMainWorkRet or an AddMainProjectActivity result sets it, and null again
     * after deleteMainWorkMarkRet; the retry button uses null to decide whether to restart the
     * whole chain.
     */
    private ProjectShowBean mMainProject;
    /**
     * Index of the row whose edit, note or send-to-market screen was last opened; only the
     * SEND_TO_MARKET result reads it back.
     */
    private int mEditPosition = -1;

    /**
     * Last "no more data" flag from the presenter; getParams returns null while it is true.
     */
    private boolean noMoreData;
    /**
     * 1-based page of the last requested list page; load-more increments it before the request and
     * getError rolls it back if that request fails.
     */
    private int currPage = 1;
    /**
     * One request code is shared by every child screen opened from this fragment; onActivityResult
     * tells them apart by result code.
     */
    public static final int MINE_WORKS_REQUEST_CODE = 201;
    public static final int PAGE_SIZE = 16;//每页最多16条数据

    @Override
    public MineWorksContract.Presenter setPresenter() {
        return new MineWorksPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojectsv2;
    }

    @Override
    public void initDate() {
        tvStatement.setVisibility(View.VISIBLE);
        initRefreshLayout();
        initProjectsRecyclerview();
        // The registration is guarded because EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void setProjects(List<ProjectShowBean> list, boolean isNoMoreData) {
        noMoreData = isNoMoreData;
        // The adapter shows the statement footer only once the last page has arrived.
        mAdapter.setIsShowStatement(isNoMoreData);
        // Only ever sets the flag; it is cleared to false by the callers that restart from page 1.
        if (isNoMoreData) refreshLayout.setNoMoreData(true);
        if (currPage > 1) {//加载更多
            refreshLayout.finishLoadMore(true);
            // An empty later page keeps the existing rows and leaves currPage at its incremented
            // value.
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
                return;
            }
            // Start index of the appended block, taken before addAll grows the list.
            int posI = mList.size();
            mList.addAll(list);
            mAdapter.notifyItemRangeInsertedCus(posI, list.size());
        } else {//第一页刷新
            mList.clear();
            if (list != null && list.size() > 0) mList.addAll(list);
            // The adapter's timer data is reset before the full rebind, because every row may now
            // hold a different work.
            mAdapter.resetTimerData();
            mAdapter.notifyDataSetChanged();
            // A first-page load always returns the list to its top.
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void setProjectOnlineStatusRet(int position, boolean isOnline) {
        // Updates the cached flag in place and redraws only that row, with no reload.
        mList.get(position).setOnLined(isOnline);
        mAdapter.notifyItemChangedCus(position);
        showMsg(isOnline ? "作品开启成功" : "作品关闭成功");
    }

    @Override
    public void setDeleteProjectRet(int position) {
        // The row must leave mList before the removal is notified, so the adapter's count already
        // matches when it redraws.
        mList.remove(position);
        mAdapter.notifyItemRemovedCus(position);
        showMsg("作品删除成功");
    }

    @Override
    public void setOpenInOfficialRet(int position, boolean open) {
        // Only the cached flag changes; showOperationDialog reads it the next time it builds its
        // labels.
        mList.get(position).setOpenInOfficial(open);
        showMsg(open ? "上架平台成功" : "下架平台成功");
    }

    @Override
    public void verifyProjectRet(int position) {
        // Status is changed locally to the value the server reports for works under review, with
        // no reload.
        mList.get(position).setStatus("UNDER_REVIEW");
        showMsg("提交审核成功");
    }

    @Override
    public void downShelfMarketRet(int position) {
        mList.get(position).setOpenInMarket(false);
        showMsg("下架市场成功");
    }

    @Override
    public void getMyMainWorkRet(ProjectShowBean projectShowBean) {
        mMainProject = projectShowBean;
        mAdapter.setMainProject(mMainProject);
        refreshLayout.setNoMoreData(false);
        getProjectsByPage(currPage);
    }

    @Override
    public void deleteMainWorkMarkRet() {
        mMainProject = null;
        mAdapter.setMainProject(null);
        // Only adapter row 0 is redrawn after the main project is removed.
        mAdapter.notifyItemChanged(0);
        showMsg("删除主推作品成功");
    }

    @Override
    public void copyModelRet(int position) {
        // The name is read from the copied row before the reload replaces mList.
        showMsg(String.format(Locale.CHINA, "%s复制成功，系统计算中，请于15分钟后在作品列表中查询", mList.get(position).getModelName()));
        // The loading dialog stays up until a response or error closes it; the reload below goes
        // straight to the page request and does not refetch the main work.
        ToolUtils.showLoadingCanCancel(getContext());
        if (ToolUtils.checkNetwork(getActivity())) {
            currPage = 1;
            refreshLayout.setNoMoreData(false);
            getProjectsByPage(currPage);
        }
    }

    @Override
    public void distributeModelRet() {
        showMsg("分发成功");
        ToolUtils.showLoadingCanCancel(getContext());
        if (ToolUtils.checkNetwork(getActivity())) {
            currPage = 1;
            refreshLayout.setNoMoreData(false);
            getProjectsByPage(currPage);
        }
    }

    /**
     * These three result callbacks leave the list and the screen unchanged.
     */
    @Override
    public void disableAuthorizeRet(int position) {

    }

    @Override
    public void enableAuthorizeRet(int position) {

    }

    @Override
    public void stickUpProjectRet(int position, boolean isStickUp) {

    }

    @Override
    public void getError(Throwable throwable) {
        ToolUtils.cancelDialog2();
        if (refreshLayout.getState() == RefreshState.Loading) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * 初始化上拉加载
     */
    private void initRefreshLayout() {
        // Only pull-up loading is used; pull-down refresh is disabled and reloads come from events
        // and results.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more is not offered while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Pre-increment: the page advances before the request, and getError reverts it
                    // on failure.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Offline: load-more ends as failed without touching currPage, so the same
                    // page is requested on the next pull.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // With no main project yet, the whole chain restarts from the main-work fetch;
                    // otherwise only the current page is fetched again.
                    if (mMainProject == null) presenter.getMyMainWork();
                    else getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else ToastUtils.showShort("网络连接超时");
            }
        });
    }

    /**
     * 根据页数请求数据
     *
     * @param page
     */
    private void getProjectsByPage(int page) {
        // Every list request uses the fixed PAGE_SIZE; the presenter answers through setProjects
        // or getError.
        presenter.getProjects(null, page, PAGE_SIZE);
    }


    /**
     * 初始化项目列表
     */
    private void initProjectsRecyclerview() {
        // Created only once, so running this setup again reuses the same adapter still bound to
        // mList.
        if (mAdapter == null) {
            mAdapter = new MyProjectListV2Adapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerView.setEmptyView(llEmpty);
        // Item-change animations are turned off for the per-row redraws done by the result
        // callbacks.
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    HashMap<String, String> getParams() {
        // Paging state passed to ModelDetailActivity with the list copy. Example: currPage 2 and
        // more data gives pageNum "2" and pageSize "16"; on the last page null is passed instead.
        if (noMoreData) return null;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(currPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        return params;
    }

    /*********************        RecyclerView 点击事件   ******************************/
    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat clicks and negative adapter positions are ignored.
        if (ToolUtils.isInvalidClick() || position < 0) return;
        switch (view.getId()) {
            case R.id.item:
                ImageView coverImg = view.findViewById(R.id.iv_cover);
                // A copy of mList is passed, so changes made on the detail screen do not touch
                // this list; its result is handled in onActivityResult under
                // REQUEST_CODE_MODEL_DETAIL.
                ModelDetailActivity.requestForFullscreen(this, coverImg, coverImg.getDrawable(),
                        new ArrayList<>(mList), position, "mine_works", getParams(), null);
                break;
            case R.id.ll_main_project_add:
                startActivityForResult(new Intent(getContext(), AddMainProjectActivity.class), MINE_WORKS_REQUEST_CODE);
                break;
            case R.id.ll_main_project_content:
                // Two-item sheet: index 0 opens the replace screen and index 1 deletes the current
                // main project by its uid.
                NordelinDialogs.showItemBottomSheet(getContext(), "更换/删除推荐作品", null,
                        new NordelinDialogs.ItemClickCallback() {
                            @Override
                            public void onItemClick(int itemIndex) {
                                switch (itemIndex) {
                                    case 0:
                                        startActivityForResult(new Intent(getContext(), AddMainProjectActivity.class), MINE_WORKS_REQUEST_CODE);
                                        break;
                                    case 1:
                                        presenter.deleteMainWorkMark(mMainProject.getUid());
                                        break;
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, "更换推荐作品", "删除推荐作品");
                break;
            case R.id.iv_mini_store:
                // Works without a mini store ignore this click.
                if (mList.get(position).getWxStore() == null) return;
                ToolUtils.gotoMiniprogram(getContext(), mList.get(position).getWxStore().getOriginId(),
                        mList.get(position).getWxStore().getPath());
                break;
            case R.id.iv_project_operation:
                showOperationDialog(position);
                break;
            case R.id.tv_profile:
            case R.id.ll_price:
                // Works with no bound products ignore the click; otherwise only the first
                // product's path is opened.
                if (mList.get(position).getBindingProducts() == null || mList.get(position).getBindingProducts().size() == 0)
                    return;
                ToolUtils.gotoMiniprogram(getContext(), "YOUR_MINIPROGRAM_ORIGIN_ID", mList.get(position).getBindingProducts().get(0).getPath());
                break;
            case R.id.ll_bottom_bar:
                // Opens navigation with this work's coordinates, POI name and address.
                NavigationActivity.gotoActivity(getContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(),
                        mList.get(position).getPoiName(), mList.get(position).getAddress());
                break;
            case R.id.iv_to_promote:
                startActivity(new Intent(getContext(), WxGoodsShareActivity.class).putExtra("modelUid", mList.get(position).getUid()));
                break;
        }
    }

    /**
     * 下方弹出的款
     */
    private void showOperationDialog(int position) {

        // Builds the per-work action sheet. Each permission-gated item and its divider are made
        // visible only when the user's menus contain the matching permission, otherwise they keep
        // the layout's visibility. Delete has no divider, and the audit and note items are not
        // gated here.
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_projectoperation, null);
        TextView tvEdit = dialogView.findViewById(R.id.tv_edit);
        TextView tvUpLine = dialogView.findViewById(R.id.tv_up_line);
        TextView tvDelete = dialogView.findViewById(R.id.tv_delete);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvOnDownShelves = dialogView.findViewById(R.id.tv_on_down_shelves);
        TextView tvSell = dialogView.findViewById(R.id.tv_sell);
        TextView tvAudit = dialogView.findViewById(R.id.tv_audit);
        TextView tvOnDownMarket = dialogView.findViewById(R.id.tv_on_down_market);
        TextView tvNote = dialogView.findViewById(R.id.tv_note);
        TextView tvDistribute = dialogView.findViewById(R.id.tv_distribute);
        TextView tvCopy = dialogView.findViewById(R.id.tv_copy);

        View boundaryNote = dialogView.findViewById(R.id.boundary_note);
        View boundaryOnDownMarket = dialogView.findViewById(R.id.boundary_on_down_market);
        View boundaryOnDownShelves = dialogView.findViewById(R.id.boundary_on_down_shelves);
        View boundaryEdit = dialogView.findViewById(R.id.boundary_edit);
        View boundaryUpLine = dialogView.findViewById(R.id.boundary_up_line);
        View boundarySell = dialogView.findViewById(R.id.boundary_sell);
        View boundaryDistribute = dialogView.findViewById(R.id.boundary_distribute);
        View boundaryCopy = dialogView.findViewById(R.id.boundary_copy);

        // 菜单权限
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DISTRIBUTE)) {
            tvDistribute.setVisibility(View.VISIBLE);
            boundaryDistribute.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.COPY)) {
            tvCopy.setVisibility(View.VISIBLE);
            boundaryCopy.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.MARKET_ON_DOWN_SHELVES)) {
            tvOnDownMarket.setVisibility(View.VISIBLE);
            boundaryOnDownMarket.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.PLATFORM_ON_DOWN_SHELVES)) {
            tvOnDownShelves.setVisibility(View.VISIBLE);
            boundaryOnDownShelves.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.ALL)) {
            tvEdit.setVisibility(View.VISIBLE);
            boundaryEdit.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.WORKS_OPEN_CLOSE)) {
            tvUpLine.setVisibility(View.VISIBLE);
            boundaryUpLine.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DIRECTIONAL_SELL)) {
            tvSell.setVisibility(View.VISIBLE);
            boundarySell.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DELETE)) {
            tvDelete.setVisibility(View.VISIBLE);
        }

        // Labels show the opposite of each work's current state, and the matching actions send the
        // negated flag to the presenter.
        tvUpLine.setText(mList.get(position).isOnLined() ? "关闭作品" : "开启作品");
        tvOnDownShelves.setText(mList.get(position).isOpenInOfficial() ? "下架平台" : "上架平台");
        tvOnDownMarket.setText(mList.get(position).isOpenInMarket() ? "下架市场" : "上架市场");
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first for every item; cancel has no case below, so
                // dismissing is all it does.
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.tv_edit:
                        Intent intent = new Intent(getContext(), ProjectSettingActivity.class);
                        intent.putExtra("modelUid", mList.get(position).getUid());
                        startActivityForResult(intent, MINE_WORKS_REQUEST_CODE);
                        // Stored for this screen as well, though only the send-to-market result
                        // reads mEditPosition back.
                        mEditPosition = position;
                        break;
                    case R.id.tv_up_line:
                        presenter.setProjectOnlineStatus(position, mList.get(position).getUid(), !mList.get(position).isOnLined());
                        break;
                    case R.id.tv_on_down_shelves:
                        presenter.setOpenInOfficial(position, mList.get(position).getUid(), !mList.get(position).isOpenInOfficial());
                        break;
                    case R.id.tv_sell:
                        Intent intent2 = new Intent(getContext(), ProjectSellingActivity.class);
                        intent2.putExtra("modelUid", mList.get(position).getUid());
                        startActivityForResult(intent2, MINE_WORKS_REQUEST_CODE);
                        break;
                    case R.id.tv_on_down_market:
                        // A work already in the market is taken off directly through the
                        // presenter; otherwise the send-to-market screen opens, and its result
                        // marks the row as listed.
                        if (mList.get(position).isOpenInMarket()) {
                            presenter.offShelfMarket(position, mList.get(position).getUid());
                        } else {
                            mEditPosition = position;
                            startActivityForResult(new Intent(getContext(), ProjectSendToMarketActivity.class).putExtra("ProjectShowBean", mList.get(position)),
                                    MINE_WORKS_REQUEST_CODE);
                        }
                        break;
                    case R.id.tv_delete:
                        // Deletion runs only after confirmation; setDeleteProjectRet then removes
                        // the row.
                        ToolUtils.showConfirmDialog(getContext(), "确认删除", new ToolUtils.DialogConfirmListener() {
                            @Override
                            public void onConfirmClicked() {
                                presenter.deleteProject(mList.get(position).getUid(), position);
                            }
                        });
                        break;
                    case R.id.tv_copy:
                        // Copying starts only when a network check passes; copyModelRet then
                        // reloads page 1.
                        if (ToolUtils.checkNetwork(getContext())) {
                            ToolUtils.showLoadingCanCancel(getContext());
                            presenter.copyModel(position, mList.get(position).getUid());
                        }
                        break;
                    case R.id.tv_note:
                        mEditPosition = position;
                        startActivityForResult(new Intent(getContext(), ProjectNotesActivity.class).putExtra("ProjectShowBean", mList.get(position)),
                                MINE_WORKS_REQUEST_CODE);
                        break;
                    case R.id.tv_audit://提交审核
                        presenter.verifyProject(position, mList.get(position).getUid());
                        break;
                    case R.id.tv_distribute:
                        NordelinDialogs.showTextInputDialog(getContext(), "项目分发", null, "请输入目标手机号", phone -> {
                            // An empty phone number is rejected with a message and nothing is
                            // sent.
                            if (TextUtils.isEmpty(phone)) {
                                showMsg("手机号不能为空");
                                return;
                            }
                            if (ToolUtils.checkNetwork(getContext())) {
                                ToolUtils.showLoadingCanCancel(getContext());
                                presenter.distributeModel(mList.get(position).getUid(), phone);
                            }
                        });
                        break;
                }
            }
        };

        tvEdit.setOnClickListener(clickListener);
        tvUpLine.setOnClickListener(clickListener);
        tvDelete.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        tvOnDownShelves.setOnClickListener(clickListener);
        tvSell.setOnClickListener(clickListener);
        tvAudit.setOnClickListener(clickListener);
        tvOnDownMarket.setOnClickListener(clickListener);
        tvNote.setOnClickListener(clickListener);
        tvDistribute.setOnClickListener(clickListener);
        tvCopy.setOnClickListener(clickListener);

        dialog.setContentView(dialogView);
        // The sheet's container is made transparent and its peek height is set to the content's
        // full measured height, so the sheet opens showing every item. measure(0, 0) measures with
        // unspecified width and height.
        if (dialog.getWindow() != null) {
            View parent = (View) dialogView.getParent();
            parent.setBackgroundResource(R.color.transparent);
            dialogView.measure(0, 0);
            BottomSheetBehavior.from(parent).setPeekHeight(dialogView.getMeasuredHeight());
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MINE_WORKS_REQUEST_CODE) {
            switch (resultCode) {
                case ProjectNotesActivity.PROJECT_NOTES_RESULT_CODE:
                case ProjectSellingActivity.PROJECT_SELLING_RESULT_CODE:
                    // Shows the loading dialog, then reloads through the same path as a
                    // MineRefreshEvent, which closes the dialog itself when offline.
                    ToolUtils.showLodaing(getContext());
                    onReceive(new MineRefreshEvent());
                    break;
                case AddMainProjectActivity.ADD_MAIN_PROJECT_RESULT_CODE:
                    // This result is expected to carry the chosen work under "bean".
                    mMainProject = data.getParcelableExtra("bean");
                    mAdapter.setMainProject(mMainProject);
                    mAdapter.notifyItemChanged(0);
                    showMsg("设置主推作品成功");
                    break;
                case ProjectSendToMarketActivity.SEND_TO_MARKET_RESULT_CODE:
                    // Relies on mEditPosition having been set before ProjectSendToMarketActivity
                    // was launched; only the cached flag changes and the row is not redrawn.
                    mList.get(mEditPosition).setOpenInMarket(true);
                    break;
            }
        } else if (requestCode == ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // Example: mList holds 32 rows, and the detail screen returns index 40, 16 more rows
            // and page 3. The rows are appended at 32..47, currPage becomes 3, and the list then
            // scrolls to row 40.
            int position = data.getIntExtra("index", -1);
            if (position >= 0) {
                ArrayList<ProjectShowBean> appendList = data.getParcelableArrayListExtra("data");
                int oldSize = mList.size();
                if (appendList != null) {
                    mList.addAll(appendList);
                    currPage = data.getIntExtra("page", currPage);
                    // The observer is registered before the insert is notified so it sees this
                    // insertion, and it unregisters itself so the scroll happens only once, after
                    // the new rows exist.
                    mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            super.onItemRangeInserted(positionStart, itemCount);
                            mAdapter.unregisterAdapterDataObserver(this);
                            mRecyclerView.scrollToPositionWithOffset(position, 0);
                        }
                    });
                    mAdapter.notifyItemRangeInsertedCus(oldSize, appendList.size());
                } else mRecyclerView.scrollToPositionWithOffset(position, 0);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(MineRefreshEvent event) {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            currPage = 1;
            presenter.getMyMainWork();
            llWifi.setVisibility(View.GONE);
        } else {
            ToolUtils.cancelDialog2();
            llWifi.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(NewProjectEvent event) {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            currPage = 1;
            presenter.getMyMainWork();
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and stops the adapter's timer before the fragment is
        // destroyed, so neither calls back into it afterwards.
        EventBus.getDefault().unregister(this);
        mAdapter.cancleTimer();
        super.onDestroy();
    }
}
