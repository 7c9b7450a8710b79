/*
 * Base presenter for a product detail screen: it loads a product's details and its buy or share
 * content through a SealsModel, and hands each result to the view. Each request runs on the io
 * scheduler and is observed on the Android main thread. It is wrapped in a SealsSubscriber, whose
 * listener receives the unwrapped bean rather than a response envelope. Errors go to
 * mView.getError. The model field is protected, so subclasses can replace single requests while
 * keeping the constructor wiring.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.ProductDetailBean;
import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.mvp.contract.ProductDetailContract;
import com.nordelin.tjmy.mvp.model.SealsModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拼多多商品详情（京东、淘宝的 Presenter 在此基础上换购买链接和详情）
 */
public class ProductDetailPresenter extends BasePrensenterImpl<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    protected SealsModel model;

    /**
     * The model is assigned before view.setPresenter(this), so the presenter already has a model
     * when the view receives it. Subclasses that call super(view) get the same order.
     */
    public ProductDetailPresenter(ProductDetailContract.View view) {
        super(view);
        model = new SealsModel();
        view.setPresenter(this);
    }

    /**
     * params：productId、platform（2 拼多多，3 京东）
     */
    @Override
    public void getProductDetail(HashMap<String, String> params) {
        mSubscription.add(model.getProductDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<ProductDetailBean>() {
                    @Override
                    public void onNext(ProductDetailBean data) {
                        mView.setProduct(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    /**
     * params：platformProductId、type（2 领券购买）
     */
    @Override
    public void getBuyUrl(HashMap<String, String> params) {
        mSubscription.add(model.getPddShareContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<ProductShareBean>() {
                    @Override
                    public void onNext(ProductShareBean data) {
                        mView.setShareContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }
}
