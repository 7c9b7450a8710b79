/*
 * Reads the ad wallet balance through AdWalletModel and passes the returned AdBalanceBean to the
 * view. The request takes no arguments, runs on the IO scheduler, returns on the main thread and
 * is added to mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.AdBalanceBean;
import com.nordelin.tjmy.mvp.contract.AdWalletContract;
import com.nordelin.tjmy.mvp.model.AdWalletModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 广告钱包余额
 */
public class AdWalletPresenter extends BasePrensenterImpl<AdWalletContract.View> implements AdWalletContract.Presenter {
    private AdWalletModel model = new AdWalletModel();

    public AdWalletPresenter(AdWalletContract.View view) {
        super(view);
    }

    @Override
    public void getAdBalance() {
        mSubscription.add(model.getAdBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<AdBalanceBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<AdBalanceBean> response) {
                        // Only a non-null data field reaches getAdBalanceRet. The response code is
                        // not checked, and a reply without data gives the view no callback.
                        if (response.data != null) {
                            mView.getAdBalanceRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
