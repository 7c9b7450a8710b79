/*
 * Shows a paged list of background music: recommended tracks, or the tracks under the "tag"
 * argument when one is set. The user can preview a track and then pick one. initDate reads the
 * tag, wires the adapter and the load-more listener, and requests page 1. The presenter answers
 * through getBgmsRet or getError. Preview goes through the shared AudioPlayer singleton, and
 * mNowPlayingPos records which row is sounding so the adapter can redraw just that row with a
 * "play", "pause" or "stop" payload. Playback is paused when the fragment pauses or is hidden, and
 * stopped when a track is picked.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.mvp.contract.MusicLibraryContract;
import com.nordelin.tjmy.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjmy.mvp.presenter.MusicLibraryPresenter;
import com.nordelin.tjmy.ui.activity.MusicLibraryActivity;
import com.nordelin.tjmy.ui.adapter.BackgroundMusicListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.utils.mediaplay.ManagedMediaPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 曲库音乐列表：默认为推荐音乐；参数 "tag" 时为该标签的音乐。
 * 点击试听，再点“使用”选用：在曲库页交给 MusicLibraryActivity，在标签页以 MUSIC_EDIT_RESULT_CODE 返回。
 */
public class MusicLibraryTopFragment extends BaseFragment<MusicLibraryContract.Presenter> implements MusicLibraryContract.ListView, BackgroundMusicListAdapter.OnItemClickListener {
    /**
     * Sent as the page size with both the tag request and the recommended request.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    /**
     * Backing list handed to the adapter in initDate; it is changed in place and never replaced,
     * so the adapter keeps seeing the same rows.
     */
    private final List<BackgroundMusicEntity> mList = new ArrayList<>();
    private BackgroundMusicListAdapter mAdapter;
    /**
     * 1-based page of the last request. getBgmsRet reads it to choose between append and replace,
     * and getError steps it back.
     */
    private int currPage = 1;
    /**
     * Index into mList of the row being previewed, or -1 when no row is.
     */
    private int mNowPlayingPos = -1;
    private String mTag;
    /**
     * Fixed when the fragment is built and sent with every recommended-page request, so all pages
     * of one instance carry the same value.
     */
    private final long mRand = System.currentTimeMillis();

    /**
     * The "tag" argument switches the fragment from recommended music to that tag's music; an
     * instance built without it shows recommended.
     */
    public static MusicLibraryTopFragment newTagInstance(String tag) {
        MusicLibraryTopFragment fragment = new MusicLibraryTopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_list;
    }

    @Override
    public MusicLibraryContract.Presenter setPresenter() {
        return new MusicLibraryPresenter(this);
    }

    @Override
    public void initDate() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments mTag stays null, which makes getBgmsByPage take the recommended
            // branch.
            mTag = arguments.getString("tag");
        }
        mAdapter = new BackgroundMusicListAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off, so page 1 is requested only once, from initDate.
        refreshLayout.setEnableRefresh(false);
        // Pre-increment: the page advances before the request, so the first load-more after page 1
        // asks for page 2.
        refreshLayout.setOnLoadMoreListener(layout -> getBgmsByPage(++currPage));
        getBgmsByPage(currPage);
    }

    private void getBgmsByPage(int page) {
        if (mTag != null) {
            presenter.getBgmsByTag(mTag, page, PAGE_SIZE);
        } else {
            presenter.getRecommendedBgms(mRand, page, PAGE_SIZE);
        }
    }

    @Override
    public void getBgmsRet(List<BackgroundMusicEntity> list, boolean isLastPage) {
        // currPage above 1 means this result answers a load-more. For example, 10 rows plus a new
        // page of 10 inserts at index 10 with count 10, leaving existing positions and
        // mNowPlayingPos valid.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            // A null or empty extra page leaves the list untouched; only isLastPage below still
            // applies.
            if (list != null && list.size() > 0) {
                int index = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(index, list.size());
            }
        } else {
            // Page 1 replaces every row, so the old playing index would point at a different
            // track. The player is paused and the index reset before clearing.
            pausePlaying();
            mNowPlayingPos = -1;
            mList.clear();
            if (list != null)
                mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            // The empty view is only updated on the first page, since appended pages can't make a
            // non-empty list empty.
            rlEmpty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
        }
        // Once the server reports the last page, further load-more gestures are refused.
        if (isLastPage)
            refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping the row body previews the track; tapping tv_use picks it.
        if (view.getId() == R.id.rl_body) {
            // 再次点击正在试听的音乐则暂停或继续
            if (position == mNowPlayingPos) {
                // Only STARTED and PAUSED toggle here. Any other status falls through and restarts
                // the same track from its URL.
                ManagedMediaPlayer.Status status = AudioPlayer.getInstance().getStatus();
                if (status == ManagedMediaPlayer.Status.STARTED) {
                    AudioPlayer.getInstance().pause();
                    mAdapter.notifyItemChanged(position, "pause");
                    return;
                } else if (status == ManagedMediaPlayer.Status.PAUSED) {
                    AudioPlayer.getInstance().resume();
                    mAdapter.notifyItemChanged(position, "play");
                    return;
                }
            }
            // The previous row is told to stop first. When the same row is restarted it gets
            // "stop" and then "play".
            if (mNowPlayingPos >= 0)
                mAdapter.notifyItemChanged(mNowPlayingPos, "stop");
            AudioPlayer.getInstance().play(mList.get(position).bgmResourceUrl);
            mNowPlayingPos = position;
            mAdapter.notifyItemChanged(position, "play");
        } else if (view.getId() == R.id.tv_use) {
            // The pick is skipped when ToolUtils.isInvalidClick() returns true.
            if (ToolUtils.isInvalidClick()) return;
            useBgm(mList.get(position));
        }
    }

    private void useBgm(BackgroundMusicEntity bgm) {
        // The preview is stopped before the selection leaves this screen, whichever host receives
        // it.
        AudioPlayer.getInstance().stop();
        // Inside MusicLibraryActivity the choice is passed to the activity; any other host gets a
        // result intent and is finished.
        if (getActivity() instanceof MusicLibraryActivity) {
            ((MusicLibraryActivity) getActivity()).useTopBgm(bgm);
        } else if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("musicUid", bgm.getUid());
            intent.putExtra("musicName", bgm.getBgmSongName());
            intent.putExtra("url", bgm.getBgmResourceUrl());
            // The result carries "musicUid", "musicName" and "url", with result code
            // MUSIC_EDIT_RESULT_CODE.
            getActivity().setResult(MusicLibraryActivity.MUSIC_EDIT_RESULT_CODE, intent);
            getActivity().finish();
        }
    }

    /**
     * Acts only when a row is previewing and the player is STARTED. mNowPlayingPos is kept, so
     * tapping that row again hits the PAUSED branch and resumes.
     */
    public void pausePlaying() {
        if (mNowPlayingPos >= 0 && AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED) {
            AudioPlayer.getInstance().pause();
            mAdapter.notifyItemChanged(mNowPlayingPos, "pause");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before initDate has created the adapter, and pausePlaying
        // would then touch a null adapter.
        if (!isVisibleToUser && mAdapter != null)
            pausePlaying();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlaying();
    }

    @Override
    public void getError(Throwable e) {
        // 提示已由 NordelinSubscriber / SealsSubscriber 给出
        if (currPage > 1)
            currPage--;
        // For a failed load-more, currPage is stepped back so the next gesture retries the same
        // page. A failed first page leaves currPage at 1.
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Empty: this list shows no progress dialog.
     */
    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }
}
