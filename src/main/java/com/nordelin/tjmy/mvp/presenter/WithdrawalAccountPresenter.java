/*
 * Loads the WeChat account bound for withdrawals and passes it to the view. The request runs on
 * the io scheduler and its result arrives on the Android main thread. The subscription is added to
 * the inherited mSubscription along with any others the presenter makes.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WxUserInfoBean;
import com.nordelin.tjmy.mvp.contract.WithdrawalAccountContract;
import com.nordelin.tjmy.mvp.model.WithdrawalAccountModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客户提现账户：绑定的微信
 */
public class WithdrawalAccountPresenter extends BasePrensenterImpl<WithdrawalAccountContract.View> implements WithdrawalAccountContract.Presenter {
    /**
     * Created at field initialisation, before the constructor body runs, so each presenter has its
     * own model.
     */
    private WithdrawalAccountModel model = new WithdrawalAccountModel();

    public WithdrawalAccountPresenter(WithdrawalAccountContract.View view) {
        super(view);
    }

    @Override
    public void getWxUserInfo() {
        mSubscription.add(model.getWxUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxUserInfoBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxUserInfoBean> response) {
                        // No null check here, unlike the statistics and bank calls, so
                        // getWxUserInfoRet can receive null data.
                        mView.getWxUserInfoRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures from the request or the subscriber go to the view's
                        // shared error handler.
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
