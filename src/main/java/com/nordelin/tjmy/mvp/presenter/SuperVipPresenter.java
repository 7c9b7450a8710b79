/*
 * Loads three pieces of super member data for the view: the agreement page, the introduction page
 * URL and the opening conditions. The observables come from a SuperVipModel instance rather than
 * from BaseClient, and each listener is wrapped in SealsSubscriber. The bean types are not wrapped
 * in BaseNordelinResponse, so onNext hands each bean straight to the view with no code or null
 * check. Each request runs on the IO scheduler, delivers on the main thread and is kept in
 * mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.GetAgreementH5Bean;
import com.nordelin.tjmy.bean.callback.GetSuperH5UrlBean;
import com.nordelin.tjmy.bean.callback.SuperConditionBean;
import com.nordelin.tjmy.mvp.contract.SuperVipContract;
import com.nordelin.tjmy.mvp.model.SuperVipModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 超级会员：协议、介绍页与开通条件
 */
public class SuperVipPresenter extends BasePrensenterImpl<SuperVipContract.View> implements SuperVipContract.Presenter {
    /**
     * Created along with the presenter and shared by all three requests.
     */
    private SuperVipModel model = new SuperVipModel();

    public SuperVipPresenter(SuperVipContract.View view) {
        super(view);
    }

    @Override
    public void getAgreementH5() {
        // The three methods are independent and may be called in any order; each adds its own
        // subscription.
        mSubscription.add(model.getAgreementH5()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<GetAgreementH5Bean>(new SealsListener<GetAgreementH5Bean>() {
                    @Override
                    public void onNext(GetAgreementH5Bean bean) {
                        mView.setAgreementH5(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getSuperMemberH5Url() {
        mSubscription.add(model.getSuperMemberH5Url()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<GetSuperH5UrlBean>(new SealsListener<GetSuperH5UrlBean>() {
                    @Override
                    public void onNext(GetSuperH5UrlBean bean) {
                        mView.setSuperMemberH5Url(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getSuperMemberCondition(int useH5Type) {
        // useH5Type is passed to the model unchanged. In all three requests, a thrown error goes
        // to getError.
        mSubscription.add(model.getSuperMemberCondition(useH5Type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<SuperConditionBean>(new SealsListener<SuperConditionBean>() {
                    @Override
                    public void onNext(SuperConditionBean bean) {
                        mView.setSuperMemberCondition(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
