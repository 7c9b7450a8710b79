/*
 * Every request is a model Observable subscribed on the IO scheduler, observed on the main thread
 * and tracked in mSubscription. The buyer and merchant detail loads both end in
 * getMerchandiseOrderDetailRet, so one view serves either side. The three order actions share the
 * act helper and differ only in the callback it runs on code 0. Payment uses two requests:
 * getWechatMerchandiseUnifiedOrder returns the unified order data, and
 * merchandiseUnifiedOrderQuery reports its trade state.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjmy.mvp.contract.MerchandiseOrderDetailContract;
import com.nordelin.tjmy.mvp.model.MerchandiseOrderDetailModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品订单详情：买家提货、收货、微信支付，商家发货
 */
public class MerchandiseOrderDetailPresenter extends BasePrensenterImpl<MerchandiseOrderDetailContract.View> implements MerchandiseOrderDetailContract.Presenter {
    /**
     * Built in the constructor; all requests in this presenter go through it.
     */
    private MerchandiseOrderDetailModel model;

    public MerchandiseOrderDetailPresenter(MerchandiseOrderDetailContract.View view) {
        super(view);
        model = new MerchandiseOrderDetailModel();
    }

    @Override
    public void getMerchandiseOrderDetail(long orderId) {
        mSubscription.add(model.getMerchandiseOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MerchandiseOrderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MerchandiseOrderBean> response) {
                        // Replies with a non-zero code or null data produce no view call at all;
                        // only errors delivered to onError reach getError.
                        if (response.code == 0 && response.data != null) {
                            mView.getMerchandiseOrderDetailRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getMerchantMerchandiseOrderDetail(long orderId) {
        mSubscription.add(model.getMerchantMerchandiseOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MerchandiseOrderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MerchandiseOrderBean> response) {
                        if (response.code == 0 && response.data != null) {
                            mView.getMerchandiseOrderDetailRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void pickMerchandiseOrder(long orderId) {
        // The method reference binds mView when this line runs, and act calls it with no arguments
        // once the server answers with code 0.
        act(model.pickMerchandiseOrder(orderId), mView::pickMerchandiseOrderRet);
    }

    @Override
    public void recvMerchandiseOrder(long orderId) {
        act(model.recvMerchandiseOrder(orderId), mView::recvMerchandiseOrderRet);
    }

    @Override
    public void sendMerchandiseOrder(long orderId) {
        act(model.sendMerchandiseOrder(orderId), mView::sendMerchandiseOrderRet);
    }

    @Override
    public void getWechatMerchandiseUnifiedOrder(long orderId) {
        mSubscription.add(model.getWechatMerchandiseUnifiedOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> response) {
                        // The progress dialog is hidden on any reply, before the code check;
                        // onError below does not call hidingProgressDialog.
                        mView.hidingProgressDialog();
                        if (response.code == 0 && response.data != null) {
                            mView.getWechatMerchandiseUnifiedOrderRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void merchandiseUnifiedOrderQuery(long orderId) {
        mSubscription.add(model.merchandiseUnifiedOrderQuery(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<TradeStateBean> response) {
                        // The trade state is passed on only for code 0 with data; unlike the
                        // unified-order call, this one does not hide the progress dialog.
                        if (response.code == 0 && response.data != null) {
                            mView.merchandiseUnifiedOrderQueryRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * 提货、收货、发货：成功（code 0）后回调 onDone
     */
    private void act(Observable<BaseNordelinResponse> request, Runnable onDone) {
        // request must emit a bare BaseNordelinResponse, since only its code is read. For example,
        // pickMerchandiseOrder(42) ends in pickMerchandiseOrderRet only if the reply's code is 0;
        // any other code hides the dialog and stops there.
        mSubscription.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Hiding comes first so the dialog closes for every reply, whether or not
                        // onDone runs.
                        mView.hidingProgressDialog();
                        if (response.code == 0) {
                            onDone.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
