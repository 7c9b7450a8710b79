/*
 * Fetches the two kinds of data plan detail through DataPlanModel and hands each non-null payload
 * to the view. Both requests run on the RxJava IO scheduler and report back on the Android main
 * thread, so the view callbacks can touch the UI directly; transport failures go to getError. The
 * two methods share only the model and the inherited subscription holder, so they can be called in
 * any order or together.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.DataPlanDetailBean;
import com.nordelin.tjmy.bean.callback.DataPlanDetailBean2;
import com.nordelin.tjmy.mvp.contract.DataPlanContract;
import com.nordelin.tjmy.mvp.model.DataPlanModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 云商空间（流量套餐）：开通状态与租赁数据
 */
public class DataPlanPresenter extends BasePrensenterImpl<DataPlanContract.View> implements DataPlanContract.Presenter {
    /**
     * One model instance, created with the field and used by both requests.
     */
    private DataPlanModel model = new DataPlanModel();

    public DataPlanPresenter(DataPlanContract.View view) {
        super(view);
    }

    @Override
    public void getDataPlanDetail() {
        // Subscribing on the IO scheduler keeps the network call off the main thread, and
        // observing on the main thread lets mView be updated in onNext. The subscription is kept
        // in the inherited mSubscription rather than dropped.
        mSubscription.add(model.getDataPlanDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DataPlanDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<DataPlanDetailBean> response) {
                        // The response code is not checked. A response with null data produces no
                        // view callback at all, neither a result nor an error.
                        if (response.data != null) {
                            mView.getDataPlanDetailRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getDataPlanDetail2() {
        // Same flow as getDataPlanDetail, but for the second detail bean, delivered to
        // getDataPlanDetail2Ret. Null data is again dropped without any callback.
        mSubscription.add(model.getDataPlanDetail2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DataPlanDetailBean2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<DataPlanDetailBean2> response) {
                        if (response.data != null) {
                            mView.getDataPlanDetail2Ret(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
