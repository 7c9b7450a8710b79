/*
 * Fetches recommended goods and the URL of a single good for the panorama earth screen, and hands
 * each result to the contract's view. Each request comes from BaseClient.getNordelinApi(), runs on
 * the RxJava io scheduler and is observed on the Android main thread, so the view methods are
 * called on the UI thread. Each request is wrapped in a NordelinSubscriber whose listener reports
 * back, and the subscription is added to the inherited mSubscription. ToolUtils.cancelDialog2 is
 * called first in every onNext and onError, so it runs whichever way a request ends, and a thrown
 * error always reaches mView.getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.PanoramaEarthShoppingContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.PanoramaEarthGoodUrlBean;
import com.nordelin.tjmy.bean.callback.PanoramaEarthGoodsBean;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全景地球的推荐商品
 */
public class PanoramaEarthShoppingPresenter extends BasePrensenterImpl<PanoramaEarthShoppingContract.View> implements PanoramaEarthShoppingContract.Presenter {

    public PanoramaEarthShoppingPresenter(PanoramaEarthShoppingContract.View view) {
        super(view);
    }

    /**
     * A response counts as success only when code is 0 and data is non-null. For example, code 0
     * with null data still goes to getError, wrapped in a Throwable that carries
     * response.getMsg().
     */
    @Override
    public void getPanoramaEarthGoods(HashMap<String, String> params) {
        mSubscription.add(BaseClient.getNordelinApi().getPanoramaEarthGoods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<PanoramaEarthGoodsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<PanoramaEarthGoodsBean> response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0 && response.data != null) mView.getPanoramaEarthGoodsRet(response.data);
                        else mView.getError(new Throwable(response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getPanoramaEarthGoodUrl(String productId, String couponPrice, String type, String inviteCode) {
        mSubscription.add(BaseClient.getNordelinApi().getPanoramaEarthGoodUrl(productId, couponPrice, type, inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<PanoramaEarthGoodUrlBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<PanoramaEarthGoodUrlBean> response) {
                        ToolUtils.cancelDialog2();
                        // The view is called only when code is 0 and data is non-null. It receives
                        // the type argument captured from this method's parameters alongside the
                        // returned bean.
                        if (response.code == 0 && response.data != null) mView.getPanoramaEarthGoodUrlRet(type, response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
