/*
 * Applies a discount coupon, given by its code, to the order identified by id through
 * DiscountCouponModel, and tells the view when the server accepts it. The request runs on the IO
 * scheduler, and its callbacks run on the Android main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.DiscountCouponContract;
import com.nordelin.tjmy.mvp.model.DiscountCouponModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单使用优惠券
 */
public class DiscountCouponPresenter extends BasePrensenterImpl<DiscountCouponContract.View> implements DiscountCouponContract.Presenter {
    private DiscountCouponModel model = new DiscountCouponModel();

    public DiscountCouponPresenter(DiscountCouponContract.View view) {
        super(view);
    }

    @Override
    public void useOrderDiscountCoupon(long id, String code) {
        // id and code are forwarded to the model unchanged, with no checks here.
        mSubscription.add(model.useOrderDiscountCoupon(id, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Success is judged only by code 0, and the view callback carries no data.
                        // A nonzero code calls neither the success callback nor getError.
                        if (response.code == 0) mView.useOrderDiscountCouponRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
