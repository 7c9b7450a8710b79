/*
 * Supports wallet top-up through WalletRechargeModel with three calls: listing recharge packages,
 * creating a WeChat unified order for a chosen product, and querying an order's state by its out
 * trade number. Each result reaches the view on the main thread only when data is non-null. The
 * response code is never examined, and errors go to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.OrderStateBean;
import com.nordelin.tjmy.bean.callback.RechargePackageBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBean;
import com.nordelin.tjmy.mvp.contract.WalletRechargeContract;
import com.nordelin.tjmy.mvp.model.WalletRechargeModel;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 钱包充值：套餐、微信统一下单、订单轮询
 */
public class WalletRechargePresenter extends BasePrensenterImpl<WalletRechargeContract.View> implements WalletRechargeContract.Presenter {
    /**
     * One model per presenter, reused by all three calls.
     */
    private WalletRechargeModel model = new WalletRechargeModel();

    public WalletRechargePresenter(WalletRechargeContract.View view) {
        super(view);
    }

    @Override
    public void getRechargePackages() {
        mSubscription.add(model.getRechargePackages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<RechargePackageBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<RechargePackageBean>> response) {
                        // A null list leaves the view unnotified, while an empty list is still
                        // passed on.
                        if (response.data != null) {
                            mView.getRechargePackagesRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getWechatUnifiedOrder(long productUid, long clientUid, String openId) {
        // productUid, clientUid and openId go to the model unchanged, and the returned
        // UnifiedOrderBean is handed to the view as it is.
        mSubscription.add(model.getWechatUnifiedOrder(productUid, clientUid, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBean> response) {
                        if (response.data != null) {
                            mView.getWechatUnifiedOrderRet(response.data);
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
        // Each call makes one request and reports once. Repeating it to poll is up to the caller,
        // and every call adds another entry to mSubscription.
        mSubscription.add(model.getOrderStatus(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<OrderStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderStateBean> response) {
                        // A reply without data produces neither getOrderStatusRet nor getError.
                        if (response.data != null) {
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
