/*
 * Reads the wallet balance for a given uid through MyWalletModel, running the request on the IO
 * scheduler and reporting on the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WalletBalanceBean;
import com.nordelin.tjmy.mvp.contract.MyWalletContract;
import com.nordelin.tjmy.mvp.model.MyWalletModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的钱包：余额
 */
public class MyWalletPresenter extends BasePrensenterImpl<MyWalletContract.View> implements MyWalletContract.Presenter {
    private MyWalletModel model = new MyWalletModel();

    public MyWalletPresenter(MyWalletContract.View view) {
        super(view);
    }

    @Override
    public void getWalletBalance(long uid) {
        // uid is forwarded unchanged; the presenter keeps no copy of it between calls.
        mSubscription.add(model.getWalletBalance(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WalletBalanceBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WalletBalanceBean> response) {
                        // The response code is not inspected, so delivery depends only on data
                        // being non-null. A reply with null data produces neither a result nor an
                        // error.
                        if (response.data != null) {
                            mView.getWalletBalanceRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
