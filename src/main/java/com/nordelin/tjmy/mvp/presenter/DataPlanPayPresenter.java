/*
 * Handles payment for commercial-space rental: placing a recharge order, querying that order's
 * trade state and redeeming a coupon code. Calls run on an IO thread, results arrive on the main
 * thread and each subscription is added to mSubscription. dataPlanRechargeOrderQuery takes an
 * orderId that this class does not keep, so the caller must hold on to it between placing the
 * order and querying it.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjmy.mvp.contract.DataPlanPayContract;
import com.nordelin.tjmy.mvp.model.DataPlanPayModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 云商空间租赁支付：下单、查询订单状态、核销优惠券
 */
public class DataPlanPayPresenter extends BasePrensenterImpl<DataPlanPayContract.View> implements DataPlanPayContract.Presenter {
    private DataPlanPayModel model = new DataPlanPayModel();

    public DataPlanPayPresenter(DataPlanPayContract.View view) {
        super(view);
    }

    @Override
    public void dataPlanRecharge(int months, double fee) {
        // months and fee are forwarded unchanged. The fee is not derived from months here, so the
        // caller supplies both values.
        mSubscription.add(model.dataPlanRecharge(months, fee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> response) {
                        if (response.data != null) {
                            mView.dataPlanRechargeRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void dataPlanRechargeOrderQuery(long orderId) {
        // Each call makes exactly one query, so any repeated polling until a final trade state is
        // up to the caller.
        mSubscription.add(model.dataPlanRechargeOrderQuery(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<TradeStateBean> response) {
                        if (response.data != null) {
                            mView.dataPlanRechargeOrderQueryRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void exchangeCommercialSpaceCoupon(String code) {
        // The code is sent to the model as given. Of this call's outcomes, only errors are passed
        // to the view.
        mSubscription.add(model.exchangeCommercialSpaceCoupon(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
