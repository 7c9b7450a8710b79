/*
 * Hosts a non-swipeable view pager that holds a single local-music page. The fragment pauses that
 * page's playback whenever it is paused or stops being visible to the user.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.contract.MusicLibraryImportContract;
import com.nordelin.tjmy.mvp.presenter.MusicLibraryImportPresenter;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.view.AutoHeightViewPager;

import java.util.ArrayList;

public class MusicLibraryImportFragment extends BaseFragment implements MusicLibraryImportContract.View {

    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.viewPager)
    AutoHeightViewPager viewPager;
    /**
     * Parallel to mTitles, with one title for each page.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final String[] mTitles = {"本地音乐"};

    private LocalMusicFragment mLocalMusicFragment;
    private HomeVpAdapter mHomeVpAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_musiclibraryexport;
    }

    @Override
    public void initDate() {
        // Marks the local tab as selected, since it is the only page.
        tvLocal.setSelected(true);
        fragmentList.clear();
        // The same instance is kept in mLocalMusicFragment so that pausePlaying can reach it.
        mLocalMusicFragment = LocalMusicFragment.newInstance(1);
        fragmentList.add(mLocalMusicFragment);
        // The pages are managed by this fragment's child manager, not the activity's fragment
        // manager.
        mHomeVpAdapter = new HomeVpAdapter(getChildFragmentManager(), fragmentList, mTitles);
        // Swiping between pages is switched off.
        viewPager.setScrollable(false);
        viewPager.setAdapter(mHomeVpAdapter);
    }

    @Override
    public BasePresenter setPresenter() {
        return new MusicLibraryImportPresenter(this);
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser)
            pausePlaying();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlaying();

    }

    /**
     * Does nothing until initDate has created the local-music page.
     */
    private void pausePlaying() {
        if (mLocalMusicFragment != null)
            mLocalMusicFragment.pausePlaying();

    }
}
