/*
 * Drives a wallet top-up in two steps. adRecharge creates a payment order for a fee and returns a
 * UnifiedOrderBeanV2, and adRechargeOrderQuery asks for the trade state of an order by id. The
 * presenter keeps no order id between the calls, so the caller supplies orderId to the second one.
 * Both run on the IO scheduler, return on the main thread and join mSubscription, and thrown
 * errors go to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjmy.mvp.contract.AdWalletRechargeContract;
import com.nordelin.tjmy.mvp.model.AdWalletRechargeModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 广告钱包充值：下单与查询订单状态
 */
public class AdWalletRechargePresenter extends BasePrensenterImpl<AdWalletRechargeContract.View> implements AdWalletRechargeContract.Presenter {
    private AdWalletRechargeModel model = new AdWalletRechargeModel();

    public AdWalletRechargePresenter(AdWalletRechargeContract.View view) {
        super(view);
    }

    @Override
    public void adRecharge(double fee) {
        // fee is a double passed to the model unchanged. This presenter does no rounding or unit
        // conversion.
        mSubscription.add(model.adRecharge(fee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> response) {
                        // Data presence, not the code, decides delivery. The order bean goes whole
                        // to adRechargeRet.
                        if (response.data != null) {
                            mView.adRechargeRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void adRechargeOrderQuery(long orderId) {
        mSubscription.add(model.adRechargeOrderQuery(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<TradeStateBean> response) {
                        // The TradeStateBean is forwarded as received. This presenter never reads
                        // its fields, so interpreting the state is left to the view.
                        if (response.data != null) {
                            mView.adRechargeOrderQueryRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
