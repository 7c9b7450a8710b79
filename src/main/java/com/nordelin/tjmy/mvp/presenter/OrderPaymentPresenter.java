/*
 * Handles WeChat payment for an order: creating a unified order, and querying an order's payment
 * state by an outTradeNo string. Two entry points create the unified order, one from a long uid
 * and one from a string id. Both feed unifiedOrder, so their replies are handled identically. The
 * presenter holds no state besides the model; each call is an independent request.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.OrderStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBean;
import com.nordelin.tjmy.mvp.contract.OrderPaymentContract;
import com.nordelin.tjmy.mvp.model.OrderPaymentModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作品订单微信支付：下单与支付结果查询
 */
public class OrderPaymentPresenter extends BasePrensenterImpl<OrderPaymentContract.View> implements OrderPaymentContract.Presenter {
    private OrderPaymentModel model;

    public OrderPaymentPresenter(OrderPaymentContract.View view) {
        super(view);
        model = new OrderPaymentModel();
    }

    @Override
    public void getWechatMarketUnifiedOrder(long uid) {
        // Builds the market-order request from uid and hands it to unifiedOrder unsubscribed.
        unifiedOrder(model.getWechatMarketUnifiedOrder(uid));
    }

    @Override
    public void getWechatTargetUnifiedOrder(String id) {
        // Same as the uid path, but the request is built from a string id.
        unifiedOrder(model.getWechatTargetUnifiedOrder(id));
    }

    /**
     * Subscribes to whichever request the caller built. The progress dialog is hidden on any
     * delivered reply, and the order reaches getUnifiedOrderRet only for code 0 with data.
     */
    private void unifiedOrder(Observable<BaseNordelinResponse<UnifiedOrderBean>> request) {
        mSubscription.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBean> response) {
                        mView.hidingProgressDialog();
                        if (response.code == 0 && response.data != null) {
                            mView.getUnifiedOrderRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getOrderStatus(String outTradeNo) {
        // outTradeNo is forwarded unchanged to the model.
        mSubscription.add(model.getOrderStatus(outTradeNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<OrderStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderStateBean> response) {
                        // Follows the same rule as unifiedOrder: hide the dialog on any reply and
                        // forward the state only for code 0 with data. Other replies produce no
                        // callback.
                        mView.hidingProgressDialog();
                        if (response.code == 0 && response.data != null) {
                            mView.getOrderStatusRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
