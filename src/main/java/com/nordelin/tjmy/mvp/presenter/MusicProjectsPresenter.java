/*
 * Reuses MineLikedProjectPresenter for a paged project list and changes only where the pages come
 * from: the projects that use one background music track, fixed by the uid given at construction.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.MusicProjectsContract;
import com.nordelin.tjmy.mvp.model.MusicModel;

import rx.Observable;

/**
 * 与我点赞的作品同样分页展示，只是作品取自使用这首音乐的我的作品。
 */
public class MusicProjectsPresenter extends MineLikedProjectPresenter implements MusicProjectsContract.Presenter {
    private final MusicModel model = new MusicModel();
    private final long mBgmUid;

    public MusicProjectsPresenter(MusicProjectsContract.View view, long bgmUid) {
        super(view);
        mBgmUid = bgmUid;
    }

    /**
     * Each page request asks MusicModel for this track's projects with the page number and size
     * supplied by the caller.
     */
    @Override
    protected Observable<BaseNordelinResponse<SearchProjectsBean>> request(int pageNum, int pageSize) {
        return model.getMusicProjects(mBgmUid, pageNum, pageSize);
    }
}
