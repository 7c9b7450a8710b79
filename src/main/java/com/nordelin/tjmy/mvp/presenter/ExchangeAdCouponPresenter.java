/*
 * Redeems an ad coupon code through ExchangeAdCouponModel, running the request on the IO scheduler
 * and answering the view on the main thread. The subscription is added to the inherited
 * mSubscription, and the view callback carries no data from the response.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.mvp.contract.ExchangeAdCouponContract;
import com.nordelin.tjmy.mvp.model.ExchangeAdCouponModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeAdCouponPresenter extends BasePrensenterImpl<ExchangeAdCouponContract.View> implements ExchangeAdCouponContract.Presenter {
    private ExchangeAdCouponModel model = new ExchangeAdCouponModel();

    public ExchangeAdCouponPresenter(ExchangeAdCouponContract.View view) {
        super(view);
    }

    @Override
    public void exchangeAdCoupon(String code) {
        // The code string is passed to the model unchanged; an empty or null code is not stopped
        // here and still produces a request.
        mSubscription.add(model.exchangeAdCoupon(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // Only code 0 is a redeemed code; a refusal was already shown by the subscriber.
                        if (baseNordelinResponse.code == 0) mView.exchangeAdCouponRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
