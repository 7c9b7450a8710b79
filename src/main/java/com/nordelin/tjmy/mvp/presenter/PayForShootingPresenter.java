/*
 * Drives payment of a shooting order by making four server calls: it loads payment details,
 * requests a WeChat unified order, queries the trade state, and calls offlinePayForShooting. All
 * four take the same long id. They share one shape: the Nordelin API observable runs on the io
 * scheduler, is observed on the Android main thread, and its NordelinSubscriber is added to the
 * inherited mSubscription. ToolUtils.cancelDialog2 runs in every onNext and onError. A success
 * callback fires only when code is 0, and for calls that return data only when data is also
 * non-null. Thrown errors go to mView.getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.PayForShootingContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.OrderPayDetailBean;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拍摄订单支付
 */
public class PayForShootingPresenter extends BasePrensenterImpl<PayForShootingContract.View> implements PayForShootingContract.Presenter {

    public PayForShootingPresenter(PayForShootingContract.View view) {
        super(view);
    }

    /**
     * For example, a response with code 0 and a non-null OrderPayDetailBean reaches
     * getOrderPayDetailRet. Code 0 with null data, or any nonzero code, makes no view call.
     */
    @Override
    public void getOrderPayDetail(long id) {
        mSubscription.add(BaseClient.getNordelinApi().getOrderPayDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<OrderPayDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderPayDetailBean> response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0 && response.data != null) mView.getOrderPayDetailRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * The UnifiedOrderBeanV2 is passed to the view unchanged; this presenter reads none of its
     * fields.
     */
    @Override
    public void getWechatShootingUnifiedOrder(long id) {
        mSubscription.add(BaseClient.getNordelinApi().getWechatShootingUnifiedOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0 && response.data != null) mView.getWechatShootingUnifiedOrderRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * Makes a single request per call and never repeats it. Each check of the trade state needs
     * its own call with the same id.
     */
    @Override
    public void shootingUnifiedOrderQuery(long id) {
        mSubscription.add(BaseClient.getNordelinApi().shootingUnifiedOrderQuery(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<TradeStateBean> response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0 && response.data != null) mView.shootingUnifiedOrderQueryRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * This response is the raw BaseNordelinResponse with no typed data, so success is decided by
     * code 0 alone. For the same reason, offlinePayForShootingRet takes no argument.
     */
    @Override
    public void offlinePayForShooting(long id) {
        mSubscription.add(BaseClient.getNordelinApi().offlinePayForShooting(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.offlinePayForShootingRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
