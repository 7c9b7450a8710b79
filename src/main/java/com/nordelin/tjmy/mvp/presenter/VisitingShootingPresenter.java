/*
 * Submits on-site shooting requests and model orders straight through the shared API client.
 * Neither call returns a payload. Each closes the ToolUtils progress dialog as soon as any reply
 * or error arrives, tells the view of success only when code is 0, and passes transport errors to
 * getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.VisitingShootingContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.ModelOrderBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上门拍摄
 */
public class VisitingShootingPresenter extends BasePrensenterImpl<VisitingShootingContract.View> implements VisitingShootingContract.Presenter {

    public VisitingShootingPresenter(VisitingShootingContract.View view) {
        super(view);
    }

    @Override
    public void commitShootingDemand(Long takerUid, String name, String phone, String address, String description, String shootVersionId, Double longitude, Double latitude, String poiName, String adCode, String area, String siteNum, String discounts) {
        // All thirteen arguments go to the API unchanged and in the same order. Boxed values such
        // as takerUid, longitude and latitude are passed as given, so nulls are not filtered here.
        mSubscription.add(BaseClient.getNordelinApi().commitShootingDemand(takerUid, name, phone, address, description, shootVersionId, longitude, latitude, poiName, adCode, area, siteNum, discounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // A non-zero code is dropped without any view callback, so in that case
                        // the view gets neither commitShootingDemandRet nor getError.
                        if (response.code == 0) mView.commitShootingDemandRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void createModelOrder(ModelOrderBean bean) {
        // The bean is handed to the API as a whole, and the same code-0 rule decides whether
        // createModelOrderRet fires.
        mSubscription.add(BaseClient.getNordelinApi().createModelOrder(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.createModelOrderRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
