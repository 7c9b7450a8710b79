/*
 * Looks up an existing discount coupon by its code, or asks the model to generate a new one at a
 * given rate. Both calls share one shape: the request runs on an IO thread, results are delivered
 * on the main thread and the subscription joins mSubscription. A response without data is dropped
 * without any view callback. Errors from either call go to the view's single getError callback.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.DataPlanDiscountCouponContract;
import com.nordelin.tjmy.mvp.model.DataPlanDiscountCouponModel;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 查询或生成折扣优惠券
 */
public class DataPlanDiscountCouponPresenter extends BasePrensenterImpl<DataPlanDiscountCouponContract.View> implements DataPlanDiscountCouponContract.Presenter {
    private DataPlanDiscountCouponModel model = new DataPlanDiscountCouponModel();

    public DataPlanDiscountCouponPresenter(DataPlanDiscountCouponContract.View view) {
        super(view);
    }

    @Override
    public void getCommercialSpaceCouponDetail(String code) {
        // The code string is forwarded as given. The coupon reaches the view through
        // getCommercialSpaceCouponDetailRet only when data is present.
        mSubscription.add(model.getCommercialSpaceCouponDetail(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DiscountCouponBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<DiscountCouponBean> response) {
                        if (response.data != null) {
                            mView.getCommercialSpaceCouponDetailRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void generateShootDiscountCoupon(double rate) {
        // rate is passed on as a double with no range check here, so its scale and bounds are
        // whatever the model and server accept.
        mSubscription.add(model.generateShootDiscountCoupon(rate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DiscountCouponBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<DiscountCouponBean> response) {
                        if (response.data != null) {
                            mView.generateShootDiscountCouponRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
