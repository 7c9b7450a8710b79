/*
 * Fetches merchandise counts for the merchant management screen and hands them to the view. The
 * model builds the request, which runs on the IO scheduler. The result is observed on the Android
 * main thread, and the subscription is added to mSubscription from the base presenter alongside
 * its other requests.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.MerchandiseStatsBean;
import com.nordelin.tjmy.mvp.contract.MerchantMgtContract;
import com.nordelin.tjmy.mvp.model.MerchantMgtModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商户管理：商品数量统计
 */
public class MerchantMgtPresenter extends BasePrensenterImpl<MerchantMgtContract.View> implements MerchantMgtContract.Presenter {
    private MerchantMgtModel model;

    public MerchantMgtPresenter(MerchantMgtContract.View view) {
        super(view);
        // Built once in the constructor and reused for every call to getMerchandiseStats.
        model = new MerchantMgtModel();
    }

    @Override
    public void getMerchandiseStats() {
        mSubscription.add(model.getMerchandiseStats().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MerchandiseStatsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MerchandiseStatsBean> response) {
                        // Only a response with code 0 and non-null data reaches the view. Any
                        // other response produces no view call from this listener, while stream
                        // failures go to getError.
                        if (response.code == 0 && response.data != null) {
                            mView.getMerchandiseStatsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
