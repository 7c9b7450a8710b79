/*
 * Fetches the pending-withdrawal income statistic through the model and hands it to the view on
 * the main thread. The single request runs on an IO thread, and its subscription is added to
 * mSubscription from the base presenter. Results reach the view only through
 * getCanWithdrawalSoonStatisticRet or getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjmy.mvp.contract.CanWithdrawalSoonContract;
import com.nordelin.tjmy.mvp.model.CanWithdrawalSoonModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 待提现收益统计
 */
public class CanWithdrawalSoonPresenter extends BasePrensenterImpl<CanWithdrawalSoonContract.View> implements CanWithdrawalSoonContract.Presenter {
    /**
     * One model instance is created per presenter and reused for every request it issues.
     */
    private CanWithdrawalSoonModel model = new CanWithdrawalSoonModel();

    public CanWithdrawalSoonPresenter(CanWithdrawalSoonContract.View view) {
        super(view);
    }

    @Override
    public void getCanWithdrawalSoonStatistic() {
        // The request is subscribed on Schedulers.io() and observed on the Android main thread, so
        // the view callbacks below may touch the UI.
        mSubscription.add(model.getCanWithdrawalSoonStatistic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WithdrawalStatisticBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WithdrawalStatisticBean> response) {
                        // A response without data produces no view call at all, so the view is
                        // left unchanged rather than being given null.
                        if (response.data != null) {
                            mView.getCanWithdrawalSoonStatisticRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
