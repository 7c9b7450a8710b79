/*
 * Loads the union category list and the nearby experience store for the GoodStaff2 page, both
 * through one GoodStaff2Model. Each request runs on the IO scheduler and returns on the Android
 * main thread, where the result or the error is passed to the view. The two calls are independent
 * of each other.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.ExperienceStoreBean;
import com.nordelin.tjmy.bean.callback.UnionCategory;
import com.nordelin.tjmy.mvp.contract.GoodStaff2Contract;
import com.nordelin.tjmy.mvp.model.GoodStaff2Model;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodStaff2Presenter extends BasePrensenterImpl<GoodStaff2Contract.View> implements GoodStaff2Contract.Presenter {

    /**
     * Assigned in the constructor, after super(view).
     */
    private GoodStaff2Model model;

    public GoodStaff2Presenter(GoodStaff2Contract.View view) {
        super(view);
        model = new GoodStaff2Model();
    }

    @Override
    public void getUnionCategories() {
        // Category list request; its response code is not inspected.
        mSubscription.add(model.getUnionCategories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<UnionCategory>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<UnionCategory>> response) {
                        // Null data is dropped without a callback, so the view never receives a
                        // null category list from this method.
                        if (response.data != null)
                            mView.getUnionCategoriesRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * 没有附近的体验店时 data 为空，页面显示加盟提示
     */
    @Override
    public void getExperienceStore(String remoteLngLat, Long radius) {
        // remoteLngLat and radius go to the model unchanged. radius is a boxed Long, so null is a
        // possible argument.
        mSubscription.add(model.getExperienceStore(remoteLngLat, radius).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ExperienceStoreBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ExperienceStoreBean> response) {
                        // Unlike getUnionCategories, data is passed through even when it is null,
                        // and the code is not checked, so the view must handle a null store.
                        mView.getExperienceStoreRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
