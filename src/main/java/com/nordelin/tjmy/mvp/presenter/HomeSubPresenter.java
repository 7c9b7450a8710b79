/*
 * Loads paged project lists for a home sub-page from HomeModel, either recommended projects or
 * projects near a location. Each request runs on the IO scheduler and returns on the Android main
 * thread. There the requested pageNum, the items and the last-page flag go to the same setProjects
 * callback. Because pageNum is echoed back, the view learns which page each result belongs to.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.HomeSubContract;
import com.nordelin.tjmy.mvp.model.HomeModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeSubPresenter extends BasePrensenterImpl<HomeSubContract.View> implements HomeSubContract.Presenter {
    private final HomeModel model = new HomeModel();

    public HomeSubPresenter(HomeSubContract.View view) {
        super(view);
    }

    /**
     * pageNum is final so that the anonymous listener can capture it and pass it back with the
     * results. randSeed goes to the model with every page.
     */
    @Override
    public void getRecommendProjects(String remoteLngLat, long randSeed, final int pageNum, int pageSize) {
        mSubscription.add(model.getRecommendProjects(remoteLngLat, randSeed, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ProjectShowBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ProjectShowBean>> response) {
                        // A nonzero code or null data becomes getError(null), so the view's error
                        // handler must accept a null throwable.
                        if (response.code == 0 && response.data != null)
                            mView.setProjects(pageNum, response.data.list, response.data.isLastPage);
                        else
                            mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * radius is a boxed Double passed through unchanged. The response is a SearchProjectsBean
     * rather than a Pagelist, but it exposes the same list and isLastPage fields that setProjects
     * needs.
     */
    @Override
    public void getNearProjects(String remoteLngLat, Double radius, final int pageNum, int pageSize) {
        mSubscription.add(model.getNearProjects(remoteLngLat, radius, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        // Same outcome rule as getRecommendProjects: success needs code 0 and
                        // data, and anything else calls getError(null).
                        if (response.code == 0 && response.data != null)
                            mView.setProjects(pageNum, response.data.list, response.data.isLastPage);
                        else
                            mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
