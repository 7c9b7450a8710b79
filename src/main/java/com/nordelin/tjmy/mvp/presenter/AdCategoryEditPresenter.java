/*
 * Sends create and edit requests for an ad slot and tells the view when one succeeds. Both methods
 * run the model request on the IO scheduler, observe on the main thread, and wrap their listener
 * in a NordelinSubscriber built with the context. Success reaches the view only when the response
 * code is 0; thrown errors go to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.AdCategoryEditContract;
import com.nordelin.tjmy.mvp.model.AdCategoryEditModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新增或编辑广告位
 */
public class AdCategoryEditPresenter extends BasePrensenterImpl<AdCategoryEditContract.View> implements AdCategoryEditContract.Presenter {
    private AdCategoryEditModel model = new AdCategoryEditModel();

    public AdCategoryEditPresenter(AdCategoryEditContract.View view) {
        // Unlike AboutPresenter, this constructor does not call view.setPresenter.
        super(view);
    }

    @Override
    public void createAdCategory(String name, String intro, String adCode, String address, String poiName, Double longitude, Double latitude, String tags) {
        // The boxed longitude and latitude may be null and are handed to the model unchanged.
        mSubscription.add(model.createAdCategory(name, intro, adCode, address, poiName, longitude, latitude, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // A nonzero code calls no view method from this listener, so the view gets
                        // neither a success nor an error call from it.
                        if (response.code == 0) mView.createAdCategoryRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void editAdCategory(long categoryId, String name, String intro, String adCode, String address, String poiName, Double longitude, Double latitude, String tags) {
        // Same flow as createAdCategory, with categoryId naming the slot to change.
        mSubscription.add(model.editAdCategory(categoryId, name, intro, adCode, address, poiName, longitude, latitude, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Only code 0 triggers editAdCategoryRet; any other code leaves the view
                        // without a call from this listener.
                        if (response.code == 0) mView.editAdCategoryRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
