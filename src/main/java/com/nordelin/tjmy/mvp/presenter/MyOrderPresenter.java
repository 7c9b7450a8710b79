/*
 * Fetches the order list through MyOrderModel using a parameter map built by the caller, and hands
 * the result to the view. It uses SealsSubscriber and SealsListener instead of the response
 * wrapper used by the other presenters here. The listener therefore receives a UnionOrderBean
 * directly, with no code check in this class.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.UnionOrderBean;
import com.nordelin.tjmy.mvp.contract.MyOrderContract;
import com.nordelin.tjmy.mvp.model.MyOrderModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的订单
 */
public class MyOrderPresenter extends BasePrensenterImpl<MyOrderContract.View> implements MyOrderContract.Presenter {
    private MyOrderModel model;

    public MyOrderPresenter(MyOrderContract.View view) {
        super(view);
        model = new MyOrderModel();
    }

    @Override
    public void getOrderList(HashMap<String, String> params) {
        // params is forwarded as given. The third SealsSubscriber argument is an empty string.
        mSubscription.add(model.getOrderList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<UnionOrderBean>() {
                    @Override
                    public void onNext(UnionOrderBean bean) {
                        mView.setOrderList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
