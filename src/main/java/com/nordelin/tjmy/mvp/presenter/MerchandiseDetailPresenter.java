/*
 * Loads one merchandise item's detail by commodity id and hands it to the view. The model request
 * runs on the IO scheduler and is observed on the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.MerchandiseDetailBean;
import com.nordelin.tjmy.mvp.contract.MerchandiseDetailContract;
import com.nordelin.tjmy.mvp.model.MerchandiseDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情
 */
public class MerchandiseDetailPresenter extends BasePrensenterImpl<MerchandiseDetailContract.View> implements MerchandiseDetailContract.Presenter {
    /**
     * Created in the constructor and not reassigned afterwards.
     */
    private MerchandiseDetailModel model;

    public MerchandiseDetailPresenter(MerchandiseDetailContract.View view) {
        super(view);
        model = new MerchandiseDetailModel();
    }

    @Override
    public void getMerchandiseDetail(long commodityId) {
        mSubscription.add(model.getMerchandiseDetail(commodityId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MerchandiseDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MerchandiseDetailBean> response) {
                        // The progress dialog is hidden on any reply before the code is checked; a
                        // non-zero code or null data then ends without further calls. onError only
                        // forwards the error to getError and does not call hidingProgressDialog
                        // itself.
                        mView.hidingProgressDialog();
                        if (response.code == 0 && response.data != null) {
                            mView.getMerchandiseDetailRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
