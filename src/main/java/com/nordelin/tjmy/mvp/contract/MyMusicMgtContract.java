/*
 * Manages the user's uploaded music: paged listing, upload, rename and delete. Rename and delete
 * take a list position and hand it back in their callbacks, so the page can update that row. The
 * rename callback also returns the new name.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.MusicBean;

import java.io.File;
import java.util.List;

public interface MyMusicMgtContract {
    interface View extends BaseView {
        void getMyMusicsRet(List<MusicBean> musics, boolean isLastPage);

        void uploadMyMusicRet();

        void updateMusicInfoRet(int position, String newName);

        void deleteMyMusicRet(int position);
    }

    interface Presenter extends BasePresenter {
        void getMyMusics(String keyword, int pageNum, int pageSize);

        void uploadMyMusic(File file);

        void updateMusicInfo(int position, long uid, String newName, String tags);

        void deleteMyMusic(int position, long uid);
    }
}
