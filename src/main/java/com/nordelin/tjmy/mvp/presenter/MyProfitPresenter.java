/*
 * Loads the cumulative income summary through MyProfitModel, once per call, on the IO scheduler
 * with delivery on the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.IncomeCumulationBean;
import com.nordelin.tjmy.mvp.contract.MyProfitContract;
import com.nordelin.tjmy.mvp.model.MyProfitModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的收益：累计收益汇总
 */
public class MyProfitPresenter extends BasePrensenterImpl<MyProfitContract.View> implements MyProfitContract.Presenter {
    private MyProfitModel model = new MyProfitModel();

    public MyProfitPresenter(MyProfitContract.View view) {
        super(view);
    }

    @Override
    public void getIncomeCumulation() {
        mSubscription.add(model.getIncomeCumulation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<IncomeCumulationBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<IncomeCumulationBean> response) {
                        // Only data is checked, not code. Any reply carrying an
                        // IncomeCumulationBean reaches setIncomeCumulation, and a reply without
                        // data produces no callback.
                        if (response.data != null) {
                            mView.setIncomeCumulation(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport failures reach getError; a server-side failure with null
                        // data stays silent.
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
