/*
 * Submits a new promotion task for an ad position through AdReleaseTaskModel, and tells the view
 * when the server accepts it. The task carries a name, a charge, a limit, an address and POI name,
 * coordinates, an optional radius and an expiry time. The request runs on the IO scheduler,
 * returns on the main thread and joins mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.AdReleaseTaskContract;
import com.nordelin.tjmy.mvp.model.AdReleaseTaskModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发布广告位推广任务
 */
public class AdReleaseTaskPresenter extends BasePrensenterImpl<AdReleaseTaskContract.View> implements AdReleaseTaskContract.Presenter {
    private AdReleaseTaskModel model = new AdReleaseTaskModel();

    public AdReleaseTaskPresenter(AdReleaseTaskContract.View view) {
        super(view);
    }

    @Override
    public void commitAdPositionPromotionTask(long positionId, String name, double charge, int limit, String address, String poiName, double longitude, double latitude, Double radius, String expireTime) {
        // radius is the only boxed parameter, so it alone may be null, while longitude and
        // latitude are primitive doubles and must be supplied. All ten values go to the model in
        // declaration order.
        mSubscription.add(model.commitAdPositionPromotionTask(positionId, name, charge, limit, address, poiName, longitude, latitude, radius, expireTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Only code 0 triggers commitAdPositionPromotionTaskRet, and any other
                        // code produces no callback. Thrown errors reach getError.
                        if (response.code == 0) mView.commitAdPositionPromotionTaskRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
