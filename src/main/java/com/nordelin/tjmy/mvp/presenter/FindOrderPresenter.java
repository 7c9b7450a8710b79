/*
 * Looks up an order for a non-member through FindOrderModel: a map of query parameters goes out on
 * the IO scheduler, and the resulting CommonBean, or any error, is delivered to the view on the
 * main thread. The subscription is added to the inherited mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.mvp.contract.FindOrderContract;
import com.nordelin.tjmy.mvp.model.FindOrderModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindOrderPresenter extends BasePrensenterImpl<FindOrderContract.View> implements FindOrderContract.Presenter {
    private FindOrderModel model;
    public FindOrderPresenter(FindOrderContract.View view) {
        super(view);
        model = new FindOrderModel();
    }

    @Override
    public void getFindNoMemberOrder(HashMap<String, String> params) {
        // params go to the model unchanged. SealsSubscriber is used here instead of
        // NordelinSubscriber, so onNext receives the bean itself, not a BaseNordelinResponse wrapper.
        mSubscription.add(model.getFindNoMemberOrder(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.setFindNoMemberOrder(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the view's getError, so the view hears of a failed lookup,
                        // not only of a found one.
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
