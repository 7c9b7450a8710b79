/*
 * Requests one page of flow-promotion income records for a time range from the model and passes
 * the page to the view. The call runs on an IO thread and results come back on the main thread.
 * The subscription joins mSubscription, which the base presenter owns.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.IncomeRecordBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.CheckIncomeContract;
import com.nordelin.tjmy.mvp.model.CheckIncomeModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 流量推广收益记录（分页）
 */
public class CheckIncomePresenter extends BasePrensenterImpl<CheckIncomeContract.View> implements CheckIncomeContract.Presenter {
    private CheckIncomeModel model = new CheckIncomeModel();

    public CheckIncomePresenter(CheckIncomeContract.View view) {
        super(view);
    }

    @Override
    public void getFlowPromotionIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        // startTime, endTime, pageNum and pageSize are forwarded to the model unchanged.
        mSubscription.add(model.getFlowPromotionIncomes(startTime, endTime, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecordBean>> response) {
                        // Null data skips the view entirely. Otherwise the view receives the
                        // records together with isLastPage, the flag marking the final page.
                        if (response.data != null) {
                            mView.setIncomeRecords(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
