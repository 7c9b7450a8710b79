/*
 * Loads the details of one project for the shop detail screen. getProjectDetail asks
 * ModelDetailModel for the project by id on the io scheduler and passes the data to the view on
 * the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.mvp.contract.SM_ShopDetailContract;
import com.nordelin.tjmy.mvp.model.ModelDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * sealsMall app 商城我的页面商铺管理 查看商铺详情
 */
public class SM_ShopDetailPresenter extends BasePrensenterImpl<SM_ShopDetailContract.View> implements SM_ShopDetailContract.Presenter {
    private ModelDetailModel model;

    public SM_ShopDetailPresenter(SM_ShopDetailContract.View mView) {
        super(mView);
        model = new ModelDetailModel();
    }

    @Override
    public void getProjectDetail(long projectId) {
        mSubscription.add(model.getProjectDetail(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProjectDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectDetailBean> response) {
                        // response.data is passed on without a code check or a null check, so
                        // setProjectDetail can receive null.
                        mView.setProjectDetail(response.data);
                    }

                    // onError is empty, so a failed request calls no view method.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext))

        );
    }
}
