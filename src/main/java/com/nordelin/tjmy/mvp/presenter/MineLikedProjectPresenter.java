/*
 * Pages through liked projects and passes each page to the view with a flag telling whether it is
 * the last page. getProjects owns the threading and result handling, while request supplies the
 * source observable. A subclass can therefore override request to list a different set of projects
 * with the same paging callback.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.MineLikedProjectsContract;
import com.nordelin.tjmy.mvp.model.PersonalHomepageModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineLikedProjectPresenter extends BasePrensenterImpl<MineLikedProjectsContract.View> implements MineLikedProjectsContract.Presenter {
    private PersonalHomepageModel model = new PersonalHomepageModel();

    public MineLikedProjectPresenter(MineLikedProjectsContract.View view) {
        super(view);
    }

    @Override
    public void getProjects(int pageNum, int pageSize) {
        mSubscription.add(request(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        // A response without data, whatever its code, leaves the view untouched;
                        // only failures of the stream reach getError.
                        if (response.data != null) {
                            mView.setProjects(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * Protected hook used by getProjects; pageNum and pageSize go to the model unchanged.
     */
    protected Observable<BaseNordelinResponse<SearchProjectsBean>> request(int pageNum, int pageSize) {
        return model.getLikedProjects(pageNum, pageSize);
    }
}
