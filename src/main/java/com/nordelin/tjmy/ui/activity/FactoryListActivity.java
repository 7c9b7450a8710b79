/*
 * Shows a paged, searchable list of project entries and lets the user manage each one. Searches,
 * pull-to-refresh and load-more all funnel into getProjectsByPage, which sends the stored keyword,
 * the page number and a fixed page size to the presenter. The presenter answers through
 * setProjects, which replaces the list for page 1 and appends for later pages. Row clicks either
 * open other activities or a bottom sheet whose choices call the presenter, and the *Ret callbacks
 * patch mList at the given position or rerun the search. mList is shared with the adapter, so
 * every change to it is followed by a notify call.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.dialog.ShareDialog;
import com.nordelin.tjmy.mvp.contract.FactoryListContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.FactoryListPresenter;
import com.nordelin.tjmy.ui.adapter.FactoriesMgtAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts both as the contract's view, receiving presenter results, and as the adapter's click
 * listener. Every position passed around here is an index into mList, which is also the adapter
 * position because the adapter reads the same list.
 */
public class FactoryListActivity extends BaseActivity<FactoryListContract.Presenter> implements FactoryListContract.View, FactoriesMgtAdapter.OnItemClickListener {

    private static final int FACTORIES_MGT_REQUEST_CODE = 0X35; // 工厂列表request code
    private static final int PAGE_SIZE = 16;  // 分页大小

    @BindView(R.id.iv_search_delete) ImageView btnSearchDelete;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty) LinearLayout rlEmpty;

    @BindView(R.id.btn_back) ImageView btnBack;
    @BindView(R.id.tv_wifi) TextView tvWifi;
    @BindView(R.id.ll_wifi) LinearLayout llWifi;


    /**
     * Created once in initRecyclerview around mList itself, so it always renders whatever mList
     * holds at notify time.
     */
    private FactoriesMgtAdapter mAdapter;
    /**
     * Final so the adapter's reference never goes stale. It is only cleared and refilled, never
     * reassigned.
     */
    private final List<ProjectShowBean> mList = new ArrayList<>();
    /**
     * One-based. Reset to 1 by doSearch and refresh, and pre-incremented by load-more. setProjects
     * reads it to choose between replacing and appending, so it must already hold the requested
     * page when the answer arrives.
     */
    private int currPage = 1;
    /**
     * Set only by doSearch. Refresh and load-more reuse it, so later pages match the first page's
     * filter even if the text box has changed since. It is "" after the first load in
     * initFragment.
     */
    private String mSearchKeyword;
    /**
     * Row index remembered when an activity is started for a row. onActivityResult writes the
     * send-to-market result back to this row.
     */
    private int mEditPosition;

    /**
     * True from the share listener's onStart until result, error or cancel. onResume uses it to
     * close the loading dialog if the screen comes back while it is still set.
     */
    private boolean mIsSharing;


    @Override
    public int gerResId() {
        return R.layout.activity_factorylist;
    }

    /**
     * Wiring happens first and doSearch("") runs last. That first-page request ends in
     * setProjects, which needs the adapter and refresh layout already set up.
     */
    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        initRefreshLayout(); // 列表刷新控制器
        initRecyclerview();
        initSearch();
        doSearch("");
    }


    /**
     * Builds the presenter with this activity as its view, so its results arrive through the
     * contract callbacks below.
     */
    @Override
    public FactoryListContract.Presenter setPresenter() {
        return new FactoryListPresenter(this);
    }

    /**
     * 配置loadmore刷新数据
     */
    private void initRefreshLayout() {
        // Pull-down refresh is on. Load-more is blocked while the rows do not fill the screen, so
        // a short first page cannot trigger a request for page 2.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Online: currPage is incremented before the request, so setProjects sees a value
                // above 1 and appends. For example, after page 1 this requests page 2 with size
                // 16. Offline: the footer is ended as failed and currPage is left unchanged.
                if (ToolUtils.isOpenNetwork(FactoryListActivity.this)) {
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshlayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (ToolUtils.isOpenNetwork(FactoryListActivity.this)) {
                    // setNoMoreData(false) re-enables load-more after an earlier last page.
                    // currPage = 1 makes setProjects take its replace branch, which calls
                    // finishRefresh.
                    refreshlayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // The header stops as failed and the current rows stay as they are.
                    refreshlayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");

                }
            }
        });
        // Retry action on the offline banner that doSearch shows when it finds no network.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(FactoryListActivity.this)) {
                    // Retries as a fresh first-page search with the keyword currently typed.
                    doSearch(etSearch.getText().toString().trim());
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");

                }

            }
        });
    }

    /**
     * 获取项目列表
     */
    private void getProjectsByPage(int currPage) {
        // The parameter shadows the field; callers pass the field's current value. The keyword
        // sent is always mSearchKeyword, not the live text box content.
        presenter.getProjects(mSearchKeyword, currPage, PAGE_SIZE);
    }

    /**
     * 配置项目recyclerview
     */
    private void initRecyclerview() {
        // Guarded so a second call would keep the existing adapter and its listener instead of
        // rebuilding them.
        if (null == mAdapter) {
            mAdapter = new FactoriesMgtAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 配置搜索框控件：清除按钮、键盘搜索及输入监听
     */
    private void initSearch() {
        // Clearing the text also fires afterTextChanged below, which hides the button again and
        // runs doSearch("").
        btnSearchDelete.setOnClickListener(v -> {
            etSearch.setText("");
            btnSearchDelete.setVisibility(View.GONE);
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> { // 设置键盘输入监听事件中检索事件
            // Handles only the keyboard's search action: it hides the keyboard, searches the
            // trimmed text and returns true to consume the event. Other actions return false so
            // default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = etSearch.getText().toString().trim();
                KeyboardUtils.hideSoftInput(FactoryListActivity.this);
                doSearch(keyword);
                return true;
            }
            return false;
        });

        // 搜索框输入监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. Trimming means whitespace-only text counts as empty: "  "
                // hides the clear button and searches with "". Each keystroke issues its own
                // first-page request, so typing "ab" sends one for "a" and then one for "ab".
                String keyword = etSearch.getText().toString().trim();
                if (keyword.length() > 0)
                    btnSearchDelete.setVisibility(View.VISIBLE);
                else
                    btnSearchDelete.setVisibility(View.GONE);
                doSearch(keyword);
            }
        });
    }

    /**
     * 项目搜索/加载数据
     *
     * @param keywords 搜索关键字
     */
    private void doSearch(String keywords) {
        // Offline: only the banner is shown, and keyword, page and list are left unchanged.
        // Online: the keyword is stored before the request so later pages reuse it.
        // setNoMoreData(false) lets load-more work again for the new result set.
        if (ToolUtils.isOpenNetwork(this)) {
            mSearchKeyword = keywords;
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            // A load-more still pending is dropped by the new first page; its footer ends here.
            refreshLayout.finishLoadMore(false);
            getProjectsByPage(currPage); // 获得第一页的数据
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 项目列表数据返回，刷新列表
     *
     * @param projectList  项目列表
     * @param isLastPage   是否加载到最后一页
     */
    @Override
    public void setProjects(List<ProjectShowBean> projectList, boolean isLastPage) {
        // Applies to both branches, so a first page that is also the last disables load-more right
        // away.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }
        // Append path. An empty later page only shows a toast and leaves the empty view alone. For
        // example, with 16 rows and a page-2 answer of 5, startPos is 16 and rows 16 to 20 are
        // inserted.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);

            if (null == projectList || projectList.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int startPos = mList.size();
                mList.addAll(projectList);
                mAdapter.notifyItemRangeInserted(startPos, projectList.size());
            }
        } else {
            // Replace path. The list is cleared even when the answer is null or empty, so an empty
            // search shows the empty view instead of stale rows.
            refreshLayout.finishRefresh();
            mList.clear();
            if (null != projectList && projectList.size() > 0) {
                mList.addAll(projectList);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            // A full reset is needed here because the whole list content changed, not a single
            // range.
            mAdapter.notifyDataSetChanged();

            // initRecyclerview installed a LinearLayoutManager, so the cast holds. Scrolling to
            // row 0 makes a new search start at its first result.
            if (mList.size() > 0 && mRecyclerView.getLayoutManager() != null) {
                LinearLayoutManager layoutManage = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                assert layoutManage != null;
                layoutManage.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * 点击上下线后数据更新刷新显示
     *
     * @param adapterPostion 修改的项目在mList中的位置
     * @param isOnLined      表示 项目是否上线
     */
    @Override
    public void setProjectOnlineStatusRet(int adapterPostion, boolean isOnLined) {
        // The position is the one given to presenter.setProjectOnlineStatus from the sheet. Only
        // that bean and that row are updated.
        mList.get(adapterPostion).setOnLined(isOnLined);
        mAdapter.notifyItemChanged(adapterPostion);
        showMsg(isOnLined ? "作品开启成功" : "作品关闭成功");
    }

    /**
     * 删除项目返回
     *
     * @param pos 删除项目在mList的位置
     */
    @Override
    public void setDeleteProjectRet(int pos) {
        // notifyItemRemoved lets the adapter shift later rows down by one. Removing the final row
        // brings back the empty view.
        mList.remove(pos);
        mAdapter.notifyItemRemoved(pos);
        if (mList.isEmpty()) {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        showMsg("作品删除成功");
    }

    /**
     * 上/下架平台的返回
     *
     * @param adapterPosition mList中被操作项目的位置
     * @param isOpen          true 表示上架开启成功；否则是下架操作
     */
    @Override
    public void setOpenInOfficialRet(int adapterPosition, boolean isOpen) {
        // Only the bean's flag changes and no notify is sent. setTextOfWeb reads the flag the next
        // time the sheet opens for this row.
        mList.get(adapterPosition).setOpenInOfficial(isOpen);
        showMsg(isOpen ? "上架平台成功" : "下架平台成功");
    }

    @Override
    public void deleteMainWorkMarkRet() {

    }

    /**
     * 提交审核项目返回
     *
     * @param adapterPosition 被操作项目在mList中的位置
     */
    @Override
    public void verifyProjectRet(int adapterPosition) {
        // The status is set locally so the row reflects the submission without reloading the list.
        mList.get(adapterPosition).setStatus("UNDER_REVIEW");
        showMsg("提交审核成功");
    }

    /**
     * 下架市场返回结果
     */
    @Override
    public void downShelfMarketRet(int adapterPosition) {
        // Covers only the off-market direction. Putting a row on the market is recorded in
        // onActivityResult.
        mList.get(adapterPosition).setOpenInMarket(false);
        showMsg("下架市场成功");
    }

    /**
     * 置顶/取消置顶作品返回
     * 搜索可以调取接口重新刷新项目列表，更新置顶状态
     */
    @Override
    public void stickUpProjectRet(int adapterPosition, boolean isStickUp) {
        // Pin state is not patched locally. The first page is requested again with the stored
        // keyword, which replaces any rows added by load-more.
        doSearch(mSearchKeyword);
        showMsg(isStickUp ? "置顶成功" : "取消置顶成功");
    }

    /**
     * 开启作品授权返回操作
     */
    @Override
    public void enableAuthorizeRet(int adapterPosition) {
        // setTextOfWeb reads this flag to label and route the authorize toggle in the sheet.
        mList.get(adapterPosition).setAuthorizeEnabled(true);
        showMsg("开启授权成功");
    }

    /**
     * 关闭作品授权返回操作
     */
    @Override
    public void disableAuthorizeRet(int adapterPosition) {
        // Clearing the flag makes the next tap on the authorize toggle call enableAuthorize.
        mList.get(adapterPosition).setAuthorizeEnabled(false);
        showMsg("关闭授权成功");
    }

    /**
     * 复制作品返回
     *
     * @param adapterPosition 被复制项目在mList中的位置
     */
    @Override
    public void copyModelRet(int adapterPosition) {
        // The name is read from mList before doSearch replaces the list, so the message names the
        // copied row.
        showMsg(
                String.format(Locale.CHINA, "%s复制成功，系统计算中，请于15分钟后在作品列表中查询",
                        mList.get(adapterPosition).getModelName())
        );
        ToolUtils.showLoadingCanCancel(this);
        doSearch(mSearchKeyword);
    }

    /**
     * 分发操作返回
     */
    @Override
    public void distributeModelRet() {
        // The list is reloaded from page 1 with the current keyword after the message is shown.
        showMsg("分发成功");
        ToolUtils.showLoadingCanCancel(this);
        doSearch(mSearchKeyword);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Dispatches on which view inside the row was tapped. The position indexes mList.
        switch (view.getId()) {
            case R.id.btn_more:
                showOperationDialog(position);
                break;

            case R.id.ll_show:
                // The whole bean is passed under "bean", which compiles only because
                // ProjectShowBean is Serializable or Parcelable.
                startActivity(
                        new Intent(this, FactoryDetailActivity.class)
                                .putExtra("bean", mList.get(position))
                );
                break;

            case R.id.ll_exhibit:
                startActivity(new Intent(this, FactoryExhibitActivity.class).
                        putExtra("uid", mList.get(position).getUid()));
                break;

            case R.id.ll_share:
                // Fills the share link with the row's uid and the signed-in user's invite code.
                // Because of %d, getUid must return an integer type, otherwise String.format
                // throws at runtime.
                String sharelink = String.format(Locale.CHINA, "https://www.factory-share.example/mobile/#/factory?uid=%d&t=%s",
                        mList.get(position).getUid(), NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
                //模型分享
                ShareDialog.of(this)
                        .shareInfo(sharelink,
                                mList.get(position).getCoverUrl(),
                                mList.get(position).getModelName(),
                                mList.get(position).getDesc())
                        .qrCodeInfo(mList.get(position).getCoverUrl(),
                                NordelinLoginManager.getInstance().getPersonalInfo().getName(),
                                mList.get(position).getModelName())
                        .showRecordButton(true)
                        .enableBusinessCard()
                        .enableGeneratePoster(mList.get(position).getUid(), "model")
                        .sharelistener(new UMShareListener() {
                            // Shows a loading dialog and sets mIsSharing. Each of the three end
                            // callbacks below clears both.
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                ToolUtils.showLodaing(FactoryListActivity.this);
                                mIsSharing = true;
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                mIsSharing = false;
                                ToolUtils.cancelDialog2();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                mIsSharing = false;
                                ToolUtils.cancelDialog2();
                                // Only a non-null throwable's message is shown. A null throwable
                                // ends the share silently.
                                if (null != throwable)
                                    ToastUtils.showShort(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                mIsSharing = false;
                                ToolUtils.cancelDialog2();
                            }
                        }).show();
                break;

            case R.id.ll_edit:
                // Opens the settings screen for a result under the shared request code and records
                // the row for onActivityResult.
                Intent intent = new Intent(this, ProjectSettingActivity.class);
                intent.putExtra("modelUid", mList.get(position).getUid());
                startActivityForResult(intent, FACTORIES_MGT_REQUEST_CODE);
                mEditPosition = position;
                break;
            default:
                break;
        }
    }


    /**
     * 弹出项目管理的dialog
     *
     * @param adapterPosition 操作项目在RecyclerView中的位置
     */
    private void showOperationDialog(int adapterPosition) {
        // A new sheet is built on every tap, so item visibility and labels always reflect the
        // current permissions and bean flags. The code only ever turns items visible. Audit, note,
        // authorize and cancel are not gated here, so their visibility comes from the layout
        // alone.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_projectoperation, null);
        TextView tvUpLine = sheetView.findViewById(R.id.tv_up_line);
        TextView tvDelete = sheetView.findViewById(R.id.tv_delete);
        TextView tvCancel = sheetView.findViewById(R.id.tv_cancel);
        TextView tvOnDownShelves = sheetView.findViewById(R.id.tv_on_down_shelves);
        TextView tvSell = sheetView.findViewById(R.id.tv_sell);
        TextView tvAudit = sheetView.findViewById(R.id.tv_audit);
        TextView tvOnDownMarket = sheetView.findViewById(R.id.tv_on_down_market);
        TextView tvNote = sheetView.findViewById(R.id.tv_note);
        TextView tvStickPromotion = sheetView.findViewById(R.id.tv_stick_promotion);
        TextView tvAuthorize = sheetView.findViewById(R.id.tv_authorize);
        TextView tvDistribute = sheetView.findViewById(R.id.tv_distribute);
        TextView tvCopy = sheetView.findViewById(R.id.tv_copy);
        View boundaryStickPromotion = sheetView.findViewById(R.id.boundary_stick_promotion);
        View boundaryNote = sheetView.findViewById(R.id.boundary_note);
        View boundaryOnDownMarket = sheetView.findViewById(R.id.boundary_on_down_market);
        View boundaryOnDownShelves = sheetView.findViewById(R.id.boundary_on_down_shelves);
        View boundaryUpLine = sheetView.findViewById(R.id.boundary_up_line);
        View boundarySell = sheetView.findViewById(R.id.boundary_sell);
        View boundaryAuthorize = sheetView.findViewById(R.id.boundary_authorize);
        View boundaryDistribute = sheetView.findViewById(R.id.boundary_distribute);
        View boundaryCopy = sheetView.findViewById(R.id.boundary_copy);


        // 判断是否展示某个功能组件
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.AD_CLICK_UNIT_PRICE)) {
            tvStickPromotion.setVisibility(View.VISIBLE);
            boundaryStickPromotion.setVisibility(View.VISIBLE);
        }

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

        // Labels are set before the sheet is shown so each toggle names the action a tap will
        // perform.
        setTextOfWeb(tvUpLine, tvOnDownShelves, tvOnDownMarket, tvAuthorize, adapterPosition);

        // One listener serves every item, and it dismisses first. Cancel matches no case and so
        // only closes the sheet.
        View.OnClickListener listener = v -> {
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.tv_up_line:
                    // Sends the negation of the current flag. setProjectOnlineStatusRet then
                    // stores the value the server accepted.
                    presenter.setProjectOnlineStatus(adapterPosition, mList.get(adapterPosition).getUid(),
                            !mList.get(adapterPosition).isOnLined());
                    break;

                case R.id.tv_delete:
                    // The presenter is called only when the user confirms. Dismissing the confirm
                    // dialog sends nothing.
                    ToolUtils.showConfirmDialog(this, "确认删除", new ToolUtils.DialogConfirmListener() {
                        @Override
                        public void onConfirmClicked() {
                            presenter.deleteProject(mList.get(adapterPosition).getUid(), adapterPosition);
                        }
                    });
                    break;

                case R.id.tv_audit:
                    presenter.verifyProject(adapterPosition, mList.get(adapterPosition).getUid());
                    break;

                // Toggle handled like the online switch; setOpenInOfficialRet stores the result.
                case R.id.tv_on_down_shelves:
                    presenter.setOpenInOfficial(adapterPosition, mList.get(adapterPosition).getUid(),
                            !mList.get(adapterPosition).isOpenInOfficial());
                    break;

                // mEditPosition is not set here. onActivityResult answers this screen's result by
                // reloading the whole first page.
                case R.id.tv_sell:
                    Intent intentData = new Intent(this, ProjectSellingActivity.class);
                    intentData.putExtra("modelUid", mList.get(adapterPosition).getUid());
                    startActivityForResult(intentData, FACTORIES_MGT_REQUEST_CODE);
                    break;
                case R.id.tv_on_down_market:
                    // A row already on the market is taken off directly. Otherwise the
                    // send-to-market screen opens, and its result code sets the flag on the
                    // remembered row.
                    if (mList.get(adapterPosition).isOpenInMarket()) {
                        presenter.offShelfMarket(adapterPosition, mList.get(adapterPosition).getUid());
                    } else {
                        mEditPosition = adapterPosition;
                        startActivityForResult(new Intent(this, ProjectSendToMarketActivity.class)
                                .putExtra("ProjectShowBean", mList.get(adapterPosition)), FACTORIES_MGT_REQUEST_CODE);
                    }
                    break;
                case R.id.tv_note:
                    // The row is remembered before the notes screen opens; its result reloads the
                    // first page.
                    mEditPosition = adapterPosition;
                    startActivityForResult(new Intent(this, ProjectNotesActivity.class)
                            .putExtra("ProjectShowBean", mList.get(adapterPosition)), FACTORIES_MGT_REQUEST_CODE);
                    break;
                case R.id.tv_stick_promotion:
                    // Opened without a result, so nothing here updates after it closes.
                    startActivity(new Intent(this, AdClickPriceActivity.class).
                            putExtra("modelUid", mList.get(adapterPosition).getUid()));
                    break;
                case R.id.tv_authorize:
                    // With no network nothing is sent and no loading dialog appears. Otherwise the
                    // request is chosen from the current flag: enabled rows get disable, others
                    // get enable.
                    if (!ToolUtils.checkNetwork(this)) break;
                    ToolUtils.showLoadingCanCancel(this);
                    if (mList.get(adapterPosition).isAuthorizeEnabled()) { // 关闭授权
                        presenter.disableAuthorize(adapterPosition, mList.get(adapterPosition).getUid());
                    } else {
                        presenter.enableAuthorize(adapterPosition, mList.get(adapterPosition).getUid());
                    }
                    break;
                case R.id.tv_distribute:
                    NordelinDialogs.showTextInputDialog(this, "项目分发", null,
                            "请输入目标手机号", inputString -> {
                                // An empty entry is rejected with a message and no request is
                                // sent. Beyond that, the input is passed to the presenter
                                // unchecked.
                                if (TextUtils.isEmpty(inputString)) {
                                    showMsg("手机号不能为空");
                                    return;
                                }
                                if (!ToolUtils.checkNetwork(this)) return;
                                ToolUtils.showLoadingCanCancel(this);
                                presenter.distributeModel(mList.get(adapterPosition).getUid(), inputString);
                            });
                    break;

                case R.id.tv_copy:
                    // Same network gate and loading dialog as the authorize toggle; copyModelRet
                    // later reloads the list.
                    if (!ToolUtils.checkNetwork(this)) break;
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.copyModel(adapterPosition, mList.get(adapterPosition).getUid());
                    break;
                default:
                    break;
            }

        };

        tvUpLine.setOnClickListener(listener);
        tvDelete.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        tvOnDownShelves.setOnClickListener(listener);
        tvSell.setOnClickListener(listener);
        tvAudit.setOnClickListener(listener);
        tvOnDownMarket.setOnClickListener(listener);
        tvNote.setOnClickListener(listener);
        tvStickPromotion.setOnClickListener(listener);
        tvAuthorize.setOnClickListener(listener);
        tvDistribute.setOnClickListener(listener);
        tvCopy.setOnClickListener(listener);

        // After setContentView, sheetView's parent is the bottom-sheet container. Its background
        // is made transparent so the layout's own background shows.
        dialog.setContentView(sheetView);
        if (null != dialog.getWindow()) {
            View parent = (View) sheetView.getParent();
            parent.setBackgroundResource(R.color.transparent);
            // measure(0, 0) means UNSPECIFIED in both dimensions, so the measured height is the
            // content's full natural height. Using it as the peek height opens the sheet showing
            // every visible item instead of a partial peek.
            sheetView.measure(0, 0);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
            behavior.setPeekHeight(sheetView.getMeasuredHeight());
        }
        dialog.show();
    }

    /**
     * 根据项目状态修改相关文字
     *
     * @param tvUpLine            上/下线（作品）
     * @param tvOnDownShelves     上架／下架平台
     * @param tvOnDownMarket      上架／下架市场
     * @param tvAuthorize         作品授权　切换
     * @param currentItemPosition 当前项目的位置
     */
    private void setTextOfWeb(TextView tvUpLine, TextView tvOnDownShelves, TextView tvOnDownMarket,
                              TextView tvAuthorize, int currentItemPosition) {
        // 修改作品上下线的 文字
        tvUpLine.setText(mList.get(currentItemPosition).isOnLined() ? "关闭作品" : "开启作品");

        // Each label names the action a tap will perform, so a set flag gives the reverse action's
        // text.
        tvOnDownShelves.setText(mList.get(currentItemPosition).isOpenInOfficial() ? "下架平台" : "上架平台");

        tvOnDownMarket.setText(mList.get(currentItemPosition).isOpenInMarket() ? "下架市场" : "上架市场");

        tvAuthorize.setText(mList.get(currentItemPosition).isAuthorizeEnabled() ? "关闭授权查看" : "开启授权查看");
    }

    /**
     * 设置、销售、备注、上架市场返回接收
     *
     * @param requestCode 标识Activity标志
     * @param resultCode  返回结果的标志码
     * @param data        返回数据的传递
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results under the shared request code are handled. Send-to-market patches the
        // remembered row without a notify. Selling and notes reload the first page. Any other
        // result code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FACTORIES_MGT_REQUEST_CODE) {
            switch (resultCode) {
                case ProjectSendToMarketActivity.SEND_TO_MARKET_RESULT_CODE:
                    mList.get(mEditPosition).setOpenInMarket(true);
                    break;
                case ProjectSellingActivity.PROJECT_SELLING_RESULT_CODE:
                case ProjectNotesActivity.PROJECT_NOTES_RESULT_CODE:
                    doSearch(mSearchKeyword);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Closes the loading dialog if sharing left the screen without a final callback. It runs
        // before super.onResume.
        if (mIsSharing) {
            ToolUtils.cancelDialog2();
            mIsSharing = false;
        }
        super.onResume();
    }

    /**
     * Contract callback with no effect on this screen.
     */
    @Override
    public void getMyMainWorkRet(ProjectShowBean bean) {

    }

}
