/*
 * Submits a cash withdrawal and reads withdrawal detail through ApplyCashModel. It uses
 * SealsSubscriber and SealsListener instead of the Nordelin pair used by the other presenters. The
 * listeners receive the bean itself rather than a BaseNordelinResponse wrapper. Both calls run on
 * the IO scheduler, return on the main thread and join mSubscription, and thrown errors go to
 * getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.ApplyCashDetailBean;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.mvp.contract.ApplyCashContract;
import com.nordelin.tjmy.mvp.model.ApplyCashModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申请提现（旧后台）
 */
public class ApplyCashPresenter extends BasePrensenterImpl<ApplyCashContract.View> implements ApplyCashContract.Presenter {
    private ApplyCashModel model = new ApplyCashModel();

    public ApplyCashPresenter(ApplyCashContract.View view) {
        super(view);
    }

    @Override
    public void applyCash(HashMap<String, String> map) {
        // The request fields arrive as a HashMap built by the caller and are passed through
        // unchanged. This presenter adds no keys and checks none.
        mSubscription.add(model.applyCash(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        // Every emitted CommonBean is forwarded with no code or null check, so
                        // judging the outcome is left to the view.
                        mView.setApplyCash(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getApplyCashDetail() {
        // Takes no arguments. The returned detail bean is forwarded in full to setApplyCashDetail,
        // again without any check.
        mSubscription.add(model.getApplyCashDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<ApplyCashDetailBean>(new SealsListener<ApplyCashDetailBean>() {
                    @Override
                    public void onNext(ApplyCashDetailBean bean) {
                        mView.setApplyCashDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
