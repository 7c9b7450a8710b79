/*
 * Requests the income statistics for one trade date through TodayProfitModel and passes them to
 * the view on the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.IncomeStatisticBean;
import com.nordelin.tjmy.mvp.contract.TodayProfitContract;
import com.nordelin.tjmy.mvp.model.TodayProfitModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 某日收益统计（今日收益、收入明细按日）
 */
public class TodayProfitPresenter extends BasePrensenterImpl<TodayProfitContract.View> implements TodayProfitContract.Presenter {
    /**
     * One model instance per presenter, created at construction and reused for every request.
     */
    private TodayProfitModel model = new TodayProfitModel();

    public TodayProfitPresenter(TodayProfitContract.View view) {
        super(view);
    }

    @Override
    public void getIncomeStatistic(String tradeDate) {
        // The response code is not examined: any response with non-null data is shown, and null
        // data is dropped without telling the view. No dialog is closed here, unlike in the audit
        // presenters.
        mSubscription.add(model.getIncomeStatistic(tradeDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<IncomeStatisticBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<IncomeStatisticBean> response) {
                        if (response.data != null) {
                            mView.setIncomeStatistic(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
