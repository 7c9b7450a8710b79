/*
 * Redeems a coupon code for a user id through ExchangeCouponModel and hands the resulting
 * ExchangeCouponBean to the view. The subscription is kept in the inherited mSubscription.
 * Failures are forwarded too: onError passes the throwable to the view's getError, so the view
 * learns of a failed call as well as a successful one.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.ExchangeCouponBean;
import com.nordelin.tjmy.mvp.contract.ExchangeCouponContract;
import com.nordelin.tjmy.mvp.model.ExchangeCouponModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeCouponPresenter extends BasePrensenterImpl<ExchangeCouponContract.View> implements ExchangeCouponContract.Presenter {
    private ExchangeCouponModel model = new ExchangeCouponModel();

    public ExchangeCouponPresenter(ExchangeCouponContract.View view) {
        super(view);
    }

    @Override
    public void exchangeCoupon(long uid, String code) {
        // uid and code go to the model together; the work runs on IO and the result arrives on
        // the main thread.
        mSubscription.add(model.exchangeCoupon(uid, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ExchangeCouponBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ExchangeCouponBean> exchangeCouponBeanBaseNordelinResponse) {
                        // A response whose data is null triggers neither callback, so the view
                        // hears nothing at all for it.
                        if (exchangeCouponBeanBaseNordelinResponse.data != null) {
                            mView.exchangeCouponRet(exchangeCouponBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error reaches the view on the main thread, since observeOn also
                        // moves error delivery onto that scheduler.
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
