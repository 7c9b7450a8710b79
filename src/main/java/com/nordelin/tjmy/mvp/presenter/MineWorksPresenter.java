/*
 * Lists the user's own works with an optional search term, reusing everything else from
 * FactoryListPresenter; only getProjects is replaced.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.MineWorksContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的作品：不限标签的作品列表；其余操作与源头工厂列表相同
 */
public class MineWorksPresenter extends FactoryListPresenter implements MineWorksContract.Presenter {
    public MineWorksPresenter(MineWorksContract.View view) {
        super(view);
    }

    @Override
    public void getProjects(String searchContent, int pageNumber, int pageSize) {
        // worksModel and mView are inherited. The first argument is null, and searchContent,
        // pageNumber and pageSize are passed through unchanged.
        mSubscription.add(worksModel.getMyProjects(null, searchContent, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        // Any response with data is shown regardless of its code, together with
                        // the last-page flag the view uses for paging.
                        if (response.data != null) {
                            mView.setProjects(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
