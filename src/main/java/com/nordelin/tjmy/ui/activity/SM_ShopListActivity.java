/*
 * Shows a paged, searchable list of ProjectShowBean items, asks the presenter for pages and
 * applies its result callbacks to mList, the shared list that backs the adapter. Each fresh query
 * goes through doSearch, which stores the keyword, resets currPage to 1 and clears the
 * no-more-data flag; load-more then requests the next page with the same keyword. setProjects
 * reads currPage to decide between replacing the list and appending to it, so currPage must be set
 * before each request is sent. Row buttons open other activities or a bottom sheet of per-item
 * operations whose visible rows depend on the user's menu permissions, and each operation result
 * updates the item at the position sent with the request.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.nordelin.tjmy.mvp.contract.SM_ShopListContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.SM_ShopListPresenter;
import com.nordelin.tjmy.ui.adapter.SM_ShopsMgtAdapter;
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

public class SM_ShopListActivity extends BaseActivity<SM_ShopListContract.Presenter> implements SM_ShopListContract.View, SM_ShopsMgtAdapter.OnItemClickListener {
    /**
     * Request code shared by every activity started for a result here; onActivityResult tells
     * those screens apart only by their result code.
     */
    private static final int FACTORIES_MGT_REQUEST_CODE = 0x35;
    /**
     * Number of items asked for per page; it is sent with every page request.
     */
    private static final int PAGE_SIZE = 16;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    private SM_ShopsMgtAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is built; it is changed in place and followed by
     * adapter notify calls, so it must never be reassigned.
     */
    private final List<ProjectShowBean> mList = new ArrayList<>();
    /**
     * Row index saved when the edit, notes or send-to-market screen is opened, and read back in
     * onActivityResult to update that row.
     */
    private int mEditPosition;
    /**
     * Page number of the latest request; 1 means a fresh load, and setProjects uses it to choose
     * between replacing and appending.
     */
    private int currPage = 1;
    /**
     * Keyword of the last search with network available, reused by load-more, pull-to-refresh and
     * the reloads after several operations; it stays null until doSearch first stores one.
     */
    private String mSearchKeyword;
    /**
     * True from the share listener's onStart until its result, error or cancel callback; onResume
     * uses it to close a loading dialog that is still open.
     */
    private boolean mIsSharing;

    /**
     * Order matters: the listeners and the adapter must exist before doSearch("") sends the first
     * page-1 request with an empty keyword, because its result reaches setProjects and mAdapter.
     */
    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        initRefreshLayout();
        initRecyclerview();
        initSearch();
        doSearch("");
    }

    @Override
    public SM_ShopListContract.Presenter setPresenter() {
        return new SM_ShopListPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_sm_shoplist;
    }

    /**
     * 配置refreshlayout
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more is not offered while the content doesn't fill the screen, so a short first
        // page can't trigger a page-2 request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(SM_ShopListActivity.this)) {
                    // currPage is raised before the request so that setProjects sees a value above
                    // 1 and appends; without network the load-more is ended as failed and only a
                    // toast is shown.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the stored keyword, not the text now in the
                // box, and re-enables load-more that an earlier last page may have turned off.
                if (ToolUtils.isOpenNetwork(SM_ShopListActivity.this)) {
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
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
                // The banner is hidden and the list shown only when the network is back; otherwise
                // the banner stays and a toast appears.
                if (ToolUtils.isOpenNetwork(SM_ShopListActivity.this)) {
                    // Reruns the search for the keyword now in the search box, from page 1.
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
    private void getProjectsByPage(int page) {
        // Every page request passes through here, so each page uses whatever mSearchKeyword holds
        // at that moment.
        presenter.getProjects(mSearchKeyword, page, PAGE_SIZE);
    }

    /**
     * 配置recyclerview
     */
    private void initRecyclerview() {
        // The adapter is built once around mList; the null check keeps the same adapter and
        // listener if this runs again.
        if (mAdapter == null) {
            mAdapter = new SM_ShopsMgtAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 查询控制
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this button again and runs
                // doSearch with an empty keyword, reloading the full list.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 starts a search and consumes the event; any other action
                // returns false so the default handling continues.
                if (actionId == 3) {
                    String keyword = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(SM_ShopListActivity.this);
                    doSearch(keyword);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new page-1 search with the trimmed text, so typing "abc"
                // sends requests for "a", "ab" and "abc"; text of only spaces trims to "" and
                // hides the clear button.
                String search = etSearch.getText().toString().trim();
                if (search.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(search);
            }
        });
    }

    /**
     * 执行搜索，判断网络情况，并执行搜索
     *
     * @param keyword 搜索关键字
     */
    private void doSearch(String keyword) {
        // Without network the keyword is not stored and no request is sent; the offline banner
        // appears instead, and its retry reads the box again. With network the state is reset
        // before the request so the response is handled as page 1.
        if (ToolUtils.isOpenNetwork(SM_ShopListActivity.this)) {
            mSearchKeyword = keyword;
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setProjects(List<ProjectShowBean> list, boolean isLast) {
        if (isLast) {
            // Load-more stays off after this until a refresh or a new search calls
            // setNoMoreData(false).
            refreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
        }
        // Example: after pages 1 and 2 of 16 items each, page 3 with 5 items is appended at index
        // 32 and 5 insertions are notified from there; an empty later page only shows a toast.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int lastIndex = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(lastIndex, list.size());
            }
        } else {
            // Page 1 replaces the whole list, shows the empty view only when nothing came back
            // and, when there are items, scrolls to the top so a new search starts at its first
            // result.
            refreshLayout.finishRefresh();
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
    }

    /**
     * Result callbacks index mList with the position sent with the request, so they rely on the
     * list not having been reloaded since that request.
     */
    @Override
    public void setProjectOnlineStatusRet(int position, boolean online) {
        mList.get(position).setOnLined(online);
        mAdapter.notifyItemChanged(position);
        showMsg(online ? "作品开启成功" : "作品关闭成功");
    }

    @Override
    public void setDeleteProjectRet(int position) {
        // Removal shifts the later rows up by one; once the last item is gone the empty view is
        // shown.
        mList.remove(position);
        mAdapter.notifyItemRemoved(position);
        if (mList.isEmpty()) {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        showMsg("作品删除成功");
    }

    @Override
    public void setOpenInOfficialRet(int position, boolean openInOfficial) {
        mList.get(position).setOpenInOfficial(openInOfficial);
        mAdapter.notifyItemChanged(position);
        showMsg(openInOfficial ? "上架平台成功" : "下架平台成功");
    }

    @Override
    public void verifyProjectRet(int position) {
        // The row's status is set locally to the review string and redrawn, without reloading the
        // list.
        mList.get(position).setStatus("UNDER_REVIEW");
        mAdapter.notifyItemChanged(position);
        showMsg("提交审核成功");
    }

    @Override
    public void downShelfMarketRet(int position) {
        // Updates the flag that the operation sheet reads the next time it labels the market row
        // and picks the market action.
        mList.get(position).setOpenInMarket(false);
        showMsg("下架市场成功");
    }

    @Override
    public void stickUpProjectRet(final int position, final boolean sticky) {
        // Sticking changes the list order, so the whole list is reloaded from page 1 with the
        // current keyword instead of one row being patched.
        doSearch(mSearchKeyword);
        showMsg(sticky ? "置顶成功" : "取消置顶成功");
    }

    @Override
    public void enableAuthorizeRet(int position) {
        // The next operation sheet reads this flag to label the authorize row and to choose
        // between enabling and disabling.
        mList.get(position).setAuthorizeEnabled(true);
        showMsg("开启授权成功");
    }

    @Override
    public void disableAuthorizeRet(int position) {
        mList.get(position).setAuthorizeEnabled(false);
        showMsg("关闭授权成功");
    }

    @Override
    public void copyModelRet(int position) {
        // The item name is read through position before the reload, which later replaces mList and
        // can move this item to another index.
        showMsg(String.format(Locale.CHINA, "%s复制成功，系统计算中，请于15分钟后在作品列表中查询", mList.get(position).getModelName()));
        ToolUtils.showLoadingCanCancel(SM_ShopListActivity.this);
        doSearch(mSearchKeyword);
    }

    @Override
    public void distributeModelRet() {
        showMsg("分发成功");
        ToolUtils.showLoadingCanCancel(SM_ShopListActivity.this);
        // A loading dialog is shown and the list reloaded from page 1 with the current keyword.
        doSearch(mSearchKeyword);
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Dispatches on the id of the child view tapped inside the row; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_show:
                startActivity(new Intent(SM_ShopListActivity.this, SM_ShopDetailActivity.class).putExtra("uid", mList.get(position).getUid()));
                break;
            case R.id.btn_more:
                showOperationDialog(position);
                break;

            case R.id.ll_edit:
                Intent intent = new Intent(SM_ShopListActivity.this, ProjectSettingActivity.class);
                intent.putExtra("modelUid", mList.get(position).getUid());
                startActivityForResult(intent, FACTORIES_MGT_REQUEST_CODE);
                mEditPosition = position;
                break;
            case R.id.ll_goods_mgt:
                startActivity(new Intent(SM_ShopListActivity.this, SM_GoodsMgtActivity.class).putExtra("uid", mList.get(position).getUid()));
                break;
            case R.id.ll_share:
                // The share link is built by inserting the item's uid into a fixed URL with %d;
                // the same item gives the cover, name and description, and the poster is made for
                // its uid with type "model".
                String shareUrl = String.format(Locale.CHINA, "https://www.store.example/mobile/#/physicalStore?uid=%d",
                        mList.get(position).getUid());
                ShareDialog.of(SM_ShopListActivity.this)
                        .shareInfo(shareUrl, mList.get(position).getCoverUrl(),
                                mList.get(position).getModelName(), mList.get(position).getDesc())
                        .qrCodeInfo(mList.get(position).getCoverUrl(), NordelinLoginManager.getInstance().getPersonalInfo().getName(), mList.get(position).getModelName())
                        .showRecordButton(true)
                        .enableBusinessCard()
                        .enableGeneratePoster(mList.get(position).getUid(), "model")
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // onStart shows a loading dialog and sets mIsSharing; each of the
                                // three other callbacks clears the flag and closes the dialog.
                                ToolUtils.showLodaing(SM_ShopListActivity.this);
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
                                if (throwable != null) {
                                    ToastUtils.showShort(throwable.getMessage());
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                mIsSharing = false;
                                ToolUtils.cancelDialog2();
                            }
                        }).show();
                break;
        }
    }


    /**
     * Builds a new bottom sheet for one item on each call. A permission-gated row is made visible
     * together with its divider only when the user's menu list contains that permission; toggle
     * rows are labelled from the item's current state, and one shared listener dismisses the sheet
     * and then dispatches on the tapped row.
     */
    private void showOperationDialog(final int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(SM_ShopListActivity.this);
        View rootView = LayoutInflater.from(SM_ShopListActivity.this).inflate(R.layout.dialog_projectoperation, null);
        TextView mTvUpLine = rootView.findViewById(R.id.tv_up_line);
        TextView mTvDelete = rootView.findViewById(R.id.tv_delete);
        TextView mTvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView mTvOnDownShelves = rootView.findViewById(R.id.tv_on_down_shelves);
        TextView mTvSell = rootView.findViewById(R.id.tv_sell);
        TextView mTvAudit = rootView.findViewById(R.id.tv_audit);
        TextView mTvOnDownMarket = rootView.findViewById(R.id.tv_on_down_market);
        TextView mTvNote = rootView.findViewById(R.id.tv_note);
        TextView mTvStickPromotion = rootView.findViewById(R.id.tv_stick_promotion);
        TextView mTvAuthorize = rootView.findViewById(R.id.tv_authorize);
        TextView mTvDistribute = rootView.findViewById(R.id.tv_distribute);
        TextView mTvCopy = rootView.findViewById(R.id.tv_copy);

        View boundaryStickPromotion = rootView.findViewById(R.id.boundary_stick_promotion);
        View boundaryNote = rootView.findViewById(R.id.boundary_note);
        View boundaryOnDownMarket = rootView.findViewById(R.id.boundary_on_down_market);
        View boundaryOnDownShelves = rootView.findViewById(R.id.boundary_on_down_shelves);
        View boundaryUpLine = rootView.findViewById(R.id.boundary_up_line);
        View boundarySell = rootView.findViewById(R.id.boundary_sell);
        View boundaryAuthorization = rootView.findViewById(R.id.boundary_authorize);
        View boundaryDistribute = rootView.findViewById(R.id.boundary_distribute);
        View boundaryCopy = rootView.findViewById(R.id.boundary_copy);
        // Each check reads the menu list again from the login manager; without the permission a
        // row keeps the visibility given by the layout.
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.AD_CLICK_UNIT_PRICE)) {
            mTvStickPromotion.setVisibility(View.VISIBLE);
            boundaryStickPromotion.setVisibility(View.VISIBLE);
        }
        //分发
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DISTRIBUTE)) {
            mTvDistribute.setVisibility(View.VISIBLE);
            boundaryDistribute.setVisibility(View.VISIBLE);
        }
        //复刻
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.COPY)) {
            mTvCopy.setVisibility(View.VISIBLE);
            boundaryCopy.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.MARKET_ON_DOWN_SHELVES)) {
            mTvOnDownMarket.setVisibility(View.VISIBLE);
            boundaryOnDownMarket.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.PLATFORM_ON_DOWN_SHELVES)) {
            mTvOnDownShelves.setVisibility(View.VISIBLE);
            boundaryOnDownShelves.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.WORKS_OPEN_CLOSE)) {
            mTvUpLine.setVisibility(View.VISIBLE);
            boundaryUpLine.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DIRECTIONAL_SELL)) {
            mTvSell.setVisibility(View.VISIBLE);
            boundarySell.setVisibility(View.VISIBLE);
        }
        //删除
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DELETE)) {
            mTvDelete.setVisibility(View.VISIBLE);
        }


        // Each label names the action a tap will take, so it is the opposite of the current state;
        // for example an item that is online shows the close label.
        String strOnLine = mList.get(position).isOnLined() ? "关闭作品" : "开启作品";
        String strOnDownShelves = mList.get(position).isOpenInOfficial() ? "下架平台" : "上架平台";
        String strOnDownMarket = mList.get(position).isOpenInMarket() ? "下架市场" : "上架市场";
        String strAuthorize = mList.get(position).isAuthorizeEnabled() ? "关闭授权查看" : "开启授权查看";
        mTvUpLine.setText(strOnLine);
        mTvOnDownShelves.setText(strOnDownShelves);
        mTvOnDownMarket.setText(strOnDownMarket);
        mTvAuthorize.setText(strAuthorize);

        // position is captured for this sheet, so every action targets the item that was at that
        // index when the sheet opened.
        View.OnClickListener listener = v -> {
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.tv_up_line:
                    //按钮文字将改变，点击时还是上个状态，所以这里要对状态取反
                    presenter.setProjectOnlineStatus(position, mList.get(position).getUid(), !mList.get(position).isOnLined());
                    break;
                case R.id.tv_delete:
                    ToolUtils.showConfirmDialog(SM_ShopListActivity.this, "确认删除", new ToolUtils.DialogConfirmListener() {
                        @Override
                        public void onConfirmClicked() {
                            presenter.deleteProject(mList.get(position).getUid(), position);
                        }
                    });
                    break;
                case R.id.tv_cancel:
                    break;
                case R.id.tv_on_down_shelves:
                    // Sends the inverted official flag, like the online toggle above.
                    presenter.setOpenInOfficial(position, mList.get(position).getUid(), !mList.get(position).isOpenInOfficial());
                    break;
                case R.id.tv_sell:
                    Intent intent = new Intent(SM_ShopListActivity.this, ProjectSellingActivity.class);
                    intent.putExtra("modelUid", mList.get(position).getUid());
                    startActivityForResult(intent, FACTORIES_MGT_REQUEST_CODE);
                    break;
                case R.id.tv_audit:
                    presenter.verifyProject(position, mList.get(position).getUid());
                    break;
                case R.id.tv_on_down_market:
                    // An item already on the market is taken off by a direct presenter call;
                    // otherwise the send screen opens with the item as a Parcelable, and its
                    // SEND_TO_MARKET_RESULT_CODE later sets the flag on mEditPosition.
                    if (mList.get(position).isOpenInMarket()) {
                        presenter.offShelfMarket(position, mList.get(position).getUid());
                    } else {
                        mEditPosition = position;
                        startActivityForResult(new Intent(SM_ShopListActivity.this, ProjectSendToMarketActivity.class).putExtra("ProjectShowBean", (Parcelable) mList.get(position)), FACTORIES_MGT_REQUEST_CODE);
                    }
                    break;
                case R.id.tv_note:
                    mEditPosition = position;
                    startActivityForResult(new Intent(SM_ShopListActivity.this, ProjectNotesActivity.class).putExtra("ProjectShowBean", (Parcelable) mList.get(position)), FACTORIES_MGT_REQUEST_CODE);
                    break;
                case R.id.tv_stick_promotion:
                    startActivity(new Intent(SM_ShopListActivity.this, AdClickPriceActivity.class).putExtra("modelUid", mList.get(position).getUid()));
                    break;
                case R.id.tv_authorize:
                    // The request is sent only when checkNetwork passes; the loading dialog goes
                    // up first, and the current flag picks disable or enable.
                    if (ToolUtils.checkNetwork(SM_ShopListActivity.this)) {
                        ToolUtils.showLoadingCanCancel(SM_ShopListActivity.this);
                        if (mList.get(position).isAuthorizeEnabled()) {
                            presenter.disableAuthorize(position, mList.get(position).getUid());
                        } else {
                            presenter.enableAuthorize(position, mList.get(position).getUid());
                        }
                    }
                    break;
                case R.id.tv_distribute:
                    NordelinDialogs.showTextInputDialog(SM_ShopListActivity.this, "项目分发", null, "请输入目标手机号", text -> {
                        // An empty phone number only shows a message; otherwise the item's uid and
                        // the entered text go to distributeModel.
                        if (TextUtils.isEmpty(text)) {
                            showMsg("手机号不能为空");
                        } else {
                            if (ToolUtils.checkNetwork(SM_ShopListActivity.this)) {
                                ToolUtils.showLoadingCanCancel(SM_ShopListActivity.this);
                                presenter.distributeModel(mList.get(position).getUid(), text);
                            }
                        }
                    });
                    break;
                case R.id.tv_copy:
                    if (ToolUtils.checkNetwork(SM_ShopListActivity.this)) {
                        ToolUtils.showLoadingCanCancel(SM_ShopListActivity.this);
                        presenter.copyModel(position, mList.get(position).getUid());
                    }
                    break;
            }
        };
        mTvUpLine.setOnClickListener(listener);
        mTvDelete.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);
        mTvOnDownShelves.setOnClickListener(listener);
        mTvSell.setOnClickListener(listener);
        mTvAudit.setOnClickListener(listener);
        mTvOnDownMarket.setOnClickListener(listener);
        mTvNote.setOnClickListener(listener);
        mTvStickPromotion.setOnClickListener(listener);
        mTvAuthorize.setOnClickListener(listener);
        mTvDistribute.setOnClickListener(listener);
        mTvCopy.setOnClickListener(listener);
        // The content is set before the sheet's parent view is used; that parent gets a
        // transparent background, and the peek height is set to the content's height measured with
        // unspecified specs so the sheet opens showing every row.
        dialog.setContentView(rootView);
        if (dialog.getWindow() != null) {
            View view = ((View) rootView.getParent());
            view.setBackgroundResource(R.color.transparent);
            rootView.measure(0, 0);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
            behavior.setPeekHeight(rootView.getMeasuredHeight());
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results tagged with the shared request code are handled. Send-to-market updates
        // just the saved row; notes and selling results reload page 1 with the current keyword;
        // any other result code, cancel included, changes nothing.
        if (requestCode == FACTORIES_MGT_REQUEST_CODE) {
            switch (resultCode) {
                case ProjectSendToMarketActivity.SEND_TO_MARKET_RESULT_CODE:
                    mList.get(mEditPosition).setOpenInMarket(true);
                    mAdapter.notifyItemChanged(mEditPosition);
                    break;
                case ProjectNotesActivity.PROJECT_NOTES_RESULT_CODE:
                case ProjectSellingActivity.PROJECT_SELLING_RESULT_CODE:
                    doSearch(mSearchKeyword);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // A share that leaves the app can come back here with its loading dialog still open; it is
        // closed and the flag reset before the superclass resumes.
        if (mIsSharing) {
            ToolUtils.cancelDialog2();
            mIsSharing = false;
        }
        super.onResume();
    }

    @Override
    public void deleteMainWorkMarkRet() {
        //预留
    }

    @Override
    public void getMyMainWorkRet(ProjectShowBean info) {
        //预留
    }

}
