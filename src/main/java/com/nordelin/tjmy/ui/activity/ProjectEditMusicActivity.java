/*
 * Lets the user search a paged list of background music, preview tracks through the shared
 * AudioPlayer, and send the chosen track back to the calling screen. initFragment wires the cancel
 * button, the load-more footer, the list and the search box, then runs a search with an empty
 * keyword. doSearch starts again at page 1 and asks the presenter for a page. Results come back
 * through setBgms, which reads currPage to decide whether to replace the list (page 1) or append
 * to it (later pages). mNowPlayingPos links list rows to the player's state, and tapping "use"
 * returns the track's uid and name with MUSIC_EDIT_RESULT_CODE.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.ProjectEditMusicContract;
import com.nordelin.tjmy.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjmy.mvp.presenter.ProjectEditMusicPresenter;
import com.nordelin.tjmy.ui.adapter.BackgroundMusicListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.utils.mediaplay.ManagedMediaPlayer;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 编辑背景音乐
 */
public class ProjectEditMusicActivity extends BaseActivity<ProjectEditMusicContract.Presenter> implements
        BackgroundMusicListAdapter.OnItemClickListener, ProjectEditMusicContract.View {
    //music Add
    public static final int MUSIC_EDIT_RESULT_CODE=103;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    /**
     * Number of items asked for in each page request.
     */
    private static final int PAGE_SIZE = 16;
    /**
     * 1-based page most recently requested. doSearch resets it to 1 and load-more increments it
     * before asking. setBgms uses it to tell a fresh result set from an appended page.
     */
    private int currPage = 1;
    /**
     * Keyword of the current search. Only doSearch sets it, so later pages reuse it even after the
     * text in the search box has changed.
     */
    private String mSearchKeyword;
    private BackgroundMusicListAdapter mAdapter;            //响应adapter
    /**
     * Shared with the adapter, which is built on this same list. Every change here must be
     * followed by a notify call before the rows update.
     */
    private List<BackgroundMusicEntity> mList = new ArrayList<>();    //默认0条数据
    /**
     * Row whose track was last started in the player. -1 means no row is playing.
     */
    private int mNowPlayingPos = -1;         //当前播放


    @Override
    public int gerResId() {
        return R.layout.activity_projecteditmusic;
    }

    @Override
    public ProjectEditMusicContract.Presenter setPresenter() {
        return new ProjectEditMusicPresenter(this);
    }


    @Override
    public void initFragment() {

        tvCancel.setOnClickListener(v -> onBackPressed());

        initRefreshLayout();

        initRecyclerview();

        initSearch();

        // An empty keyword lists results with no filter.
        doSearch("");  //默认显示无条件
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);  //只加载不刷新
        refreshLayout.setEnableScrollContentWhenLoaded(true);  //是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);  //列表未满不加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // When the network is up, the next page is requested. The pre-increment makes
                // currPage greater than 1, so setBgms appends that page. When the network is down,
                // finishLoadMore(false) stops the footer spinner as a failed load.
                if (ToolUtils.isOpenNetwork(ProjectEditMusicActivity.this)) {
                    getBgmsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else
                {
                    refreshlayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        //网络错误重新加载
        tvWifi.setOnClickListener(v -> {
            if (ToolUtils.isOpenNetwork(ProjectEditMusicActivity.this)) {
                // Reruns the search for the keyword now in the search box, from page 1.
                doSearch(etSearch.getText().toString().trim());
                llWifi.setVisibility(View.GONE);
                // The list may have been hidden behind the network-error panel, so it is shown
                // again here.
                refreshLayout.setVisibility(View.VISIBLE);
            } else
                ToastUtils.showShort("网络连接超时");
        });

    }

    private void getBgmsByPage(int page) {
        // Always uses mSearchKeyword, not the current text of the search box.
        presenter.getBgms(mSearchKeyword, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        // The adapter is created once and wraps mList itself, so it needs no new list on later
        // updates, only notify calls.
        if (mAdapter == null) {
            mAdapter = new BackgroundMusicListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initSearch() {
        // Clearing the box only hides the delete icon. No new search runs, so the current results
        // stay.
        btnSearchDelete.setOnClickListener(v-> {
            etSearch.setText("");
            btnSearchDelete.setVisibility(View.GONE);
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed. Other actions return
                // false so the default handling still runs. Input that is empty after trimming
                // shows a toast and starts no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etSearch.getText().toString().trim();
                    if (s.isEmpty())
                        ToastUtils.showShort("请输入商品名称");
                    else {
                        KeyboardUtils.hideSoftInput(ProjectEditMusicActivity.this);
                        doSearch(s);
                    }
                    return true;
                } else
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
                // The delete icon shows only when the trimmed text is not empty. For example, "  "
                // hides it.
                if (etSearch.getText().toString().trim().length() > 0)
                    btnSearchDelete.setVisibility(View.VISIBLE);
                else
                    btnSearchDelete.setVisibility(View.GONE);
            }
        });
    }

    /**
     * With no network, the keyword and page stay as they were and only the network-error panel is
     * shown. With a network, setNoMoreData(false) turns load-more back on in case an earlier last
     * page had turned it off.
     */
    private void doSearch(String s) {
        if (ToolUtils.isOpenNetwork(ProjectEditMusicActivity.this)) {
            mSearchKeyword = s;
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getBgmsByPage(currPage); //回调结果返回到此activity
            llWifi.setVisibility(View.GONE);
        } else llWifi.setVisibility(View.VISIBLE);
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.rl_body:     //播放试听
                // Tapping the row that is already playing toggles pause and resume. INITIALIZED
                // means the player is still preparing, so the tap is refused with a message. Any
                // other status falls through and starts the track again.
                if (position == mNowPlayingPos) { //已播放
                    ManagedMediaPlayer.Status status = AudioPlayer.getInstance().getStatus();
                    if (status == ManagedMediaPlayer.Status.STARTED) {
                        AudioPlayer.getInstance().pause();
                        mAdapter.notifyItemChanged(mNowPlayingPos, "pause");
                        return;
                    } else if (status == ManagedMediaPlayer.Status.PAUSED) {
                        AudioPlayer.getInstance().resume();
                        mAdapter.notifyItemChanged(mNowPlayingPos, "play");
                        return;
                    }  else if (status == ManagedMediaPlayer.Status.INITIALIZED) {
                        showMsg("正在准备上一个资源，请稍候");
                        return;
                    }
                }
                // The previous row is told to show "stop" before the new URL plays. The "stop",
                // "play" and "pause" payloads let the adapter redraw one row in part instead of
                // binding it fully.
                if (mNowPlayingPos >= 0) {
                    mAdapter.notifyItemChanged(mNowPlayingPos, "stop");
                }
                AudioPlayer.getInstance().play(mList.get(position).bgmResourceUrl);
                mNowPlayingPos = position;
                mAdapter.notifyItemChanged(position, "play");
                //刷新特定item
                break;
            case R.id.tv_use:
                Intent in=new Intent();
                // Returns the chosen track's uid and song name under "musicUid" and "musicName",
                // then closes.
                in.putExtra("musicUid",mList.get(position).uid);
                in.putExtra("musicName",mList.get(position).bgmSongName);
                ProjectEditMusicActivity.this.setResult(MUSIC_EDIT_RESULT_CODE, in);
                finish();

                break;
        }
    }

    @Override
    public void setBgms(List<BackgroundMusicEntity> bgms, boolean isLastPage) {
        // Once the last page has arrived, load-more is turned off and the footer shows that there
        // is no more data.
        if (isLastPage) refreshLayout.setNoMoreData(true);  //关闭加载更多，显示没有更多了
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true); //底部spinner消失，即status设为finish
            if (bgms == null || bgms.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Appends after the existing rows. For example, with 16 rows shown and 16 new
                // items, firstPos is 16 and rows 16 to 31 are inserted.
                int firstPos = mList.size();
                mList.addAll(bgms);
                mAdapter.notifyItemRangeInserted(firstPos, bgms.size());
            }
        } else {
            // The playing row is being replaced, so its track is paused and no row counts as playing.
            if (mNowPlayingPos >= 0 && AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED) {
                AudioPlayer.getInstance().pause();
            }
            mList.clear();
            mNowPlayingPos = -1;
            if (bgms != null) mList.addAll(bgms);
            // New results start from the top, not from where the previous list was scrolled.
            mRecyclerView.scrollToPosition(0);
            if (bgms != null && bgms.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                // With no results, the empty notice is shown.
                tvEmptynotice.setText("尚未有任何内容");
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
        // Runs for both branches, so every row is rebound after either an append or a replacement.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        // Releases the shared player before the activity is torn down, so a preview does not keep
        // playing after the screen closes.
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }
}
