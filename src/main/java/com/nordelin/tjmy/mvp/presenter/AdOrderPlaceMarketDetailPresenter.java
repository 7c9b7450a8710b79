/*
 * Sends two writes for a work through AdOrderPlaceMarketDetailModel and reports each result to the
 * view: placing an ad order from a positionIds string, a start date and a number of weeks, and
 * saving a tags string. Each request runs on the RxJava IO scheduler, delivers its callbacks on
 * the Android main thread, and is added to the base class's mSubscription. The view is told of
 * success only when the response code is 0, and thrown errors go to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.AdOrderPlaceMarketDetailContract;
import com.nordelin.tjmy.mvp.model.AdOrderPlaceMarketDetailModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 投放广告：代下单与保存作品标签
 */
public class AdOrderPlaceMarketDetailPresenter extends BasePrensenterImpl<AdOrderPlaceMarketDetailContract.View> implements AdOrderPlaceMarketDetailContract.Presenter {
    private AdOrderPlaceMarketDetailModel model = new AdOrderPlaceMarketDetailModel();

    public AdOrderPlaceMarketDetailPresenter(AdOrderPlaceMarketDetailContract.View view) {
        super(view);
    }

    @Override
    public void createAdOrder(long worksUid, String positionIds, String startDate, int weeks) {
        // positionIds, startDate and weeks are passed through unchanged. This presenter does not
        // split, parse or range-check any of them.
        mSubscription.add(model.createAdOrder(worksUid, positionIds, startDate, weeks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Only code 0 counts as success. Any other code ends here with neither
                        // createAdOrderRet nor getError called, so the view gets no callback for a
                        // rejected order.
                        if (response.code == 0) mView.createAdOrderRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void saveTags(long worksUid, String tags) {
        mSubscription.add(model.saveTags(worksUid, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Follows the same rule as the order callback. saveTagsRet fires only on
                        // code 0, so a rejected save gives the view no signal from this listener.
                        if (response.code == 0) mView.saveTagsRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
