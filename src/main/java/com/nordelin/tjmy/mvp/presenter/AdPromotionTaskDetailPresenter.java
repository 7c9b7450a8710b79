/*
 * Loads two results through AdPromotionTaskDetailModel: the detail of one received promotion task,
 * identified by recvId, and a mini-program code tied to a category, a position and that receipt.
 * Each call runs on the IO scheduler, returns on the main thread, joins mSubscription and sends
 * thrown errors to getError. Results reach the view only when the response has non-null data,
 * whatever its code.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.mvp.contract.AdPromotionTaskDetailContract;
import com.nordelin.tjmy.mvp.model.AdPromotionTaskDetailModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 已接推广任务详情与小程序码
 */
public class AdPromotionTaskDetailPresenter extends BasePrensenterImpl<AdPromotionTaskDetailContract.View> implements AdPromotionTaskDetailContract.Presenter {
    private AdPromotionTaskDetailModel model = new AdPromotionTaskDetailModel();

    public AdPromotionTaskDetailPresenter(AdPromotionTaskDetailContract.View view) {
        super(view);
    }

    @Override
    public void getAdPromotionTaskDetail(long recvId, Double longitude, Double latitude) {
        mSubscription.add(model.getAdPromotionTaskDetail(recvId, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<AdPromotionTaskBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<AdPromotionTaskBean> response) {
                        // The response code is not checked. Any reply with data is shown, and a
                        // reply without data leaves the view without a callback.
                        if (response.data != null) {
                            mView.getAdPromotionTaskDetailRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getWxMiniProgramCode(long categoryId, long positionId, long recvId) {
        // All three ids are long, so the compiler cannot catch a swapped argument. They must stay
        // in the order categoryId, positionId, recvId.
        mSubscription.add(model.getWxMiniProgramCode(categoryId, positionId, recvId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxMiniProgramCodeBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxMiniProgramCodeBean> response) {
                        // The code bean is passed whole to getWxMiniProgramCodeRet, and a null
                        // data field means no callback.
                        if (response.data != null) {
                            mView.getWxMiniProgramCodeRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
