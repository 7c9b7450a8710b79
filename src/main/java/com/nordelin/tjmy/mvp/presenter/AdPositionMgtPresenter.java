/*
 * Fetches two independent results for one ad category through AdPositionMgtModel: the list from
 * getMyAdPositions and a mini-program code bean. Either call can be made first, and each reports
 * to its own view callback. Both run on the IO scheduler, deliver on the main thread and register
 * with mSubscription, and thrown errors reach getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.mvp.contract.AdPositionMgtContract;
import com.nordelin.tjmy.mvp.model.AdPositionMgtModel;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 广告位中的投放位置与小程序码
 */
public class AdPositionMgtPresenter extends BasePrensenterImpl<AdPositionMgtContract.View> implements AdPositionMgtContract.Presenter {
    private AdPositionMgtModel model = new AdPositionMgtModel();

    public AdPositionMgtPresenter(AdPositionMgtContract.View view) {
        super(view);
    }

    @Override
    public void getMyAdPositions(long categoryId) {
        mSubscription.add(model.getMyAdPositions(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<AdPositionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<AdPositionBean>> response) {
                        // Success is judged by non-null data rather than by the response code. A
                        // reply that carries data with a nonzero code still reaches
                        // getMyAdPositionsRet, and null data produces no callback.
                        if (response.data != null) {
                            mView.getMyAdPositionsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getWxMiniProgramCode(long categoryId) {
        mSubscription.add(model.getWxMiniProgramCode(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxMiniProgramCodeBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxMiniProgramCodeBean> response) {
                        // Uses the same data-based check. The WxMiniProgramCodeBean is forwarded
                        // whole, and a null data field ends the call without notifying the view.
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
