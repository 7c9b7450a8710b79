/*
 * Feeds the ad market screen two paged lists: works available for promotion and ad slots around a
 * location. Both methods run the model request on the IO scheduler and observe on the main thread.
 * They give the view the page's list with its isLastPage flag only when data is non-null, and
 * thrown errors go to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.PromotionWorkBean;
import com.nordelin.tjmy.mvp.contract.AdMarketContract;
import com.nordelin.tjmy.mvp.model.AdMarketModel;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 广告市场：可推广的作品与附近的广告位
 */
public class AdMarketPresenter extends BasePrensenterImpl<AdMarketContract.View> implements AdMarketContract.Presenter {
    private AdMarketModel model = new AdMarketModel();

    public AdMarketPresenter(AdMarketContract.View view) {
        super(view);
    }

    @Override
    public void getPromotionWorks(String phone, String q, int pageNum, int pageSize) {
        // phone, q, pageNum and pageSize go to the model unchanged.
        mSubscription.add(model.getPromotionWorks(phone, q, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PromotionWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PromotionWorkBean>> response) {
                        // A null data field skips the view call, so that page is not delivered.
                        if (response.data != null) {
                            mView.getPromotionWorksRet(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getAdCategories(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        // radius, longitude and latitude are boxed Doubles that may be null; they are forwarded
        // exactly as they are.
        mSubscription.add(model.getAdCategories(q, radius, longitude, latitude, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdCategoryBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdCategoryBean>> response) {
                        // The view learns from isLastPage whether another page of slots follows.
                        if (response.data != null) {
                            mView.getAdCategoriesRet(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
