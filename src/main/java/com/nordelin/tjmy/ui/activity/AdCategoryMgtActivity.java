/*
 * Lists the user's ad categories page by page, with pull-to-refresh, load-more and a keyword
 * search box. Each row can open picture, position and edit screens, switch the category on or off,
 * or replace its cover image. Every reload goes through doSearch or the refresh and load-more
 * listeners, which set currPage and call the presenter. The presenter answers through
 * getMyAdCategoriesRet, which reads currPage to choose between appending a page and replacing the
 * whole list. Edit and photo screens share one request code, and onActivityResult tells them apart
 * by result code.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.AdCategoryMgtContract;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjmy.mvp.presenter.AdCategoryMgtPresenter;
import com.nordelin.tjmy.ui.adapter.AdCategoryMgtAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdCategoryMgtActivity extends BaseActivity<AdCategoryMgtContract.Presenter> implements AdCategoryMgtContract.View, AdCategoryMgtAdapter.OnItemClickListener {

    /**
     * Rows requested per page; getCategoriesByPage sends it with every list request.
     */
    private static final int PAGE_SIZE = 16;
    /**
     * One request code shared by the create, edit and photo-picker launches; onActivityResult
     * tells their results apart by resultCode.
     */
    private static final int AD_POSITION_MGT_REQUEST_CODE = 4848;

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

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place and never
     * replaced, so the adapter always sees the same instance.
     */
    private List<AdCategoryBean> mList = new ArrayList<>();
    private AdCategoryMgtAdapter mAdapter;
    /**
     * Keyword of the last search that ran while online; every page request and reload reuses it,
     * and it stays null until a doSearch runs with the network available.
     */
    private String mSearchKeyword;
    /**
     * Page of the latest request, starting at 1; getMyAdCategoriesRet reads it when a reply
     * arrives to decide whether to append or replace.
     */
    private int currPage = 1;
    /**
     * Id of the category whose cover was tapped, kept until the cropped photo comes back to
     * onActivityResult and is uploaded for it.
     */
    private long mEditingCategoryId;
    /**
     * Category id sent with each on/off toggle, keyed by the position the toggle was sent from.
     */
    private final SparseArray<Long> mTogglingIds = new SparseArray<>();


    @Override
    public void initFragment() {
        // The refresh layout and adapter are set up before doSearch, because the search touches
        // refreshLayout and llWifi and its reply notifies mAdapter.
        initRefreshLayout();
        initRecyclerview();
        initSearch();
        // Loads page 1 with an empty keyword, or shows the offline banner if there is no network.
        doSearch("");
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adcategorymgt;
    }

    @Override
    public AdCategoryMgtContract.Presenter setPresenter() {
        return new AdCategoryMgtPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_new_ad_position})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_new_ad_position:
                // Opens the editor with no bean; the shared request code makes a saved result
                // trigger a reload in onActivityResult.
                startActivityForResult(new Intent(this, AdCategoryEditActivity.class), AD_POSITION_MGT_REQUEST_CODE);
                break;

        }
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the rows do not fill the screen, so a first page that fits on
        // screen does not offer a second request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdCategoryMgtActivity.this)) {
                    // The pre-increment moves currPage to the next page before the request, so the
                    // reply is handled as an append; offline, the page is left unchanged.
                    getCategoriesByPage(++currPage);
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
                if (ToolUtils.isOpenNetwork(AdCategoryMgtActivity.this)) {
                    // Clears any no-more-data state set by an earlier last page, then restarts
                    // from page 1 so the reply replaces the list.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getCategoriesByPage(currPage);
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
                if (ToolUtils.isOpenNetwork(AdCategoryMgtActivity.this)) {
                    // Retries with the page currPage holds and the stored keyword, then hides the
                    // banner and makes the refresh layout visible.
                    getCategoriesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else
                    ToastUtils.showShort("网络连接超时");
            }
        });
    }

    /**
     * Single path to the presenter for list pages; the keyword comes from mSearchKeyword rather
     * than a parameter, so callers must store it first, as doSearch does.
     */
    private void getCategoriesByPage(int page) {
        presenter.getMyAdCategories(mSearchKeyword, page, PAGE_SIZE);
    }


    private void initRecyclerview() {
        // The adapter is created only once and wraps mList directly, so later changes to mList
        // appear after a notify call.
        if (mAdapter == null) {
            mAdapter = new AdCategoryMgtAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires the TextWatcher below, which reruns the search with
                // an empty keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles only the keyboard's search action; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(AdCategoryMgtActivity.this);
                    doSearch(s);
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means input of only spaces counts as empty: the delete icon hides and
                // the search runs with an empty keyword.
                String s = etSearch.getText().toString().trim();
                if (s.length() > 0)
                    btnSearchDelete.setVisibility(View.VISIBLE);
                else
                    btnSearchDelete.setVisibility(View.GONE);
                // Each edit, including one made by setText, starts a new page-1 search, so the
                // keyboard search action above runs the same query a second time.
                doSearch(s);
            }
        });
    }

    /**
     * Stores the keyword and resets paging only when online; offline, only the banner is shown,
     * and the old keyword and list stay, so a banner retry uses the previous keyword.
     */
    private void doSearch(String key) {
        if (ToolUtils.isOpenNetwork(this)) {
            mSearchKeyword = key;
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getCategoriesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else
            llWifi.setVisibility(View.VISIBLE);
    }


    @Override
    public void getMyAdCategoriesRet(List<AdCategoryBean> categories, boolean noMoreData) {
        // A last-page reply sets the no-more-data state; only refresh or doSearch clears it, not
        // this method.
        if (noMoreData)
            refreshLayout.setNoMoreData(true);
        // A currPage above 1 means the reply answers a load-more. Example: with 32 rows shown and
        // 10 returned, the new rows are inserted at positions 32 to 41.
        if (currPage > 1) { //滑动到底加载更多，事件之后
            refreshLayout.finishLoadMore(true);
            if (categories == null || categories.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int startPos = mList.size();
                mList.addAll(categories);
                mAdapter.notifyItemRangeInserted(startPos, categories.size());
            }
        } else {
            // A page-1 reply replaces the list, so a new search or refresh never mixes old rows
            // with new ones; an empty reply shows the empty view.
            refreshLayout.finishRefresh();
            mList.clear();
            if (categories != null && categories.size() > 0) {
                mList.addAll(categories);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            // A full notify is used because the old and new lists can differ in any row.
            mAdapter.notifyDataSetChanged();
            // After a replacement the list jumps back to the first row so new results start at the
            // top; the null check covers a missing layout manager.
            if (mList.size() > 0) {//滑动到顶部事件之后
                LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
                if (layoutManager != null)
                    layoutManager.scrollToPositionWithOffset(0,0);
            }
        }
    }

    @Override
    public void onOffLineAdCategoryRet(int position, boolean isEffective) {
        // position is the index captured when the toggle was sent. The row is found again by
        // its id, since the list may have been reloaded in between.
        Long id = mTogglingIds.get(position);
        // No id recorded for that position means there is nothing to update.
        if (id == null) return;
        for (int i = 0; i < mList.size(); i++) {
            // Matching by id updates the right row even if it moved; if the category is no longer
            // in mList, the reply is dropped.
            if (id.longValue() == mList.get(i).getId()) {
                mList.get(i).setEffective(isEffective);//直接通过接口返回值设置于否生效
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void editAdCategoryPicRet() {
        showMsg("上传成功");
        // Reloads from page 1 with the current keyword so the new cover is shown.
        doSearch(mSearchKeyword);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Negative positions are ignored so mList.get is never called with them.
        if (ToolUtils.isInvalidClick() || position < 0) return;
        switch (view.getId()) {
            case R.id.iv_cover:
                // Remembered here because the photo screen returns later through onActivityResult,
                // which uploads the crop for this id.
                mEditingCategoryId = mList.get(position).getId();
                showPictureGetter();
                break;
            case R.id.ll_ad_pic_mgt:
                startActivity( new Intent(this, AdPicsMgtActivity.class).putExtra("categoryId", mList.get(position).getId()));
                break;
            case R.id.ll_position_mgt:
                startActivity( new Intent(this, AdPositionMgtActivity.class).putExtra("categoryId", mList.get(position).getId()));
                break;
            case R.id.ll_edit:
                // Passes the row's bean so the editor opens prefilled; a saved result triggers a
                // reload through the shared request code.
                startActivityForResult(new Intent(this, AdCategoryEditActivity.class).putExtra("bean", mList.get(position)), AD_POSITION_MGT_REQUEST_CODE);
                break;
            case R.id.ll_on_off_line:
                if (ToolUtils.isOpenNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    // Records the id under this position before the request so
                    // onOffLineAdCategoryRet can find the row by id; a later toggle from the same
                    // position overwrites the entry.
                    mTogglingIds.put(position, mList.get(position).getId());
                    // Sends the opposite of the current effective flag; the row changes only when
                    // the reply's value arrives.
                    presenter.onOffLineAdCategory(position, mList.get(position).getId(), !mList.get(position).isEffective());
                } else
                    showMsg("网络连接超时");
                break;
        }

    }

    private void showPictureGetter() {
        // Both choices launch GetPhotoActivity with the shared request code, so the cropped file
        // comes back through onActivityResult.
        NordelinDialogs.showItemBottomSheet(this, "建议上传尺寸为1125*705的广告图", null, new NordelinDialogs.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                // 0: pick from album, 1: take a photo
                switch (position) {
                    case 0:
                        GetPhotoActivity.startForResult(AdCategoryMgtActivity.this, 0,
                                1, AD_POSITION_MGT_REQUEST_CODE);
                        break;
                    case 1:
                        GetPhotoActivity.startForResult(AdCategoryMgtActivity.this, 1,
                                1, AD_POSITION_MGT_REQUEST_CODE);
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        }, "从相册选择", "拍照");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AD_POSITION_MGT_REQUEST_CODE) {
            // 323: category edited, 999: cropped picture returned
            if (resultCode == AdCategoryEditActivity.AD_CATEGORY_EDIT_RESULT_CODE) {
                // A saved edit reloads page 1 with the current keyword.
                doSearch(mSearchKeyword);
            } else if (resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE) {
                // The crop path must be present and point to an existing file before the upload
                // starts; a missing path does nothing, while a missing file shows a message.
                if (data != null) {
                    String path = data.getStringExtra("cropPath");
                    if (!TextUtils.isEmpty(path)) {
                        File cropFile = new File(path);
                        if (cropFile.exists()) {
                            ToolUtils.showLodaing(this);
                            // Uploads for the category chosen by the last cover tap;
                            // editAdCategoryPicRet then reloads the list.
                            presenter.editAdCategoryPic(mEditingCategoryId, cropFile);
                        } else showMsg("上传文件不存在");
                    }
                }
            }
        }
    }


}
