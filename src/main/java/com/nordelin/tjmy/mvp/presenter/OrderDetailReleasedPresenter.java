/*
 * Backs the detail screen of a shooting order the user released. It loads the detail, cancels or
 * rejects the order, rates it, and reorders from its demand. All four methods call the API client
 * directly, run on the IO scheduler, deliver on the main thread and are kept in mSubscription.
 * Each calls ToolUtils.cancelDialog2 first, on both reply and error. The view hears of success
 * only on code 0; a non-zero code ends with no callback, while a transport error goes to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.OrderDetailReleasedContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.OrderDetailReleasedBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我发布的拍摄订单详情
 */
public class OrderDetailReleasedPresenter extends BasePrensenterImpl<OrderDetailReleasedContract.View> implements OrderDetailReleasedContract.Presenter {

    public OrderDetailReleasedPresenter(OrderDetailReleasedContract.View view) {
        super(view);
    }

    @Override
    public void getOrderDetailReleased(long id) {
        // The detail reaches the view only when code is 0 and data is non-null.
        mSubscription.add(BaseClient.getNordelinApi().getOrderDetailReleased(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<OrderDetailReleasedBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderDetailReleasedBean> response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0 && response.data != null) mView.getOrderDetailReleasedRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void cancelOrRejectShootingOrder(long id, String action) {
        // One endpoint serves both cancel and reject, chosen by the action string. The same action
        // is passed back unchanged to cancelOrRejectShootingOrderRet on code 0.
        mSubscription.add(BaseClient.getNordelinApi().cancelOrRejectShootingOrder(id, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.cancelOrRejectShootingOrderRet(action);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void evaluateShootingOrder(long id, int starRating, String content) {
        // starRating and content are sent as given; no range check is made on the rating here.
        mSubscription.add(BaseClient.getNordelinApi().evaluateShootingOrder(id, starRating, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.evaluateShootingOrderRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void reorderShootingDemand(String demandId) {
        // Takes the demand id as a string, unlike the long order ids of the other three methods.
        mSubscription.add(BaseClient.getNordelinApi().reorderShootingDemand(demandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.reorderShootingDemandRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
