/*
 * Backs ad-picture management for one ad category: it fetches pages of pictures filtered by a
 * query, and switches a single picture online or offline. Both calls go through AdPicsMgtModel,
 * run on the IO scheduler, return on the main thread and are added to mSubscription. The toggle
 * carries the list position and the requested state through to the view callback, so the view
 * learns which row changed and to which state.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.AdPicBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.AdPicsMgtContract;
import com.nordelin.tjmy.mvp.model.AdPicsMgtModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 广告位中的广告图片（分页）与上下线
 */
public class AdPicsMgtPresenter extends BasePrensenterImpl<AdPicsMgtContract.View> implements AdPicsMgtContract.Presenter {
    private AdPicsMgtModel model = new AdPicsMgtModel();

    public AdPicsMgtPresenter(AdPicsMgtContract.View view) {
        super(view);
    }

    @Override
    public void getAdPics(long categoryId, String q, int pageNum, int pageSize) {
        mSubscription.add(model.getAdPics(categoryId, q, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdPicBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdPicBean>> response) {
                        // Null data yields no callback. Otherwise the page list and isLastPage go
                        // straight to getAdPicsRet, and the response code is not consulted.
                        if (response.data != null) {
                            mView.getAdPicsRet(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void onOffLineAdPic(final int position, long categoryId, long adId, final boolean effective) {
        mSubscription.add(model.onOffLineAdPic(position, categoryId, adId, effective)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The echoed values are the requested ones, not values read from the
                        // response. For example, on code 0 a call with position 3 and effective
                        // false tells the view that the fourth row is now offline. Any other code
                        // produces no callback.
                        if (response.code == 0) mView.onOffLineAdPicRet(position, effective);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
