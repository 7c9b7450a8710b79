/*
 * Preloads the first page of projects before the main screen opens, and reports back through the
 * view's preLoadRet whatever happens. The model request runs on the IO scheduler and its result is
 * delivered on the Android main thread. A successful reply (code 0 with data) yields the page's
 * list. A failed code, missing data or a network error yields null instead.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.mvp.contract.LoadingContract;
import com.nordelin.tjmy.mvp.model.LoadingModel;
import com.nordelin.tjmy.ui.fragment.HomeSubFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadingPresenter extends BasePrensenterImpl<LoadingContract.View> implements LoadingContract.Presenter {
    private final LoadingModel model = new LoadingModel();

    public LoadingPresenter(LoadingContract.View view) {
        super(view);
    }

    @Override
    public void preLoadFirstPageProjects(String remoteLngLat, long randSeed) {
        // 预加载失败也要进入主界面，此时回调 null，首页自行加载
        mSubscription.add(model.getFirstPageProjects(remoteLngLat, randSeed, HomeSubFragment.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ProjectShowBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ProjectShowBean>> response) {
                        // Only code 0 with non-null data counts as a hit; any other reply falls
                        // through to null, the same outcome as a network error.
                        if (response.code == 0 && response.data != null)
                            mView.preLoadRet(response.data.list);
                        else
                            mView.preLoadRet(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.preLoadRet(null);
                    }
                }, mContext)));
    }
}
