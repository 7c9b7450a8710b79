/*
 * Fetches the withdrawable earnings statistics for the withdrawal home screen. The request runs on
 * the io scheduler, and the result is handed to the view on the main thread. The subscription is
 * kept in the inherited mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjmy.mvp.contract.WithdrawalContract;
import com.nordelin.tjmy.mvp.model.WithdrawalModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现首页：可提现收益统计
 */
public class WithdrawalPresenter extends BasePrensenterImpl<WithdrawalContract.View> implements WithdrawalContract.Presenter {
    /**
     * Created at field initialisation, so each presenter has its own model.
     */
    private WithdrawalModel model = new WithdrawalModel();

    public WithdrawalPresenter(WithdrawalContract.View view) {
        super(view);
    }

    @Override
    public void getWithdrawalStatistic() {
        // The request is taken from the model and subscribed on io; observeOn moves the callbacks
        // to the main thread so the view can update widgets.
        mSubscription.add(model.getWithdrawalStatistic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WithdrawalStatisticBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WithdrawalStatisticBean> response) {
                        // Null data produces neither getWithdrawalStatisticRet nor getError, so
                        // the view gets no signal at all in that case.
                        if (response.data != null) {
                            mView.getWithdrawalStatisticRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only thrown failures reach the view's error handler.
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
