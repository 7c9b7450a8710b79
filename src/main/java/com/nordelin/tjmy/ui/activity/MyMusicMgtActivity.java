/*
 * Shows the user's background-music list as a paged, searchable list with pull-to-refresh and
 * load-more. Each row can be renamed, deleted, or opened to list the projects that use it, and a
 * new track can be uploaded from a local file picker. Every list request goes through
 * getProjectsByPage with the current keyword, page and PAGE_SIZE, and the result arrives in
 * getMyMusicsRet. currPage and mSearchKeyword are shared state: refresh, search and upload reset
 * to page 1, load-more advances the page, and getError rolls back a failed load-more. Playback is
 * paused in onPause, and the shared AudioPlayer is released in onDestroy.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.nordelin.tjmy.base.BaseAdapter;
import com.nordelin.tjmy.bean.MusicBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.MyMusicMgtContract;
import com.nordelin.tjmy.mvp.presenter.MyMusicMgtPresenter;
import com.nordelin.tjmy.ui.adapter.MyMusicMgtAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.List;

/**
 * 我的背景音乐管理
 */

public class MyMusicMgtActivity extends BaseActivity<MyMusicMgtContract.Presenter> implements MyMusicMgtContract.View, BaseAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    /**
     * Number of items requested per page.
     */
    private static final int PAGE_SIZE = 16;
    /**
     * 1-based page of the request in flight. getMyMusicsRet reads it to choose between replacing
     * the list (page 1) and appending (page 2 and above), so it must match the page that was
     * requested.
     */
    private int currPage = 1;
    private MyMusicMgtAdapter mAdapter;
    /**
     * Null until the first search. It is sent with every page request, so load-more keeps the same
     * filter as the page-1 request.
     */
    private String mSearchKeyword;

    /**
     * 从本地选择音乐页面requestCode
     */
    private static final int REQUEST_CODE_PICK_MUSIC = 0x01;


    @Override
    public int gerResId() {
        return R.layout.activity_mymusicmgt;
    }

    @Override
    public void initFragment() {
        // The views and listeners are set up before the first load. Without a network the first
        // load is skipped and the list stays empty.
        initRefreshLayout();    //初始化下拉刷新控件
        initRecyclerview();
        initSearch();
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            getProjectsByPage(currPage);
        }
    }

    @Override
    public MyMusicMgtContract.Presenter setPresenter() {
        return new MyMusicMgtPresenter(this);
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true); //滚动时滑动至加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false); //禁止上拉加载更多控件一直存在
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {   //上拉加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(MyMusicMgtActivity.this)) {
                    // The page is advanced before the request. If the request fails, getError
                    // steps it back while the layout is still Loading. For example, a failed
                    // request for page 3 leaves currPage at 2.
                    currPage++;
                    getProjectsByPage(currPage);
                } else {
                    // Offline: the load-more animation ends as failed and currPage is unchanged.
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(MyMusicMgtActivity.this)) {
                    // Clears the no-more-data flag set by a last-page response, so load-more works
                    // again after refreshing.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                } else {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    /**
     * 分页获取数据
     *
     * @param index
     */
    private void getProjectsByPage(int index) {
        // Refresh, load-more, search and upload all load pages through this method, each with the
        // current keyword.
        presenter.getMyMusics(mSearchKeyword, index, PAGE_SIZE);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerview() {
        // The adapter and its click listener are created only once, even if this method runs
        // again.
        if (mAdapter == null) {
            mAdapter = new MyMusicMgtAdapter();
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        // llEmpty is passed to the list as its empty-state view.
        mRecyclerView.setEmptyView(llEmpty);
    }

    /**
     * 初始化搜索框：清空按钮、键盘搜索键及输入变化时的搜索
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires afterTextChanged, which runs an unfiltered page-1
                // search.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search key is consumed. Other editor actions return false and get
                // default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(MyMusicMgtActivity.this);
                    doSearch(key);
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
                // The text is trimmed, so input of only spaces searches with an empty keyword.
                String key = etSearch.getText().toString().trim();
                if (key.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                // Each edit sends its own page-1 request: typing "abc" sends three requests, for
                // "a", "ab" and "abc".
                doSearch(key);
            }
        });
    }

    private void doSearch(String searchKey) {
        // The keyword is stored even when offline, so a later refresh or load-more uses it.
        mSearchKeyword = searchKey;
        if (ToolUtils.checkNetwork(this)) {
            // A new search starts over: no-more-data is cleared and the page is reset to 1.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_add_music_form_local})
    public void onClick(View view) {
        // Returns early whenever ToolUtils.isInvalidClick says to ignore this click.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_add_music_form_local) {//从本地上传音乐
            // The picked file path comes back in onActivityResult under this request code.
            startActivityForResult(new Intent(MyMusicMgtActivity.this, LocalMusicPickerActivity.class), REQUEST_CODE_PICK_MUSIC);
        }
    }

    @Override
    public void getMyMusicsRet(List<MusicBean> musics, boolean isLastPage) {
        // Once set, no-more-data stays on until a refresh or search clears it.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }
        // A page above 1 means this response is a load-more, so the rows are appended. Page 1
        // replaces the whole list and scrolls back to the top.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            mAdapter.append(musics);
        } else {
            refreshLayout.finishRefresh();
            mAdapter.setItems(musics);
            mAdapter.notifyDataSetChanged();
            mAdapter.scrollToTop();
        }
    }

    @Override
    public void getError(Throwable error) {
        // The page is rolled back only when the failed request was a load-more. Both finish calls
        // are made so that whichever animation is running stops.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) currPage--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        if (view.getId() == R.id.ll_edit) { //编辑
            // The row position is captured here and sent back in updateMusicInfoRet, which patches
            // that row in place.
            NordelinDialogs.showTextInputV2Dialog(this, mAdapter.getItem(position).getBgmSongName(),
                    "请输入新的音乐名", newName -> {
                        if (ToolUtils.checkNetwork(this)) {
                            ToolUtils.showLoadingCanCancel(this);
                            presenter.updateMusicInfo(position, mAdapter.getItem(position).getUid(), newName, null);
                        }
                    });
        } else if (view.getId() == R.id.tv_projects) {  //使用这首音乐的作品
            // Passes the track's uid and name under the keys "bgmUid" and "name".
            startActivity(new Intent(this, MusicProjectsActivity.class)
                    .putExtra("bgmUid", mAdapter.getItem(position).getUid())
                    .putExtra("name", mAdapter.getItem(position).getBgmSongName()));
        } else if (view.getId() == R.id.ll_delete) {    //删除
            NordelinDialogs.showConfirmDialog5(this, "是否确认删除",
                    null, null, () -> {
                        if (ToolUtils.checkNetwork(this)) {
                            ToolUtils.showLoadingCanCancel(this);
                            // clearPlay runs on the adapter before the delete request is sent.
                            // deleteMyMusicRet later removes the row at the position captured
                            // here.
                            mAdapter.clearPlay();
                            presenter.deleteMyMusic(position, mAdapter.getItem(position).getUid());
                        }
                    });
        }
    }

    //region MyMusicMgtContract.View回调
    @Override
    public void uploadMyMusicRet() {
        showMsg("上传成功");
        // Reloads page 1 with the current keyword so the uploaded track appears.
        doSearch(mSearchKeyword);
    }

    @Override
    public void updateMusicInfoRet(int position, String newName) {
        MusicBean musicBean = mAdapter.getItem(position);
        // The name is updated, and success reported, only when a bean exists at that position.
        if (musicBean != null) {
            musicBean.setBgmSongName(newName);
            mAdapter.notifyItemChanged(position);
            showMsg("修改成功");
        }
    }

    @Override
    public void deleteMyMusicRet(int position) {
        mAdapter.removeItem(position);
        showMsg("删除成功");
    }
    //endregion MyMusicMgtContract.View回调

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold: the pick request code, RESULT_OK and non-null data. The picker
        // returns the file path under "path".
        if (requestCode == REQUEST_CODE_PICK_MUSIC && resultCode == RESULT_OK && data != null) {
            String musicPath = data.getStringExtra("path");
            // An empty path is ignored silently. A path to a missing file shows "文件不存在".
            if (!TextUtils.isEmpty(musicPath)) {
                File f = new File(musicPath);
                if (f.exists()) {
                    //上传至服务器
                    ToolUtils.showLoadingCanCancel(this);
                    // The upload result arrives in uploadMyMusicRet.
                    presenter.uploadMyMusic(f);
                } else {
                    showMsg("文件不存在");
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //退出时暂停播放音乐
        if (mAdapter != null) {
            mAdapter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared AudioPlayer instance when the activity is destroyed.
        AudioPlayer.getInstance().release();
    }
}
