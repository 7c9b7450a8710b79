/*
 * Reads and saves the per-click ad price of a work. getWorkClickPrice hands a non-null
 * ClickPriceBean to the view, and saveWorkClickPrice tells the view only when the response code is
 * 0. Both run on the IO scheduler, deliver on the main thread, and send thrown errors to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.ClickPriceBean;
import com.nordelin.tjmy.mvp.contract.AdClickPriceContract;
import com.nordelin.tjmy.mvp.model.AdClickPriceModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作品广告点击单价
 */
public class AdClickPricePresenter extends BasePrensenterImpl<AdClickPriceContract.View> implements AdClickPriceContract.Presenter {
    private AdClickPriceModel model = new AdClickPriceModel();

    public AdClickPricePresenter(AdClickPriceContract.View view) {
        super(view);
    }

    @Override
    public void getWorkClickPrice(long worksUid) {
        mSubscription.add(model.getWorkClickPrice(worksUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ClickPriceBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ClickPriceBean> response) {
                        // A response without data calls no view method, so the view receives
                        // nothing for that request.
                        if (response.data != null) {
                            mView.getWorkClickPriceRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void saveWorkClickPrice(long worksUid, double price) {
        // price is a double passed to the model as given; no range check happens here.
        mSubscription.add(model.saveWorkClickPrice(worksUid, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Any nonzero code leaves the view without saveWorkClickPriceRet; only a
                        // thrown error reaches getError.
                        if (response.code == 0) mView.saveWorkClickPriceRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
