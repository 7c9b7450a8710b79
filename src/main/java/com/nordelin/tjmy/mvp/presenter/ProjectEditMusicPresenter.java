/*
 * Requests one page of background music that matches a keyword and passes the list and a last-page
 * flag to the view. The request runs on the IO scheduler, its result is observed on the Android
 * main thread, and the subscription is added to the inherited mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.GetBgmsBean;
import com.nordelin.tjmy.mvp.contract.ProjectEditMusicContract;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作品背景音乐：按歌名搜索分页
 */
public class ProjectEditMusicPresenter extends BasePrensenterImpl<ProjectEditMusicContract.View> implements ProjectEditMusicContract.Presenter {
    public ProjectEditMusicPresenter(ProjectEditMusicContract.View view) {
        super(view);
    }

    @Override
    public void getBgms(String keyword, int pageNum, int pageSize) {
        // keyword, pageNum and pageSize are forwarded unchanged, so the page counter is kept by
        // the caller and not in this presenter.
        mSubscription.add(BaseClient.getNordelinApi().getBgms(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetBgmsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetBgmsBean> response) {
                        // A response with null data produces no view call, so a page only appears
                        // when the server actually returned one; the response code is not checked.
                        if (response.data != null)
                            mView.setBgms(response.data.getList(), response.data.isLastPage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only ToolUtils.cancelDialog2 is called and setBgms is
                        // skipped, so the view gets no signal for that page.
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
